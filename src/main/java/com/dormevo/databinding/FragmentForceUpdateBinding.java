/*
 * Binds the fragment_force_update layout to public final fields: a RelativeLayout root with an
 * update button, a header bar, three text views and a divider view. inflate builds the tree and
 * calls bind, which resolves each id in order and throws naming the first one missing. Unlike the
 * other fields, container is not looked up by id but is the root itself.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * Always the same object as rootView, so getRoot() and container are interchangeable and a
   * change through one shows through the other.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionFirst;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivide;

  private FragmentForceUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull RelativeLayout container, @NonNull RelativeLayout headerBar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionFirst,
      @NonNull TextView tvTitle, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.container = container;
    this.headerBar = headerBar;
    this.tvDescription = tvDescription;
    this.tvDescriptionFirst = tvDescriptionFirst;
    this.tvTitle = tvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    // attachToParent true needs a non-null parent; if bind then throws, root stays added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      // No lookup and no null check: the root is taken as container directly, so this step can
      // never break out, and a root that is not a RelativeLayout throws ClassCastException here,
      // before headerBar is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.headerBar;
      RelativeLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFirst;
      TextView tvDescriptionFirst = rootView.findViewById(id);
      if (tvDescriptionFirst == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as container, and only after all five id
      // lookups have succeeded.
      return new FragmentForceUpdateBinding((RelativeLayout) rootView, btnUpdate, container,
          headerBar, tvDescription, tvDescriptionFirst, tvTitle, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
