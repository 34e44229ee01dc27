/*
 * Holds typed references to the views of the in-app notification popup layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each required child by ID, stops if any is null, and otherwise passes them all
 * to the private constructor. getRoot then returns the outer ConstraintLayout. Callers that
 * already have an inflated view can call bind directly, and every reference is final, so a binding
 * stays tied to the view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutInAppNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView cardBannerIcon;

  @NonNull
  public final ConstraintLayout containerPopup;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout frameClose;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final ConstraintLayout layoutBannerContainer;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBannerBody;

  @NonNull
  public final TextView tvBannerTitle;

  private LayoutInAppNotificationPopupBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CardView cardBannerIcon, @NonNull ConstraintLayout containerPopup,
      @NonNull CardView cvContent, @NonNull FrameLayout frameClose, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull ImageView imgPopup,
      @NonNull ConstraintLayout layoutBannerContainer, @NonNull FrameLayout rootView,
      @NonNull TextView tvBannerBody, @NonNull TextView tvBannerTitle) {
    this.rootView_ = rootView_;
    this.cardBannerIcon = cardBannerIcon;
    this.containerPopup = containerPopup;
    this.cvContent = cvContent;
    this.frameClose = frameClose;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgPopup = imgPopup;
    this.layoutBannerContainer = layoutBannerContainer;
    this.rootView = rootView;
    this.tvBannerBody = tvBannerBody;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutInAppNotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must place getRoot()
    // in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppNotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new view;
    // attaching is always false here and done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_in_app_notification_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInAppNotificationPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the remaining lookups and the return, and
    // falls through to the throw with id still naming the missing view; for example, if imgIcon is
    // absent, the five lookups after it never run.
    missingId: {
      id = R.id.cardBannerIcon;
      CardView cardBannerIcon = rootView.findViewById(id);
      if (cardBannerIcon == null) {
        break missingId;
      }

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

      id = R.id.frameClose;
      FrameLayout frameClose = rootView.findViewById(id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = rootView.findViewById(id);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.layoutBannerContainer;
      ConstraintLayout layoutBannerContainer = rootView.findViewById(id);
      if (layoutBannerContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses rootView; it becomes the public
      // rootView field, not the layout root.
      FrameLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tvBannerBody;
      TextView tvBannerBody = rootView.findViewById(id);
      if (tvBannerBody == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = rootView.findViewById(id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout, so
      // bind must get this layout's own root, not a parent or child.
      return new LayoutInAppNotificationPopupBinding((ConstraintLayout) rootView, cardBannerIcon,
          containerPopup, cvContent, frameClose, imgClose, imgIcon, imgPopup, layoutBannerContainer,
          rootView2, tvBannerBody, tvBannerTitle);
    }
    // Gives the full resource name, e.g. "com.dormevo:id/imgClose", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since the block stops at the first failure even when
    // several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
