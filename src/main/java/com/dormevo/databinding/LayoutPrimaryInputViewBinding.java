/*
 * Binds the primary input view layout: a ConstraintLayout root holding an EditText, images, text
 * views, plain divider views and several containers. inflate creates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind reuses the root itself as the container field,
 * looks up eleven children by ID in a fixed order, and builds the binding or throws naming the
 * first view not found.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class LayoutPrimaryInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentClick;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imgFlagIcon;

  @NonNull
  public final ImageView imgViewPass;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutPhoneCode;

  /**
   * lineInputView and linePickerCountryCode are typed as plain View, so any view class with these
   * IDs satisfies bind.
   */
  @NonNull
  public final View lineInputView;

  @NonNull
  public final View linePickerCountryCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private LayoutPrimaryInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout contentClick,
      @NonNull EditText edtInput, @NonNull ImageView imgFlagIcon, @NonNull ImageView imgViewPass,
      @NonNull LinearLayout layoutInput, @NonNull ConstraintLayout layoutPhoneCode,
      @NonNull View lineInputView, @NonNull View linePickerCountryCode,
      @NonNull TextView tvCountryCode, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.contentClick = contentClick;
    this.edtInput = edtInput;
    this.imgFlagIcon = imgFlagIcon;
    this.imgViewPass = imgViewPass;
    this.layoutInput = layoutInput;
    this.layoutPhoneCode = layoutPhoneCode;
    this.lineInputView = lineInputView;
    this.linePickerCountryCode = linePickerCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root, which the container field
    // depends on.
    View root = inflater.inflate(R.layout.layout_primary_input_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryInputViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If imgViewPass is missing, the break occurs with id = R.id.imgViewPass and the seven lookups
    // from layoutInput to tvTitle are skipped.
    missingId: {
      // No lookup and no break here, so id is first set just after; every break below follows an
      // assignment to id. A root of another type throws ClassCastException at this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentClick;
      FrameLayout contentClick = rootView.findViewById(id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon;
      ImageView imgFlagIcon = rootView.findViewById(id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.imgViewPass;
      ImageView imgViewPass = rootView.findViewById(id);
      if (imgViewPass == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutPhoneCode;
      ConstraintLayout layoutPhoneCode = rootView.findViewById(id);
      if (layoutPhoneCode == null) {
        break missingId;
      }

      id = R.id.lineInputView;
      View lineInputView = rootView.findViewById(id);
      if (lineInputView == null) {
        break missingId;
      }

      id = R.id.linePickerCountryCode;
      View linePickerCountryCode = rootView.findViewById(id);
      if (linePickerCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, since the same cast above already succeeded.
      return new LayoutPrimaryInputViewBinding((ConstraintLayout) rootView, container, contentClick,
          edtInput, imgFlagIcon, imgViewPass, layoutInput, layoutPhoneCode, lineInputView,
          linePickerCountryCode, tvCountryCode, tvError, tvTitle);
    }
    // e.g. "Missing required view with ID: com.dormevo:id/tvError" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block exits at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
