/*
 * Gives typed access to the four views of the fragment_redeem_unsuccessful layout, whose root is a
 * ConstraintLayout: a button, a Lottie animation and two text views. inflate creates the view tree
 * and hands its root to bind. bind finds each view by ID in a fixed order and builds the binding
 * only when all four are present. Otherwise it throws a NullPointerException naming the first ID
 * it did not find.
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

public final class FragmentRedeemUnsuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBackToRewards;

  @NonNull
  public final LottieAnimationView lottieAnimationViewUnsuccess;

  @NonNull
  public final TextView tVDetailAnswer;

  @NonNull
  public final TextView tvVoucherError;

  private FragmentRedeemUnsuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBackToRewards, @NonNull LottieAnimationView lottieAnimationViewUnsuccess,
      @NonNull TextView tVDetailAnswer, @NonNull TextView tvVoucherError) {
    this.rootView = rootView;
    this.buttonBackToRewards = buttonBackToRewards;
    this.lottieAnimationViewUnsuccess = lottieAnimationViewUnsuccess;
    this.tVDetailAnswer = tVDetailAnswer;
    this.tvVoucherError = tvVoucherError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemUnsuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemUnsuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the separate
    // addView does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_redeem_unsuccessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemUnsuccessfulBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in constructor argument order; if both buttonBackToRewards and tvVoucherError
      // were absent, only buttonBackToRewards is reported, because the first break ends the block.
      id = R.id.buttonBackToRewards;
      Button buttonBackToRewards = rootView.findViewById(id);
      if (buttonBackToRewards == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewUnsuccess;
      LottieAnimationView lottieAnimationViewUnsuccess = rootView.findViewById(id);
      if (lottieAnimationViewUnsuccess == null) {
        break missingId;
      }

      id = R.id.tVDetailAnswer;
      // The assignment casts the found view to TextView, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      TextView tVDetailAnswer = rootView.findViewById(id);
      if (tVDetailAnswer == null) {
        break missingId;
      }

      id = R.id.tvVoucherError;
      TextView tvVoucherError = rootView.findViewById(id);
      if (tvVoucherError == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast.
      return new FragmentRedeemUnsuccessfulBinding((ConstraintLayout) rootView, buttonBackToRewards,
          lottieAnimationViewUnsuccess, tVDetailAnswer, tvVoucherError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
