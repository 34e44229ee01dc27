/*
 * Wraps the item_promotion_tabbar_header layout, whose LinearLayout root holds a single category
 * TextView. inflate creates the view and calls bind. bind returns a binding if tvTabbarCategory is
 * found, and otherwise throws naming that id.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemPromotionTabbarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabbarCategory;

  private ItemPromotionTabbarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTabbarCategory) {
    this.rootView = rootView;
    this.tvTabbarCategory = tvTabbarCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionTabbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionTabbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params; attaching happens only through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_tabbar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionTabbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only failure this block can report is tvTabbarCategory.
      id = R.id.tvTabbarCategory;
      TextView tvTabbarCategory = rootView.findViewById(id);
      if (tvTabbarCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPromotionTabbarHeaderBinding((LinearLayout) rootView, tvTabbarCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
