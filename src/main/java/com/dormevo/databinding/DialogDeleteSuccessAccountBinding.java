/*
 * Binds the success dialog shown after a deletion request: an animation view, a title text view,
 * an advice text view and a next text view under a LinearLayout root. Inflation from
 * dialog_delete_success_account and binding of an existing tree both end in bind. bind resolves
 * the four ids one at a time and constructs the immutable holder only once all four are found.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class DialogDeleteSuccessAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieImageView;

  @NonNull
  public final TextView tvAdviceRequestSubmited;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleRequestSubmited;

  private DialogDeleteSuccessAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieImageView, @NonNull TextView tvAdviceRequestSubmited,
      @NonNull TextView tvNext, @NonNull TextView tvTitleRequestSubmited) {
    this.rootView = rootView;
    this.lottieImageView = lottieImageView;
    this.tvAdviceRequestSubmited = tvAdviceRequestSubmited;
    this.tvNext = tvNext;
    this.tvTitleRequestSubmited = tvTitleRequestSubmited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSuccessAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSuccessAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this inflates normally, but the addView call on
    // the next lines throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete_success_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSuccessAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the constructor parameters. The first null result jumps
    // past the return statement to the error path.
    missingId: {
      id = R.id.lottieImageView;
      LottieAnimationView lottieImageView = rootView.findViewById(id);
      if (lottieImageView == null) {
        break missingId;
      }

      id = R.id.tvAdviceRequestSubmited;
      TextView tvAdviceRequestSubmited = rootView.findViewById(id);
      if (tvAdviceRequestSubmited == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitleRequestSubmited;
      TextView tvTitleRequestSubmited = rootView.findViewById(id);
      if (tvTitleRequestSubmited == null) {
        break missingId;
      }

      return new DialogDeleteSuccessAccountBinding((LinearLayout) rootView, lottieImageView,
          tvAdviceRequestSubmited, tvNext, tvTitleRequestSubmited);
    }
    // Suppose lottieImageView and tvAdviceRequestSubmited are found but tvNext is not. id then
    // holds R.id.tvNext, getResourceName returns a name of the form package:id/tvNext, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
