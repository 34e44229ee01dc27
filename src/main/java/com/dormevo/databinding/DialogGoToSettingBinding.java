/*
 * Binds the go-to-setting dialog: a button-like text view, a message text view and a title text
 * view inside a CardView root from dialog_go_to_setting. Both inflate overloads end in bind. bind
 * resolves the three children, or throws with the name of the first one missing, before building
 * the holder.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class DialogGoToSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnGotoSetting;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogGoToSettingBinding(@NonNull CardView rootView, @NonNull TextView btnGotoSetting,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotoSetting = btnGotoSetting;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoToSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; when attachToParent is true, the addView below attaches it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_go_to_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id here is btn_goto_setting, while the field is btnGotoSetting. Renaming
      // either the layout id or the field changes only that side.
      id = R.id.btn_goto_setting;
      TextView btnGotoSetting = rootView.findViewById(id);
      if (btnGotoSetting == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException after all three
      // children were found.
      return new DialogGoToSettingBinding((CardView) rootView, btnGotoSetting, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
