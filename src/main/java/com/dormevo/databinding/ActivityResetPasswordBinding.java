/*
 * Binds the activity_reset_password layout to final typed fields. The layout has a RelativeLayout
 * root holding three EditText inputs, their TextView labels and error texts, a TextView used as
 * btnNext, a nested header and a wrapper RelativeLayout. inflate creates the tree and passes its
 * root to bind, which fetches each view in a fixed order and builds the holder only after every
 * lookup succeeds. The first missing id ends the search and is reported by resource name, so a
 * partly filled binding is never returned.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * The root view itself, the same object getRoot returns; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText edConfirmPass;

  @NonNull
  public final EditText edCurrentPass;

  @NonNull
  public final EditText edNewPass;

  /**
   * A nested binding over the view with id header_bar; its own views are reached through it.
   */
  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  @NonNull
  public final RelativeLayout rlLayoutSendEmail;

  @NonNull
  public final TextView tvConfirmPass;

  @NonNull
  public final TextView tvConfirmPassError;

  @NonNull
  public final TextView tvCurrentPass;

  @NonNull
  public final TextView tvCurrentPassError;

  @NonNull
  public final TextView tvNewPass;

  @NonNull
  public final TextView tvNewPassError;

  @NonNull
  public final TextView tvResetPassDescription;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull RelativeLayout container, @NonNull EditText edConfirmPass,
      @NonNull EditText edCurrentPass, @NonNull EditText edNewPass,
      @NonNull HeaderLayoutMainBinding headerBar, @NonNull RelativeLayout rlLayoutSendEmail,
      @NonNull TextView tvConfirmPass, @NonNull TextView tvConfirmPassError,
      @NonNull TextView tvCurrentPass, @NonNull TextView tvCurrentPassError,
      @NonNull TextView tvNewPass, @NonNull TextView tvNewPassError,
      @NonNull TextView tvResetPassDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.edConfirmPass = edConfirmPass;
    this.edCurrentPass = edCurrentPass;
    this.edNewPass = edNewPass;
    this.headerBar = headerBar;
    this.rlLayoutSendEmail = rlLayoutSendEmail;
    this.tvConfirmPass = tvConfirmPass;
    this.tvConfirmPassError = tvConfirmPassError;
    this.tvCurrentPass = tvCurrentPass;
    this.tvCurrentPassError = tvCurrentPassError;
    this.tvNewPass = tvNewPass;
    this.tvNewPassError = tvNewPassError;
    this.tvResetPassDescription = tvResetPassDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; a non-null parent only lends
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null wins; if btnNext and tv_new_pass_error were
      // both absent, only btnNext would be named.
      id = R.id.btnNext;
      // findViewById casts to the declared type, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view message.
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; no id is recorded because
      // this step cannot break out of the block.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ed_confirm_pass;
      EditText edConfirmPass = rootView.findViewById(id);
      if (edConfirmPass == null) {
        break missingId;
      }

      id = R.id.ed_current_pass;
      EditText edCurrentPass = rootView.findViewById(id);
      if (edCurrentPass == null) {
        break missingId;
      }

      id = R.id.ed_new_pass;
      EditText edNewPass = rootView.findViewById(id);
      if (edNewPass == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Kept as a plain View and null-checked first, so a missing header is reported under
      // header_bar before the nested bind is called.
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      id = R.id.rlLayoutSendEmail;
      RelativeLayout rlLayoutSendEmail = rootView.findViewById(id);
      if (rlLayoutSendEmail == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pass;
      TextView tvConfirmPass = rootView.findViewById(id);
      if (tvConfirmPass == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pass_error;
      TextView tvConfirmPassError = rootView.findViewById(id);
      if (tvConfirmPassError == null) {
        break missingId;
      }

      id = R.id.tv_current_pass;
      TextView tvCurrentPass = rootView.findViewById(id);
      if (tvCurrentPass == null) {
        break missingId;
      }

      id = R.id.tv_current_pass_error;
      TextView tvCurrentPassError = rootView.findViewById(id);
      if (tvCurrentPassError == null) {
        break missingId;
      }

      id = R.id.tv_new_pass;
      TextView tvNewPass = rootView.findViewById(id);
      if (tvNewPass == null) {
        break missingId;
      }

      id = R.id.tv_new_pass_error;
      TextView tvNewPassError = rootView.findViewById(id);
      if (tvNewPassError == null) {
        break missingId;
      }

      id = R.id.tv_reset_pass_description;
      TextView tvResetPassDescription = rootView.findViewById(id);
      if (tvResetPassDescription == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btnNext, container,
          edConfirmPass, edCurrentPass, edNewPass, binding_headerBar, rlLayoutSendEmail,
          tvConfirmPass, tvConfirmPassError, tvCurrentPass, tvCurrentPassError, tvNewPass,
          tvNewPassError, tvResetPassDescription);
    }
    // Reached only by break, with id still holding the failed lookup; getResourceName gives a name
    // of the form package:id/entry, such as package:id/tv_new_pass_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
