/*
 * Binds the voucher item layout to typed fields so callers reach its views without repeated
 * lookups. Each inflate overload inflates the layout, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each child by id and builds an immutable holder. It throws
 * a NullPointerException naming the first id it cannot find.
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

public final class VoucherLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final CardView rlBackground;

  @NonNull
  public final FrameLayout rlCategoryShop;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final View viewLine;

  private VoucherLayoutItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVoucher,
      @NonNull CardView rlBackground, @NonNull FrameLayout rlCategoryShop,
      @NonNull TextView tvDateTime, @NonNull TextView tvVoucherName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgVoucher = imgVoucher;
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
  public static VoucherLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is done by hand below. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.voucher_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the error path below
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.imgVoucher;
      ImageView imgVoucher = (ImageView) rootView.findViewById(id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      CardView rlBackground = (CardView) rootView.findViewById(id);
      if (rlBackground == null) {
        break missingId;
      }

      // rlCategoryShop is the root itself, not a child lookup, so it needs no null check. The root
      // must be a FrameLayout, or this cast throws ClassCastException.
      FrameLayout rlCategoryShop = (FrameLayout) rootView;

      id = R.id.tvDateTime;
      TextView tvDateTime = (TextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      TextView tvVoucherName = (TextView) rootView.findViewById(id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new VoucherLayoutItemBinding((FrameLayout) rootView, imgVoucher, rlBackground,
          rlCategoryShop, tvDateTime, tvVoucherName, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
