/*
 * Gives typed access to the views of the fragment_verify_otp_sign_up layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind. bind finds seven required children by ID
 * and keeps them with the root in one instance whose fields are all final. A layout lacking any of
 * those IDs makes bind throw a NullPointerException naming the first one it could not find.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.dormevo.R;

public final class FragmentVerifyOtpSignUpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as a ConstraintLayout, so the view with this ID in the layout must be one. The lookup
   * in bind assigns the result to this type, and a different view class fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llOTP;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvOTPExpireTimeCountDown;

  @NonNull
  public final TextView tvOTPWarning;

  @NonNull
  public final TextView tvPhoneNumberSent;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  private FragmentVerifyOtpSignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout llOTP, @NonNull PinView pinView,
      @NonNull TextView tvOTPExpireTimeCountDown, @NonNull TextView tvOTPWarning,
      @NonNull TextView tvPhoneNumberSent, @NonNull TextView tvResendOtp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOTP = llOTP;
    this.pinView = pinView;
    this.tvOTPExpireTimeCountDown = tvOTPExpireTimeCountDown;
    this.tvOTPWarning = tvOTPWarning;
    this.tvPhoneNumberSent = tvPhoneNumberSent;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then carries no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater derive the root's layout params from
    // parent. It also returns the layout's own root for bind instead of the parent.
    View root = inflater.inflate(R.layout.fragment_verify_otp_sign_up, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpSignUpBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so a break from this block leaves it at the first
    // lookup that came back null. The order runs from llOTP to tvTitle. If tvResendOtp and tvTitle
    // were both missing, the message would name tvResendOtp.
    missingId: {
      id = R.id.llOTP;
      ConstraintLayout llOTP = rootView.findViewById(id);
      if (llOTP == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvOTPExpireTimeCountDown;
      TextView tvOTPExpireTimeCountDown = rootView.findViewById(id);
      if (tvOTPExpireTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvOTPWarning;
      TextView tvOTPWarning = rootView.findViewById(id);
      if (tvOTPWarning == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberSent;
      TextView tvPhoneNumberSent = rootView.findViewById(id);
      if (tvPhoneNumberSent == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentVerifyOtpSignUpBinding((NestedScrollView) rootView, llOTP, pinView,
          tvOTPExpireTimeCountDown, tvOTPWarning, tvPhoneNumberSent, tvResendOtp, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
