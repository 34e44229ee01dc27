/*
 * Binds the layout_header_home_button layout to eleven typed fields under a ConstraintLayout root:
 * a card container, four ConstraintLayouts, three images and three text views. Ten of them come
 * from findViewById lookups in bind. layoutButton is not looked up but taken from the root itself,
 * so it and getRoot refer to one object. inflate produces the view tree and hands its root to
 * bind, and an instance exists only when every lookup has succeeded.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutHeaderHomeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionBarContainer;

  @NonNull
  public final ImageView imgVouchers;

  /**
   * Holds the root view itself, so it is never null once constructed and always equals getRoot();
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutPromo;

  @NonNull
  public final ConstraintLayout layoutTheTop;

  /**
   * Typed ImageView, as is rlTheTop, while rlVouchers below is a ConstraintLayout; the lookups in
   * bind cast to these same types.
   */
  @NonNull
  public final ImageView rlPromos;

  @NonNull
  public final ImageView rlTheTop;

  @NonNull
  public final ConstraintLayout rlVouchers;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvTheTop;

  @NonNull
  public final TextView tvVoucher;

  private LayoutHeaderHomeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionBarContainer, @NonNull ImageView imgVouchers,
      @NonNull ConstraintLayout layoutButton, @NonNull ConstraintLayout layoutPromo,
      @NonNull ConstraintLayout layoutTheTop, @NonNull ImageView rlPromos,
      @NonNull ImageView rlTheTop, @NonNull ConstraintLayout rlVouchers,
      @NonNull TextView tvPromotion, @NonNull TextView tvTheTop, @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.imgVouchers = imgVouchers;
    this.layoutButton = layoutButton;
    this.layoutPromo = layoutPromo;
    this.layoutTheTop = layoutTheTop;
    this.rlPromos = rlPromos;
    this.rlTheTop = rlTheTop;
    this.rlVouchers = rlVouchers;
    this.tvPromotion = tvPromotion;
    this.tvTheTop = tvTheTop;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the root is added below
    // with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_header_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderHomeButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionBarContainer;
      CardView actionBarContainer = rootView.findViewById(id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = R.id.imgVouchers;
      ImageView imgVouchers = rootView.findViewById(id);
      if (imgVouchers == null) {
        break missingId;
      }

      // The root view itself is the button layout.
      ConstraintLayout layoutButton = (ConstraintLayout) rootView;

      // id still holds R.id.imgVouchers here, but no break can occur between that check and this
      // reassignment, since taking layoutButton from the root needs no lookup.
      id = R.id.layoutPromo;
      ConstraintLayout layoutPromo = rootView.findViewById(id);
      if (layoutPromo == null) {
        break missingId;
      }

      id = R.id.layoutTheTop;
      ConstraintLayout layoutTheTop = rootView.findViewById(id);
      if (layoutTheTop == null) {
        break missingId;
      }

      id = R.id.rlPromos;
      ImageView rlPromos = rootView.findViewById(id);
      if (rlPromos == null) {
        break missingId;
      }

      id = R.id.rlTheTop;
      ImageView rlTheTop = rootView.findViewById(id);
      if (rlTheTop == null) {
        break missingId;
      }

      id = R.id.rlVouchers;
      // This lookup is typed ConstraintLayout, unlike rlPromos and rlTheTop above, so the view
      // with id rlVouchers must be a layout, not an image.
      ConstraintLayout rlVouchers = rootView.findViewById(id);
      if (rlVouchers == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvTheTop;
      TextView tvTheTop = rootView.findViewById(id);
      if (tvTheTop == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      // rootView appears twice in this call, once cast as the root and once already stored as
      // layoutButton.
      return new LayoutHeaderHomeButtonBinding((ConstraintLayout) rootView, actionBarContainer,
          imgVouchers, layoutButton, layoutPromo, layoutTheTop, rlPromos, rlTheTop, rlVouchers,
          tvPromotion, tvTheTop, tvVoucher);
    }
    // If, for example, only tvVoucher is absent, nine lookups succeed, id ends as R.id.tvVoucher,
    // and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
