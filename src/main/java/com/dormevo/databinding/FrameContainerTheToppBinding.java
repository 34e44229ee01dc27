/*
 * Gives typed access to the frame_container_the_topp layout, whose root is a FrameLayout. The
 * inflate overloads inflate the layout and hand the root to bind. bind stores that one view as
 * both rootView and frameLayoutContainer, so no child is searched for by ID and nothing can be
 * reported missing.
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

public final class FrameContainerTheToppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerTheToppBinding(@NonNull FrameLayout rootView,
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
  public static FrameContainerTheToppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerTheToppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attachment is left to the addView call below
    // so bind still receives the layout's root.
    View root = inflater.inflate(R.layout.frame_container_the_topp, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerTheToppBinding bind(@NonNull View rootView) {
    // A null root stops bind here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayoutContainer is the root itself, so both fields hold one object. A root that is not
    // a FrameLayout throws ClassCastException on this cast.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerTheToppBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
