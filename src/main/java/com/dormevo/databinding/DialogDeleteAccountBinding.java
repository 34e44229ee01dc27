/*
 * Gives typed access to the delete-account confirmation dialog: its action text view, an animation
 * view and two text views, all under a LinearLayout root. The inflate overloads create the view
 * tree from dialog_delete_account and call bind. bind resolves the four children in declaration
 * order and builds the instance through the private constructor. A missing child ends bind with an
 * exception rather than a partly filled binding. Because of this, the public fields can be read
 * without null checks.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActionDeleteAccount;

  @NonNull
  public final LottieAnimationView lottieImageView;

  @NonNull
  public final TextView tvAdviceDeleteAccount;

  @NonNull
  public final TextView tvQuestionDeleteAccount;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnActionDeleteAccount, @NonNull LottieAnimationView lottieImageView,
      @NonNull TextView tvAdviceDeleteAccount, @NonNull TextView tvQuestionDeleteAccount) {
    this.rootView = rootView;
    this.btnActionDeleteAccount = btnActionDeleteAccount;
    this.lottieImageView = lottieImageView;
    this.tvAdviceDeleteAccount = tvAdviceDeleteAccount;
    this.tvQuestionDeleteAccount = tvQuestionDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; attachment happens through the
    // explicit addView call below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before the null check. Breaking out of this block
    // therefore leaves id naming the first missing view, and the code after the block reports that
    // id.
    missingId: {
      id = R.id.btnActionDeleteAccount;
      TextView btnActionDeleteAccount = rootView.findViewById(id);
      if (btnActionDeleteAccount == null) {
        break missingId;
      }

      id = R.id.lottieImageView;
      LottieAnimationView lottieImageView = rootView.findViewById(id);
      if (lottieImageView == null) {
        break missingId;
      }

      id = R.id.tvAdviceDeleteAccount;
      TextView tvAdviceDeleteAccount = rootView.findViewById(id);
      if (tvAdviceDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvQuestionDeleteAccount;
      TextView tvQuestionDeleteAccount = rootView.findViewById(id);
      if (tvQuestionDeleteAccount == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException, even when all four children were found.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, btnActionDeleteAccount,
          lottieImageView, tvAdviceDeleteAccount, tvQuestionDeleteAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
