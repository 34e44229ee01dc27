/*
 * Hosts the directory tab's child-fragment stack. onCreateView inflates a container layout, and
 * once the view exists afterViews puts a StoreGuideFragment into it through the base class's
 * replaceFragment. getCurrentFragment then reports whichever child currently fills
 * frameLayoutContainer.
 */
package com.dormevo.ui.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dormevo.BaseContainerFragment;
import com.dormevo.R;
import com.dormevo.ui.storeguide.StoreGuideFragment;

public class DirectoryContainerFragment extends BaseContainerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frame_container_directory, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }

    private void afterViews() {
        replaceFragment(new StoreGuideFragment(), true);
    }

    /**
     * Looks the child up by container id in the child fragment manager, so it returns null while
     * nothing has been placed there yet.
     */
    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.frameLayoutContainer);
    }

    @Override
    public void resetPageViewPager() {

    }
}
