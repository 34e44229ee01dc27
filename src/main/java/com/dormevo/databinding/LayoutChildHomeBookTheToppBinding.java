/*
 * Wraps the layout_child_home_book_the_topp layout, a RelativeLayout holding a RecyclerView and a
 * TextView, in an object with one final field per child. inflate creates the views and passes the
 * new root to bind. bind can also be called on a view inflated elsewhere, as long as it contains
 * both ids.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutChildHomeBookTheToppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvBookTheTopp;

  @NonNull
  public final TextView tvBookTheTop;

  private LayoutChildHomeBookTheToppBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvBookTheTopp, @NonNull TextView tvBookTheTop) {
    this.rootView = rootView;
    this.rcvBookTheTopp = rcvBookTheTopp;
    this.tvBookTheTop = tvBookTheTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildHomeBookTheToppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildHomeBookTheToppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_child_home_book_the_topp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildHomeBookTheToppBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the RecyclerView may sit at any
      // depth. The result is cast to RecyclerView on assignment, which throws ClassCastException
      // if that id belongs to another view type.
      id = R.id.rcvBookTheTopp;
      RecyclerView rcvBookTheTopp = rootView.findViewById(id);
      if (rcvBookTheTopp == null) {
        break missingId;
      }

      id = R.id.tvBookTheTop;
      TextView tvBookTheTop = rootView.findViewById(id);
      if (tvBookTheTop == null) {
        break missingId;
      }

      // Reached only when both lookups found a view, so no field can hold null.
      return new LayoutChildHomeBookTheToppBinding((RelativeLayout) rootView, rcvBookTheTopp,
          tvBookTheTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
