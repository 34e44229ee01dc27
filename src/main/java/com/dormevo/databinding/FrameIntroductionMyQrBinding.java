/*
 * Gives typed access to the views of the frame_introduction_my_qr layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and call bind. bind finds two image views
 * by ID and reuses the root as rlQRIntroduction, producing one instance whose fields are all
 * final. If either image view is missing, bind throws a NullPointerException naming it.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FrameIntroductionMyQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFindQRConfirmation;

  @NonNull
  public final ImageView imgFindQRHere;

  @NonNull
  public final RelativeLayout rlQRIntroduction;

  private FrameIntroductionMyQrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFindQRConfirmation, @NonNull ImageView imgFindQRHere,
      @NonNull RelativeLayout rlQRIntroduction) {
    this.rootView = rootView;
    this.imgFindQRConfirmation = imgFindQRConfirmation;
    this.imgFindQRHere = imgFindQRHere;
    this.rlQRIntroduction = rlQRIntroduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameIntroductionMyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameIntroductionMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, and any attachment happens separately so
    // bind gets the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_introduction_my_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameIntroductionMyQrBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched for, so a null result breaks out of this block with that ID
    // ready for the error message. imgFindQRConfirmation is checked first, so if both views are
    // absent, only it is named.
    missingId: {
      id = R.id.imgFindQRConfirmation;
      ImageView imgFindQRConfirmation = rootView.findViewById(id);
      if (imgFindQRConfirmation == null) {
        break missingId;
      }

      id = R.id.imgFindQRHere;
      ImageView imgFindQRHere = rootView.findViewById(id);
      if (imgFindQRHere == null) {
        break missingId;
      }

      // rlQRIntroduction is the root itself, not a lookup, so it needs no null check and is the
      // same object as rootView. A root of another class fails this cast with ClassCastException.
      RelativeLayout rlQRIntroduction = (RelativeLayout) rootView;

      return new FrameIntroductionMyQrBinding((RelativeLayout) rootView, imgFindQRConfirmation,
          imgFindQRHere, rlQRIntroduction);
    }
    // getResourceName gives the full name, of the form package:id/entry. A missing imgFindQRHere
    // therefore produces a message ending in id/imgFindQRHere.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
