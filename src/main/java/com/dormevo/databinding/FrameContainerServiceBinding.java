/*
 * Gives typed access to the frame_container_service layout, whose root is a FrameLayout. inflate
 * builds the tree and passes it to bind. bind uses that root for both rootView and
 * frameLayoutContainer without any lookup by ID.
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

public final class FrameContainerServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FrameContainerServiceBinding(@NonNull FrameLayout rootView,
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
  public static FrameContainerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root. Attach is false
    // so the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.frame_container_service, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerServiceBinding bind(@NonNull View rootView) {
    // With a null rootView, this throws a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as frameLayoutContainer, so the two fields are the same object. A root of
    // another class fails this cast with ClassCastException.
    FrameLayout frameLayoutContainer = (FrameLayout) rootView;

    return new FrameContainerServiceBinding((FrameLayout) rootView, frameLayoutContainer);
  }
}
