/*
 * Gives typed access to the fragment_rewards layout, a LinearLayout root holding a ViewPager and a
 * TabLayout. inflate builds the tree, and bind finds both children by ID. The binding is
 * constructed only when both exist, so its fields are non-null.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dormevo.R;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager layoutReward;

  @NonNull
  public final TabLayout tabReward;

  private FragmentRewardsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager layoutReward,
      @NonNull TabLayout tabReward) {
    this.rootView = rootView;
    this.layoutReward = layoutReward;
    this.tabReward = tabReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params; attaching is done by addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The pager is looked up first, so if both views are absent the error names layoutReward.
      id = R.id.layoutReward;
      ViewPager layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.tabReward;
      TabLayout tabReward = rootView.findViewById(id);
      if (tabReward == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentRewardsBinding((LinearLayout) rootView, layoutReward, tabReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
