/*
 * Gives typed access to the fragment_onboading_second layout: two PrimaryButtons, an ImageView and
 * two TextViews under a ConstraintLayout root. Both inflate overloads build the tree and pass its
 * root to bind, which finds the five ids in a fixed order and calls the private constructor only
 * when all are present. The first missing view aborts with an exception naming it, so no field is
 * ever null.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.utils.button.PrimaryButton;

@SuppressWarnings("all")
public final class FragmentOnboadingSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btnLogin;

  @NonNull
  public final PrimaryButton btnSignUp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvContinueAsGuest;

  @NonNull
  public final TextView tvTitle;

  private FragmentOnboadingSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btnLogin, @NonNull PrimaryButton btnSignUp,
      @NonNull ImageView imageView, @NonNull TextView tvContinueAsGuest,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.imageView = imageView;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboadingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboadingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the inflater returns the layout root and only borrows layout
    // parameters from the parent; the addView below attaches it on request.
    View root = inflater.inflate(R.layout.fragment_onboading_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboadingSecondBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found
    // and the remaining ids are skipped.
    missingId: {
      id = R.id.btnLogin;
      PrimaryButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      PrimaryButton btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvContinueAsGuest;
      TextView tvContinueAsGuest = rootView.findViewById(id);
      if (tvContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentOnboadingSecondBinding((ConstraintLayout) rootView, btnLogin, btnSignUp,
          imageView, tvContinueAsGuest, tvTitle);
    }
    // Example: if btnLogin is found but btnSignUp is not, id still holds R.id.btnSignUp and the
    // message ends in id/btnSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
