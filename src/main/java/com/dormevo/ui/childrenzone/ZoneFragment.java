/*
 * onCreateView restores the zone from the arguments, so a fragment recreated through the no-arg
 * constructor still has it. onViewCreated wires a presenter and, only when the network is
 * available, fills the text views, copies the photo list and builds the horizontal gallery.
 * Otherwise it shows the no-internet dialog and no gallery adapter is created. A tap on a gallery
 * item opens a photo dialog at that index. The button asks HomeActivity to refresh to this zone's
 * id.
 */
package com.dormevo.ui.childrenzone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormevo.BaseActivity;
import com.dormevo.BaseFragment;
import com.dormevo.data.model.Zone;
import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.ToppenRepositoryImpl;
import com.dormevo.data.source.remote.ToppenRemoteDataSource;
import com.dormevo.data.source.remote.api.service.ToppenServiceClient;
import com.dormevo.databinding.FragmentZoneBinding;
import com.dormevo.extension.ViewExtensionKt;
import com.dormevo.ui.main_tabbar.HomeActivity;
import com.dormevo.utils.DialogUtil;
import com.dormevo.utils.NetworkUtil;
import com.dormevo.utils.extensions.StringExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the Zone passed in at construction, kept in the arguments for a recreated fragment:
 * description, time, and a horizontal photo gallery.
 */
public class ZoneFragment extends BaseFragment<FragmentZoneBinding> implements ZoneContract.View, ZoneGalleryAdapter.OnListenerClick {
    Zone zone;
    private ZoneGalleryAdapter zoneGalleryAdapter;
    private ZonePresenter mPresenter;
    private List<String> zones = new ArrayList<>();
    /**
     * This is the argument key under which the Serializable zone is stored and read back.
     */
    private static final String ZONE = "ZONE";

    /**
     * Fragments created through this constructor have no arguments, so onCreateView's
     * requireArguments throws unless arguments are set some other way.
     */
    public ZoneFragment() {
    }

    public ZoneFragment(Zone zone) {
        this.zone = zone;
        Bundle arguments = new Bundle();
        arguments.putSerializable(ZONE, zone);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentZoneBinding.inflate(inflater, container, false);
        // Reading from the arguments rather than trusting the field is what lets a recreated
        // fragment get its zone back.
        zone = (Zone) requireArguments().getSerializable(ZONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
        handleEvent();
    }

    private void afterViews() {
        ToppenRepository mUserResponse = new ToppenRepositoryImpl(new ToppenRemoteDataSource(ToppenServiceClient.getInstance()));
        mPresenter = new ZonePresenter(mUserResponse);
        mPresenter.setView(this);
        // Order matters here: initGallery must fill zones before initAdapter, because the adapter
        // copies the list when it is built. Reversing them would show an empty gallery.
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            initZone();
            initGallery();
            initAdapter();
        } else {
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).showNoInternetDialog();
            }
        }
    }

    private void handleEvent() {
        ViewExtensionKt.safeClick(binding.btnTakeMeThere, view -> onTakeMeToTheTopClick(), 500L);
    }

    private void initAdapter() {
        zoneGalleryAdapter = new ZoneGalleryAdapter(requireContext(), zones, this);
        binding.rcvGallery.setAdapter(zoneGalleryAdapter);
        binding.rcvGallery.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Disabling nested scrolling keeps the horizontal list out of the parent's nested scroll
        // handling.
        ViewCompat.setNestedScrollingEnabled(binding.rcvGallery, false);
    }

    @Override
    public void onRequestZoneDetailResponseSuccess(Zone zone) {
    }

    private void initZone() {
        binding.tvZoneDescription.setText(zone.getContent());
        if (zone.getDate() != null) {
            // A null date leaves tvTime untouched. Otherwise the date and ">" go to the extension,
            // and its result is trimmed before display.
            binding.tvTime.setText(StringExtensionsKt.findStringPositionCharacterToPositionEnd(zone.getDate(), ">").trim());
        }
    }

    private void initGallery() {
        // Replaces any earlier contents. getPhotoList must be non-null.
        this.zones.clear();
        // A null photo list would throw NullPointerException from addAll.
        this.zones.addAll(zone.getPhotoList());
    }

    @Override
    public void onLoginFailed(String message) {
        ((HomeActivity) requireActivity()).showErrorMessageDialog(message, "", false, "", "");
    }

    @Override
    public void onItemClick(int position) {
        // The dialog gets the zone's full photo list, in the same order as the gallery, so the
        // tapped index points at the same photo.
        DialogUtil.showCategoryPhotoViewDialog(getChildFragmentManager(), position, zone.getPhotoList());
    }

    private void onTakeMeToTheTopClick() {
        ((HomeActivity) requireActivity()).onZoneRefreshByPage(zone.getId());
    }
}
