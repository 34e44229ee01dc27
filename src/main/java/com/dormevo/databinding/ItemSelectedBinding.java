/*
 * Wraps an inflated item_selected row, a RelativeLayout with a title text and a line view,
 * exposing both as final fields. Both inflate overloads go through bind, which finds the two
 * children in order and throws, naming the first missing id, if either is absent.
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

public final class ItemSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleSelected;

  @NonNull
  public final View viewLine;

  private ItemSelectedBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleSelected,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.titleSelected = titleSelected;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id so a break leaves id on the child that was not found.
    missingId: {
      id = R.id.titleSelected;
      TextView titleSelected = rootView.findViewById(id);
      if (titleSelected == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any kind of view carrying this id passes; only its absence stops
      // the bind.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSelectedBinding((RelativeLayout) rootView, titleSelected, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
