/*
 * Collects the views of R.layout.fragment_signup into final fields so callers reach each one
 * without an id lookup. inflate builds the tree and calls bind, which looks up each view in
 * declaration order. It then passes them all to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. The root is a RelativeLayout, and
 * several fields are custom widgets (PrimaryButton, PrimaryDropdown, PrimaryInputView), so each
 * lookup relies on the view with that id being of that class.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.utils.button.PrimaryButton;
import com.dormevo.utils.dropdown.PrimaryDropdown;
import com.dormevo.utils.inputview.PrimaryInputView;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrimaryButton btnNext;

  @NonNull
  public final PrimaryButton btnRegister;

  /**
   * Assigned from the lookup as AppCompatCheckBox, so the view with id checkbox_email must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox checkboxEmail;

  @NonNull
  public final LinearLayout containerDOB;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final LinearLayout containerPostCode;

  @NonNull
  public final PrimaryDropdown ddCountry;

  @NonNull
  public final PrimaryDropdown ddCountryCode;

  @NonNull
  public final PrimaryDropdown ddGender;

  @NonNull
  public final EditText edPhone;

  /**
   * Both step holders are looked up in every bind, so the layout must contain both at once for the
   * binding to be built.
   */
  @NonNull
  public final RelativeLayout llSteps1;

  @NonNull
  public final RelativeLayout llSteps2;

  /**
   * lnMobileNumber is a RelativeLayout while lnNumber is a LinearLayout; the names look alike, so
   * check the declared type before changing either element in the layout.
   */
  @NonNull
  public final RelativeLayout lnMobileNumber;

  @NonNull
  public final LinearLayout lnNumber;

  /**
   * Like the other PrimaryInputView fields, this comes from a lookup assigned to that type, so a
   * view with this id but another class fails with a ClassCastException.
   */
  @NonNull
  public final PrimaryInputView pivConfirmPassword;

  @NonNull
  public final PrimaryInputView pivDOB;

  @NonNull
  public final PrimaryInputView pivEmailAddress;

  @NonNull
  public final PrimaryInputView pivFirstName;

  @NonNull
  public final PrimaryInputView pivLastName;

  @NonNull
  public final PrimaryInputView pivPassword;

  @NonNull
  public final PrimaryInputView pivPostCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionPassword;

  @NonNull
  public final TextView tvDescriptionStep2;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStep2;

  /**
   * Typed as plain View, so a view of any class with id viewLinePhone satisfies bind.
   */
  @NonNull
  public final View viewLinePhone;

  /**
   * Private, and bind is the only caller, after it has checked each argument for null. Argument
   * order must match bind's final call exactly, because many parameters share a type and a swap
   * would still compile.
   */
  private FragmentSignupBinding(@NonNull RelativeLayout rootView, @NonNull PrimaryButton btnNext,
      @NonNull PrimaryButton btnRegister, @NonNull AppCompatCheckBox checkboxEmail,
      @NonNull LinearLayout containerDOB, @NonNull LinearLayout containerName,
      @NonNull LinearLayout containerPostCode, @NonNull PrimaryDropdown ddCountry,
      @NonNull PrimaryDropdown ddCountryCode, @NonNull PrimaryDropdown ddGender,
      @NonNull EditText edPhone, @NonNull RelativeLayout llSteps1, @NonNull RelativeLayout llSteps2,
      @NonNull RelativeLayout lnMobileNumber, @NonNull LinearLayout lnNumber,
      @NonNull PrimaryInputView pivConfirmPassword, @NonNull PrimaryInputView pivDOB,
      @NonNull PrimaryInputView pivEmailAddress, @NonNull PrimaryInputView pivFirstName,
      @NonNull PrimaryInputView pivLastName, @NonNull PrimaryInputView pivPassword,
      @NonNull PrimaryInputView pivPostCode, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionPassword, @NonNull TextView tvDescriptionStep2,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvPhone, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleStep2, @NonNull View viewLinePhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRegister = btnRegister;
    this.checkboxEmail = checkboxEmail;
    this.containerDOB = containerDOB;
    this.containerName = containerName;
    this.containerPostCode = containerPostCode;
    this.ddCountry = ddCountry;
    this.ddCountryCode = ddCountryCode;
    this.ddGender = ddGender;
    this.edPhone = edPhone;
    this.llSteps1 = llSteps1;
    this.llSteps2 = llSteps2;
    this.lnMobileNumber = lnMobileNumber;
    this.lnNumber = lnNumber;
    this.pivConfirmPassword = pivConfirmPassword;
    this.pivDOB = pivDOB;
    this.pivEmailAddress = pivEmailAddress;
    this.pivFirstName = pivFirstName;
    this.pivLastName = pivLastName;
    this.pivPassword = pivPassword;
    this.pivPostCode = pivPostCode;
    this.tvDescription = tvDescription;
    this.tvDescriptionPassword = tvDescriptionPassword;
    this.tvDescriptionStep2 = tvDescriptionStep2;
    this.tvErrorPhone = tvErrorPhone;
    this.tvPhone = tvPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvTitleStep2 = tvTitleStep2;
    this.viewLinePhone = viewLinePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, not the parent;
    // attaching, if asked, happens on the next lines before binding.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // Requires a non-null parent when attachToParent is true, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView for each id in field order; findViewById also matches
   * the root itself. The first id that returns null stops the search, so if checkbox_email and
   * editPhone are both missing, the message names only checkbox_email, and adding it back may then
   * reveal the next one.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      PrimaryButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      PrimaryButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      // Field names and ids differ for several views (checkbox_email, editPhone, llSteps_1,
      // llSteps_2); renaming either side must keep this lookup pointing at the right id.
      id = R.id.checkbox_email;
      AppCompatCheckBox checkboxEmail = rootView.findViewById(id);
      if (checkboxEmail == null) {
        break missingId;
      }

      id = R.id.containerDOB;
      LinearLayout containerDOB = rootView.findViewById(id);
      if (containerDOB == null) {
        break missingId;
      }

      id = R.id.containerName;
      LinearLayout containerName = rootView.findViewById(id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.containerPostCode;
      LinearLayout containerPostCode = rootView.findViewById(id);
      if (containerPostCode == null) {
        break missingId;
      }

      id = R.id.ddCountry;
      PrimaryDropdown ddCountry = rootView.findViewById(id);
      if (ddCountry == null) {
        break missingId;
      }

      id = R.id.ddCountryCode;
      PrimaryDropdown ddCountryCode = rootView.findViewById(id);
      if (ddCountryCode == null) {
        break missingId;
      }

      id = R.id.ddGender;
      PrimaryDropdown ddGender = rootView.findViewById(id);
      if (ddGender == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.llSteps_1;
      RelativeLayout llSteps1 = rootView.findViewById(id);
      if (llSteps1 == null) {
        break missingId;
      }

      id = R.id.llSteps_2;
      RelativeLayout llSteps2 = rootView.findViewById(id);
      if (llSteps2 == null) {
        break missingId;
      }

      id = R.id.lnMobileNumber;
      RelativeLayout lnMobileNumber = rootView.findViewById(id);
      if (lnMobileNumber == null) {
        break missingId;
      }

      id = R.id.lnNumber;
      LinearLayout lnNumber = rootView.findViewById(id);
      if (lnNumber == null) {
        break missingId;
      }

      id = R.id.pivConfirmPassword;
      PrimaryInputView pivConfirmPassword = rootView.findViewById(id);
      if (pivConfirmPassword == null) {
        break missingId;
      }

      id = R.id.pivDOB;
      PrimaryInputView pivDOB = rootView.findViewById(id);
      if (pivDOB == null) {
        break missingId;
      }

      id = R.id.pivEmailAddress;
      PrimaryInputView pivEmailAddress = rootView.findViewById(id);
      if (pivEmailAddress == null) {
        break missingId;
      }

      id = R.id.pivFirstName;
      PrimaryInputView pivFirstName = rootView.findViewById(id);
      if (pivFirstName == null) {
        break missingId;
      }

      id = R.id.pivLastName;
      PrimaryInputView pivLastName = rootView.findViewById(id);
      if (pivLastName == null) {
        break missingId;
      }

      id = R.id.pivPassword;
      PrimaryInputView pivPassword = rootView.findViewById(id);
      if (pivPassword == null) {
        break missingId;
      }

      id = R.id.pivPostCode;
      PrimaryInputView pivPostCode = rootView.findViewById(id);
      if (pivPostCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPassword;
      TextView tvDescriptionPassword = rootView.findViewById(id);
      if (tvDescriptionPassword == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStep2;
      TextView tvDescriptionStep2 = rootView.findViewById(id);
      if (tvDescriptionStep2 == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = rootView.findViewById(id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStep2;
      TextView tvTitleStep2 = rootView.findViewById(id);
      if (tvTitleStep2 == null) {
        break missingId;
      }

      id = R.id.viewLinePhone;
      View viewLinePhone = rootView.findViewById(id);
      if (viewLinePhone == null) {
        break missingId;
      }

      // Each argument is non-null here because every lookup above broke out on null; the order
      // follows the constructor parameters one to one.
      return new FragmentSignupBinding((RelativeLayout) rootView, btnNext, btnRegister,
          checkboxEmail, containerDOB, containerName, containerPostCode, ddCountry, ddCountryCode,
          ddGender, edPhone, llSteps1, llSteps2, lnMobileNumber, lnNumber, pivConfirmPassword,
          pivDOB, pivEmailAddress, pivFirstName, pivLastName, pivPassword, pivPostCode,
          tvDescription, tvDescriptionPassword, tvDescriptionStep2, tvErrorPhone, tvPhone,
          tvPrivacyPolicy, tvTitle, tvTitleStep2, viewLinePhone);
    }
    // Reached only via a break, so id holds the first missing view; getResourceName gives a
    // package:type/entry name, for instance one ending in id/tvErrorPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
