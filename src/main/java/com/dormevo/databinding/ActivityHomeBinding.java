/*
 * Wraps the home screen's FrameLayout root and the tab-bar content layout nested in it, by
 * inflating activity_home or by binding an existing tree. bind resolves the nested part through
 * ActivityHomeTabbarContentBinding.bind, so that layout's own required views are checked as well.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityHomeTabbarContentBinding content;

  @NonNull
  public final FrameLayout contentLayout;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityHomeTabbarContentBinding content, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content ID comes from the com.chaos.view R class, not the app's own R; the lookup
      // succeeds only if the layout uses that same ID.
      id = com.chaos.view.R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ActivityHomeTabbarContentBinding binding_content = ActivityHomeTabbarContentBinding.bind(content);

      // The root itself, cast rather than looked up; it is the same object getRoot returns.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new ActivityHomeBinding((FrameLayout) rootView, binding_content, contentLayout);
    }
    // Only reached when content is missing; the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
