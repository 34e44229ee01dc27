/*
 * Holds typed references to the views of the item_notification layout, so callers reach each child
 * without searching the view tree again. Both inflate overloads create the layout and pass its
 * root to bind. bind finds each required child by id, checks it for null, and hands the whole set
 * to the private constructor. Every field is final and set once there, and the object keeps no
 * other state. If the view tree lacks any expected id, bind throws instead of returning a partly
 * filled binding.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.widgets.CircleImageView;

/**
 * All fields point into the tree under rootView, which getRoot exposes as the FrameLayout the
 * layout was built from or bound to.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgNewDot;

  @NonNull
  public final CircleImageView imgNotificationImage;

  /**
   * bind does not look this up by id; it is the root view itself, so it and getRoot refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout llItemNotification;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  private ItemNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgNewDot, @NonNull CircleImageView imgNotificationImage,
      @NonNull FrameLayout llItemNotification, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvViewMore, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgNewDot = imgNewDot;
    this.imgNotificationImage = imgNotificationImage;
    this.llItemNotification = llItemNotification;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvViewMore = tvViewMore;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Because id is
    // reassigned just before every lookup, it holds the id that failed, so the message names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgNewDot;
      ImageView imgNewDot = rootView.findViewById(id);
      if (imgNewDot == null) {
        break missingId;
      }

      id = R.id.imgNotificationImage;
      CircleImageView imgNotificationImage = rootView.findViewById(id);
      if (imgNotificationImage == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here, before tvContent is checked.
      FrameLayout llItemNotification = (FrameLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      return new ItemNotificationBinding((FrameLayout) rootView, imgDelete, imgNewDot,
          imgNotificationImage, llItemNotification, tvContent, tvTime, tvViewMore, viewBackground,
          viewForeground);
    }
    // getResourceName returns the full resource name. For example, a missing tvTime yields a
    // message ending in a name of the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
