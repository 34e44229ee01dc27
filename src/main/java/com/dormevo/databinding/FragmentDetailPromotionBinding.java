/*
 * Gives callers direct, typed references to the views of the fragment_detail_promotion layout, so
 * they need no repeated lookups. Both inflate overloads build the layout's view tree and pass its
 * root to bind. bind looks up eight child views by id and passes them, with the root cast to
 * RelativeLayout, to the private constructor. An instance exists only when every view was found:
 * the first id that cannot be found stops the lookup and is reported by its resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePromotion;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView titleDatePromotion;

  @NonNull
  public final TextView tvContentPromotion;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGetLocation;

  @NonNull
  public final TextView tvTitlePromotion;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * succeeded; it stores its arguments without checking them.
   */
  private FragmentDetailPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePromotion, @NonNull ImageView imgBack,
      @NonNull TextView titleDatePromotion, @NonNull TextView tvContentPromotion,
      @NonNull TextView tvDescription, @NonNull TextView tvGetLocation,
      @NonNull TextView tvTitlePromotion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imagePromotion = imagePromotion;
    this.imgBack = imgBack;
    this.titleDatePromotion = titleDatePromotion;
    this.tvContentPromotion = tvContentPromotion;
    this.tvDescription = tvDescription;
    this.tvGetLocation = tvGetLocation;
    this.tvTitlePromotion = tvTitlePromotion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false for attachment, so it can use the parent only to
    // build layout params for the root; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_detail_promotion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPromotionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw only with id set to the view that could not be found.
    missingId: {
      id = R.id.imagePromotion;
      ImageView imagePromotion = rootView.findViewById(id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.titleDatePromotion;
      TextView titleDatePromotion = rootView.findViewById(id);
      if (titleDatePromotion == null) {
        break missingId;
      }

      id = R.id.tvContentPromotion;
      TextView tvContentPromotion = rootView.findViewById(id);
      if (tvContentPromotion == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGetLocation;
      TextView tvGetLocation = rootView.findViewById(id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tvTitlePromotion;
      TextView tvTitlePromotion = rootView.findViewById(id);
      if (tvTitlePromotion == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of another class shows up as
      // a ClassCastException rather than as a missing-view error.
      return new FragmentDetailPromotionBinding((RelativeLayout) rootView, imagePromotion, imgBack,
          titleDatePromotion, tvContentPromotion, tvDescription, tvGetLocation, tvTitlePromotion,
          viewLine);
    }
    // getResourceName turns the integer id into its full resource name, for example one ending in
    // id/tvGetLocation, so the message shows which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
