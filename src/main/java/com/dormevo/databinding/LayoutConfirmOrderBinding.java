/*
 * Binds the layout_confirm_order layout, rooted in a ConstraintLayout, to five typed fields: a
 * button, a close image, a RecyclerView and two AppCompatTextViews. The inflate overloads create
 * the view tree and hand its root to bind. bind finds the five children one by one and builds the
 * binding only if none is missing. The fields are public and final, so callers reach the widgets
 * directly without further lookups.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSelectedFoods;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvOrderConfirmation;

  private LayoutConfirmOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSelectedFoods,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvOrderConfirmation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvSelectedFoods = rvSelectedFoods;
    this.tvDescription = tvDescription;
    this.tvOrderConfirmation = tvOrderConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup breaks out of the block at once and the later lookups are skipped,
      // so a layout missing both btnConfirm and tvDescription reports only btnConfirm.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSelectedFoods;
      RecyclerView rvSelectedFoods = rootView.findViewById(id);
      if (rvSelectedFoods == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // Both text views are typed as AppCompatTextView, so the views behind these ids must be of
      // that class or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderConfirmation;
      AppCompatTextView tvOrderConfirmation = rootView.findViewById(id);
      if (tvOrderConfirmation == null) {
        break missingId;
      }

      return new LayoutConfirmOrderBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          rvSelectedFoods, tvDescription, tvOrderConfirmation);
    }
    // getResourceName turns the integer id back into its full resource name for the message.
    // NullPointerException is unchecked, so callers need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
