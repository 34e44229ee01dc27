/*
 * Wraps one inflated item_search_item row, a RelativeLayout holding three text views, and exposes
 * them as final fields. Each inflate overload inflates without attaching, optionally adds the row
 * to the parent, then hands it to bind, which looks up the three children in turn and only
 * constructs the binding when all are present.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvName;

  private ItemSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvComingSoon, @NonNull TextView tvFloor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvComingSoon = tvComingSoon;
    this.tvFloor = tvFloor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout parameters without attaching; the
    // addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, for example, a missing tvFloor breaks out with id
    // equal to R.id.tvFloor and tvName is never searched.
    missingId: {
      id = R.id.tvComingSoon;
      TextView tvComingSoon = rootView.findViewById(id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchItemBinding((RelativeLayout) rootView, tvComingSoon, tvFloor, tvName);
    }
    // Converting the id to its resource name makes the exception say which child view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
