/*
 * Binds the primary button layout: a FrameLayout root holding a TextView, a ConstraintLayout and a
 * ProgressBar. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the three children by ID and builds the binding, or throws naming the first
 * view not found.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ProgressBar progress;

  private LayoutPrimaryButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout layoutContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btn = btn;
    this.layoutContainer = layoutContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the button unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the button's own root; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_primary_button, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If layoutContainer is missing, the break occurs with id = R.id.layoutContainer and the
    // progress lookup never runs.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a FrameLayout.
      return new LayoutPrimaryButtonBinding((FrameLayout) rootView, btn, layoutContainer, progress);
    }
    // id holds the first ID not found, e.g. R.id.progress if only the ProgressBar is absent, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
