/*
 * Wraps the item_profile_normal layout, a RelativeLayout row holding a title and a trailing image.
 * inflate builds it and calls bind, which looks up imgNext and then tvTitle. bind returns a
 * binding once both are found, and otherwise throws naming the missing id.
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

public final class ItemProfileNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvTitle;

  private ItemProfileNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the binding's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileNormalBinding bind(@NonNull View rootView) {
    int id;
    // If imgNext is missing, bind breaks out at once with id still set to imgNext, and tvTitle is
    // never searched.
    missingId: {
      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after both lookups, so a root of another type raises
      // ClassCastException here.
      return new ItemProfileNormalBinding((RelativeLayout) rootView, imgNext, tvTitle);
    }
    // The message carries the full resource name, for example a name of the form
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
