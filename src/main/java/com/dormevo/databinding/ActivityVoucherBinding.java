/*
 * Binds the activity_voucher layout, a ConstraintLayout root with a header and a
 * FragmentContainerView, to typed fields. inflate builds the tree and hands its root to bind. bind
 * uses the root as container, wraps the headBar view in a HeaderLayoutMainBinding and then finds
 * hugeView, throwing a NullPointerException that names the first id it cannot find.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HeaderLayoutMainBinding headBar;

  /**
   * The FragmentContainerView with id hugeView; bind only finds it and places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView hugeView;

  private ActivityVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull HeaderLayoutMainBinding headBar,
      @NonNull FragmentContainerView hugeView) {
    this.rootView = rootView;
    this.container = container;
    this.headBar = headBar;
    this.hugeView = hugeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; a non-null parent only lends its
    // layout parameters, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast with no lookup, the same object getRoot returns; throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.headBar;
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      id = R.id.hugeView;
      FragmentContainerView hugeView = rootView.findViewById(id);
      if (hugeView == null) {
        break missingId;
      }

      return new ActivityVoucherBinding((ConstraintLayout) rootView, container, binding_headBar,
          hugeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
