/*
 * Binds the item_profile layout, which holds a RelativeLayout for the logged-in state, an edit
 * icon, a user-name label and an included child bound through ProfileNoLoginBinding. inflate
 * delegates to bind. bind checks the children in order and binds the included view with its own
 * bind call. It then assembles the result, or throws with the first id it cannot resolve.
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

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final RelativeLayout layoutLogin;

  /**
   * This field holds a nested binding rather than a view; its root is the view carrying the
   * layoutNoLogin id inside this tree.
   */
  @NonNull
  public final ProfileNoLoginBinding layoutNoLogin;

  @NonNull
  public final TextView tvUserName;

  private ItemProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEditProfile,
      @NonNull RelativeLayout layoutLogin, @NonNull ProfileNoLoginBinding layoutNoLogin,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgEditProfile = imgEditProfile;
    this.layoutLogin = layoutLogin;
    this.layoutNoLogin = layoutNoLogin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the returned root stays the inflated view; attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set for the error message below.
    missingId: {
      id = R.id.imgEditProfile;
      ImageView imgEditProfile = rootView.findViewById(id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      RelativeLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutNoLogin;
      // The lookup is typed as plain View because it is only the root handed to the nested
      // binding.
      View layoutNoLogin = rootView.findViewById(id);
      if (layoutNoLogin == null) {
        break missingId;
      }
      // The nested binding runs before tvUserName is checked. If ProfileNoLoginBinding.bind
      // throws, the exception propagates from here, and tvUserName is never looked up.
      ProfileNoLoginBinding binding_layoutNoLogin = ProfileNoLoginBinding.bind(layoutNoLogin);

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all checks pass.
      return new ItemProfileBinding((RelativeLayout) rootView, imgEditProfile, layoutLogin,
          binding_layoutNoLogin, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
