/*
 * Gives typed access to the frame_container_rewards layout, whose root is a FrameLayout. Both
 * inflate overloads pass the inflated root to bind. bind stores it both as rootView and as
 * frameLayoutContainer, so there is no search by ID and no missing-view error.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FrameContainerRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done separately so bind
    // gets the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.frame_container_rewards, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerRewardsBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up: the root serves as frameLayoutContainer, so both fields point at the
    // same view. The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerRewardsBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
