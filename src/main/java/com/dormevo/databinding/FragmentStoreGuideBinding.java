/*
 * Gives typed, non-null references to the twenty views of the fragment_store_guide layout, under a
 * RelativeLayout root. inflate inflates the layout and passes the root to bind. bind can also be
 * called directly on a root that was already inflated. bind looks up each id in a fixed order,
 * stops at the first that is absent, and throws with that id's resource name. Only a complete set
 * of views reaches the private constructor, which fills the public final fields that callers read.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.utils.view.CustomSpinner;
import com.dormevo.widgets.NonSwipeViewPager;

@SuppressWarnings("all")
public final class FragmentStoreGuideBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the incoming view to RelativeLayout, so the
   * layout's top view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field here is final, has the same name as its id, and is set once from a lookup
   * that bind has already null-checked.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView iVSearchStore;

  @NonNull
  public final ImageView imgCloseTips;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Declared as RelativeLayout whatever its name suggests. bind assigns the view with id llTips to
   * this type, so any other class under that id throws ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout llTips;

  @NonNull
  public final LinearLayout lnFilterFloor;

  @NonNull
  public final RecyclerView recyclerViewFloor;

  @NonNull
  public final RecyclerView recyclerViewPlace;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final Spinner spSippingFloor;

  /**
   * Typed as the project's CustomSpinner, unlike spSippingFloor, which is a plain Spinner. The
   * view under spSippingRefine must be a CustomSpinner or a subclass of it.
   */
  @NonNull
  public final CustomSpinner spSippingRefine;

  @NonNull
  public final TextView tVTitleFloor;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvModeView;

  @NonNull
  public final TextView tvRefine;

  @NonNull
  public final TextView tvTap;

  /**
   * Typed as NonSwipeViewPager, so the view under the viewPager id must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final NonSwipeViewPager viewPager;

  /**
   * Private, so bind is the only place instances come from. The constructor stores its arguments
   * as given, in parameter order, with no checks of its own.
   */
  private FragmentStoreGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView iVSearchStore,
      @NonNull ImageView imgCloseTips, @NonNull ImageView imgFilter,
      @NonNull LinearLayout linearLayoutSearch, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout llTips,
      @NonNull LinearLayout lnFilterFloor, @NonNull RecyclerView recyclerViewFloor,
      @NonNull RecyclerView recyclerViewPlace, @NonNull RelativeLayout searchView,
      @NonNull Spinner spSippingFloor, @NonNull CustomSpinner spSippingRefine,
      @NonNull TextView tVTitleFloor, @NonNull TextView tvFloor, @NonNull TextView tvModeView,
      @NonNull TextView tvRefine, @NonNull TextView tvTap, @NonNull NonSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iVSearchStore = iVSearchStore;
    this.imgCloseTips = imgCloseTips;
    this.imgFilter = imgFilter;
    this.linearLayoutSearch = linearLayoutSearch;
    this.llLoading = llLoading;
    this.llSetting = llSetting;
    this.llTips = llTips;
    this.lnFilterFloor = lnFilterFloor;
    this.recyclerViewFloor = recyclerViewFloor;
    this.recyclerViewPlace = recyclerViewPlace;
    this.searchView = searchView;
    this.spSippingFloor = spSippingFloor;
    this.spSippingRefine = spSippingRefine;
    this.tVTitleFloor = tVTitleFloor;
    this.tvFloor = tvFloor;
    this.tvModeView = tvModeView;
    this.tvRefine = tvRefine;
    this.tvTap = tvTap;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater hands back the layout's root, not the
    // parent. That root is what bind needs. The parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_store_guide, parent, false);
    // Attaching is done by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent id in this
    // order. For example, with tvTap and viewPager both gone, the error names tvTap and viewPager
    // is never searched.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iVSearchStore;
      ImageView iVSearchStore = rootView.findViewById(R.id.iVSearchStore);
      if (iVSearchStore == null) {
        break missingId;
      }

      id = R.id.imgCloseTips;
      ImageView imgCloseTips = rootView.findViewById(R.id.imgCloseTips);
      if (imgCloseTips == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(R.id.imgFilter);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.linearLayoutSearch;
      LinearLayout linearLayoutSearch = rootView.findViewById(R.id.linearLayoutSearch);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(R.id.llLoading);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(R.id.llSetting);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llTips;
      RelativeLayout llTips = rootView.findViewById(R.id.llTips);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.lnFilterFloor;
      LinearLayout lnFilterFloor = rootView.findViewById(R.id.lnFilterFloor);
      if (lnFilterFloor == null) {
        break missingId;
      }

      id = R.id.recyclerViewFloor;
      RecyclerView recyclerViewFloor = rootView.findViewById(R.id.recyclerViewFloor);
      if (recyclerViewFloor == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlace;
      RecyclerView recyclerViewPlace = rootView.findViewById(R.id.recyclerViewPlace);
      if (recyclerViewPlace == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spSippingFloor;
      Spinner spSippingFloor = rootView.findViewById(R.id.spSippingFloor);
      if (spSippingFloor == null) {
        break missingId;
      }

      id = R.id.spSippingRefine;
      CustomSpinner spSippingRefine = rootView.findViewById(R.id.spSippingRefine);
      if (spSippingRefine == null) {
        break missingId;
      }

      id = R.id.tVTitleFloor;
      TextView tVTitleFloor = rootView.findViewById(R.id.tVTitleFloor);
      if (tVTitleFloor == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = rootView.findViewById(R.id.tvFloor);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvModeView;
      TextView tvModeView = rootView.findViewById(R.id.tvModeView);
      if (tvModeView == null) {
        break missingId;
      }

      id = R.id.tvRefine;
      TextView tvRefine = rootView.findViewById(R.id.tvRefine);
      if (tvRefine == null) {
        break missingId;
      }

      id = R.id.tvTap;
      TextView tvTap = rootView.findViewById(R.id.tvTap);
      if (tvTap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast to RelativeLayout fails with
      // ClassCastException if the layout's top view is of another type.
      return new FragmentStoreGuideBinding((RelativeLayout) rootView, etSearch, iVSearchStore,
          imgCloseTips, imgFilter, linearLayoutSearch, llLoading, llSetting, llTips, lnFilterFloor,
          recyclerViewFloor, recyclerViewPlace, searchView, spSippingFloor, spSippingRefine,
          tVTitleFloor, tvFloor, tvModeView, tvRefine, tvTap, viewPager);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, during bind, rather than on first use of a field. Both inflate
    // overloads pass the exception on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
