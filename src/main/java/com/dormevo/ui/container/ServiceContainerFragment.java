package com.dormevo.ui.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dormevo.BaseContainerFragment;
import com.dormevo.R;
import com.dormevo.ui.menu.MenuFragment;
import com.dormevo.ui.webview.WebviewFragment;

/**
 * Hosts the service tab: the mall's services page, shown in a WebviewFragment.
 */
public class ServiceContainerFragment extends BaseContainerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frame_container_service, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }

    /**
     * Called from onViewCreated, so the container layout already exists and the page is placed
     * again each time the view is recreated.
     */
    private void afterViews() {
        replaceFragment(WebviewFragment.newInstance(MenuFragment.TOPPENLink.IKANO_SERVICE), true);
    }

    /**
     * The isAdded check matters because getChildFragmentManager throws when the fragment is not
     * attached; callers must handle null.
     */
    public Fragment getCurrentFragment() {
        if (isAdded()) {
            return getChildFragmentManager().findFragmentById(R.id.frameLayoutContainer);
        }
        return null;
    }

    @Override
    public void resetPageViewPager() {

    }
}
