/*
 * Hosts the menu screen: it builds a presenter over the remote repository, fills a MenuAdapter
 * with four fixed setting entries plus a header for the stored user, and routes the adapter's taps
 * to sign-up, log-in, profile editing, the FAQ and settings screens or web pages. User data is
 * read from shared preferences as JSON and turned into a User carrying a separately stored
 * creation date; an EventBus event refreshes it after profile changes. initRecyclerView must run
 * before initData, which pushes the list into mAdapter. Logout asks the presenter to revoke the
 * token and tells the host activity to log out at once.
 */
package com.dormevo.ui.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringDef;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dormevo.BaseActivity;
import com.dormevo.BaseFragment;
import com.dormevo.R;
import com.dormevo.data.model.SettingItem;
import com.dormevo.data.model.User;
import com.dormevo.data.source.ToppenRepositoryImpl;
import com.dormevo.data.source.remote.ToppenRemoteDataSource;
import com.dormevo.data.source.remote.api.response.PostSuccessResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.data.source.remote.api.service.ToppenServiceClient;
import com.dormevo.databinding.FragmentMenuBinding;
import com.dormevo.extension.ViewExtensionKt;
import com.dormevo.ui.edituser.EditUserFragment;
import com.dormevo.ui.login.LoginFragment;
import com.dormevo.ui.main_tabbar.HomeActivity;
import com.dormevo.ui.signup.SignUpFragment;
import com.dormevo.utils.FirebaseTrackingHelper;
import com.dormevo.utils.NetworkUtil;
import com.dormevo.utils.SharePref;
import com.dormevo.utils.SharePrefUtils;
import com.dormevo.utils.eventbus.event.UserCreateAt;
import com.dormevo.utils.extensions.ShowScreenExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenuFragment extends BaseFragment<FragmentMenuBinding>
        implements MenuContract.View, MenuAdapter.OnListenerClick {


    MenuContract.Presenter mPresenter;

    SharePref mSharePref;

    private MenuAdapter mAdapter;
    private UserInfoResponse mUser;

    private List<SettingItem> mSettingList = new ArrayList<>();

    /**
     * Guards EventBus registration so repeated view setup registers this fragment only once;
     * unregistration happens in onDestroy.
     */
    private boolean mIsRegister;
    /* user shown in the menu header */
    private User currentUser;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    /**
     * Receives a new account creation date; when logged in, it re-reads the stored user JSON,
     * stamps it with the event's date and refreshes the entries and header. With no thread mode
     * given it runs on the posting thread.
     */
    @Subscribe
    public void updateUserName(UserCreateAt userCreateAt) {
        if (mSharePref.isLogin()) {
            mUser = new Gson().fromJson(mSharePref.userInfo(), new TypeToken<UserInfoResponse>() {
            }.getType());
            currentUser = new User(mUser);
            currentUser.setCreatedAt(userCreateAt.getCreateAt());
            initData();
            mAdapter.updateUserDetail(mSettingList, currentUser);
        }
    }

    @Override
    public void initView() {
        super.initView();
        onAfterView();
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewExtensionKt.safeClick(binding.btnLogout, v -> onLogOutClicked(), 500L);
    }

    private void onAfterView() {
        // Preferences come first because initData and the user checks below read login state and
        // stored JSON from them.
        mSharePref = new SharePrefUtils(requireContext());


        // data
        ToppenRemoteDataSource remote = new ToppenRemoteDataSource(ToppenServiceClient.getInstance());
        ToppenRepositoryImpl userRepository = new ToppenRepositoryImpl(remote);


        mPresenter = new MenuPresenter(userRepository);
        mPresenter.setView(this);


        if (!mIsRegister) {
            EventBus.getDefault().register(this);
            mIsRegister = true;
        }

        binding.rcvSetting.setNestedScrollingEnabled(false);


        // The adapter must exist before initData hands the list to it; on first setup mUser is
        // still null, so the header starts signed out.
        initRecyclerView();
        initData();

        // Parses the stored JSON only when it is longer than 10 characters, keeping empty or
        // near-empty values away from Gson; the creation date is read separately from preferences.
        if (mSharePref.userInfo().length() > 10) {
            mUser = new Gson().fromJson(mSharePref.userInfo(), new TypeToken<UserInfoResponse>() {
            }.getType());
            currentUser = new User(mUser);
            currentUser.setCreatedAt(mSharePref.accountCreatedAt());
        }

        /* update view after user update profile */
        if (mSharePref.userInfo() != null) {
            updateUserName();
        }
    }

    /**
     * Refreshes entries and header only when logged in and a user has been parsed; otherwise the
     * header left by initData stays.
     */
    public void updateUserName() {
        if (mSharePref.isLogin() && mUser != null) {
            initData();
            mAdapter.updateUserDetail(mSettingList, currentUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the entries on resume when offline, when no user was parsed, or when no
        // creation date is stored; otherwise the list from view setup is kept.
        if (!NetworkUtil.isNetworkAvailable(requireActivity()) || currentUser == null || TextUtils.isEmpty(mSharePref.accountCreatedAt())) {
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewDetailAccountClick() {
        /* here we trackingClickView view detail when user click to edit icon */
        FirebaseTrackingHelper.trackingClickView(requireContext(), 4, "" );
        // Adds the edit screen on top of the current one and then has HomeActivity update its
        // header; the cast requires the host to be HomeActivity.
        ShowScreenExtensionsKt.addFragmentToBaseFragment(requireActivity(), new EditUserFragment(), true);
        ((HomeActivity) requireActivity()).setHeaderFollowFragment();
    }

    @Override
    public void onSignUpClick() {
        // Replaces the current screen with sign-up rather than adding it on top.
        ShowScreenExtensionsKt.replaceFragmentToBaseFragment(requireActivity(),
                SignUpFragment.newInstance(null, null, true, ""), true);
    }


    @Override
    public void onLogInClick() {
        ShowScreenExtensionsKt.replaceFragmentToBaseFragment(requireActivity(),
                LoginFragment.Companion.newInstance(""), true);
    }

    private void onLogOutClicked() {
        // The token is read before the activity logs out; the presenter's reply comes later on the
        // UI thread, so the activity's logout does not wait for the server.
        mPresenter.logout(mSharePref.accessTokenUser());
        ((HomeActivity) requireActivity()).logout();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the one-time registration guarded by mIsRegister.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickPosition(int action) {
        // Every action needs the network: when offline, a no-internet dialog is shown if the host
        // is a BaseActivity, and nothing else happens.
        if (!NetworkUtil.isNetworkAvailable(requireActivity())) {
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).showNoInternetDialog();
            }
            return;
        }
        // Codes come from the SettingItem entries built in initData; codes with no case, such as
        // LOGIN, do nothing.
        switch (action) {
            case SettingPositionItem.TOPPEN_SERVICE:
                startWebViewActivity(TOPPENLink.IKANO_SERVICE, getString(R.string.profile_tv_ikano_service));
                break;
            case SettingPositionItem.FAQ:
                ((HomeActivity) requireActivity()).getCurrentBaseFragment().replaceFragment(new FAQsFragment(), true);

                ((HomeActivity) requireActivity()).controlHeader(false, true,
                        false, getString(R.string.tv_menu_faqs_header), false);

                break;
            case SettingPositionItem.SETTING:
                ((HomeActivity) requireActivity()).getCurrentBaseFragment().replaceFragment(new SettingFragment(), true);
                ((HomeActivity) requireActivity()).setHeaderFollowFragment();
                break;
            case SettingPositionItem.TERM_CONDITION:
                startWebViewActivity(TOPPENLink.TERM_CONDITION, getString(R.string.sign_up_tv_term_and_condition));
                break;
            case SettingPositionItem.PRIVACY:
                startWebViewActivity(TOPPENLink.PRIVACY_POLICY, getString(R.string.profile_tv_privacy));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onErrorResponse(String msg) {

    }

    @Override
    public void onLogOut(PostSuccessResponse postSuccessResponse) {
        // A successful logout response clears stored notifications; onErrorResponse does nothing,
        // so a failed call leaves them.
        mSharePref.clearNotification();
    }

    /**
     * Rebuilds the four entries in display order, which MenuAdapter's icon choice by row depends
     * on, shows the logout controls only when logged in, and clears mUser when logged out so the
     * header falls back to the signed-out layout.
     */
    private void initData() {
        mSettingList.clear();
        mSettingList.add(new SettingItem(getString(R.string.app_setting), SettingPositionItem.SETTING));
        mSettingList.add(new SettingItem(getString(R.string.tv_menu_faq), SettingPositionItem.FAQ));
        mSettingList.add(new SettingItem(getString(R.string.tv_menu_term_and_condition), SettingPositionItem.TERM_CONDITION));
        mSettingList.add(new SettingItem(getString(R.string.tv_menu_privacy_policy), SettingPositionItem.PRIVACY));

        binding.btnLogout.setVisibility(mSharePref.isLogin() ? View.VISIBLE : View.GONE);
        binding.imgLogout.setVisibility(mSharePref.isLogin() ? View.VISIBLE : View.GONE);

        if (!mSharePref.isLogin()) {
            mUser = null;
        }

        // currentUser is passed only while mUser is set, so a User left from before logout is not
        // shown.
        mAdapter.updateUserDetail(mSettingList, mUser != null ? currentUser : null);
    }

    private void initRecyclerView() {
        mAdapter = new MenuAdapter(requireActivity(), mSettingList, this, (mUser != null ? currentUser : null));

        LinearLayoutManager layoutManagerHighlight = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rcvSetting.setLayoutManager(layoutManagerHighlight);
        binding.rcvSetting.setNestedScrollingEnabled(false);

        binding.rcvSetting.setAdapter(mAdapter);
    }

    /**
     * Action codes stored in each SettingItem and passed back through onClickPosition; SOURCE
     * retention drops the annotation after compilation while the int constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingPositionItem {
        int LOGIN = 0;
        int TOPPEN_SERVICE = 1;
        int FAQ = 3;
        int SETTING = 4;
        int TERM_CONDITION = 5;
        int PRIVACY = 6;
        int GIVE_FEEDBACK = 7;
        int SIGN_OUT = 8;
    }

    @StringDef({TOPPENLink.IKANO_SERVICE, TOPPENLink.TERM_CONDITION, TOPPENLink.PRIVACY_POLICY, TOPPENLink.PARKING_INFOR})
    public @interface TOPPENLink {
        String IKANO_SERVICE = "https://mall.example/services?isMobileApp=true";
        String TERM_CONDITION = "https://mall.example/terms-of-use?isMobileApp=true";
        String PRIVACY_POLICY = "https://mall.example/privacy-policy?isMobileApp=true";
        String PARKING_INFOR = "https://mall.example/contact-us/parking-rate?isMobileApp=true";
    }
}
