/*
 * Gives typed access to the views of the keyboard layout: ten buttons, an ImageView and four
 * LinearLayouts under a RelativeLayout root. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent by hand, and then call bind. bind looks up each
 * child by ID in a fixed order and either builds the binding or throws, naming the first view it
 * could not find. getRoot returns the view that was inflated or passed to bind.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each buttonN field holds the view with ID button_N, so button0 comes from R.id.button_0 and
   * button9 from R.id.button_9.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final ImageView imgBackKeyboard;

  @NonNull
  public final LinearLayout ll0Back;

  @NonNull
  public final LinearLayout ll123;

  @NonNull
  public final LinearLayout ll456;

  @NonNull
  public final LinearLayout ll789;

  private LayoutKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull Button button0,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
      @NonNull ImageView imgBackKeyboard, @NonNull LinearLayout ll0Back,
      @NonNull LinearLayout ll123, @NonNull LinearLayout ll456, @NonNull LinearLayout ll789) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.imgBackKeyboard = imgBackKeyboard;
    this.ll0Back = ll0Back;
    this.ll123 = ll123;
    this.ll456 = ll456;
    this.ll789 = ll789;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the keyboard unattached; the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true the inflater would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw before any binding is
      // made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If button_3 is missing, id holds R.id.button_3 at the break, the lookups for button_4
    // through ll789 are skipped, and the throw reports button_3 even if later views are missing
    // too.
    missingId: {
      id = R.id.button_0;
      Button button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.imgBackKeyboard;
      ImageView imgBackKeyboard = rootView.findViewById(id);
      if (imgBackKeyboard == null) {
        break missingId;
      }

      id = R.id.ll0Back;
      LinearLayout ll0Back = rootView.findViewById(id);
      if (ll0Back == null) {
        break missingId;
      }

      id = R.id.ll123;
      LinearLayout ll123 = rootView.findViewById(id);
      if (ll123 == null) {
        break missingId;
      }

      id = R.id.ll456;
      LinearLayout ll456 = rootView.findViewById(id);
      if (ll456 == null) {
        break missingId;
      }

      id = R.id.ll789;
      LinearLayout ll789 = rootView.findViewById(id);
      if (ll789 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, so bind must
      // get the keyboard layout's own root.
      return new LayoutKeyboardBinding((RelativeLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, imgBackKeyboard, ll0Back,
          ll123, ll456, ll789);
    }
    // For example, "Missing required view with ID: com.dormevo:id/ll456" when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
