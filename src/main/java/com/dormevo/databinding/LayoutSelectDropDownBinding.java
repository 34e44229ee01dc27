/*
 * Binds the drop-down layout, whose FrameLayout root holds a single RecyclerView. inflate creates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds the
 * RecyclerView by ID and returns a binding, or throws naming R.id.rclDropdown if it is absent.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutSelectDropDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference; bind fails unless the view tree contains a RecyclerView with ID
   * rclDropdown.
   */
  @NonNull
  public final RecyclerView rclDropdown;

  private LayoutSelectDropDownBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rclDropdown) {
    this.rootView = rootView;
    this.rclDropdown = rclDropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the drop-down unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_drop_down, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectDropDownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With a single lookup, a failure always leaves id at R.id.rclDropdown.
    missingId: {
      id = R.id.rclDropdown;
      RecyclerView rclDropdown = rootView.findViewById(id);
      if (rclDropdown == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a FrameLayout.
      return new LayoutSelectDropDownBinding((FrameLayout) rootView, rclDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing RecyclerView fails at bind time rather than
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
