/*
 * Gives typed access to the views of the fragment_list_store_guide layout. Either inflate overload
 * builds the layout and passes its root to bind, which looks up each required child by id in a
 * fixed order and only then calls the private constructor. A failed lookup throws instead of
 * returning, so every instance holds six non-null child views plus its root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentListStoreGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contenNoSearchBar;

  @NonNull
  public final ImageView imgNoSearchBar;

  @NonNull
  public final RecyclerView recyclerViewAlphabet;

  @NonNull
  public final RecyclerView recyclerViewListMode;

  @NonNull
  public final RelativeLayout rlHaveData;

  @NonNull
  public final RelativeLayout rlNoData;

  private FragmentListStoreGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contenNoSearchBar, @NonNull ImageView imgNoSearchBar,
      @NonNull RecyclerView recyclerViewAlphabet, @NonNull RecyclerView recyclerViewListMode,
      @NonNull RelativeLayout rlHaveData, @NonNull RelativeLayout rlNoData) {
    this.rootView = rootView;
    this.contenNoSearchBar = contenNoSearchBar;
    this.imgNoSearchBar = imgNoSearchBar;
    this.recyclerViewAlphabet = recyclerViewAlphabet;
    this.recyclerViewListMode = recyclerViewListMode;
    this.rlHaveData = rlHaveData;
    this.rlNoData = rlNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListStoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListStoreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot is always false, so it only supplies
    // layout parameters for the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_list_store_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListStoreGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block the id names
    // the first view that was not found, in the order listed here.
    missingId: {
      id = R.id.contenNoSearchBar;
      TextView contenNoSearchBar = rootView.findViewById(id);
      if (contenNoSearchBar == null) {
        break missingId;
      }

      id = R.id.imgNoSearchBar;
      ImageView imgNoSearchBar = rootView.findViewById(id);
      if (imgNoSearchBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlphabet;
      RecyclerView recyclerViewAlphabet = rootView.findViewById(id);
      if (recyclerViewAlphabet == null) {
        break missingId;
      }

      id = R.id.recyclerViewListMode;
      RecyclerView recyclerViewListMode = rootView.findViewById(id);
      if (recyclerViewListMode == null) {
        break missingId;
      }

      id = R.id.rlHaveData;
      RelativeLayout rlHaveData = rootView.findViewById(id);
      if (rlHaveData == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentListStoreGuideBinding((RelativeLayout) rootView, contenNoSearchBar,
          imgNoSearchBar, recyclerViewAlphabet, recyclerViewListMode, rlHaveData, rlNoData);
    }
    // getResourceName turns the numeric id into a readable name, so a missing imgNoSearchBar
    // yields a message ending in id/imgNoSearchBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
