/*
 * Gives typed access to the fragment_update_email layout: a NestedScrollView root with an email
 * input, a next control, an error text, a label and a container. The three-argument inflate loads
 * the layout, optionally attaches it and calls bind, which resolves the five children by id and
 * builds the instance. References are final, so an instance stays tied to the view tree it was
 * bound to.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentUpdateEmailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view to NestedScrollView, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as TextView, not Button, so only TextView methods are available on it here.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edNewEmail;

  /**
   * Held as a LinearLayout regardless of its name, because that is the type the lookup assigns.
   */
  @NonNull
  public final LinearLayout rlLayoutSendEmail;

  @NonNull
  public final TextView tvCurrentPass;

  @NonNull
  public final TextView tvNewEmailError;

  private FragmentUpdateEmailBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnNext,
      @NonNull EditText edNewEmail, @NonNull LinearLayout rlLayoutSendEmail,
      @NonNull TextView tvCurrentPass, @NonNull TextView tvNewEmailError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edNewEmail = edNewEmail;
    this.rlLayoutSendEmail = rlLayoutSendEmail;
    this.tvCurrentPass = tvCurrentPass;
    this.tvNewEmailError = tvNewEmailError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edNewEmail;
      EditText edNewEmail = rootView.findViewById(id);
      if (edNewEmail == null) {
        break missingId;
      }

      id = R.id.rlLayoutSendEmail;
      LinearLayout rlLayoutSendEmail = rootView.findViewById(id);
      if (rlLayoutSendEmail == null) {
        break missingId;
      }

      id = R.id.tvCurrentPass;
      TextView tvCurrentPass = rootView.findViewById(id);
      if (tvCurrentPass == null) {
        break missingId;
      }

      id = R.id.tvNewEmailError;
      TextView tvNewEmailError = rootView.findViewById(id);
      if (tvNewEmailError == null) {
        break missingId;
      }

      // Every child was found, so the instance holds only non-null views.
      return new FragmentUpdateEmailBinding((NestedScrollView) rootView, btnNext, edNewEmail,
          rlLayoutSendEmail, tvCurrentPass, tvNewEmailError);
    }
    // Only reached via a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
