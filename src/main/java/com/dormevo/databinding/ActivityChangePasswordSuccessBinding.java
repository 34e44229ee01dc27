/*
 * Holds typed references to the views of the password-change success layout. inflate creates
 * R.layout.activity_change_password_success and passes its root to bind. bind finds each required
 * view by ID, wraps the header include in HeaderLayoutMainBinding, and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * ID in lookup order.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  /**
   * The same object as rootView, exposed publicly as a RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  @NonNull
  public final ImageView imgSuccessReset;

  @NonNull
  public final RelativeLayout rlLayoutSendEmail;

  @NonNull
  public final TextView tvResetPassSuccessDescription;

  @NonNull
  public final TextView tvTitleResetPasswordSuccess;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all lookups have returned non-null views.
   */
  private ActivityChangePasswordSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLogin, @NonNull RelativeLayout container,
      @NonNull HeaderLayoutMainBinding headerBar, @NonNull ImageView imgSuccessReset,
      @NonNull RelativeLayout rlLayoutSendEmail, @NonNull TextView tvResetPassSuccessDescription,
      @NonNull TextView tvTitleResetPasswordSuccess, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.container = container;
    this.headerBar = headerBar;
    this.imgSuccessReset = imgSuccessReset;
    this.rlLayoutSendEmail = rlLayoutSendEmail;
    this.tvResetPassSuccessDescription = tvResetPassSuccessDescription;
    this.tvTitleResetPasswordSuccess = tvTitleResetPasswordSuccess;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root rather than parent,
    // while parent still shapes the layout params. The optional attach happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failed resource ID; for
    // example, a layout lacking imgSuccessReset skips the remaining lookups and reports that ID.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout, before
      // any later lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.header_bar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      id = R.id.imgSuccessReset;
      ImageView imgSuccessReset = rootView.findViewById(id);
      if (imgSuccessReset == null) {
        break missingId;
      }

      id = R.id.rlLayoutSendEmail;
      RelativeLayout rlLayoutSendEmail = rootView.findViewById(id);
      if (rlLayoutSendEmail == null) {
        break missingId;
      }

      id = R.id.tvResetPassSuccessDescription;
      TextView tvResetPassSuccessDescription = rootView.findViewById(id);
      if (tvResetPassSuccessDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleResetPasswordSuccess;
      TextView tvTitleResetPasswordSuccess = rootView.findViewById(id);
      if (tvTitleResetPasswordSuccess == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityChangePasswordSuccessBinding((RelativeLayout) rootView, btnLogin,
          container, binding_headerBar, imgSuccessReset, rlLayoutSendEmail,
          tvResetPassSuccessDescription, tvTitleResetPasswordSuccess, viewLine);
    }
    // Resolves the numeric ID to its package:type/name string, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
