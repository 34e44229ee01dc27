/*
 * Binds the activity_update_phone_number layout to typed fields: the RelativeLayout root, also
 * exposed as container, a FrameLayout found by contentFrame, and a HeaderLayoutMainBinding over
 * the header_bar view. inflate creates the tree and passes its root to bind. bind checks
 * contentFrame before header_bar, so when both are absent only contentFrame is named in the thrown
 * NullPointerException.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityUpdatePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  private ActivityUpdatePhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout contentFrame,
      @NonNull HeaderLayoutMainBinding headerBar) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, while a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_update_phone_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Null-checked as a plain View before the nested bind, so a missing header is reported under
      // header_bar; exceptions from the nested bind propagate unchanged.
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      return new ActivityUpdatePhoneNumberBinding((RelativeLayout) rootView, container, contentFrame,
          binding_headerBar);
    }
    // Reached only by break; id holds the failed lookup, turned into a name such as
    // package:id/contentFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
