/*
 * Binds the item_notifications layout to typed fields: a swipe-reveal container, three images,
 * three text views, a divider and two layouts. inflate builds the view tree and delegates to bind.
 * bind resolves ten children by id in a fixed order and stops at the first one that is missing.
 * Only when every lookup succeeds does it cast the root and call the private constructor, so a
 * returned instance always has all fields non-null.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dormevo.R;

/**
 * Unlike ItemNotificationBinding, no field here aliases the root. Every public field comes from an
 * id lookup, so each is a descendant of rootView.
 */
public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageRemoveItem;

  @NonNull
  public final ImageView imgRed;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout linearItemNotification;

  /**
   * Although the name suggests a LinearLayout, this field is typed as FrameLayout and found by id,
   * so it is a separate child and not the root.
   */
  @NonNull
  public final FrameLayout linearLayout;

  /**
   * This class comes from the swipereveallayout library. bind assigns the lookup result directly,
   * so an id bound to a view of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SwipeRevealLayout swipeReveal;

  @NonNull
  public final TextView tvContentNotification;

  @NonNull
  public final TextView tvDateNotification;

  @NonNull
  public final TextView tvNotification;

  /**
   * This field is typed as plain View, so any widget carrying the viewLine id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageRemoveItem, @NonNull ImageView imgRed, @NonNull ImageView imgView,
      @NonNull LinearLayout linearItemNotification, @NonNull FrameLayout linearLayout,
      @NonNull SwipeRevealLayout swipeReveal, @NonNull TextView tvContentNotification,
      @NonNull TextView tvDateNotification, @NonNull TextView tvNotification, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageRemoveItem = imageRemoveItem;
    this.imgRed = imgRed;
    this.imgView = imgView;
    this.linearItemNotification = linearItemNotification;
    this.linearLayout = linearLayout;
    this.swipeReveal = swipeReveal;
    this.tvContentNotification = tvContentNotification;
    this.tvDateNotification = tvDateNotification;
    this.tvNotification = tvNotification;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so the
    // binding's root stays the inflated view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from imageRemoveItem to viewLine. If both imgRed and viewLine are absent, the
    // exception reports imgRed, because the break happens as soon as imgRed comes back null.
    missingId: {
      id = R.id.imageRemoveItem;
      ImageView imageRemoveItem = rootView.findViewById(id);
      if (imageRemoveItem == null) {
        break missingId;
      }

      id = R.id.imgRed;
      ImageView imgRed = rootView.findViewById(id);
      if (imgRed == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.linearItemNotification;
      LinearLayout linearItemNotification = rootView.findViewById(id);
      if (linearItemNotification == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.swipeReveal;
      SwipeRevealLayout swipeReveal = rootView.findViewById(id);
      if (swipeReveal == null) {
        break missingId;
      }

      id = R.id.tvContentNotification;
      TextView tvContentNotification = rootView.findViewById(id);
      if (tvContentNotification == null) {
        break missingId;
      }

      id = R.id.tvDateNotification;
      TextView tvDateNotification = rootView.findViewById(id);
      if (tvDateNotification == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all ten lookups pass. A non-FrameLayout
      // root therefore surfaces as ClassCastException, never as the missing-view message.
      return new ItemNotificationsBinding((FrameLayout) rootView, imageRemoveItem, imgRed, imgView,
          linearItemNotification, linearLayout, swipeReveal, tvContentNotification,
          tvDateNotification, tvNotification, viewLine);
    }
    // id still holds the failed id, so the message gives its full resource name, for example a
    // name of the form package:id/tvNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
