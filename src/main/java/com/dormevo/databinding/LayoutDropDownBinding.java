/*
 * Gives typed access to the seven children of the layout_drop_down layout under a ConstraintLayout
 * root: a nested container, a dropdown image, a line View and four text views. bind checks them in
 * field order and builds the instance only when all are present. The two inflate methods only
 * produce a view tree and pass its root on to bind. The private constructor stores each reference
 * once, and containerDropdown is looked up by its own id like the other children.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDropdown;

  @NonNull
  public final ImageView imgDropdown;

  @NonNull
  public final View lineInputView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectedDropdown;

  @NonNull
  public final TextView tvTitle;

  private LayoutDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDropdown, @NonNull ImageView imgDropdown,
      @NonNull View lineInputView, @NonNull TextView tvError, @NonNull TextView tvHint,
      @NonNull TextView tvSelectedDropdown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerDropdown = containerDropdown;
    this.imgDropdown = imgDropdown;
    this.lineInputView = lineInputView;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvSelectedDropdown = tvSelectedDropdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id fixes which XML is inflated; bind then expects that tree to contain every id
    // checked below.
    View root = inflater.inflate(R.layout.layout_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropDownBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerDropdown;
      ConstraintLayout containerDropdown = rootView.findViewById(id);
      if (containerDropdown == null) {
        break missingId;
      }

      id = R.id.imgDropdown;
      ImageView imgDropdown = rootView.findViewById(id);
      if (imgDropdown == null) {
        break missingId;
      }

      id = R.id.lineInputView;
      // lineInputView is typed as plain View, so any widget class with this id passes the lookup.
      View lineInputView = rootView.findViewById(id);
      if (lineInputView == null) {
        break missingId;
      }

      // The id here is tv_error, spelled differently from the field tvError, so the view in the
      // XML must carry the underscore form.
      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSelectedDropdown;
      TextView tvSelectedDropdown = rootView.findViewById(id);
      if (tvSelectedDropdown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven checks have passed at this point, so every constructor argument is non-null,
      // matching the @NonNull annotations on the fields.
      return new LayoutDropDownBinding((ConstraintLayout) rootView, containerDropdown, imgDropdown,
          lineInputView, tvError, tvHint, tvSelectedDropdown, tvTitle);
    }
    // For a tree that lacks only tvTitle, id still holds R.id.tvTitle here, and the message ends
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
