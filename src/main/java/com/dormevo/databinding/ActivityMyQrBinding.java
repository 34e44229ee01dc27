/*
 * Gives typed access to the my-QR screen: avatar views, a QR ImageView, user-name text and an
 * included no-login layout, under a RelativeLayout root. The layout is inflated from
 * activity_my_qr or an existing tree is bound, and bind resolves every required child once,
 * wrapping the two included layouts in their own bindings. Any missing ID makes bind throw with
 * that view's resource name, so a binding is only returned once every lookup has succeeded.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.widgets.CircleImageView;

public final class ActivityMyQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarByName;

  /**
   * Same object as the root returned by getRoot, not a child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final HeaderLayoutMainBinding headBar;

  /**
   * Unlike the hugeView of ActivityHomeTabbarContentBinding, this one is a child FrameLayout
   * looked up by ID, not the root.
   */
  @NonNull
  public final FrameLayout hugeView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgQR;

  /**
   * Holds the LayoutNoLoginBinding built from the included view found under layoutNoLogin.
   */
  @NonNull
  public final LayoutNoLoginBinding layoutNoLogin;

  @NonNull
  public final LinearLayout llAvatarName;

  @NonNull
  public final LinearLayout llLoggedIn;

  /**
   * Typed as a FrameLayout, so the view under this ID must be a FrameLayout or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RelativeLayout rlAvatarName;

  @NonNull
  public final TextView tvUserName;

  private ActivityMyQrBinding(@NonNull RelativeLayout rootView, @NonNull TextView avatarByName,
      @NonNull RelativeLayout container, @NonNull HeaderLayoutMainBinding headBar,
      @NonNull FrameLayout hugeView, @NonNull CircleImageView imgAvatar, @NonNull ImageView imgQR,
      @NonNull LayoutNoLoginBinding layoutNoLogin, @NonNull LinearLayout llAvatarName,
      @NonNull LinearLayout llLoggedIn, @NonNull FrameLayout progressBar,
      @NonNull RelativeLayout rlAvatarName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatarByName = avatarByName;
    this.container = container;
    this.headBar = headBar;
    this.hugeView = hugeView;
    this.imgAvatar = imgAvatar;
    this.imgQR = imgQR;
    this.layoutNoLogin = layoutNoLogin;
    this.llAvatarName = llAvatarName;
    this.llLoggedIn = llLoggedIn;
    this.progressBar = progressBar;
    this.rlAvatarName = rlAvatarName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the manual addView below keeps bind working on this layout's root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the exception after a break can name it.
    int id;
    missingId: {
      id = R.id.avatarByName;
      TextView avatarByName = rootView.findViewById(id);
      if (avatarByName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout; a root of another type throws ClassCastException before
      // any later lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.headBar;
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      id = R.id.hugeView;
      FrameLayout hugeView = rootView.findViewById(id);
      if (hugeView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      // findViewById infers CircleImageView here, so a plain ImageView under imgAvatar would throw
      // ClassCastException.
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = rootView.findViewById(id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.layoutNoLogin;
      View layoutNoLogin = rootView.findViewById(id);
      if (layoutNoLogin == null) {
        break missingId;
      }
      // Wrapped only after the included view is found, so its absence is reported under
      // layoutNoLogin.
      LayoutNoLoginBinding binding_layoutNoLogin = LayoutNoLoginBinding.bind(layoutNoLogin);

      id = R.id.llAvatarName;
      LinearLayout llAvatarName = rootView.findViewById(id);
      if (llAvatarName == null) {
        break missingId;
      }

      id = R.id.llLoggedIn;
      LinearLayout llLoggedIn = rootView.findViewById(id);
      if (llLoggedIn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAvatarName;
      RelativeLayout rlAvatarName = rootView.findViewById(id);
      if (rlAvatarName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityMyQrBinding((RelativeLayout) rootView, avatarByName, container,
          binding_headBar, hugeView, imgAvatar, imgQR, binding_layoutNoLogin, llAvatarName,
          llLoggedIn, progressBar, rlAvatarName, tvUserName);
    }
    // getResourceName maps the saved ID to its package:type/name form; with two views missing,
    // only the earlier in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
