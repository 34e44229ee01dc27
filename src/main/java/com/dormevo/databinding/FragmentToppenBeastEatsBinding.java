/*
 * Wraps the fragment_toppen_beast_eats layout, whose ConstraintLayout root is the only view it
 * exposes. inflate loads the layout, optionally attaches it, and bind checks and casts the root
 * without any child lookups.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentToppenBeastEatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentToppenBeastEatsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToppenBeastEatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToppenBeastEatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_toppen_beast_eats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToppenBeastEatsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and getRoot
    // would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new FragmentToppenBeastEatsBinding((ConstraintLayout) rootView);
  }
}
