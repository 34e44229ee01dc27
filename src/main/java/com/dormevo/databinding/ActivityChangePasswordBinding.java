/*
 * Holds typed references to the views of the change-password layout, so screens need no repeated
 * findViewById calls. inflate builds the layout from R.layout.activity_change_password and hands
 * its root to bind. bind looks up each required view by ID in a fixed order, binds the header
 * include through HeaderLayoutMainBinding, and passes everything to the private constructor. If
 * any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource ID, so a binding is either complete or never created.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The inflated layout root; the container field below refers to this same RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText edConfirmPass;

  @NonNull
  public final EditText edCurrentPass;

  @NonNull
  public final EditText edNewPass;

  /**
   * A nested binding over the included header view rather than a raw View, so the header's
   * children are reached through headerBar's own fields.
   */
  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  @NonNull
  public final ImageView imgConfirmNewPassWord;

  @NonNull
  public final ImageView imgNewPass;

  @NonNull
  public final ImageView imgTemporary;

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

  @NonNull
  public final TextView tvTitleResetPassword;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineConfirmPass;

  @NonNull
  public final View viewLineNewPass;

  @NonNull
  public final View viewLineTemporary;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull RelativeLayout container, @NonNull EditText edConfirmPass,
      @NonNull EditText edCurrentPass, @NonNull EditText edNewPass,
      @NonNull HeaderLayoutMainBinding headerBar, @NonNull ImageView imgConfirmNewPassWord,
      @NonNull ImageView imgNewPass, @NonNull ImageView imgTemporary,
      @NonNull RelativeLayout rlLayoutSendEmail, @NonNull TextView tvConfirmPass,
      @NonNull TextView tvConfirmPassError, @NonNull TextView tvCurrentPass,
      @NonNull TextView tvCurrentPassError, @NonNull TextView tvNewPass,
      @NonNull TextView tvNewPassError, @NonNull TextView tvResetPassDescription,
      @NonNull TextView tvTitleResetPassword, @NonNull View viewLine,
      @NonNull View viewLineConfirmPass, @NonNull View viewLineNewPass,
      @NonNull View viewLineTemporary) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.edConfirmPass = edConfirmPass;
    this.edCurrentPass = edCurrentPass;
    this.edNewPass = edNewPass;
    this.headerBar = headerBar;
    this.imgConfirmNewPassWord = imgConfirmNewPassWord;
    this.imgNewPass = imgNewPass;
    this.imgTemporary = imgTemporary;
    this.rlLayoutSendEmail = rlLayoutSendEmail;
    this.tvConfirmPass = tvConfirmPass;
    this.tvConfirmPassError = tvConfirmPassError;
    this.tvCurrentPass = tvCurrentPass;
    this.tvCurrentPassError = tvCurrentPassError;
    this.tvNewPass = tvNewPass;
    this.tvNewPassError = tvNewPassError;
    this.tvResetPassDescription = tvResetPassDescription;
    this.tvTitleResetPassword = tvTitleResetPassword;
    this.viewLine = viewLine;
    this.viewLineConfirmPass = viewLineConfirmPass;
    this.viewLineNewPass = viewLineNewPass;
    this.viewLineTemporary = viewLineTemporary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return parent instead of the
    // layout root, and bind would then search and cast the wrong view; parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException here, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the missing view, which
    // the error message reports.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. For example, if edNewPass is absent, the later lookups never run and
    // the message names edNewPass, even when later views are also missing.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.edConfirmPass;
      EditText edConfirmPass = rootView.findViewById(id);
      if (edConfirmPass == null) {
        break missingId;
      }

      id = R.id.edCurrentPass;
      EditText edCurrentPass = rootView.findViewById(id);
      if (edCurrentPass == null) {
        break missingId;
      }

      id = R.id.edNewPass;
      EditText edNewPass = rootView.findViewById(id);
      if (edNewPass == null) {
        break missingId;
      }

      id = R.id.header_bar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      // Delegates to HeaderLayoutMainBinding.bind, so whatever checks that binding makes on the
      // header's children happen at this point.
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      id = R.id.imgConfirmNewPassWord;
      ImageView imgConfirmNewPassWord = rootView.findViewById(id);
      if (imgConfirmNewPassWord == null) {
        break missingId;
      }

      id = R.id.imgNewPass;
      ImageView imgNewPass = rootView.findViewById(id);
      if (imgNewPass == null) {
        break missingId;
      }

      id = R.id.imgTemporary;
      ImageView imgTemporary = rootView.findViewById(id);
      if (imgTemporary == null) {
        break missingId;
      }

      id = R.id.rlLayoutSendEmail;
      RelativeLayout rlLayoutSendEmail = rootView.findViewById(id);
      if (rlLayoutSendEmail == null) {
        break missingId;
      }

      id = R.id.tvConfirmPass;
      TextView tvConfirmPass = rootView.findViewById(id);
      if (tvConfirmPass == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassError;
      TextView tvConfirmPassError = rootView.findViewById(id);
      if (tvConfirmPassError == null) {
        break missingId;
      }

      id = R.id.tvCurrentPass;
      TextView tvCurrentPass = rootView.findViewById(id);
      if (tvCurrentPass == null) {
        break missingId;
      }

      id = R.id.tvCurrentPassError;
      TextView tvCurrentPassError = rootView.findViewById(id);
      if (tvCurrentPassError == null) {
        break missingId;
      }

      id = R.id.tvNewPass;
      TextView tvNewPass = rootView.findViewById(id);
      if (tvNewPass == null) {
        break missingId;
      }

      id = R.id.tvNewPassError;
      TextView tvNewPassError = rootView.findViewById(id);
      if (tvNewPassError == null) {
        break missingId;
      }

      id = R.id.tvResetPassDescription;
      TextView tvResetPassDescription = rootView.findViewById(id);
      if (tvResetPassDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleResetPassword;
      TextView tvTitleResetPassword = rootView.findViewById(id);
      if (tvTitleResetPassword == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineConfirmPass;
      View viewLineConfirmPass = rootView.findViewById(id);
      if (viewLineConfirmPass == null) {
        break missingId;
      }

      id = R.id.viewLineNewPass;
      View viewLineNewPass = rootView.findViewById(id);
      if (viewLineNewPass == null) {
        break missingId;
      }

      id = R.id.viewLineTemporary;
      View viewLineTemporary = rootView.findViewById(id);
      if (viewLineTemporary == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnNext, container,
          edConfirmPass, edCurrentPass, edNewPass, binding_headerBar, imgConfirmNewPassWord,
          imgNewPass, imgTemporary, rlLayoutSendEmail, tvConfirmPass, tvConfirmPassError,
          tvCurrentPass, tvCurrentPassError, tvNewPass, tvNewPassError, tvResetPassDescription,
          tvTitleResetPassword, viewLine, viewLineConfirmPass, viewLineNewPass, viewLineTemporary);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // this line runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
