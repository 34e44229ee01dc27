/*
 * Binds the views of the fragment_edit_user layout to typed public final fields, so callers reach
 * them without their own lookups. The layout is a RelativeLayout root holding text fields, three
 * PrimaryDropdown controls and labelled rows. Both inflate methods build the view tree from the
 * layout and hand it to bind. bind looks up each required id under the root in a fixed order and
 * builds the object only when every one is found. A missing id ends binding with a
 * NullPointerException naming that id, and the object holds nothing but these view references.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.utils.dropdown.PrimaryDropdown;

/**
 * Holds one reference per bound view, each set once in the private constructor, so bind is the
 * only way to get an instance and every field is non-null by the time a caller sees it.
 */
public final class FragmentEditUserBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to RelativeLayout; getRoot hands it out so a fragment can
   * return it as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final PrimaryDropdown ddCountry;

  @NonNull
  public final PrimaryDropdown ddCountryCode;

  @NonNull
  public final PrimaryDropdown ddGender;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edFirstName;

  @NonNull
  public final EditText edLastName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPostCode;

  @NonNull
  public final ImageView imageChangePass;

  @NonNull
  public final LinearLayout lnBirth;

  @NonNull
  public final LinearLayout lnBirthAndGender;

  @NonNull
  public final LinearLayout lnChangePassWord;

  @NonNull
  public final LinearLayout lnFirstName;

  @NonNull
  public final LinearLayout lnLastName;

  @NonNull
  public final LinearLayout lnMobileNumber;

  @NonNull
  public final LinearLayout lnNumber;

  @NonNull
  public final LinearLayout lnPostCode;

  @NonNull
  public final LinearLayout lnPostCodeAndCountry;

  @NonNull
  public final TextView tvChangePassWord;

  /**
   * Declared as EditText despite the tv prefix, so bind requires the view under tvContentBirtDay
   * to be an EditText or a subclass, and text entry calls are available on it.
   */
  @NonNull
  public final EditText tvContentBirtDay;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPostCode;

  @NonNull
  public final View viewDateOfBirth;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewFirstName;

  @NonNull
  public final View viewLastName;

  @NonNull
  public final View viewPostCode;

  /**
   * Takes views already resolved and checked by bind, in the same order as the fields, and only
   * stores them; no lookup or validation happens here.
   */
  private FragmentEditUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull PrimaryDropdown ddCountry, @NonNull PrimaryDropdown ddCountryCode,
      @NonNull PrimaryDropdown ddGender, @NonNull EditText edEmail, @NonNull EditText edFirstName,
      @NonNull EditText edLastName, @NonNull EditText edPhone, @NonNull EditText edPostCode,
      @NonNull ImageView imageChangePass, @NonNull LinearLayout lnBirth,
      @NonNull LinearLayout lnBirthAndGender, @NonNull LinearLayout lnChangePassWord,
      @NonNull LinearLayout lnFirstName, @NonNull LinearLayout lnLastName,
      @NonNull LinearLayout lnMobileNumber, @NonNull LinearLayout lnNumber,
      @NonNull LinearLayout lnPostCode, @NonNull LinearLayout lnPostCodeAndCountry,
      @NonNull TextView tvChangePassWord, @NonNull EditText tvContentBirtDay,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
      @NonNull TextView tvLastName, @NonNull TextView tvMobileNumber, @NonNull TextView tvPostCode,
      @NonNull View viewDateOfBirth, @NonNull View viewEmail, @NonNull View viewFirstName,
      @NonNull View viewLastName, @NonNull View viewPostCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ddCountry = ddCountry;
    this.ddCountryCode = ddCountryCode;
    this.ddGender = ddGender;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edPhone = edPhone;
    this.edPostCode = edPostCode;
    this.imageChangePass = imageChangePass;
    this.lnBirth = lnBirth;
    this.lnBirthAndGender = lnBirthAndGender;
    this.lnChangePassWord = lnChangePassWord;
    this.lnFirstName = lnFirstName;
    this.lnLastName = lnLastName;
    this.lnMobileNumber = lnMobileNumber;
    this.lnNumber = lnNumber;
    this.lnPostCode = lnPostCode;
    this.lnPostCodeAndCountry = lnPostCodeAndCountry;
    this.tvChangePassWord = tvChangePassWord;
    this.tvContentBirtDay = tvContentBirtDay;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPostCode = tvPostCode;
    this.viewDateOfBirth = viewDateOfBirth;
    this.viewEmail = viewEmail;
    this.viewFirstName = viewFirstName;
    this.viewLastName = viewLastName;
    this.viewPostCode = viewPostCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root itself, so adding it to a parent or changing it affects the live
    // tree that all the public fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent to build layout
    // parameters from, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters suited to it, but always with
    // attachToRoot false, so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    // Attaching is done here by hand instead; with attachToParent true the parent must not be
    // null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a required id throws while root is
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Labeled block used as a forward jump: a run where every lookup succeeds ends at the return
    // inside the block, and any break skips to the exception below. Lookups run in field order, so
    // when several views are missing, the one reported is the earliest in this sequence; if both
    // btnNext and edPhone are missing, btnNext is named.
    missingId: {
      id = R.id.btnNext;
      // findViewById checks rootView itself as well as its descendants, and the result is cast to
      // the declared type, so a view with this id but of another class throws ClassCastException
      // rather than taking the break.
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.edEmail;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      EditText edFirstName = rootView.findViewById(id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      EditText edLastName = rootView.findViewById(id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edPostCode;
      EditText edPostCode = rootView.findViewById(id);
      if (edPostCode == null) {
        break missingId;
      }

      id = R.id.imageChangePass;
      ImageView imageChangePass = rootView.findViewById(id);
      if (imageChangePass == null) {
        break missingId;
      }

      id = R.id.lnBirth;
      LinearLayout lnBirth = rootView.findViewById(id);
      if (lnBirth == null) {
        break missingId;
      }

      id = R.id.lnBirthAndGender;
      LinearLayout lnBirthAndGender = rootView.findViewById(id);
      if (lnBirthAndGender == null) {
        break missingId;
      }

      id = R.id.lnChangePassWord;
      LinearLayout lnChangePassWord = rootView.findViewById(id);
      if (lnChangePassWord == null) {
        break missingId;
      }

      id = R.id.lnFirstName;
      LinearLayout lnFirstName = rootView.findViewById(id);
      if (lnFirstName == null) {
        break missingId;
      }

      id = R.id.lnLastName;
      LinearLayout lnLastName = rootView.findViewById(id);
      if (lnLastName == null) {
        break missingId;
      }

      id = R.id.lnMobileNumber;
      LinearLayout lnMobileNumber = rootView.findViewById(id);
      if (lnMobileNumber == null) {
        break missingId;
      }

      id = R.id.lnNumber;
      LinearLayout lnNumber = rootView.findViewById(id);
      if (lnNumber == null) {
        break missingId;
      }

      id = R.id.lnPostCode;
      LinearLayout lnPostCode = rootView.findViewById(id);
      if (lnPostCode == null) {
        break missingId;
      }

      id = R.id.lnPostCodeAndCountry;
      LinearLayout lnPostCodeAndCountry = rootView.findViewById(id);
      if (lnPostCodeAndCountry == null) {
        break missingId;
      }

      id = R.id.tvChangePassWord;
      TextView tvChangePassWord = rootView.findViewById(id);
      if (tvChangePassWord == null) {
        break missingId;
      }

      id = R.id.tvContentBirtDay;
      EditText tvContentBirtDay = rootView.findViewById(id);
      if (tvContentBirtDay == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = rootView.findViewById(id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPostCode;
      TextView tvPostCode = rootView.findViewById(id);
      if (tvPostCode == null) {
        break missingId;
      }

      id = R.id.viewDateOfBirth;
      View viewDateOfBirth = rootView.findViewById(id);
      if (viewDateOfBirth == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      View viewEmail = rootView.findViewById(id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewFirstName;
      View viewFirstName = rootView.findViewById(id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.viewLastName;
      View viewLastName = rootView.findViewById(id);
      if (viewLastName == null) {
        break missingId;
      }

      id = R.id.viewPostCode;
      View viewPostCode = rootView.findViewById(id);
      if (viewPostCode == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; the cast of rootView to RelativeLayout happens
      // here, after the lookups, so a root of another type fails with ClassCastException only once
      // every id has been found.
      return new FragmentEditUserBinding((RelativeLayout) rootView, btnNext, ddCountry,
          ddCountryCode, ddGender, edEmail, edFirstName, edLastName, edPhone, edPostCode,
          imageChangePass, lnBirth, lnBirthAndGender, lnChangePassWord, lnFirstName, lnLastName,
          lnMobileNumber, lnNumber, lnPostCode, lnPostCodeAndCountry, tvChangePassWord,
          tvContentBirtDay, tvDateOfBirth, tvEmail, tvFirstName, tvLastName, tvMobileNumber,
          tvPostCode, viewDateOfBirth, viewEmail, viewFirstName, viewLastName, viewPostCode);
    }
    // id still holds the value assigned just before the break, which is the missing view's id.
    // getResourceName returns the full package:type/entry form, for example com.dormevo:id/edPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly filled binding; the
    // prefix ends in a space, so the resource name follows it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
