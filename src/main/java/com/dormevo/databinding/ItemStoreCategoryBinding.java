/*
 * Wraps one inflated item_store_category row, a RelativeLayout holding a title text and an image,
 * exposing both as final fields. Each inflate overload ends in bind, which looks up the two
 * children in order and only builds the binding when both exist, otherwise reporting the first
 * missing id by name.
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

public final class ItemStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleCategoryFilter;

  @NonNull
  public final ImageView tvCategory;

  private ItemStoreCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleCategoryFilter, @NonNull ImageView tvCategory) {
    this.rootView = rootView;
    this.titleCategoryFilter = titleCategoryFilter;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment under this method's control; the
    // addView below requires a non-null parent when it runs.
    View root = inflater.inflate(R.layout.item_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before each lookup so a break leaves it on the child not found.
      id = R.id.titleCategoryFilter;
      TextView titleCategoryFilter = rootView.findViewById(id);
      if (titleCategoryFilter == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      // tvCategory is typed ImageView, so the view with this id must be an image view or the
      // implicit cast throws ClassCastException.
      ImageView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemStoreCategoryBinding((RelativeLayout) rootView, titleCategoryFilter,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
