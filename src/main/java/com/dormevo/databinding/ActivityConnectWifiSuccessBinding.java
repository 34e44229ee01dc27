/*
 * Holds typed references to the views of the Wi-Fi connection success layout, whose root is a
 * NestedScrollView. inflate creates R.layout.activity_connect_wifi_success and hands the root to
 * bind. bind finds the nine required child views in a fixed order and builds the instance only if
 * none is null. Unlike the password bindings, the header is held as a plain RelativeLayout rather
 * than a nested binding, and there is no container field.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityConnectWifiSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the only field not found by an ID
   * lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnStartWifi;

  /**
   * Typed as a plain RelativeLayout, so bind takes the header_bar view directly without wrapping
   * it in another binding.
   */
  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final TextView tvAskAnotherDeviceOTP;

  @NonNull
  public final TextView tvDescriptionFirst;

  @NonNull
  public final TextView tvDescriptionWifiSSID;

  @NonNull
  public final TextView tvGotoGenerateOTP;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivide;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityConnectWifiSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnBack, @NonNull Button btnStartWifi, @NonNull RelativeLayout headerBar,
      @NonNull TextView tvAskAnotherDeviceOTP, @NonNull TextView tvDescriptionFirst,
      @NonNull TextView tvDescriptionWifiSSID, @NonNull TextView tvGotoGenerateOTP,
      @NonNull TextView tvTitle, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartWifi = btnStartWifi;
    this.headerBar = headerBar;
    this.tvAskAnotherDeviceOTP = tvAskAnotherDeviceOTP;
    this.tvDescriptionFirst = tvDescriptionFirst;
    this.tvDescriptionWifiSSID = tvDescriptionWifiSSID;
    this.tvGotoGenerateOTP = tvGotoGenerateOTP;
    this.tvTitle = tvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectWifiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectWifiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, and parent,
    // when given, only supplies layout params. Attaching happens on the following lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect_wifi_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectWifiSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw with id still naming that view; for example, a
    // layout missing btnStartWifi reports btnStartWifi and leaves the later seven lookups unrun.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStartWifi;
      Button btnStartWifi = rootView.findViewById(id);
      if (btnStartWifi == null) {
        break missingId;
      }

      id = R.id.header_bar;
      RelativeLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.tvAskAnotherDeviceOTP;
      TextView tvAskAnotherDeviceOTP = rootView.findViewById(id);
      if (tvAskAnotherDeviceOTP == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFirst;
      TextView tvDescriptionFirst = rootView.findViewById(id);
      if (tvDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.tvDescriptionWifiSSID;
      TextView tvDescriptionWifiSSID = rootView.findViewById(id);
      if (tvDescriptionWifiSSID == null) {
        break missingId;
      }

      id = R.id.tvGotoGenerateOTP;
      TextView tvGotoGenerateOTP = rootView.findViewById(id);
      if (tvGotoGenerateOTP == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a layout whose root is not a
      // NestedScrollView fails here with ClassCastException instead of the missing-view error.
      return new ActivityConnectWifiSuccessBinding((NestedScrollView) rootView, btnBack,
          btnStartWifi, headerBar, tvAskAnotherDeviceOTP, tvDescriptionFirst, tvDescriptionWifiSSID,
          tvGotoGenerateOTP, tvTitle, viewDivide);
    }
    // Turns the numeric ID into its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
