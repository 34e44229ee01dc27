/*
 * Wraps an item_reward_tab view whose root is itself a TextView, so the binding needs no child
 * lookups. The root and tvTab fields point at the same object, and both inflate overloads end in
 * bind.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemRewardTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private ItemRewardTabBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTabBinding bind(@NonNull View rootView) {
    // The explicit null test gives a NullPointerException naming rootView, since there is no
    // lookup here that would fail on its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the tab label is the root view, cast once, so a root of another type
    // fails with a ClassCastException.
    TextView tvTab = (TextView) rootView;

    return new ItemRewardTabBinding((TextView) rootView, tvTab);
  }
}
