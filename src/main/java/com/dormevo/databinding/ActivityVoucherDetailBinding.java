/*
 * Gives typed, final references to the views of the activity_voucher_detail layout, so callers
 * need no id lookups of their own. Either inflate method builds the layout and hands its root to
 * bind. bind can also be called on a view tree inflated elsewhere. It finds each required view by
 * id in a fixed order and passes them all to the private constructor. The first id it cannot find
 * stops the lookups and ends in a NullPointerException naming that id, so a binding is only ever
 * returned with every field filled. The root must be a RelativeLayout, and the container field is
 * that same root rather than a child.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so a binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityVoucherDetailBinding implements ViewBinding {
  /**
   * The top of the tree this binding was made from, returned by getRoot; it is the same object as
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnterCode;

  @NonNull
  public final Button btnScanQrCode;

  @NonNull
  public final RelativeLayout cardLayout;

  /**
   * Not found by id: bind casts the root itself into this field, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Holds a nested binding for the included header rather than a view; the header's root was found
   * by id and then passed to HeaderLayoutMainBinding.bind.
   */
  @NonNull
  public final HeaderLayoutMainBinding headBar;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgClockMyVoucher;

  @NonNull
  public final ImageView imgMyVoucherDetail;

  @NonNull
  public final ImageView imgVoucherDetail;

  @NonNull
  public final LinearLayout linearLayoutRedeem;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final LinearLayout lnDateMyVoucher;

  @NonNull
  public final LinearLayout lnStatusDate;

  @NonNull
  public final RelativeLayout lnVoucherNo;

  @NonNull
  public final NestedScrollView nestedScrollMyVourcher;

  @NonNull
  public final NestedScrollView nestedScrollOtherVourcher;

  @NonNull
  public final RelativeLayout rlGetReward;

  @NonNull
  public final TextView tVContentWhiteMyVoucher;

  @NonNull
  public final TextView tvAvailableTermAndConditionContent;

  @NonNull
  public final TextView tvContentWhiteAvailable;

  @NonNull
  public final TextView tvHistoryStatus;

  @NonNull
  public final TextView tvHistoryStatusDate;

  /**
   * Typed as ImageView, unlike the other fields whose names start with tv, so it takes images, not
   * text.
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
  public final TextView tvRedeemMyVoucher;

  @NonNull
  public final TextView tvTermCondition;

  @NonNull
  public final TextView tvVoucherDateTime;

  @NonNull
  public final TextView tvVoucherDescription;

  @NonNull
  public final TextView tvVoucherHeadline;

  /**
   * vLine and vMyLine are kept as plain View, so only View methods such as visibility or
   * background are available without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vMyLine;

  /**
   * Only stores its arguments; bind is its one caller in this class and has already null-checked
   * every view it passes.
   */
  private ActivityVoucherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEnterCode, @NonNull Button btnScanQrCode,
      @NonNull RelativeLayout cardLayout, @NonNull RelativeLayout container,
      @NonNull HeaderLayoutMainBinding headBar, @NonNull ImageView imgClock,
      @NonNull ImageView imgClockMyVoucher, @NonNull ImageView imgMyVoucherDetail,
      @NonNull ImageView imgVoucherDetail, @NonNull LinearLayout linearLayoutRedeem,
      @NonNull LinearLayout lnDate, @NonNull LinearLayout lnDateMyVoucher,
      @NonNull LinearLayout lnStatusDate, @NonNull RelativeLayout lnVoucherNo,
      @NonNull NestedScrollView nestedScrollMyVourcher,
      @NonNull NestedScrollView nestedScrollOtherVourcher, @NonNull RelativeLayout rlGetReward,
      @NonNull TextView tVContentWhiteMyVoucher,
      @NonNull TextView tvAvailableTermAndConditionContent,
      @NonNull TextView tvContentWhiteAvailable, @NonNull TextView tvHistoryStatus,
      @NonNull TextView tvHistoryStatusDate, @NonNull ImageView tvMyBarCodeMyVoucher,
      @NonNull TextView tvMyTermAndConditionContent, @NonNull TextView tvMyTermCondition,
      @NonNull TextView tvMyVoucherDateTime, @NonNull TextView tvMyVoucherDescription,
      @NonNull TextView tvMyVoucherHeadline, @NonNull TextView tvMyVoucherNumberCode,
      @NonNull TextView tvNameStoreRedeem, @NonNull TextView tvRedeemMyVoucher,
      @NonNull TextView tvTermCondition, @NonNull TextView tvVoucherDateTime,
      @NonNull TextView tvVoucherDescription, @NonNull TextView tvVoucherHeadline,
      @NonNull View vLine, @NonNull View vMyLine) {
    this.rootView = rootView;
    this.btnEnterCode = btnEnterCode;
    this.btnScanQrCode = btnScanQrCode;
    this.cardLayout = cardLayout;
    this.container = container;
    this.headBar = headBar;
    this.imgClock = imgClock;
    this.imgClockMyVoucher = imgClockMyVoucher;
    this.imgMyVoucherDetail = imgMyVoucherDetail;
    this.imgVoucherDetail = imgVoucherDetail;
    this.linearLayoutRedeem = linearLayoutRedeem;
    this.lnDate = lnDate;
    this.lnDateMyVoucher = lnDateMyVoucher;
    this.lnStatusDate = lnStatusDate;
    this.lnVoucherNo = lnVoucherNo;
    this.nestedScrollMyVourcher = nestedScrollMyVourcher;
    this.nestedScrollOtherVourcher = nestedScrollOtherVourcher;
    this.rlGetReward = rlGetReward;
    this.tVContentWhiteMyVoucher = tVContentWhiteMyVoucher;
    this.tvAvailableTermAndConditionContent = tvAvailableTermAndConditionContent;
    this.tvContentWhiteAvailable = tvContentWhiteAvailable;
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
    this.tvRedeemMyVoucher = tvRedeemMyVoucher;
    this.tvTermCondition = tvTermCondition;
    this.tvVoucherDateTime = tvVoucherDateTime;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherHeadline = tvVoucherHeadline;
    this.vLine = vLine;
    this.vMyLine = vMyLine;
  }

  /**
   * Returns the same RelativeLayout that bind received; the return type is narrowed from View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not turned into layout
   * parameters until the view is added to a parent that supplies them.
   */
  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout parameters for the root even when attachToParent is
   * false; attachToParent true needs a non-null parent, since a null one makes parent.addView
   * throw NullPointerException.
   */
  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // itself and bind would then search and cast the wrong root; attaching is done by hand on the
    // next lines instead.
    View root = inflater.inflate(R.layout.activity_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding every required id; findViewById
   * searches descendants at any depth, so the views need not be direct children. A view with the
   * right id but another class throws ClassCastException at its typed assignment, and a root of
   * the wrong type fails at the container cast, after the first three lookups have passed.
   */
  @NonNull
  public static ActivityVoucherDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up, so when a break leaves the block, id still
    // holds the one that failed. For example, if btnEnterCode is found but btnScanQrCode is not,
    // the second break leaves id equal to R.id.btnScanQrCode, the message names that view, and
    // cardLayout and everything after it are never looked up.
    missingId: {
      id = R.id.btnEnterCode;
      Button btnEnterCode = rootView.findViewById(id);
      if (btnEnterCode == null) {
        break missingId;
      }

      id = R.id.btnScanQrCode;
      Button btnScanQrCode = rootView.findViewById(id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      RelativeLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // No id is set or checked here because the root itself is used; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      RelativeLayout container = (RelativeLayout) rootView;

      // Found as a plain View because only the header's root is needed;
      // HeaderLayoutMainBinding.bind then wraps it into the nested binding stored in headBar.
      id = R.id.headBar;
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      id = R.id.imgClock;
      ImageView imgClock = rootView.findViewById(id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgClockMyVoucher;
      ImageView imgClockMyVoucher = rootView.findViewById(id);
      if (imgClockMyVoucher == null) {
        break missingId;
      }

      id = R.id.imgMyVoucherDetail;
      ImageView imgMyVoucherDetail = rootView.findViewById(id);
      if (imgMyVoucherDetail == null) {
        break missingId;
      }

      id = R.id.imgVoucherDetail;
      ImageView imgVoucherDetail = rootView.findViewById(id);
      if (imgVoucherDetail == null) {
        break missingId;
      }

      id = R.id.linearLayoutRedeem;
      LinearLayout linearLayoutRedeem = rootView.findViewById(id);
      if (linearLayoutRedeem == null) {
        break missingId;
      }

      id = R.id.lnDate;
      LinearLayout lnDate = rootView.findViewById(id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.lnDateMyVoucher;
      LinearLayout lnDateMyVoucher = rootView.findViewById(id);
      if (lnDateMyVoucher == null) {
        break missingId;
      }

      id = R.id.lnStatusDate;
      LinearLayout lnStatusDate = rootView.findViewById(id);
      if (lnStatusDate == null) {
        break missingId;
      }

      id = R.id.lnVoucherNo;
      RelativeLayout lnVoucherNo = rootView.findViewById(id);
      if (lnVoucherNo == null) {
        break missingId;
      }

      id = R.id.nestedScrollMyVourcher;
      NestedScrollView nestedScrollMyVourcher = rootView.findViewById(id);
      if (nestedScrollMyVourcher == null) {
        break missingId;
      }

      id = R.id.nestedScrollOtherVourcher;
      NestedScrollView nestedScrollOtherVourcher = rootView.findViewById(id);
      if (nestedScrollOtherVourcher == null) {
        break missingId;
      }

      id = R.id.rlGetReward;
      RelativeLayout rlGetReward = rootView.findViewById(id);
      if (rlGetReward == null) {
        break missingId;
      }

      id = R.id.tVContentWhiteMyVoucher;
      TextView tVContentWhiteMyVoucher = rootView.findViewById(id);
      if (tVContentWhiteMyVoucher == null) {
        break missingId;
      }

      id = R.id.tvAvailableTermAndConditionContent;
      TextView tvAvailableTermAndConditionContent = rootView.findViewById(id);
      if (tvAvailableTermAndConditionContent == null) {
        break missingId;
      }

      id = R.id.tvContentWhiteAvailable;
      TextView tvContentWhiteAvailable = rootView.findViewById(id);
      if (tvContentWhiteAvailable == null) {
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

      id = R.id.tvRedeemMyVoucher;
      TextView tvRedeemMyVoucher = rootView.findViewById(id);
      if (tvRedeemMyVoucher == null) {
        break missingId;
      }

      id = R.id.tvTermCondition;
      TextView tvTermCondition = rootView.findViewById(id);
      if (tvTermCondition == null) {
        break missingId;
      }

      id = R.id.tvVoucherDateTime;
      TextView tvVoucherDateTime = rootView.findViewById(id);
      if (tvVoucherDateTime == null) {
        break missingId;
      }

      id = R.id.tvVoucherDescription;
      TextView tvVoucherDescription = rootView.findViewById(id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tvVoucherHeadline;
      TextView tvVoucherHeadline = rootView.findViewById(id);
      if (tvVoucherHeadline == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vMyLine;
      View vMyLine = rootView.findViewById(id);
      if (vMyLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout again for
      // rootView, so rootView and container end up as one object. The argument order must match
      // the constructor's parameter list exactly: many arguments share a type, so a swap would
      // still compile.
      return new ActivityVoucherDetailBinding((RelativeLayout) rootView, btnEnterCode, btnScanQrCode,
          cardLayout, container, binding_headBar, imgClock, imgClockMyVoucher, imgMyVoucherDetail,
          imgVoucherDetail, linearLayoutRedeem, lnDate, lnDateMyVoucher, lnStatusDate, lnVoucherNo,
          nestedScrollMyVourcher, nestedScrollOtherVourcher, rlGetReward, tVContentWhiteMyVoucher,
          tvAvailableTermAndConditionContent, tvContentWhiteAvailable, tvHistoryStatus,
          tvHistoryStatusDate, tvMyBarCodeMyVoucher, tvMyTermAndConditionContent,
          tvMyTermCondition, tvMyVoucherDateTime, tvMyVoucherDescription, tvMyVoucherHeadline,
          tvMyVoucherNumberCode, tvNameStoreRedeem, tvRedeemMyVoucher, tvTermCondition,
          tvVoucherDateTime, tvVoucherDescription, tvVoucherHeadline, vLine, vMyLine);
    }
    // Turns the numeric id into its full resource name for the message. For example,
    // "com.dormevo:id/btnEnterCode" gives "Missing required view with ID:
    // com.dormevo:id/btnEnterCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, so a layout that lacks a required view fails when it is bound rather than
    // later, on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
