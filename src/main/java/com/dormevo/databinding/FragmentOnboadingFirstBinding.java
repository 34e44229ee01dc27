/*
 * Gives typed access to the fragment_onboading_first layout: a PrimaryButton, an ImageView and two
 * TextViews under a ConstraintLayout root. The inflate overloads create the view tree and hand its
 * root to bind, which looks up the four ids in order and builds the binding only when each is
 * found. A missing view stops the lookups and throws with its resource name, so the fields are
 * never null.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.utils.button.PrimaryButton;

@SuppressWarnings("all")
public final class FragmentOnboadingFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's PrimaryButton class, so the view under btnNext in the layout has to be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final PrimaryButton btnNext;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentOnboadingFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btnNext, @NonNull ImageView imageView,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageView = imageView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboadingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboadingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; the parent, if any, only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboading_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboadingFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      PrimaryButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups return views.
      return new FragmentOnboadingFirstBinding((ConstraintLayout) rootView, btnNext, imageView,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
