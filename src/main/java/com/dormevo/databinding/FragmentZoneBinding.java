/*
 * Gives typed access to the views of the fragment_zone layout, whose root is a CoordinatorLayout.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up nine
 * required children by ID and stores them with the root in one instance whose fields are all
 * final. If any ID cannot be found under the root, bind throws a NullPointerException naming it
 * instead of returning a binding.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentZoneBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to CoordinatorLayout. A layout with any other root
   * class fails that cast with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnTakeMeThere;

  @NonNull
  public final ImageView imageViewAddress;

  @NonNull
  public final LinearLayout lnAddress;

  @NonNull
  public final LinearLayout lnTime;

  @NonNull
  public final RecyclerView rcvGallery;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleGallery;

  @NonNull
  public final TextView tvZoneDescription;

  private FragmentZoneBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnTakeMeThere,
      @NonNull ImageView imageViewAddress, @NonNull LinearLayout lnAddress,
      @NonNull LinearLayout lnTime, @NonNull RecyclerView rcvGallery, @NonNull TextView tvAddress,
      @NonNull TextView tvTime, @NonNull TextView tvTitleGallery,
      @NonNull TextView tvZoneDescription) {
    this.rootView = rootView;
    this.btnTakeMeThere = btnTakeMeThere;
    this.imageViewAddress = imageViewAddress;
    this.lnAddress = lnAddress;
    this.lnTime = lnTime;
    this.rcvGallery = rcvGallery;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.tvTitleGallery = tvTitleGallery;
    this.tvZoneDescription = tvZoneDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it. Attach is
    // false so that the layout's own root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being sought. A null result breaks out of this
    // block, leaving id at that value for the error below. The nine lookups run in field order,
    // from btnTakeMeThere to tvZoneDescription. For example, if rcvGallery and tvTime were both
    // missing, only rcvGallery would be named.
    missingId: {
      id = R.id.btnTakeMeThere;
      Button btnTakeMeThere = rootView.findViewById(id);
      if (btnTakeMeThere == null) {
        break missingId;
      }

      id = R.id.imageViewAddress;
      ImageView imageViewAddress = rootView.findViewById(id);
      if (imageViewAddress == null) {
        break missingId;
      }

      id = R.id.lnAddress;
      LinearLayout lnAddress = rootView.findViewById(id);
      if (lnAddress == null) {
        break missingId;
      }

      id = R.id.lnTime;
      LinearLayout lnTime = rootView.findViewById(id);
      if (lnTime == null) {
        break missingId;
      }

      id = R.id.rcvGallery;
      RecyclerView rcvGallery = rootView.findViewById(id);
      if (rcvGallery == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleGallery;
      TextView tvTitleGallery = rootView.findViewById(id);
      if (tvTitleGallery == null) {
        break missingId;
      }

      id = R.id.tvZoneDescription;
      TextView tvZoneDescription = rootView.findViewById(id);
      if (tvZoneDescription == null) {
        break missingId;
      }

      return new FragmentZoneBinding((CoordinatorLayout) rootView, btnTakeMeThere, imageViewAddress,
          lnAddress, lnTime, rcvGallery, tvAddress, tvTime, tvTitleGallery, tvZoneDescription);
    }
    // getResourceName gives the ID's full name, of the form package:id/entry. A missing tvTime
    // therefore yields a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
