/*
 * Gives typed access to the views of the fragment_verify_otp layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up seven required child views by ID and stores them with the root in one instance whose
 * fields are all final. If any of those IDs is missing, bind throws instead of returning a partly
 * filled binding.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.dormevo.R;

public final class FragmentVerifyOtpBinding implements ViewBinding {
  /**
   * This is the same object that was handed to bind. The cast in bind means a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnResendOTP;

  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvOTPExpireTimeCountDown;

  @NonNull
  public final TextView tvOTPResending;

  @NonNull
  public final TextView tvOTPWarning;

  @NonNull
  public final TextView tvPhoneNumberSent;

  private FragmentVerifyOtpBinding(@NonNull NestedScrollView rootView, @NonNull Button btnResendOTP,
      @NonNull LinearLayout llOTP, @NonNull PinView pinView,
      @NonNull TextView tvOTPExpireTimeCountDown, @NonNull TextView tvOTPResending,
      @NonNull TextView tvOTPWarning, @NonNull TextView tvPhoneNumberSent) {
    this.rootView = rootView;
    this.btnResendOTP = btnResendOTP;
    this.llOTP = llOTP;
    this.pinView = pinView;
    this.tvOTPExpireTimeCountDown = tvOTPExpireTimeCountDown;
    this.tvOTPResending = tvOTPResending;
    this.tvOTPWarning = tvOTPWarning;
    this.tvPhoneNumberSent = tvPhoneNumberSent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. This lets the inflater build layout params
    // for the root from parent while still returning the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this block, and
    // the code below then names that ID. Lookups run in field order, so if llOTP and pinView are
    // both absent, only llOTP is reported.
    missingId: {
      id = R.id.btnResendOTP;
      Button btnResendOTP = rootView.findViewById(id);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.llOTP;
      LinearLayout llOTP = rootView.findViewById(id);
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

      id = R.id.tvOTPResending;
      TextView tvOTPResending = rootView.findViewById(id);
      if (tvOTPResending == null) {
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

      return new FragmentVerifyOtpBinding((NestedScrollView) rootView, btnResendOTP, llOTP, pinView,
          tvOTPExpireTimeCountDown, tvOTPResending, tvOTPWarning, tvPhoneNumberSent);
    }
    // For example, if only pinView is missing, id still holds R.id.pinView and the message ends
    // with that ID's full resource name, of the form package:id/pinView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
