/*
 * Holds direct references to the views of the sign-in layout so callers reach them as fields
 * instead of looking them up by id. Either inflate method builds the tree from
 * R.layout.fragment_sign_in and hands its root to bind. bind finds each required view under that
 * root and stops at the first one that is absent; otherwise it passes them all to the private
 * constructor. The header is kept as its own HeaderLayoutMainBinding rather than as a plain view,
 * and getRoot returns the same root the views were found under.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.utils.dropdown.PrimaryDropdown;

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout, so a layout whose
   * top element is another type fails with a ClassCastException before this object exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final PrimaryDropdown ddCountryCode;

  @NonNull
  public final EditText edPasswordSignIn;

  @NonNull
  public final AppCompatEditText edPhoneNumber;

  /**
   * Holds the binding returned by HeaderLayoutMainBinding.bind for the view with id
   * headLayoutMain, not that view itself.
   */
  @NonNull
  public final HeaderLayoutMainBinding headBar;

  @NonNull
  public final ImageView imgViewPass;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final TextView tVAccountError;

  @NonNull
  public final TextView tvContentRequire;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Private, so every instance comes from bind after each view has been found; the constructor
   * only stores the references.
   */
  private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull PrimaryDropdown ddCountryCode, @NonNull EditText edPasswordSignIn,
      @NonNull AppCompatEditText edPhoneNumber, @NonNull HeaderLayoutMainBinding headBar,
      @NonNull ImageView imgViewPass, @NonNull RelativeLayout layoutPassword,
      @NonNull RelativeLayout rlPhoneNumber, @NonNull TextView tVAccountError,
      @NonNull TextView tvContentRequire, @NonNull TextView tvEmail, @NonNull TextView tvForgotPass,
      @NonNull TextView tvGreeting, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ddCountryCode = ddCountryCode;
    this.edPasswordSignIn = edPasswordSignIn;
    this.edPhoneNumber = edPhoneNumber;
    this.headBar = headBar;
    this.imgViewPass = imgViewPass;
    this.layoutPassword = layoutPassword;
    this.rlPhoneNumber = rlPhoneNumber;
    this.tVAccountError = tVAccountError;
    this.tvContentRequire = tvContentRequire;
    this.tvEmail = tvEmail;
    this.tvForgotPass = tvForgotPass;
    this.tvGreeting = tvGreeting;
    this.tvPassword = tvPassword;
    this.tvPasswordError = tvPasswordError;
    this.tvPhoneError = tvPhoneError;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root rather than the parent,
    // which is what bind must receive; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // Attaching happens after inflation and before bind; with attachToParent true the parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in field order, and the first absent one ends the search, so when several
   * are missing only that first id is reported. For example, if both tv_Email and tvSignIn are
   * absent, the exception message names tv_Email.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ddCountryCode;
      PrimaryDropdown ddCountryCode = rootView.findViewById(id);
      if (ddCountryCode == null) {
        break missingId;
      }

      id = R.id.edPassword_signIn;
      EditText edPasswordSignIn = rootView.findViewById(id);
      if (edPasswordSignIn == null) {
        break missingId;
      }

      // The field is edPhoneNumber but the id is editPhoneNumber; ids here do not always match
      // field names, as with edPassword_signIn and tv_Email, so renaming a field does not change
      // what is looked up.
      id = R.id.editPhoneNumber;
      AppCompatEditText edPhoneNumber = rootView.findViewById(id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.headLayoutMain;
      // Found as a plain View because only the nested binding is stored; if
      // HeaderLayoutMainBinding.bind throws, that exception leaves this method directly instead of
      // through the missing-id message below.
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      id = R.id.img_viewPass;
      ImageView imgViewPass = rootView.findViewById(id);
      if (imgViewPass == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RelativeLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.rlPhoneNumber;
      RelativeLayout rlPhoneNumber = rootView.findViewById(id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tVAccountError;
      TextView tVAccountError = rootView.findViewById(id);
      if (tVAccountError == null) {
        break missingId;
      }

      id = R.id.tvContentRequire;
      TextView tvContentRequire = rootView.findViewById(id);
      if (tvContentRequire == null) {
        break missingId;
      }

      id = R.id.tv_Email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_forgotPass;
      TextView tvForgotPass = rootView.findViewById(id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = rootView.findViewById(id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new FragmentSignInBinding((ConstraintLayout) rootView, btnLogin, ddCountryCode,
          edPasswordSignIn, edPhoneNumber, binding_headBar, imgViewPass, layoutPassword,
          rlPhoneNumber, tVAccountError, tvContentRequire, tvEmail, tvForgotPass, tvGreeting,
          tvPassword, tvPasswordError, tvPhoneError, tvSignIn);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into a package:type/entry name, for instance one ending in id/tvSignIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
