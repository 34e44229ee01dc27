/*
 * Inflates the map layout through view binding, keeps the binding in the base class's field and
 * returns its root as the fragment's view.
 */
package com.dormevo.ui.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevo.BaseFragment;
import com.dormevo.databinding.FragmentNearbuyMapBinding;

public class DirectoryFragment extends BaseFragment<FragmentNearbuyMapBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment framework.
        binding = FragmentNearbuyMapBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }
}
