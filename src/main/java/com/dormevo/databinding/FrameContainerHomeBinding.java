/*
 * Gives typed access to the frame_container_home layout, whose root is a FrameLayout. Both inflate
 * overloads finish in bind. bind makes no ID lookups; it uses the root both as rootView and as
 * frameLayoutContainer.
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

public final class FrameContainerHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerHomeBinding(@NonNull FrameLayout rootView,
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
  public static FrameContainerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Any
    // attachment happens afterwards, so bind still gets the layout's root.
    View root = inflater.inflate(R.layout.frame_container_home, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerHomeBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is not a child lookup: the root is reused, so frameLayoutContainer and rootView are one
    // object. The cast fails with ClassCastException if the root is another type.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerHomeBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
