/*
 * Binds a list-item layout whose FrameLayout root holds an image, a CardView and a text view. bind
 * looks each one up by id in that order, and the first missing id ends in a NullPointerException
 * naming it. The FrameLayout field rlCategoryShop is the root itself, not a child. Callers get a
 * binding from inflate, which inflates and binds in one step, or call bind on an existing tree.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class CategoryBookTheToppLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final CardView rlBackground;

  @NonNull
  public final FrameLayout rlCategoryShop;

  @NonNull
  public final TextView tvNameCategory;

  private CategoryBookTheToppLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCategory, @NonNull CardView rlBackground,
      @NonNull FrameLayout rlCategoryShop, @NonNull TextView tvNameCategory) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.rlBackground = rlBackground;
    this.rlCategoryShop = rlCategoryShop;
    this.tvNameCategory = tvNameCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBookTheToppLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBookTheToppLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the item take layout parameters from
    // that parent, while attachToParent alone decides whether it is added.
    View root = inflater.inflate(R.layout.category_book_the_topp_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBookTheToppLayoutItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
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

      // The root is reused here by a cast, so rootView and rlCategoryShop are the same object; a
      // root that is not a FrameLayout throws ClassCastException here, after imgCategory and
      // rlBackground have already been found.
      FrameLayout rlCategoryShop = (FrameLayout) rootView;

      id = R.id.tvNameCategory;
      TextView tvNameCategory = rootView.findViewById(id);
      if (tvNameCategory == null) {
        break missingId;
      }

      return new CategoryBookTheToppLayoutItemBinding((FrameLayout) rootView, imgCategory,
          rlBackground, rlCategoryShop, tvNameCategory);
    }
    // For example, a missing tvNameCategory gives "Missing required view with ID:
    // com.dormevo:id/tvNameCategory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
