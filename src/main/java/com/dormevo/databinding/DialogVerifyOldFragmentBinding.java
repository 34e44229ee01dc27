/*
 * Binds the dialog_verify_old_fragment layout, whose FrameLayout root must contain two text views.
 * Both inflate overloads end in bind, which looks up the views by ID and fails with the missing
 * view's resource name if either is absent.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class DialogVerifyOldFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContentOld;

  @NonNull
  public final TextView tvOke;

  private DialogVerifyOldFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContentOld, @NonNull TextView tvOke) {
    this.rootView = rootView;
    this.tvContentOld = tvContentOld;
    this.tvOke = tvOke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyOldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, so bind receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_verify_old_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOldFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The content view is resolved first, so if both views are absent the error names
    // tvContentOld.
    missingId: {
      id = R.id.tvContentOld;
      TextView tvContentOld = rootView.findViewById(id);
      if (tvContentOld == null) {
        break missingId;
      }

      id = R.id.tvOke;
      TextView tvOke = rootView.findViewById(id);
      if (tvOke == null) {
        break missingId;
      }

      return new DialogVerifyOldFragmentBinding((FrameLayout) rootView, tvContentOld, tvOke);
    }
    // Reached only after a break, when id holds the ID that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
