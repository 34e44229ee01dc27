/*
 * Binds the fragment_change_password layout: three password input fields, each with an image, a
 * label and an error text view, plus a next control, a layout container and a description text.
 * inflate produces the view tree and bind resolves all fifteen children by ID before building the
 * holder. The private constructor means every instance comes from bind, so no field is ever null
 * once a binding exists.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button. Code reading this field gets only TextView methods without a
   * cast.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edConfirmPass;

  @NonNull
  public final EditText edCurrentPass;

  @NonNull
  public final EditText edNewPass;

  @NonNull
  public final ImageView imageConfirmPass;

  @NonNull
  public final ImageView imageCurrent;

  @NonNull
  public final ImageView imageNewPass;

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

  /**
   * The argument order here must match the call at the end of bind. Swapping two same-typed
   * parameters, such as two EditTexts, would compile but bind the wrong views.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText edConfirmPass, @NonNull EditText edCurrentPass,
      @NonNull EditText edNewPass, @NonNull ImageView imageConfirmPass,
      @NonNull ImageView imageCurrent, @NonNull ImageView imageNewPass,
      @NonNull RelativeLayout rlLayoutSendEmail, @NonNull TextView tvConfirmPass,
      @NonNull TextView tvConfirmPassError, @NonNull TextView tvCurrentPass,
      @NonNull TextView tvCurrentPassError, @NonNull TextView tvNewPass,
      @NonNull TextView tvNewPassError, @NonNull TextView tvResetPassDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edConfirmPass = edConfirmPass;
    this.edCurrentPass = edCurrentPass;
    this.edNewPass = edNewPass;
    this.imageConfirmPass = imageConfirmPass;
    this.imageCurrent = imageCurrent;
    this.imageNewPass = imageNewPass;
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
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here. Attaching is a separate step, so callers
    // passing true must also pass a parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in a fixed order, and the first miss breaks out. For example, if
    // edNewPass and tvNewPassError are both absent, the message names only edNewPass.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edConfirmPass;
      // findViewById is generic, so a view with this ID that is not an EditText throws
      // ClassCastException at this assignment instead of returning null.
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

      id = R.id.imageConfirmPass;
      ImageView imageConfirmPass = rootView.findViewById(id);
      if (imageConfirmPass == null) {
        break missingId;
      }

      id = R.id.imageCurrent;
      ImageView imageCurrent = rootView.findViewById(id);
      if (imageCurrent == null) {
        break missingId;
      }

      id = R.id.imageNewPass;
      ImageView imageNewPass = rootView.findViewById(id);
      if (imageNewPass == null) {
        break missingId;
      }

      id = R.id.rlLayoutSendEmail;
      // This container is looked up by ID, so it is a descendant of the root, or the root itself
      // if the IDs match.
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

      // Each argument here passed its null check above, which is what lets the constructor's
      // NonNull parameters hold.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, btnNext, edConfirmPass,
          edCurrentPass, edNewPass, imageConfirmPass, imageCurrent, imageNewPass, rlLayoutSendEmail,
          tvConfirmPass, tvConfirmPassError, tvCurrentPass, tvCurrentPassError, tvNewPass,
          tvNewPassError, tvResetPassDescription);
    }
    // Reached only through a break. id holds the first unresolved ID, converted to its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
