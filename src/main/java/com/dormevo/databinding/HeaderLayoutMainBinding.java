/*
 * Binds the header_layout_main layout, whose root is a Toolbar holding five image views, a
 * RelativeLayout toolbar container, a shadow frame and two text views. The inflate overloads
 * create the view tree and pass it to bind. bind resolves every child once and fails on the first
 * one it cannot find, and the binding keeps only these final references.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class HeaderLayoutMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final FrameLayout shadow;

  /**
   * Holds the same Toolbar instance as rootView, so this field and getRoot() return one object.
   */
  @NonNull
  public final Toolbar toolbarMainActivity;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvShownMap;

  private HeaderLayoutMainBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgClose, @NonNull ImageView imgFilter, @NonNull ImageView imgLogo,
      @NonNull ImageView imgNotification, @NonNull RelativeLayout rlToolBar,
      @NonNull FrameLayout shadow, @NonNull Toolbar toolbarMainActivity,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvShownMap) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgFilter = imgFilter;
    this.imgLogo = imgLogo;
    this.imgNotification = imgNotification;
    this.rlToolBar = rlToolBar;
    this.shadow = shadow;
    this.toolbarMainActivity = toolbarMainActivity;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvShownMap = tvShownMap;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attach is forced to false. When
    // attachToParent is true the view is added below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.header_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id pointing at
    // the first missing view, in the order imgBack, imgClose, imgFilter, imgLogo, imgNotification,
    // rlToolBar, shadow, tvHeaderTitle, tvShownMap.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.rlToolBar;
      // A view with this ID that is not a RelativeLayout fails with ClassCastException on
      // assignment, not through the missing-view path.
      RelativeLayout rlToolBar = rootView.findViewById(id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      FrameLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a non-Toolbar root throws ClassCastException.
      // Nothing can break between this step and the next ID assignment, so id never points at it.
      Toolbar toolbarMainActivity = (Toolbar) rootView;

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvShownMap;
      TextView tvShownMap = rootView.findViewById(id);
      if (tvShownMap == null) {
        break missingId;
      }

      return new HeaderLayoutMainBinding((Toolbar) rootView, imgBack, imgClose, imgFilter, imgLogo,
          imgNotification, rlToolBar, shadow, toolbarMainActivity, tvHeaderTitle, tvShownMap);
    }
    // Reached only through a break. The message carries the full resource name of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
