/*
 * Gives typed access to the frame_container_profile layout, whose root is a FrameLayout. The
 * inflate overloads inflate the layout and call bind. bind assigns that single root to both
 * rootView and frameLayoutContainer, so it performs no lookups by ID.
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

public final class FrameContainerProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerProfileBinding(@NonNull FrameLayout rootView,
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
  public static FrameContainerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, while attachment is done below. This way
    // bind always receives the layout's root.
    View root = inflater.inflate(R.layout.frame_container_profile, parent, false);
    // addView runs on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerProfileBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayoutContainer is the root itself rather than a child, so both fields hold one object.
    // A non-FrameLayout root makes this cast throw ClassCastException.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerProfileBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
