/*
 * Binds the item_menu_category layout, a LinearLayoutCompat root with a bottom-line view and a
 * category name text view. The inflate overloads build the tree and pass it to bind, which finds
 * both children in order and throws naming the first one that is absent. The binding exposes only
 * final references, so callers set the name and the line through the fields.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView tvMenuCategoryName;

  private ItemMenuCategoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView tvMenuCategoryName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvMenuCategoryName = tvMenuCategoryName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The view joins the parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // bottomLine is checked before tvMenuCategoryName, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvMenuCategoryName;
      // A view under this ID that is not an AppCompatTextView throws ClassCastException on
      // assignment.
      AppCompatTextView tvMenuCategoryName = rootView.findViewById(id);
      if (tvMenuCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemMenuCategoryBinding((LinearLayoutCompat) rootView, bottomLine,
          tvMenuCategoryName);
    }
    // Reached only through a break. It converts the stored ID into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
