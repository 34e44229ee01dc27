/*
 * Binds the forced-logout dialog: an image view, a title text view, a content text view and a next
 * text view, inside a LinearLayout root from dialog_forced_logout. The inflate overloads and bind
 * all produce an instance whose four child fields are guaranteed non-null. bind looks each child
 * up once, in order. It stops at the first id the tree lacks and throws instead of constructing.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class DialogForcedLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForcedLogout;

  @NonNull
  public final TextView tvContentForcedLogout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleForcedLogout;

  private DialogForcedLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgForcedLogout, @NonNull TextView tvContentForcedLogout,
      @NonNull TextView tvNext, @NonNull TextView tvTitleForcedLogout) {
    this.rootView = rootView;
    this.imgForcedLogout = imgForcedLogout;
    this.tvContentForcedLogout = tvContentForcedLogout;
    this.tvNext = tvNext;
    this.tvTitleForcedLogout = tvTitleForcedLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForcedLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForcedLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below. The inflater never attaches the view
    // itself because its third argument is always false.
    View root = inflater.inflate(R.layout.dialog_forced_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForcedLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in sequence. For example, if imgForcedLogout and tvContentForcedLogout
    // resolve but tvNext does not, the break happens with id equal to R.id.tvNext, and
    // tvTitleForcedLogout is never looked up.
    missingId: {
      id = R.id.imgForcedLogout;
      ImageView imgForcedLogout = rootView.findViewById(id);
      if (imgForcedLogout == null) {
        break missingId;
      }

      id = R.id.tvContentForcedLogout;
      TextView tvContentForcedLogout = rootView.findViewById(id);
      if (tvContentForcedLogout == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitleForcedLogout;
      TextView tvTitleForcedLogout = rootView.findViewById(id);
      if (tvTitleForcedLogout == null) {
        break missingId;
      }

      return new DialogForcedLogoutBinding((LinearLayout) rootView, imgForcedLogout,
          tvContentForcedLogout, tvNext, tvTitleForcedLogout);
    }
    // Reached only through a break from the block above, so id is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
