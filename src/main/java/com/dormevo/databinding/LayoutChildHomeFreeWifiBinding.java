/*
 * Exposes the image and the text view of the layout_child_home_free_wifi layout, whose root is a
 * RelativeLayout, as typed final fields. Construction happens only through bind, called directly
 * or through inflate, and it fails fast with an exception if either child is absent.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutChildHomeFreeWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGenerateOTP;

  @NonNull
  public final TextView tvFreeWifi;

  private LayoutChildHomeFreeWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGenerateOTP, @NonNull TextView tvFreeWifi) {
    this.rootView = rootView;
    this.imgGenerateOTP = imgGenerateOTP;
    this.tvFreeWifi = tvFreeWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutChildHomeFreeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildHomeFreeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_child_home_free_wifi, parent, false);
    // The view is added after inflation with attach set to false, so the parent must be non-null
    // whenever attachToParent is true; a null parent with true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildHomeFreeWifiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgGenerateOTP;
      ImageView imgGenerateOTP = rootView.findViewById(id);
      if (imgGenerateOTP == null) {
        break missingId;
      }

      // Lookups run in field order, so when both ids are missing the exception names
      // R.id.imgGenerateOTP, the first one checked.
      id = R.id.tvFreeWifi;
      TextView tvFreeWifi = rootView.findViewById(id);
      if (tvFreeWifi == null) {
        break missingId;
      }

      return new LayoutChildHomeFreeWifiBinding((RelativeLayout) rootView, imgGenerateOTP,
          tvFreeWifi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
