/*
 * Holds the views of the edit-success dialog layout, dialog_edit_success: a done image, an advice
 * text view and a next text view inside a LinearLayout root. Callers get an instance from either
 * inflate overload or from bind on an existing view. Every path goes through bind, which checks
 * that each child exists before the private constructor runs.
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

public final class DialogEditSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain ImageView, so only ImageView methods are available through this field
   * without a cast.
   */
  @NonNull
  public final ImageView imgDoneSuccess;

  @NonNull
  public final TextView tvAdviceRequestSubmited;

  @NonNull
  public final TextView tvNext;

  private DialogEditSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDoneSuccess, @NonNull TextView tvAdviceRequestSubmited,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.imgDoneSuccess = imgDoneSuccess;
    this.tvAdviceRequestSubmited = tvAdviceRequestSubmited;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the root is added to parent at most
    // once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block collects the three children. Any null lookup breaks out with id still set
    // to that child's resource id, which the exception message then names.
    missingId: {
      id = R.id.imgDoneSuccess;
      ImageView imgDoneSuccess = rootView.findViewById(id);
      if (imgDoneSuccess == null) {
        break missingId;
      }

      id = R.id.tvAdviceRequestSubmited;
      TextView tvAdviceRequestSubmited = rootView.findViewById(id);
      if (tvAdviceRequestSubmited == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogEditSuccessBinding((LinearLayout) rootView, imgDoneSuccess,
          tvAdviceRequestSubmited, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
