/*
 * Gives callers typed references to the views of the fragment_detail_voucher layout, whose root is
 * a NestedScrollView. inflate builds the tree and hands it to bind. bind checks each required
 * child id in turn and builds the binding from the results. One entry is not a lookup at all: the
 * scroll view field is filled by casting the root itself, so that field and getRoot return the
 * same object. Any missing id aborts binding with a NullPointerException that names the id, and no
 * partial binding is ever returned.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentDetailVoucherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgMyVoucherDetail;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final RelativeLayout lnVoucherNo;

  /**
   * Not searched for by id: bind casts rootView itself, so scrolling this view scrolls the whole
   * layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollHistoryVourcher;

  @NonNull
  public final TextView tVContentWhiteMyVoucher;

  @NonNull
  public final TextView tvHistoryStatus;

  @NonNull
  public final TextView tvHistoryStatusDate;

  /**
   * Despite the tv prefix, this view is looked up and stored as an ImageView, so only ImageView
   * methods apply to it.
   */
  @NonNull
  public final ImageView tvMyBarCodeMyVoucher;

  @NonNull
  public final TextView tvMyTermAndConditionContent;

  @NonNull
  public final TextView tvMyTermCondition;

  @NonNull
  public final TextView tvMyVoucherDateTime;

  @NonNull
  public final TextView tvMyVoucherDescription;

  @NonNull
  public final TextView tvMyVoucherHeadline;

  @NonNull
  public final TextView tvMyVoucherNumberCode;

  @NonNull
  public final TextView tvNameStoreRedeem;

  @NonNull
  public final View vMyLine;

  /**
   * Takes the root plus eighteen views in the same order bind gathers them; it is private, so only
   * a fully successful bind can reach it.
   */
  private FragmentDetailVoucherBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout cardLayout, @NonNull ImageView imgClock,
      @NonNull ImageView imgMyVoucherDetail, @NonNull LinearLayout lnDate,
      @NonNull RelativeLayout lnVoucherNo,
      @NonNull NestedScrollView nestedScrollHistoryVourcher,
      @NonNull TextView tVContentWhiteMyVoucher, @NonNull TextView tvHistoryStatus,
      @NonNull TextView tvHistoryStatusDate, @NonNull ImageView tvMyBarCodeMyVoucher,
      @NonNull TextView tvMyTermAndConditionContent, @NonNull TextView tvMyTermCondition,
      @NonNull TextView tvMyVoucherDateTime, @NonNull TextView tvMyVoucherDescription,
      @NonNull TextView tvMyVoucherHeadline, @NonNull TextView tvMyVoucherNumberCode,
      @NonNull TextView tvNameStoreRedeem, @NonNull View vMyLine) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgClock = imgClock;
    this.imgMyVoucherDetail = imgMyVoucherDetail;
    this.lnDate = lnDate;
    this.lnVoucherNo = lnVoucherNo;
    this.nestedScrollHistoryVourcher = nestedScrollHistoryVourcher;
    this.tVContentWhiteMyVoucher = tVContentWhiteMyVoucher;
    this.tvHistoryStatus = tvHistoryStatus;
    this.tvHistoryStatusDate = tvHistoryStatusDate;
    this.tvMyBarCodeMyVoucher = tvMyBarCodeMyVoucher;
    this.tvMyTermAndConditionContent = tvMyTermAndConditionContent;
    this.tvMyTermCondition = tvMyTermCondition;
    this.tvMyVoucherDateTime = tvMyVoucherDateTime;
    this.tvMyVoucherDescription = tvMyVoucherDescription;
    this.tvMyVoucherHeadline = tvMyVoucherHeadline;
    this.tvMyVoucherNumberCode = tvMyVoucherNumberCode;
    this.tvNameStoreRedeem = tvNameStoreRedeem;
    this.vMyLine = vMyLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent serves only to build layout params;
    // attaching, if asked for, is done below with addView.
    View root = inflater.inflate(R.layout.fragment_detail_voucher, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById, which also checks rootView itself and searches at any
   * depth, so nesting changes in the layout do not affect binding as long as the ids stay.
   */
  @NonNull
  public static FragmentDetailVoucherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block, jumping past the return to the throw below with id
    // naming the missing view.
    missingId: {
      id = R.id.cardLayout;
      RelativeLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView imgClock = rootView.findViewById(id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgMyVoucherDetail;
      ImageView imgMyVoucherDetail = rootView.findViewById(id);
      if (imgMyVoucherDetail == null) {
        break missingId;
      }

      id = R.id.lnDate;
      LinearLayout lnDate = rootView.findViewById(id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.lnVoucherNo;
      RelativeLayout lnVoucherNo = rootView.findViewById(id);
      if (lnVoucherNo == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      NestedScrollView nestedScrollHistoryVourcher = (NestedScrollView) rootView;

      // The root cast above comes before the remaining lookups, so a root that is not a
      // NestedScrollView throws a ClassCastException before ids from here on are checked.
      id = R.id.tVContentWhiteMyVoucher;
      TextView tVContentWhiteMyVoucher = rootView.findViewById(id);
      if (tVContentWhiteMyVoucher == null) {
        break missingId;
      }

      id = R.id.tvHistoryStatus;
      TextView tvHistoryStatus = rootView.findViewById(id);
      if (tvHistoryStatus == null) {
        break missingId;
      }

      id = R.id.tvHistoryStatusDate;
      TextView tvHistoryStatusDate = rootView.findViewById(id);
      if (tvHistoryStatusDate == null) {
        break missingId;
      }

      id = R.id.tvMyBarCodeMyVoucher;
      ImageView tvMyBarCodeMyVoucher = rootView.findViewById(id);
      if (tvMyBarCodeMyVoucher == null) {
        break missingId;
      }

      id = R.id.tvMyTermAndConditionContent;
      TextView tvMyTermAndConditionContent = rootView.findViewById(id);
      if (tvMyTermAndConditionContent == null) {
        break missingId;
      }

      id = R.id.tvMyTermCondition;
      TextView tvMyTermCondition = rootView.findViewById(id);
      if (tvMyTermCondition == null) {
        break missingId;
      }

      id = R.id.tvMyVoucherDateTime;
      TextView tvMyVoucherDateTime = rootView.findViewById(id);
      if (tvMyVoucherDateTime == null) {
        break missingId;
      }

      id = R.id.tvMyVoucherDescription;
      TextView tvMyVoucherDescription = rootView.findViewById(id);
      if (tvMyVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tvMyVoucherHeadline;
      TextView tvMyVoucherHeadline = rootView.findViewById(id);
      if (tvMyVoucherHeadline == null) {
        break missingId;
      }

      id = R.id.tvMyVoucherNumberCode;
      TextView tvMyVoucherNumberCode = rootView.findViewById(id);
      if (tvMyVoucherNumberCode == null) {
        break missingId;
      }

      id = R.id.tvNameStoreRedeem;
      TextView tvNameStoreRedeem = rootView.findViewById(id);
      if (tvNameStoreRedeem == null) {
        break missingId;
      }

      id = R.id.vMyLine;
      View vMyLine = rootView.findViewById(id);
      if (vMyLine == null) {
        break missingId;
      }

      // The same rootView is cast again and passed twice, once as the root and once as the scroll
      // field.
      return new FragmentDetailVoucherBinding((NestedScrollView) rootView, cardLayout, imgClock,
          imgMyVoucherDetail, lnDate, lnVoucherNo, nestedScrollHistoryVourcher,
          tVContentWhiteMyVoucher, tvHistoryStatus, tvHistoryStatusDate, tvMyBarCodeMyVoucher,
          tvMyTermAndConditionContent, tvMyTermCondition, tvMyVoucherDateTime,
          tvMyVoucherDescription, tvMyVoucherHeadline, tvMyVoucherNumberCode, tvNameStoreRedeem,
          vMyLine);
    }
    // For example, if tvNameStoreRedeem were absent, every earlier lookup would pass, id would
    // hold that id, and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
