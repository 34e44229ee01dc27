/*
 * Holds typed references to the views of the email-check layout. inflate creates
 * R.layout.activity_email_check and passes its root to bind. bind checks each required view by ID,
 * wraps the header include in HeaderLayoutMainBinding, and builds the instance only when every
 * lookup succeeds. Otherwise it reports the first missing ID in a NullPointerException.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityEmailCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * The same object as rootView, taken directly in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final HeaderLayoutMainBinding headerBar;

  @NonNull
  public final ImageView imgCheckEmail;

  @NonNull
  public final TextView titleCheckEmail;

  @NonNull
  public final TextView tvContentResend;

  private ActivityEmailCheckBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContinue,
      @NonNull RelativeLayout container, @NonNull HeaderLayoutMainBinding headerBar,
      @NonNull ImageView imgCheckEmail, @NonNull TextView titleCheckEmail,
      @NonNull TextView tvContentResend) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.headerBar = headerBar;
    this.imgCheckEmail = imgCheckEmail;
    this.titleCheckEmail = titleCheckEmail;
    this.tvContentResend = tvContentResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root instead of parent, which
    // bind needs. parent only supplies layout params, and an attachToParent of true needs a
    // non-null parent on the next lines.
    View root = inflater.inflate(R.layout.activity_email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block to the throw below, with the failed ID
    // left in id; a layout missing titleCheckEmail, for example, stops there and never looks up
    // tvContentResend.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.header_bar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headerBar = HeaderLayoutMainBinding.bind(headerBar);

      id = R.id.imgCheckEmail;
      ImageView imgCheckEmail = rootView.findViewById(id);
      if (imgCheckEmail == null) {
        break missingId;
      }

      id = R.id.titleCheckEmail;
      TextView titleCheckEmail = rootView.findViewById(id);
      if (titleCheckEmail == null) {
        break missingId;
      }

      id = R.id.tvContentResend;
      TextView tvContentResend = rootView.findViewById(id);
      if (tvContentResend == null) {
        break missingId;
      }

      return new ActivityEmailCheckBinding((RelativeLayout) rootView, btnContinue, container,
          binding_headerBar, imgCheckEmail, titleCheckEmail, tvContentResend);
    }
    // Reached only after a break; converts the ID to package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
