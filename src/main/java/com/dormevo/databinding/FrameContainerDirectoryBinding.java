/*
 * Gives typed access to the frame_container_directory layout, whose root is a FrameLayout. The
 * inflate overloads pass that root to bind. bind stores it both as the root and as
 * frameLayoutContainer, so there are no ID lookups and no missing-ID error.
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

public final class FrameContainerDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerDirectoryBinding(@NonNull FrameLayout rootView,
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
  public static FrameContainerDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately so bind receives
    // the layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_container_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerDirectoryBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayoutContainer is the root itself, so both fields hold the same object. A
    // non-FrameLayout root throws ClassCastException on this cast.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerDirectoryBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
