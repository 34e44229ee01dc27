/*
 * Wraps the profile_no_login layout, a RelativeLayout root holding a suggestion TextView and two
 * FrameLayouts for signing in and signing up, and exposes them as final fields. Both inflate
 * overloads end in bind, which looks up each child by id and builds the binding only when all
 * three are found, so no returned instance has a null field.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ProfileNoLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoginSuggestion;

  @NonNull
  public final FrameLayout tvSignIn;

  @NonNull
  public final FrameLayout tvSignUp;

  private ProfileNoLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLoginSuggestion, @NonNull FrameLayout tvSignIn,
      @NonNull FrameLayout tvSignUp) {
    this.rootView = rootView;
    this.tvLoginSuggestion = tvLoginSuggestion;
    this.tvSignIn = tvSignIn;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no LayoutParams from a container, and the caller
    // must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from parent
    // while the add happens in the next step; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.profile_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNoLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order; with tvSignIn and tvSignUp both absent, only tvSignIn is reported.
    missingId: {
      id = R.id.tvLoginSuggestion;
      TextView tvLoginSuggestion = rootView.findViewById(id);
      if (tvLoginSuggestion == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      FrameLayout tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      FrameLayout tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ProfileNoLoginBinding((RelativeLayout) rootView, tvLoginSuggestion, tvSignIn,
          tvSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
