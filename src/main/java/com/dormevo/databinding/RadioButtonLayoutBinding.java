/*
 * Wraps radio_button_layout, whose whole tree is a single RadioButton, so the one public field and
 * the root are the same object. bind does no child lookups; it only checks for null and casts.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class RadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton all;

  private RadioButtonLayoutBinding(@NonNull RadioButton rootView, @NonNull RadioButton all) {
    this.rootView = rootView;
    this.all = all;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this is the only null guard; a null root throws
    // NullPointerException with message rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // all is the root itself, so the cast throws ClassCastException when the layout's root is not
    // a RadioButton.
    RadioButton all = (RadioButton) rootView;

    return new RadioButtonLayoutBinding((RadioButton) rootView, all);
  }
}
