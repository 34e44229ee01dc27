/*
 * Wraps one inflated item_store entry: a FrameLayout root holding a CardView, a store image and
 * four text views, each exposed as a final field. Both inflate overloads pass the inflated root to
 * bind, which searches for the six children in a fixed order and constructs the binding only after
 * every one is found. The first missing child stops the search and produces an exception carrying
 * its resource name.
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

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreType;

  private ItemStoreBinding(@NonNull FrameLayout rootView, @NonNull CardView contentLayout,
      @NonNull ImageView ivStore, @NonNull TextView tvCurrency, @NonNull TextView tvOpenTime,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreType) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivStore = ivStore;
    this.tvCurrency = tvCurrency;
    this.tvOpenTime = tvOpenTime;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters; the row is
    // attached below, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id content_layout feeds the contentLayout field; the field name differs from
      // the id name, so searching the layout for contentLayout finds nothing.
      id = R.id.content_layout;
      // The typed assignment casts the found view, so a view with this id that is not a CardView
      // fails with a ClassCastException instead of a missing-view error.
      CardView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreType;
      TextView tvStoreType = rootView.findViewById(id);
      if (tvStoreType == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root itself must be a FrameLayout or
      // this cast throws.
      return new ItemStoreBinding((FrameLayout) rootView, contentLayout, ivStore, tvCurrency,
          tvOpenTime, tvStoreName, tvStoreType);
    }
    // id still holds the child that broke the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
