/*
 * Gives typed access to the views of the OTP screen, whose root is a NestedScrollView, either by
 * inflating activity_generate_otp or by wrapping an existing view tree. Inflation always goes
 * through bind, which finds every required child once, wraps the included header in
 * HeaderLayoutMainBinding, and throws on the first ID it cannot resolve. Callers then read the
 * views through the public final fields instead of searching the tree again; getRoot returns the
 * same object as container.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityGenerateOtpBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGenerateOTP;

  @NonNull
  public final NestedScrollView container;

  /**
   * Binding built from the view found under R.id.headerBar.
   */
  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  @NonNull
  public final ImageView icFirst;

  @NonNull
  public final ImageView icFourth;

  @NonNull
  public final ImageView icSecond;

  @NonNull
  public final ImageView icThird;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvHeaderIntroduction;

  @NonNull
  public final TextView tvIntroductionFirst;

  @NonNull
  public final TextView tvIntroductionFourth;

  @NonNull
  public final TextView tvIntroductionSecond;

  @NonNull
  public final TextView tvIntroductionThird;

  @NonNull
  public final TextView tvTitleOTP;

  @NonNull
  public final TextView tvTitleOTPValue;

  @NonNull
  public final TextView tvWarningIncorrectSSID;

  @NonNull
  public final TextView tvWarningNoNetwork;

  /**
   * Takes every view already resolved; the many same-typed TextView and ImageView parameters mean
   * a swapped argument still compiles, so argument order must match the order used in bind.
   */
  private ActivityGenerateOtpBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnGenerateOTP, @NonNull NestedScrollView container,
      @NonNull HeaderLayoutMainBinding headerBar, @NonNull ImageView icFirst,
      @NonNull ImageView icFourth, @NonNull ImageView icSecond, @NonNull ImageView icThird,
      @NonNull RelativeLayout rlResult, @NonNull TextView tvHeaderIntroduction,
      @NonNull TextView tvIntroductionFirst, @NonNull TextView tvIntroductionFourth,
      @NonNull TextView tvIntroductionSecond, @NonNull TextView tvIntroductionThird,
      @NonNull TextView tvTitleOTP, @NonNull TextView tvTitleOTPValue,
      @NonNull TextView tvWarningIncorrectSSID, @NonNull TextView tvWarningNoNetwork) {
    this.rootView = rootView;
    this.btnGenerateOTP = btnGenerateOTP;
    this.container = container;
    this.headerBar = headerBar;
    this.icFirst = icFirst;
    this.icFourth = icFourth;
    this.icSecond = icSecond;
    this.icThird = icThird;
    this.rlResult = rlResult;
    this.tvHeaderIntroduction = tvHeaderIntroduction;
    this.tvIntroductionFirst = tvIntroductionFirst;
    this.tvIntroductionFourth = tvIntroductionFourth;
    this.tvIntroductionSecond = tvIntroductionSecond;
    this.tvIntroductionThird = tvIntroductionThird;
    this.tvTitleOTP = tvTitleOTP;
    this.tvTitleOTPValue = tvTitleOTPValue;
    this.tvWarningIncorrectSSID = tvWarningIncorrectSSID;
    this.tvWarningNoNetwork = tvWarningNoNetwork;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so bind sees the layout root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_generate_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateOtpBinding bind(@NonNull View rootView) {
    // Records the ID being checked so the failure message after a break can name it.
    int id;
    missingId: {
      id = R.id.btnGenerateOTP;
      Button btnGenerateOTP = rootView.findViewById(id);
      if (btnGenerateOTP == null) {
        break missingId;
      }

      // Cast from the root after btnGenerateOTP is found but before the remaining lookups, so a
      // root that is not a NestedScrollView fails with ClassCastException at this point.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.headerBar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      // Built only once the header view exists, so a missing header is reported under its own ID.
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      // Lookups run in this fixed order and stop at the first miss, so if both icSecond and
      // tvTitleOTP were absent only icSecond would be reported.
      id = R.id.icFirst;
      ImageView icFirst = rootView.findViewById(id);
      if (icFirst == null) {
        break missingId;
      }

      id = R.id.icFourth;
      ImageView icFourth = rootView.findViewById(id);
      if (icFourth == null) {
        break missingId;
      }

      id = R.id.icSecond;
      ImageView icSecond = rootView.findViewById(id);
      if (icSecond == null) {
        break missingId;
      }

      id = R.id.icThird;
      ImageView icThird = rootView.findViewById(id);
      if (icThird == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.tvHeaderIntroduction;
      TextView tvHeaderIntroduction = rootView.findViewById(id);
      if (tvHeaderIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntroductionFirst;
      TextView tvIntroductionFirst = rootView.findViewById(id);
      if (tvIntroductionFirst == null) {
        break missingId;
      }

      id = R.id.tvIntroductionFourth;
      TextView tvIntroductionFourth = rootView.findViewById(id);
      if (tvIntroductionFourth == null) {
        break missingId;
      }

      id = R.id.tvIntroductionSecond;
      TextView tvIntroductionSecond = rootView.findViewById(id);
      if (tvIntroductionSecond == null) {
        break missingId;
      }

      id = R.id.tvIntroductionThird;
      TextView tvIntroductionThird = rootView.findViewById(id);
      if (tvIntroductionThird == null) {
        break missingId;
      }

      id = R.id.tvTitleOTP;
      TextView tvTitleOTP = rootView.findViewById(id);
      if (tvTitleOTP == null) {
        break missingId;
      }

      id = R.id.tvTitleOTPValue;
      TextView tvTitleOTPValue = rootView.findViewById(id);
      if (tvTitleOTPValue == null) {
        break missingId;
      }

      id = R.id.tvWarningIncorrectSSID;
      TextView tvWarningIncorrectSSID = rootView.findViewById(id);
      if (tvWarningIncorrectSSID == null) {
        break missingId;
      }

      // Last required view; once it is found, every view passed to the constructor is known to be
      // non-null.
      id = R.id.tvWarningNoNetwork;
      TextView tvWarningNoNetwork = rootView.findViewById(id);
      if (tvWarningNoNetwork == null) {
        break missingId;
      }

      return new ActivityGenerateOtpBinding((NestedScrollView) rootView, btnGenerateOTP, container,
          binding_headerBar, icFirst, icFourth, icSecond, icThird, rlResult, tvHeaderIntroduction,
          tvIntroductionFirst, tvIntroductionFourth, tvIntroductionSecond, tvIntroductionThird,
          tvTitleOTP, tvTitleOTPValue, tvWarningIncorrectSSID, tvWarningNoNetwork);
    }
    // Reached only by a break out of the labelled block; getResourceName converts the saved
    // numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
