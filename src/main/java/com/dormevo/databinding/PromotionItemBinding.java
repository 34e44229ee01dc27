/*
 * Wraps the promotion_item layout: a FrameLayout root with a voucher ImageView, a date
 * LinearLayout, a CardView background, two TextViews and a plain line view. inflate builds the
 * tree and passes its root to bind, which resolves each child by id in turn and throws naming the
 * first id it cannot find, so every public field of a returned binding is non-null.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final CardView rlBackground;

  /**
   * Holds the root view itself rather than a child; bind assigns it from rootView without any
   * search.
   */
  @NonNull
  public final FrameLayout rlCategoryShop;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final View viewLine;

  private PromotionItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVoucher,
      @NonNull LinearLayout lnDate, @NonNull CardView rlBackground,
      @NonNull FrameLayout rlCategoryShop, @NonNull TextView tvDateTime,
      @NonNull TextView tvVoucherName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgVoucher = imgVoucher;
    this.lnDate = lnDate;
    this.rlBackground = rlBackground;
    this.rlCategoryShop = rlCategoryShop;
    this.tvDateTime = tvDateTime;
    this.tvVoucherName = tvVoucherName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build the root's LayoutParams; the actual add happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id; if
    // lnDate and viewLine are both absent, the message names lnDate and the later views are never
    // searched.
    missingId: {
      id = R.id.imgVoucher;
      ImageView imgVoucher = rootView.findViewById(id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.lnDate;
      LinearLayout lnDate = rootView.findViewById(id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      CardView rlBackground = rootView.findViewById(id);
      if (rlBackground == null) {
        break missingId;
      }

      // The root carries this id, so it is reused directly with no findViewById call and no null
      // check; id keeps R.id.rlBackground here, which is never reported because this step cannot
      // break.
      FrameLayout rlCategoryShop = (FrameLayout) rootView;

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      TextView tvVoucherName = rootView.findViewById(id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new PromotionItemBinding((FrameLayout) rootView, imgVoucher, lnDate, rlBackground,
          rlCategoryShop, tvDateTime, tvVoucherName, viewLine);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
