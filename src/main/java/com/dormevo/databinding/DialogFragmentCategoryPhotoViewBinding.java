/*
 * Wraps the photo-viewer dialog layout, dialog_fragment_category_photo_view: a ViewPager, a
 * pagination text view and close, next and preview image views under a RelativeLayout root. Either
 * inflate overload creates the tree and calls bind. bind resolves the five children in a fixed
 * order before calling the private constructor. The resulting object keeps final references to
 * these views and does not look them up again.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormevo.R;

public final class DialogFragmentCategoryPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idPagination;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ViewPager viewPagerCategory;

  private DialogFragmentCategoryPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idPagination, @NonNull ImageView imgClose, @NonNull ImageView imgNext,
      @NonNull ImageView imgPreview, @NonNull ViewPager viewPagerCategory) {
    this.rootView = rootView;
    this.idPagination = idPagination;
    this.imgClose = imgClose;
    this.imgNext = imgNext;
    this.imgPreview = imgPreview;
    this.viewPagerCategory = viewPagerCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCategoryPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCategoryPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView when attachToParent is true gives the
    // same result as the inflater's own attach option. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_category_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCategoryPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five ids are checked one after another. The first missing view ends the block, and the views
    // after it are not searched for.
    missingId: {
      id = R.id.idPagination;
      TextView idPagination = rootView.findViewById(id);
      if (idPagination == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.viewPagerCategory;
      ViewPager viewPagerCategory = rootView.findViewById(id);
      if (viewPagerCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. The ViewPager child is stored
      // as found, without any adapter or page state being set here.
      return new DialogFragmentCategoryPhotoViewBinding((RelativeLayout) rootView, idPagination,
          imgClose, imgNext, imgPreview, viewPagerCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
