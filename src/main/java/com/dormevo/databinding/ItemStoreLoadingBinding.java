/*
 * Wraps an inflated item_store_loading view whose root CardView is also exposed as rlBackground,
 * so no child lookups are needed. Both inflate overloads end in bind, and both fields always refer
 * to the same object.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemStoreLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView rlBackground;

  private ItemStoreLoadingBinding(@NonNull CardView rootView, @NonNull CardView rlBackground) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreLoadingBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit test is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused directly; a root that is not a CardView fails here with a
    // ClassCastException.
    CardView rlBackground = (CardView) rootView;

    return new ItemStoreLoadingBinding((CardView) rootView, rlBackground);
  }
}
