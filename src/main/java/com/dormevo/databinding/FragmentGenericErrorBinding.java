/*
 * Binds the fragment_generic_error layout to public final fields: a ConstraintLayout root holding
 * a back button, a Lottie animation view and two text views. inflate builds the tree from the
 * layout and calls bind. bind looks up the four ids in order and either returns the binding or
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentGenericErrorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it; the
   * layout's root must be a ConstraintLayout or bind fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final LottieAnimationView lottieAnimationViewFailed;

  @NonNull
  public final TextView tvContentError;

  @NonNull
  public final TextView tvError;

  private FragmentGenericErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull LottieAnimationView lottieAnimationViewFailed,
      @NonNull TextView tvContentError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.lottieAnimationViewFailed = lottieAnimationViewFailed;
    this.tvContentError = tvContentError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewFailed;
      // LottieAnimationView comes from the Lottie library; the implicit cast from findViewById
      // fails with ClassCastException if the view with this id is of another class.
      LottieAnimationView lottieAnimationViewFailed = rootView.findViewById(id);
      if (lottieAnimationViewFailed == null) {
        break missingId;
      }

      id = R.id.tvContentError;
      TextView tvContentError = rootView.findViewById(id);
      if (tvContentError == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only here, after all four lookups, so a root of the
      // wrong type is reported only when no id is missing.
      return new FragmentGenericErrorBinding((ConstraintLayout) rootView, buttonBack,
          lottieAnimationViewFailed, tvContentError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
