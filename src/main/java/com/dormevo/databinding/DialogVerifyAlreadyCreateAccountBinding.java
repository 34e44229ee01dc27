/*
 * Binds the dialog_verify_already_create_account layout, which needs two text views under a
 * FrameLayout root. inflate creates the views and calls bind. bind resolves both views by ID and
 * returns a holder whose fields are fixed for its lifetime.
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

public final class DialogVerifyAlreadyCreateAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSigunUpExits;

  private DialogVerifyAlreadyCreateAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLogin, @NonNull TextView tvSigunUpExits) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvSigunUpExits = tvSigunUpExits;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyAlreadyCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyAlreadyCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root joins the parent just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_already_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyAlreadyCreateAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvLogin is checked before tvSigunUpExits, so when both are missing the exception names
    // tvLogin.
    missingId: {
      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSigunUpExits;
      TextView tvSigunUpExits = rootView.findViewById(id);
      if (tvSigunUpExits == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout still
      // fails here with ClassCastException, even if both children were found.
      return new DialogVerifyAlreadyCreateAccountBinding((FrameLayout) rootView, tvLogin,
          tvSigunUpExits);
    }
    // Reached only through a break. The stored id yields the missing view's resource name, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
