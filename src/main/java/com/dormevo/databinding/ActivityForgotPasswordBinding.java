/*
 * Gives typed access to the views of the forgot-password screen, built either by inflating the
 * activity_forgot_password layout or by wrapping a view tree that already exists. Both inflate
 * overloads end in bind, which looks up each required child once, in a fixed order, and stops at
 * the first ID it cannot find, throwing with that view's resource name. The included header is
 * wrapped in its own HeaderLayoutMainBinding, and the layout root is kept twice, privately for
 * getRoot and publicly as container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Same object as container; kept under this name so getRoot can return it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText edEmail;

  /**
   * Holds the HeaderLayoutMainBinding built from the included header view, not the raw view.
   */
  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  @NonNull
  public final RelativeLayout rlLayoutSendEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDescription;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvRequirePassWord;

  @NonNull
  public final View viewLineEmail;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ConstraintLayout container, @NonNull EditText edEmail,
      @NonNull HeaderLayoutMainBinding headerBar, @NonNull RelativeLayout rlLayoutSendEmail,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailDescription,
      @NonNull TextView tvEmailError, @NonNull TextView tvRequirePassWord,
      @NonNull View viewLineEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.edEmail = edEmail;
    this.headerBar = headerBar;
    this.rlLayoutSendEmail = rlLayoutSendEmail;
    this.tvEmail = tvEmail;
    this.tvEmailDescription = tvEmailDescription;
    this.tvEmailError = tvEmailError;
    this.tvRequirePassWord = tvRequirePassWord;
    this.viewLineEmail = viewLineEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added by hand below so bind gets the layout's own
    // root rather than the parent. attachToParent set to true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root of another type throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edEmail;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      id = R.id.rlLayoutSendEmail;
      RelativeLayout rlLayoutSendEmail = rootView.findViewById(id);
      if (rlLayoutSendEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailDescription;
      TextView tvEmailDescription = rootView.findViewById(id);
      if (tvEmailDescription == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = rootView.findViewById(id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvRequirePassWord;
      TextView tvRequirePassWord = rootView.findViewById(id);
      if (tvRequirePassWord == null) {
        break missingId;
      }

      id = R.id.viewLineEmail;
      View viewLineEmail = rootView.findViewById(id);
      if (viewLineEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnNext, container,
          edEmail, binding_headerBar, rlLayoutSendEmail, tvEmail, tvEmailDescription, tvEmailError,
          tvRequirePassWord, viewLineEmail);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form, so a missing edEmail is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
