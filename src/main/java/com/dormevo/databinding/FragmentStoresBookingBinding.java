/*
 * Gives typed, non-null references to the nine views of the fragment_stores_booking layout, whose
 * root is a ConstraintLayout. inflate inflates the layout and passes the root to bind. bind can
 * also be called directly on an already inflated root. bind looks up each id in turn and throws
 * with the first missing id's resource name. Otherwise it hands all nine views to the private
 * constructor, which fills the public final fields.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentStoresBookingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and are set once from lookups that bind has already null-checked.
   * Only containerProgressDialog differs from its id, container_progress_dialog.
   */
  @NonNull
  public final LottieAnimationView ProgressDialog;

  @NonNull
  public final FrameLayout containerProgressDialog;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final RecyclerView rvStoreCategory;

  @NonNull
  public final RelativeLayout searchView;

  /**
   * Private, so instances come only from bind. It stores the views as given, in parameter order,
   * without checking them.
   */
  private FragmentStoresBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ProgressDialog, @NonNull FrameLayout containerProgressDialog,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView imgClear, @NonNull ImageView imgFilter,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvStore,
      @NonNull RecyclerView rvStoreCategory, @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.ProgressDialog = ProgressDialog;
    this.containerProgressDialog = containerProgressDialog;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.imgFilter = imgFilter;
    this.ivClear = ivClear;
    this.rvStore = rvStore;
    this.rvStoreCategory = rvStoreCategory;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false, so the inflater returns the layout's root for bind, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_stores_booking, parent, false);
    // Attaching is done manually. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first absent view in this order.
    // For example, if rvStore and searchView are both gone, rvStore is reported.
    missingId: {
      id = R.id.ProgressDialog;
      LottieAnimationView ProgressDialog = rootView.findViewById(R.id.ProgressDialog);
      if (ProgressDialog == null) {
        break missingId;
      }

      id = R.id.container_progress_dialog;
      FrameLayout containerProgressDialog = rootView.findViewById(R.id.container_progress_dialog);
      if (containerProgressDialog == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = rootView.findViewById(R.id.imgClear);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(R.id.imgFilter);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvStore;
      RecyclerView rvStore = rootView.findViewById(R.id.rvStore);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.rvStoreCategory;
      RecyclerView rvStoreCategory = rootView.findViewById(R.id.rvStoreCategory);
      if (rvStoreCategory == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new FragmentStoresBookingBinding((ConstraintLayout) rootView, ProgressDialog,
          containerProgressDialog, etSearch, imgClear, imgFilter, ivClear, rvStore, rvStoreCategory,
          searchView);
    }
    // Reached only by a break. The numeric id becomes its package:type/entry name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
