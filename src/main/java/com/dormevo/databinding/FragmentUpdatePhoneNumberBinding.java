/*
 * Gives typed access to the fragment_update_phone_number layout: a NestedScrollView root with a
 * country code picker, a phone input, a next button and three text views. The one-argument inflate
 * delegates to the three-argument one, which inflates, optionally attaches and then calls bind.
 * bind finds the six children in order and constructs the instance only if all exist, otherwise
 * throwing with the first missing id.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.widgets.CountryCodePicker.ToppenCountryCodePicker;

public final class FragmentUpdatePhoneNumberBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view to NestedScrollView, so the layout's root must
   * be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as the app's own ToppenCountryCodePicker, so the view with id ccp must be that class or
   * one of its subclasses.
   */
  @NonNull
  public final ToppenCountryCodePicker ccp;

  /**
   * An AppCompatEditText, so its getText returns an Editable that can be null.
   */
  @NonNull
  public final AppCompatEditText edPhoneNumber;

  @NonNull
  public final TextView tvInstructionOTP;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPhoneError;

  private FragmentUpdatePhoneNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull ToppenCountryCodePicker ccp,
      @NonNull AppCompatEditText edPhoneNumber, @NonNull TextView tvInstructionOTP,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvPhoneError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.edPhoneNumber = edPhoneNumber;
    this.tvInstructionOTP = tvInstructionOTP;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPhoneError = tvPhoneError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind casts; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update_phone_number, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id of an unrelated class gives
      // ClassCastException at this assignment instead of a null.
      id = R.id.ccp;
      ToppenCountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      AppCompatEditText edPhoneNumber = rootView.findViewById(id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvInstructionOTP;
      TextView tvInstructionOTP = rootView.findViewById(id);
      if (tvInstructionOTP == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = rootView.findViewById(id);
      if (tvPhoneError == null) {
        break missingId;
      }

      // Reached only once all six children are non-null.
      return new FragmentUpdatePhoneNumberBinding((NestedScrollView) rootView, btnNext, ccp,
          edPhoneNumber, tvInstructionOTP, tvMobileNumber, tvPhoneError);
    }
    // id still holds the failed lookup, so the message names the missing view, such as
    // tvPhoneError when that is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
