/*
 * Wraps the dialog_reward_category_select layout so callers reach its close button, title, header
 * line and category list through typed fields instead of repeated lookups. Either inflate overload
 * builds the layout and passes the root to bind. bind resolves each child by ID once and returns a
 * holder whose fields never change, and it can also be called on a view inflated elsewhere.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class DialogRewardCategorySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View headerLine;

  @NonNull
  public final RecyclerView rcvCategorySelect;

  private DialogRewardCategorySelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView dialogTitle, @NonNull View headerLine,
      @NonNull RecyclerView rcvCategorySelect) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogTitle = dialogTitle;
    this.headerLine = headerLine;
    this.rcvCategorySelect = rcvCategorySelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers can use the root as that type without
    // casting.
    return rootView;
  }

  @NonNull
  public static DialogRewardCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root the parent's layout
    // parameters without adding it. Adding happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCategorySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id naming the first missing
    // view and skips the later ones. For example, if dialogTitle and headerLine are both absent,
    // only dialogTitle is reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.rcvCategorySelect;
      RecyclerView rcvCategorySelect = rootView.findViewById(id);
      if (rcvCategorySelect == null) {
        break missingId;
      }

      return new DialogRewardCategorySelectBinding((FrameLayout) rootView, btnClose, dialogTitle,
          headerLine, rcvCategorySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
