/*
 * Binds a list-item layout made of an image, a CardView and a text view inside a FrameLayout root,
 * through the same inflate-then-bind path as the other bindings here. bind checks the image first,
 * then the CardView, then the text view, and it stores the root a second time as rlCategoryShop.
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

public final class CategoryDiscountLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIKEAFamilyDiscount;

  @NonNull
  public final CardView rlBackground;

  @NonNull
  public final FrameLayout rlCategoryShop;

  @NonNull
  public final TextView tvIKEAFamilyDiscount;

  private CategoryDiscountLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgIKEAFamilyDiscount, @NonNull CardView rlBackground,
      @NonNull FrameLayout rlCategoryShop, @NonNull TextView tvIKEAFamilyDiscount) {
    this.rootView = rootView;
    this.imgIKEAFamilyDiscount = imgIKEAFamilyDiscount;
    this.rlBackground = rlBackground;
    this.rlCategoryShop = rlCategoryShop;
    this.tvIKEAFamilyDiscount = tvIKEAFamilyDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDiscountLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root's layout attributes are not applied until it is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDiscountLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_discount_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDiscountLayoutItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgIKEAFamilyDiscount;
      ImageView imgIKEAFamilyDiscount = rootView.findViewById(id);
      if (imgIKEAFamilyDiscount == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      CardView rlBackground = rootView.findViewById(id);
      if (rlBackground == null) {
        break missingId;
      }

      // This field comes from casting the root rather than from a lookup, so it cannot be missing,
      // but a root of any other type throws ClassCastException here.
      FrameLayout rlCategoryShop = (FrameLayout) rootView;

      id = R.id.tvIKEAFamilyDiscount;
      TextView tvIKEAFamilyDiscount = rootView.findViewById(id);
      if (tvIKEAFamilyDiscount == null) {
        break missingId;
      }

      return new CategoryDiscountLayoutItemBinding((FrameLayout) rootView, imgIKEAFamilyDiscount,
          rlBackground, rlCategoryShop, tvIKEAFamilyDiscount);
    }
    // id still holds whichever lookup failed, so getResourceName gives its full resource name for
    // the message; only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
