/*
 * Binds the item_category_photo_view layout, a LinearLayout root with one image view. Both inflate
 * overloads end in bind, which finds that image view or throws naming its ID. The binding keeps
 * only final references to the root and the image.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemCategoryPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCategoryPhoto;

  private ItemCategoryPhotoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCategoryPhoto) {
    this.rootView = rootView;
    this.imgCategoryPhoto = imgCategoryPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params. The optional addView
    // below is the only place the view joins the parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPhotoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // Only imgCategoryPhoto is looked up, so it is the only ID a failure can report.
    missingId: {
      id = R.id.imgCategoryPhoto;
      // A view found with this ID but of another class throws ClassCastException on assignment.
      ImageView imgCategoryPhoto = rootView.findViewById(id);
      if (imgCategoryPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemCategoryPhotoViewBinding((LinearLayout) rootView, imgCategoryPhoto);
    }
    // Builds the exception message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
