/*
 * Gives typed access to six views of the fragment_map_shop_dialog layout: a CardView, two
 * ImageViews and three TextViews under a RelativeLayout root. Both inflate overloads funnel into
 * bind, which resolves each id in turn and constructs the binding only when every lookup returns a
 * view. A missing view ends the lookups at once and raises an exception naming that view's id, so
 * the public fields are never null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentMapShopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogSubMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private FragmentMapShopDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imgBanner, @NonNull ImageView imgClose,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogSubMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogSubMessage = tvDialogSubMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapShopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than the
    // parent, which is the view bind expects; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_map_shop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapShopDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still set
    // to the view it was looking for.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = rootView.findViewById(id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogSubMessage;
      TextView tvDialogSubMessage = rootView.findViewById(id);
      if (tvDialogSubMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all six lookups pass.
      return new FragmentMapShopDialogBinding((RelativeLayout) rootView, cardView, imgBanner,
          imgClose, tvDialogMessage, tvDialogSubMessage, tvDialogTitle);
    }
    // For example, if tvDialogSubMessage is missing, the four earlier lookups succeed, id holds
    // R.id.tvDialogSubMessage, and the message ends in id/tvDialogSubMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
