/*
 * Wraps an inflated gallery_zone_item layout and holds typed references to its image view, its
 * card view and its FrameLayout root. Both inflate overloads build the view tree and pass it to
 * bind, and a caller that already has the view can call bind directly. bind resolves each child
 * once, so later code reads these final fields instead of searching the tree again.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class GalleryZoneItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final CardView rlBackground;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout rlCategoryShop;

  private GalleryZoneItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCategory,
      @NonNull CardView rlBackground, @NonNull FrameLayout rlCategoryShop) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.rlBackground = rlBackground;
    this.rlCategoryShop = rlCategoryShop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params
    // without adding it yet. It is added below only on request, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.gallery_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryZoneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in order, so when both IDs are absent only imgCategory is named in the
    // exception.
    missingId: {
      id = R.id.imgCategory;
      ImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      CardView rlBackground = rootView.findViewById(id);
      if (rlBackground == null) {
        break missingId;
      }

      // No lookup is done here; the cast throws ClassCastException if the view handed to bind is
      // not a FrameLayout.
      FrameLayout rlCategoryShop = (FrameLayout) rootView;

      return new GalleryZoneItemBinding((FrameLayout) rootView, imgCategory, rlBackground,
          rlCategoryShop);
    }
    // getResourceName turns the int ID left in id by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
