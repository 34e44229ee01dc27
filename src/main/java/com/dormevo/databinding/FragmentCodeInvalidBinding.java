/*
 * Binds the fragment_code_invalid layout: a ConstraintLayout root holding a rescan button, a
 * Lottie animation view and three text views. inflate creates the tree and calls bind. bind looks
 * up the five children in order and throws, naming the first missing one. The result exposes them
 * as fixed public fields, with the root available from getRoot.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class FragmentCodeInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScanAgain;

  /**
   * This holds the Lottie library's animation view. Controlling playback goes through this field.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvEnterCodeInstead;

  @NonNull
  public final TextView tvInvalidCode;

  @NonNull
  public final TextView tvScanErrorDesc;

  private FragmentCodeInvalidBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScanAgain, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView tvEnterCodeInstead, @NonNull TextView tvInvalidCode,
      @NonNull TextView tvScanErrorDesc) {
    this.rootView = rootView;
    this.btnScanAgain = btnScanAgain;
    this.lottieAnimationView = lottieAnimationView;
    this.tvEnterCodeInstead = tvEnterCodeInstead;
    this.tvInvalidCode = tvInvalidCode;
    this.tvScanErrorDesc = tvScanErrorDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout parameters. The explicit addView below
    // attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeInvalidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are tried in a fixed order, and the first null ends the block. For example, if
    // btnScanAgain and tvInvalidCode are both absent, only btnScanAgain is reported.
    missingId: {
      id = R.id.btnScanAgain;
      Button btnScanAgain = rootView.findViewById(id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // If a view with this ID exists but is not a LottieAnimationView, the generic findViewById
      // result fails with ClassCastException here.
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvEnterCodeInstead;
      TextView tvEnterCodeInstead = rootView.findViewById(id);
      if (tvEnterCodeInstead == null) {
        break missingId;
      }

      id = R.id.tvInvalidCode;
      TextView tvInvalidCode = rootView.findViewById(id);
      if (tvInvalidCode == null) {
        break missingId;
      }

      id = R.id.tvScanErrorDesc;
      TextView tvScanErrorDesc = rootView.findViewById(id);
      if (tvScanErrorDesc == null) {
        break missingId;
      }

      // The root is cast last, after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentCodeInvalidBinding((ConstraintLayout) rootView, btnScanAgain,
          lottieAnimationView, tvEnterCodeInstead, tvInvalidCode, tvScanErrorDesc);
    }
    // id still holds the ID whose lookup returned null. getResourceName renders it as a
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
