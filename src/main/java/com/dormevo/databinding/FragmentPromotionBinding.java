/*
 * Gives typed access to the views of the fragment_promotion layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and hand its root to bind, which looks
 * up nine child views by ID and passes them to the private constructor. The constructor is reached
 * only from bind, after all nine lookups succeed, so each public field holds a non-null view.
 * getRoot returns the top of the tree for attaching to a screen.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentPromotionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerProgressDialog;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final ImageView imgBannerStore;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayoutCompat llBanner;

  @NonNull
  public final LinearLayoutCompat llVouchers;

  @NonNull
  public final RecyclerView rcvVouchers;

  @NonNull
  public final RelativeLayout searchView;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned non-null.
   */
  private FragmentPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerProgressDialog, @NonNull AppCompatEditText edSearch,
      @NonNull ImageView imgBannerStore, @NonNull ImageView imgClear, @NonNull ImageView imgSearch,
      @NonNull LinearLayoutCompat llBanner, @NonNull LinearLayoutCompat llVouchers,
      @NonNull RecyclerView rcvVouchers, @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.containerProgressDialog = containerProgressDialog;
    this.edSearch = edSearch;
    this.imgBannerStore = imgBannerStore;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.llBanner = llBanner;
    this.llVouchers = llVouchers;
    this.rcvVouchers = rcvVouchers;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while the addView
    // below does the attaching; with attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the absent view;
    // findViewById searches rootView and all of its descendants.
    missingId: {
      id = R.id.containerProgressDialog;
      FrameLayout containerProgressDialog = rootView.findViewById(id);
      if (containerProgressDialog == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.imgBannerStore;
      ImageView imgBannerStore = rootView.findViewById(id);
      if (imgBannerStore == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayoutCompat llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llVouchers;
      LinearLayoutCompat llVouchers = rootView.findViewById(id);
      if (llVouchers == null) {
        break missingId;
      }

      id = R.id.rcvVouchers;
      RecyclerView rcvVouchers = rootView.findViewById(id);
      if (rcvVouchers == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the given root to be a
      // RelativeLayout, and any other type throws ClassCastException here.
      return new FragmentPromotionBinding((RelativeLayout) rootView, containerProgressDialog,
          edSearch, imgBannerStore, imgClear, imgSearch, llBanner, llVouchers, rcvVouchers,
          searchView);
    }
    // getResourceName turns the integer ID into package:type/entry form, e.g.
    // com.dormevo:id/edSearch when the search field is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
