/*
 * Wraps one inflated item_rewards card, a CardView root holding an image and six text views, and
 * exposes each as a final field. Both inflate overloads pass the inflated root to bind, which
 * finds the seven children one after another and builds the binding only when every lookup
 * succeeds. A layout that lacks any of these ids therefore fails at bind time rather than later
 * when a field is used.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemRewardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageRewards;

  @NonNull
  public final TextView tVAvailable;

  @NonNull
  public final TextView tVStatusUse;

  @NonNull
  public final TextView tvCategoryRewards;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitleItemRewards;

  @NonNull
  public final TextView tvVoucherNo;

  private ItemRewardsBinding(@NonNull CardView rootView, @NonNull ImageView imageRewards,
      @NonNull TextView tVAvailable, @NonNull TextView tVStatusUse,
      @NonNull TextView tvCategoryRewards, @NonNull TextView tvDateTime,
      @NonNull TextView tvTitleItemRewards, @NonNull TextView tvVoucherNo) {
    this.rootView = rootView;
    this.imageRewards = imageRewards;
    this.tVAvailable = tVAvailable;
    this.tVStatusUse = tVStatusUse;
    this.tvCategoryRewards = tvCategoryRewards;
    this.tvDateTime = tvDateTime;
    this.tvTitleItemRewards = tvTitleItemRewards;
    this.tvVoucherNo = tvVoucherNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and each sets id first; the first null breaks out of the
    // block with id still naming that child, so later children are never searched.
    missingId: {
      id = R.id.imageRewards;
      ImageView imageRewards = rootView.findViewById(id);
      if (imageRewards == null) {
        break missingId;
      }

      id = R.id.tVAvailable;
      TextView tVAvailable = rootView.findViewById(id);
      if (tVAvailable == null) {
        break missingId;
      }

      id = R.id.tVStatusUse;
      TextView tVStatusUse = rootView.findViewById(id);
      if (tVStatusUse == null) {
        break missingId;
      }

      id = R.id.tvCategoryRewards;
      TextView tvCategoryRewards = rootView.findViewById(id);
      if (tvCategoryRewards == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitleItemRewards;
      TextView tvTitleItemRewards = rootView.findViewById(id);
      if (tvTitleItemRewards == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = rootView.findViewById(id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; the cast requires the root to be a
      // CardView and throws ClassCastException otherwise.
      return new ItemRewardsBinding((CardView) rootView, imageRewards, tVAvailable, tVStatusUse,
          tvCategoryRewards, tvDateTime, tvTitleItemRewards, tvVoucherNo);
    }
    // The numeric id is turned into its resource name so the exception message shows which layout
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
