/*
 * Binds the layout_all_zone_item layout, rooted in a LinearLayout, to three typed fields: an
 * image, a text view and a plain View. The public static methods produce instances, and the
 * constructor is private, so every instance passes through bind. bind checks that all three
 * children exist before any field is set.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutAllZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRoot;

  @NonNull
  public final TextView tvAllZoneEvent;

  @NonNull
  public final View viewLine;

  private LayoutAllZoneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRoot,
      @NonNull TextView tvAllZoneEvent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgRoot = imgRoot;
    this.tvAllZoneEvent = tvAllZoneEvent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_all_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllZoneItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgRoot;
      ImageView imgRoot = rootView.findViewById(id);
      if (imgRoot == null) {
        break missingId;
      }

      id = R.id.tvAllZoneEvent;
      TextView tvAllZoneEvent = rootView.findViewById(id);
      if (tvAllZoneEvent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutAllZoneItemBinding((LinearLayout) rootView, imgRoot, tvAllZoneEvent,
          viewLine);
    }
    // Reached only through a break, with id naming the first view that findViewById did not find,
    // for example R.id.viewLine when only that one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
