/*
 * Binds the notification dialog layout: a ConstraintLayout root holding a ConstraintLayout, a
 * CardView and two ImageViews. inflate builds the layout, attaches it to a parent only on request,
 * and hands the root to bind. bind finds the four children by ID in order and builds the binding,
 * or throws naming the first one that is missing.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerPopup;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final ImageView imgNotificationDialog;

  private LayoutNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPopup, @NonNull CardView cvContent,
      @NonNull ImageView imgCloseDialog, @NonNull ImageView imgNotificationDialog) {
    this.rootView = rootView;
    this.containerPopup = containerPopup;
    this.cvContent = cvContent;
    this.imgCloseDialog = imgCloseDialog;
    this.imgNotificationDialog = imgNotificationDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the dialog view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_notification_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run container_popup, cvContent, imgCloseDialog, imgNotificationDialog; if cvContent
    // is missing, id is R.id.cvContent at the break and the two image lookups never run.
    missingId: {
      id = R.id.container_popup;
      ConstraintLayout containerPopup = rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = rootView.findViewById(id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = rootView.findViewById(id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgNotificationDialog;
      ImageView imgNotificationDialog = rootView.findViewById(id);
      if (imgNotificationDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new LayoutNotificationDialogBinding((ConstraintLayout) rootView, containerPopup,
          cvContent, imgCloseDialog, imgNotificationDialog);
    }
    // Message reads like "Missing required view with ID: com.dormevo:id/imgCloseDialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
