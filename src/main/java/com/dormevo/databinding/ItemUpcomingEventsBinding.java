/*
 * Wraps one inflated item_upcoming_events entry: a FrameLayout root, also exposed as rlUpcomming,
 * holding two images, a CardView and two text views. Both inflate overloads pass the inflated root
 * to bind, which finds the five children in a fixed order and reuses the root for rlUpcomming,
 * building the binding only when every lookup succeeds. The first child not found ends the search
 * and yields an exception naming its resource id.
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
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemUpcomingEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageDateTime;

  @NonNull
  public final CardView rlBackgroundUpComming;

  @NonNull
  public final FrameLayout rlUpcomming;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitleUpcomming;

  private ItemUpcomingEventsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageBanner, @NonNull ImageView imageDateTime,
      @NonNull CardView rlBackgroundUpComming, @NonNull FrameLayout rlUpcomming,
      @NonNull TextView tvDateTime, @NonNull TextView tvTitleUpcomming) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.imageDateTime = imageDateTime;
    this.rlBackgroundUpComming = rlBackgroundUpComming;
    this.rlUpcomming = rlUpcomming;
    this.tvDateTime = tvDateTime;
    this.tvTitleUpcomming = tvTitleUpcomming;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout parameters; attaching happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_upcoming_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingEventsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id on the first absent child, for
    // example R.id.rlBackgroundUpComming if the card is missing, and no later child is searched.
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageDateTime;
      ImageView imageDateTime = rootView.findViewById(id);
      if (imageDateTime == null) {
        break missingId;
      }

      id = R.id.rlBackgroundUpComming;
      CardView rlBackgroundUpComming = rootView.findViewById(id);
      if (rlBackgroundUpComming == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged and this step can never trigger the break; the root
      // is simply cast, throwing ClassCastException if it is not a FrameLayout.
      FrameLayout rlUpcomming = (FrameLayout) rootView;

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitleUpcomming;
      TextView tvTitleUpcomming = rootView.findViewById(id);
      if (tvTitleUpcomming == null) {
        break missingId;
      }

      // The root is passed twice here, as the binding's root and as rlUpcomming, after all five
      // child lookups have found views.
      return new ItemUpcomingEventsBinding((FrameLayout) rootView, imageBanner, imageDateTime,
          rlBackgroundUpComming, rlUpcomming, tvDateTime, tvTitleUpcomming);
    }
    // The id recorded before the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
