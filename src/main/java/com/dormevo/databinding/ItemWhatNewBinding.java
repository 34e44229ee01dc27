/*
 * Holds typed references to the card, the image and the relative layout inside the item_what_new
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child by id and builds the instance only when all three are found. Once built, every field
 * stays fixed to the views found at bind time.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemWhatNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewNew;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutHome;

  private ItemWhatNewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewNew,
      @NonNull ImageView imgView, @NonNull RelativeLayout layoutHome) {
    this.rootView = rootView;
    this.cardViewNew = cardViewNew;
    this.imgView = imgView;
    this.layoutHome = layoutHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent; the parent, when given, only supplies layout parameters. Asking to attach with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_what_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardViewNew;
      CardView cardViewNew = rootView.findViewById(id);
      if (cardViewNew == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      RelativeLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      return new ItemWhatNewBinding((ConstraintLayout) rootView, cardViewNew, imgView, layoutHome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
