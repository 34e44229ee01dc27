/*
 * Gives callers typed references to the nine views of the fragment_detail_store layout, whose root
 * is a FrameLayout. Either inflate overload creates the tree and passes it to bind. bind finds
 * each child by id in a fixed order and constructs the binding only when all of them exist. Fields
 * are public and final, so callers read the views straight from the returned instance, and getRoot
 * returns the top view to place on screen.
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
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentDetailStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FragmentDetailStoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageLocation, @NonNull ImageView imageTime, @NonNull ImageView imgClose,
      @NonNull ImageView imgStore, @NonNull TextView tvCategory, @NonNull TextView tvLocation,
      @NonNull TextView tvStore, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageLocation = imageLocation;
    this.imageTime = imageTime;
    this.imgClose = imgClose;
    this.imgStore = imgStore;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params from any
   * container until one is added.
   */
  @NonNull
  public static FragmentDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_store, parent, false);
    // addView runs only when asked for, and then requires a non-null parent; with false, the
    // caller attaches the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so any view whose subtree holds
   * these nine ids can be bound, not only a freshly inflated one.
   */
  @NonNull
  public static FragmentDetailStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in this order, and the first miss wins: if both tvStore and viewLine are absent,
    // only tvStore is named in the exception.
    missingId: {
      id = R.id.imageLocation;
      ImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.imageTime;
      ImageView imageTime = rootView.findViewById(id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgStore;
      ImageView imgStore = rootView.findViewById(id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a wrong root class fails here with a
      // ClassCastException, not with the missing-view message.
      return new FragmentDetailStoreBinding((FrameLayout) rootView, imageLocation, imageTime,
          imgClose, imgStore, tvCategory, tvLocation, tvStore, tvTime, viewLine);
    }
    // Reached only through a break, with id still holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
