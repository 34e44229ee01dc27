/*
 * Exposes the two text views of the dialog_email_not_register layout, a content text view and a
 * try-again text view, under a FrameLayout root. Inflation delegates to bind. bind looks up both
 * ids and either returns a fully populated holder or throws with the missing id's name.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class DialogEmailNotRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContentEmail;

  @NonNull
  public final TextView tvTryAgain;

  private DialogEmailNotRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContentEmail, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.tvContentEmail = tvContentEmail;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailNotRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailNotRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation; when attachToParent is true, it is attached
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_email_not_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailNotRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvContentEmail;
      TextView tvContentEmail = rootView.findViewById(id);
      if (tvContentEmail == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = rootView.findViewById(id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. A layout whose root type changes
      // would fail here with a ClassCastException.
      return new DialogEmailNotRegisterBinding((FrameLayout) rootView, tvContentEmail, tvTryAgain);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
