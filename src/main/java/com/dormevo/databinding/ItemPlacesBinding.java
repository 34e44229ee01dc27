/*
 * Wraps the item_places layout: an image, a name label and the LinearLayout root that contains
 * them. inflate builds the tree and hands the root to bind. bind finds the two children by id,
 * reuses the root for lnCustomPlaces, and throws on the first child it cannot find.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlace;

  /**
   * This field is the root view itself, the same object getRoot returns, and is not found by id.
   */
  @NonNull
  public final LinearLayout lnCustomPlaces;

  @NonNull
  public final TextView txtNamePlace;

  private ItemPlacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePlace,
      @NonNull LinearLayout lnCustomPlaces, @NonNull TextView txtNamePlace) {
    this.rootView = rootView;
    this.imagePlace = imagePlace;
    this.lnCustomPlaces = lnCustomPlaces;
    this.txtNamePlace = txtNamePlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the result is the new root; the optional
    // addView handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id set to the view that failed, which the
    // throw below turns into a resource name.
    missingId: {
      id = R.id.imagePlace;
      ImageView imagePlace = rootView.findViewById(id);
      if (imagePlace == null) {
        break missingId;
      }

      // This cast runs before txtNamePlace is searched. A root that is not a LinearLayout
      // therefore throws ClassCastException even if txtNamePlace is also absent.
      LinearLayout lnCustomPlaces = (LinearLayout) rootView;

      id = R.id.txtNamePlace;
      TextView txtNamePlace = rootView.findViewById(id);
      if (txtNamePlace == null) {
        break missingId;
      }

      return new ItemPlacesBinding((LinearLayout) rootView, imagePlace, lnCustomPlaces,
          txtNamePlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
