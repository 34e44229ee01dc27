/*
 * Binds the views of the no-login layout: a RelativeLayout root holding a TextView named btnLogin,
 * an ImageView and two more TextViews. inflate creates the layout and passes its root to bind.
 * bind looks up four children by ID and reuses the root itself as rlNoLogin, then either builds
 * the binding or throws naming the first child it could not find.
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

public final class LayoutNoLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView imgNoLogin;

  /**
   * Same object as the private rootView; both refer to the layout's root.
   */
  @NonNull
  public final RelativeLayout rlNoLogin;

  @NonNull
  public final TextView tvLoginNote;

  @NonNull
  public final TextView tvLoginTitle;

  private LayoutNoLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull ImageView imgNoLogin, @NonNull RelativeLayout rlNoLogin,
      @NonNull TextView tvLoginNote, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgNoLogin = imgNoLogin;
    this.rlNoLogin = rlNoLogin;
    this.tvLoginNote = tvLoginNote;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_login, parent, false);
    // A null parent with attachToParent true makes this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgNoLogin;
      ImageView imgNoLogin = rootView.findViewById(id);
      if (imgNoLogin == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rlNoLogin, so this step cannot break out and
      // leaves id unchanged; a root of another type fails with ClassCastException at this cast
      // instead.
      RelativeLayout rlNoLogin = (RelativeLayout) rootView;

      id = R.id.tvLoginNote;
      TextView tvLoginNote = rootView.findViewById(id);
      if (tvLoginNote == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, since the same cast above already succeeded.
      return new LayoutNoLoginBinding((RelativeLayout) rootView, btnLogin, imgNoLogin, rlNoLogin,
          tvLoginNote, tvLoginTitle);
    }
    // id holds the last ID tried, so the message names the first missing view, e.g.
    // "com.dormevo:id/tvLoginNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
