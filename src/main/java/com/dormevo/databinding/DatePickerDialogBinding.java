/*
 * Binds the date_picker_dialog layout, whose root must be a ConstraintLayout, and gives direct
 * access to a title container, a SingleDateAndTimePicker from the imported picker library and a
 * text view. bind looks them up in that order and throws a NullPointerException naming the first
 * id it cannot find. The inflate methods only inflate the layout, attach it if asked, and call
 * bind.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.dormevo.R;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final SingleDateAndTimePicker picker;

  @NonNull
  public final TextView text;

  private DatePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerTitle, @NonNull SingleDateAndTimePicker picker,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.picker = picker;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.containerTitle;
      RelativeLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      // The picker class comes from an external library, so the layout must declare this id on
      // that class or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.picker;
      SingleDateAndTimePicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // No field here reuses the root, so all three views are looked up as descendants and the
      // root is cast only for rootView; a root that is not a ConstraintLayout fails here, after
      // all three lookups.
      return new DatePickerDialogBinding((ConstraintLayout) rootView, containerTitle, picker, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
