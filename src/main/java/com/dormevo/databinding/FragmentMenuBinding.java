/*
 * Gives typed access to the fragment_menu layout, a NestedScrollView root holding a logout
 * TextView and ImageView, a settings RecyclerView and an included profile section. bind looks up
 * each id in order; for the included section it finds the view under that id and hands it to
 * ItemProfileBinding.bind, storing the nested binding rather than the raw view. Any missing view
 * stops the lookups and throws with that view's resource name.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView imgLogout;

  /**
   * A nested binding object rather than a view, produced by ItemProfileBinding.bind from the view
   * found under R.id.infoUser.
   */
  @NonNull
  public final ItemProfileBinding infoUser;

  @NonNull
  public final RecyclerView rcvSetting;

  private FragmentMenuBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnLogout,
      @NonNull ImageView imgLogout, @NonNull ItemProfileBinding infoUser,
      @NonNull RecyclerView rcvSetting) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgLogout = imgLogout;
    this.infoUser = infoUser;
    this.rcvSetting = rcvSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = rootView.findViewById(id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.infoUser;
      View infoUser = rootView.findViewById(id);
      // Checked before the nested bind, so a missing include is reported under the infoUser id and
      // ItemProfileBinding.bind is only ever given a view.
      if (infoUser == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, since nothing
      // here catches it.
      ItemProfileBinding binding_infoUser = ItemProfileBinding.bind(infoUser);

      id = R.id.rcvSetting;
      RecyclerView rcvSetting = rootView.findViewById(id);
      if (rcvSetting == null) {
        break missingId;
      }

      return new FragmentMenuBinding((NestedScrollView) rootView, btnLogout, imgLogout,
          binding_infoUser, rcvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
