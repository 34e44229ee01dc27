/*
 * Gives typed access to the fragment_the_topp layout: a FrameLayout root with a card, an image, a
 * progress container with a Lottie loader, a fragment container, two recycler views, an
 * empty-state group and several titles. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout, optionally attaches it and calls bind. bind resolves seventeen
 * child ids in a fixed order and builds the instance through the private constructor only when all
 * of them exist. The fields are final, so callers read views from it but never replace them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class FragmentTheToppBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to FrameLayout, so the layout's root
   * element has to be that type or binding throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewTheTop;

  @NonNull
  public final FrameLayout containerProgressDialog;

  /**
   * Held as a FragmentContainerView, so it is the host view for a child fragment inside this
   * layout.
   */
  @NonNull
  public final FragmentContainerView fragmentZone;

  @NonNull
  public final ImageView imageTheTop;

  @NonNull
  public final ImageView imgNoEvent;

  @NonNull
  public final ConstraintLayout layoutUpcoming;

  @NonNull
  public final LinearLayout linearLayoutTheTop;

  @NonNull
  public final LinearLayout lnNoEvent;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final NestedScrollView nestScrollTheTop;

  /**
   * Both rcvAllZone and recyclerViewUpcomming are separate RecyclerView instances with their own
   * ids; nothing here links them.
   */
  @NonNull
  public final RecyclerView rcvAllZone;

  @NonNull
  public final RecyclerView recyclerViewUpcomming;

  @NonNull
  public final TextView tvNoUpComingEvent;

  @NonNull
  public final TextView tvTitleAllZone;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleUpComingEvent;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View viewLineTheTop;

  private FragmentTheToppBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewTheTop,
      @NonNull FrameLayout containerProgressDialog,
      @NonNull FragmentContainerView fragmentZone, @NonNull ImageView imageTheTop,
      @NonNull ImageView imgNoEvent, @NonNull ConstraintLayout layoutUpcoming,
      @NonNull LinearLayout linearLayoutTheTop, @NonNull LinearLayout lnNoEvent,
      @NonNull LottieAnimationView lottieLoading, @NonNull NestedScrollView nestScrollTheTop,
      @NonNull RecyclerView rcvAllZone, @NonNull RecyclerView recyclerViewUpcomming,
      @NonNull TextView tvNoUpComingEvent, @NonNull TextView tvTitleAllZone,
      @NonNull TextView tvTitleContent, @NonNull TextView tvTitleUpComingEvent,
      @NonNull View viewLineTheTop) {
    this.rootView = rootView;
    this.cardViewTheTop = cardViewTheTop;
    this.containerProgressDialog = containerProgressDialog;
    this.fragmentZone = fragmentZone;
    this.imageTheTop = imageTheTop;
    this.imgNoEvent = imgNoEvent;
    this.layoutUpcoming = layoutUpcoming;
    this.linearLayoutTheTop = linearLayoutTheTop;
    this.lnNoEvent = lnNoEvent;
    this.lottieLoading = lottieLoading;
    this.nestScrollTheTop = nestScrollTheTop;
    this.rcvAllZone = rcvAllZone;
    this.recyclerViewUpcomming = recyclerViewUpcomming;
    this.tvNoUpComingEvent = tvNoUpComingEvent;
    this.tvTitleAllZone = tvTitleAllZone;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleUpComingEvent = tvTitleUpComingEvent;
    this.viewLineTheTop = viewLineTheTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheToppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheToppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees the result is the layout's root, which bind casts;
    // the parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_the_topp, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand instead of by the inflater; a null parent with
      // attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheToppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in this fixed order and the first null ends the block, so when several views are
    // missing only the earliest one is reported: if lnNoEvent and rcvAllZone are both absent, the
    // message names lnNoEvent.
    missingId: {
      id = R.id.cardViewTheTop;
      CardView cardViewTheTop = rootView.findViewById(id);
      if (cardViewTheTop == null) {
        break missingId;
      }

      id = R.id.containerProgressDialog;
      FrameLayout containerProgressDialog = rootView.findViewById(id);
      if (containerProgressDialog == null) {
        break missingId;
      }

      id = R.id.fragmentZone;
      FragmentContainerView fragmentZone = rootView.findViewById(id);
      if (fragmentZone == null) {
        break missingId;
      }

      id = R.id.imageTheTop;
      ImageView imageTheTop = rootView.findViewById(id);
      if (imageTheTop == null) {
        break missingId;
      }

      id = R.id.imgNoEvent;
      ImageView imgNoEvent = rootView.findViewById(id);
      if (imgNoEvent == null) {
        break missingId;
      }

      id = R.id.layoutUpcoming;
      ConstraintLayout layoutUpcoming = rootView.findViewById(id);
      if (layoutUpcoming == null) {
        break missingId;
      }

      id = R.id.linearLayoutTheTop;
      LinearLayout linearLayoutTheTop = rootView.findViewById(id);
      if (linearLayoutTheTop == null) {
        break missingId;
      }

      id = R.id.lnNoEvent;
      LinearLayout lnNoEvent = rootView.findViewById(id);
      if (lnNoEvent == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.nestScrollTheTop;
      NestedScrollView nestScrollTheTop = rootView.findViewById(id);
      if (nestScrollTheTop == null) {
        break missingId;
      }

      id = R.id.rcvAllZone;
      RecyclerView rcvAllZone = rootView.findViewById(id);
      if (rcvAllZone == null) {
        break missingId;
      }

      id = R.id.recyclerViewUpcomming;
      RecyclerView recyclerViewUpcomming = rootView.findViewById(id);
      if (recyclerViewUpcomming == null) {
        break missingId;
      }

      id = R.id.tvNoUpComingEvent;
      TextView tvNoUpComingEvent = rootView.findViewById(id);
      if (tvNoUpComingEvent == null) {
        break missingId;
      }

      id = R.id.tvTitleAllZone;
      TextView tvTitleAllZone = rootView.findViewById(id);
      if (tvTitleAllZone == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tvTitleUpComingEvent;
      TextView tvTitleUpComingEvent = rootView.findViewById(id);
      if (tvTitleUpComingEvent == null) {
        break missingId;
      }

      id = R.id.viewLineTheTop;
      // Last required lookup; reaching the return below means all seventeen children were found.
      View viewLineTheTop = rootView.findViewById(id);
      if (viewLineTheTop == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeded, so a missing view is
      // reported before a wrong root type would be.
      return new FragmentTheToppBinding((FrameLayout) rootView, cardViewTheTop,
          containerProgressDialog, fragmentZone, imageTheTop, imgNoEvent, layoutUpcoming,
          linearLayoutTheTop, lnNoEvent, lottieLoading, nestScrollTheTop, rcvAllZone,
          recyclerViewUpcomming, tvNoUpComingEvent, tvTitleAllZone, tvTitleContent,
          tvTitleUpComingEvent, viewLineTheTop);
    }
    // Only reached through a break, with id holding the failed lookup's id; getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
