/*
 * Gives typed access to the fragment_upcomming_event layout: a RelativeLayout root with a card, an
 * event image, a nested RelativeLayout and three text views for date, month and event text.
 * inflate loads the layout and optionally attaches it, then bind finds each of the six children by
 * id and creates the instance through the private constructor. Any missing child stops binding
 * with a NullPointerException naming that id, so a caller either gets every view or none.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentUpcommingEventBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to RelativeLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvEvent;

  @NonNull
  public final ImageView imgUpcomingEvent;

  /**
   * Found by id like the others; since findViewById also checks the view it is called on, this
   * could be the root itself if the root carries the layout_home id.
   */
  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventNameAndInterestedPeople;

  @NonNull
  public final TextView tvMonth;

  private FragmentUpcommingEventBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvEvent, @NonNull ImageView imgUpcomingEvent,
      @NonNull RelativeLayout layoutHome, @NonNull TextView tvDate,
      @NonNull TextView tvEventNameAndInterestedPeople, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.cvEvent = cvEvent;
    this.imgUpcomingEvent = imgUpcomingEvent;
    this.layoutHome = layoutHome;
    this.tvDate = tvDate;
    this.tvEventNameAndInterestedPeople = tvEventNameAndInterestedPeople;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcommingEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params from XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcommingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater hands back the layout root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_upcomming_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcommingEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup so that after a break it identifies exactly the child that
    // was not found.
    missingId: {
      id = R.id.cvEvent;
      CardView cvEvent = rootView.findViewById(id);
      if (cvEvent == null) {
        break missingId;
      }

      id = R.id.img_upcomingEvent;
      ImageView imgUpcomingEvent = rootView.findViewById(id);
      if (imgUpcomingEvent == null) {
        break missingId;
      }

      id = R.id.layout_home;
      RelativeLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventNameAndInterestedPeople;
      TextView tvEventNameAndInterestedPeople = rootView.findViewById(id);
      if (tvEventNameAndInterestedPeople == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentUpcommingEventBinding((RelativeLayout) rootView, cvEvent,
          imgUpcomingEvent, layoutHome, tvDate, tvEventNameAndInterestedPeople, tvMonth);
    }
    // For example, a layout without tvMonth leaves id as R.id.tvMonth, and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
