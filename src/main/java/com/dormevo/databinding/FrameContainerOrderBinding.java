/*
 * Gives typed access to the frame_container_order layout, whose root is a FrameLayout. inflate
 * builds the tree and hands it to bind. bind uses that root for both rootView and
 * frameLayoutContainer, so no child views are searched and nothing can be missing.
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

public final class FrameContainerOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerOrderBinding(@NonNull FrameLayout rootView,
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
  public static FrameContainerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create the root's layout params. Attach stays false
    // so the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.frame_container_order, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerOrderBinding bind(@NonNull View rootView) {
    // With a null rootView, bind stops here and throws a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as frameLayoutContainer, so the two fields refer to the same object. A root
    // of another class throws ClassCastException here.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerOrderBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
