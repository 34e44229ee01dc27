/*
 * Binds the item_floor layout, a LinearLayout root with a title text view and a line view. Both
 * inflate overloads finish in bind, which resolves the two children in order and throws naming the
 * first one it cannot find. The binding holds only the root and these two references.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tVTitleFloor;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewLine;

  private ItemFloorBinding(@NonNull LinearLayout rootView, @NonNull TextView tVTitleFloor,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tVTitleFloor = tVTitleFloor;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. attachToParent true adds the
    // view afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // When both children are absent, only tVTitleFloor is reported, because it is checked first.
    missingId: {
      id = R.id.tVTitleFloor;
      TextView tVTitleFloor = rootView.findViewById(id);
      if (tVTitleFloor == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // No cast to a narrower type, so only a missing view can fail here.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemFloorBinding((LinearLayout) rootView, tVTitleFloor, viewLine);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
