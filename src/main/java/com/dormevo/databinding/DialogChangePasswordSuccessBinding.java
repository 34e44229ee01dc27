/*
 * Gathers the image view and the two text views of the dialog_change_password_success layout into
 * one object, so callers use typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by id, in a fixed order, and
 * hands them all to the private constructor. bind can also be called on a view tree built
 * elsewhere. After construction the object holds only final references and does no further
 * lookups.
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

public final class DialogChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lottieImageView;

  @NonNull
  public final TextView tvContentUpdate;

  @NonNull
  public final TextView tvNext;

  private DialogChangePasswordSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lottieImageView, @NonNull TextView tvContentUpdate,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.lottieImageView = lottieImageView;
    this.tvContentUpdate = tvContentUpdate;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and attached afterward with addView, so the
    // parent can still supply layout parameters while this method decides attachment. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child not found. The
    // lookups after that one are skipped.
    missingId: {
      id = R.id.lottieImageView;
      ImageView lottieImageView = rootView.findViewById(id);
      if (lottieImageView == null) {
        break missingId;
      }

      id = R.id.tvContentUpdate;
      TextView tvContentUpdate = rootView.findViewById(id);
      if (tvContentUpdate == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogChangePasswordSuccessBinding((LinearLayout) rootView, lottieImageView,
          tvContentUpdate, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
