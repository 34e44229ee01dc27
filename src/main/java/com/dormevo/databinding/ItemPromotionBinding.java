/*
 * Wraps the item_promotion layout, a CardView holding a voucher image, a voucher name and a date
 * row. inflate builds the view tree and calls bind. bind resolves four children by id, reuses the
 * root for rlBackground, and passes all of them to the private constructor. The first missing id
 * aborts bind with an exception, so no instance has null fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final LinearLayout lnDate;

  /**
   * This field is the CardView root itself, also returned by getRoot, and not a separate child.
   */
  @NonNull
  public final CardView rlBackground;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvVoucherName;

  private ItemPromotionBinding(@NonNull CardView rootView, @NonNull ImageView imgVoucher,
      @NonNull LinearLayout lnDate, @NonNull CardView rlBackground, @NonNull TextView tvDateTime,
      @NonNull TextView tvVoucherName) {
    this.rootView = rootView;
    this.imgVoucher = imgVoucher;
    this.lnDate = lnDate;
    this.rlBackground = rlBackground;
    this.tvDateTime = tvDateTime;
    this.tvVoucherName = tvVoucherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; addView performs the optional
    // attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps to the throw with id set to that lookup. For example, a missing
    // lnDate skips tvDateTime and tvVoucherName.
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

      // The cast is made once imgVoucher and lnDate are found; a root other than CardView throws
      // ClassCastException here, before the remaining text views are checked.
      CardView rlBackground = (CardView) rootView;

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

      return new ItemPromotionBinding((CardView) rootView, imgVoucher, lnDate, rlBackground,
          tvDateTime, tvVoucherName);
    }
    // The full resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
