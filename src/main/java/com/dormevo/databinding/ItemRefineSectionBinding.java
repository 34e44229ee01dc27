/*
 * Wraps one inflated item_refine_section row, a RelativeLayout with two text children, exposing
 * them as final fields. Callers inflate a new row or bind an existing view; both go through bind,
 * which looks up each child in a fixed order and fails on the first one absent, so the constructor
 * only ever receives non-null views.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemRefineSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSelectedAll;

  @NonNull
  public final TextView tvSubCategory;

  private ItemRefineSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSelectedAll, @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.tvSelectedAll = tvSelectedAll;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefineSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefineSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and the
    // manual addView below runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refine_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefineSectionBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup so that, after a break, it still identifies the
    // missing child for the error message.
    missingId: {
      id = R.id.tvSelectedAll;
      TextView tvSelectedAll = rootView.findViewById(id);
      if (tvSelectedAll == null) {
        break missingId;
      }

      id = R.id.tvSubCategory;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemRefineSectionBinding((RelativeLayout) rootView, tvSelectedAll, tvSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
