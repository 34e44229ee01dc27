/*
 * Wraps the item_promotion_new layout: a CardView holding an image, title, description, expiry
 * text, a find-out-more label and a bottom divider. inflate builds the tree and hands its root to
 * bind. bind searches for each child by id in declaration order and reuses the root for
 * cardViewPromotionNew. It returns a fully populated binding, or throws naming the first id that
 * is absent.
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

public final class ItemPromotionNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The capitalised name matches the id R.id.DescriptionPromotion that bind looks up.
   */
  @NonNull
  public final TextView DescriptionPromotion;

  /**
   * This field aliases the root view and is the same object getRoot returns.
   */
  @NonNull
  public final CardView cardViewPromotionNew;

  @NonNull
  public final ImageView imagePromotion;

  @NonNull
  public final TextView textviewDateTimeExpired;

  @NonNull
  public final TextView titlePromotion;

  @NonNull
  public final TextView tvFindOutMore;

  /**
   * This field is typed as plain View, so any widget with the viewLineBottom id satisfies bind.
   */
  @NonNull
  public final View viewLineBottom;

  private ItemPromotionNewBinding(@NonNull CardView rootView,
      @NonNull TextView DescriptionPromotion, @NonNull CardView cardViewPromotionNew,
      @NonNull ImageView imagePromotion, @NonNull TextView textviewDateTimeExpired,
      @NonNull TextView titlePromotion, @NonNull TextView tvFindOutMore, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.DescriptionPromotion = DescriptionPromotion;
    this.cardViewPromotionNew = cardViewPromotionNew;
    this.imagePromotion = imagePromotion;
    this.textviewDateTimeExpired = textviewDateTimeExpired;
    this.titlePromotion = titlePromotion;
    this.tvFindOutMore = tvFindOutMore;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the binding's root is always the new view. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then names that view. A missing imagePromotion, for
    // example, skips the four lookups after it.
    missingId: {
      id = R.id.DescriptionPromotion;
      TextView DescriptionPromotion = rootView.findViewById(id);
      if (DescriptionPromotion == null) {
        break missingId;
      }

      // This cast sits between two lookups. A root that is not a CardView fails here with
      // ClassCastException once DescriptionPromotion is found, before imagePromotion is searched.
      CardView cardViewPromotionNew = (CardView) rootView;

      id = R.id.imagePromotion;
      ImageView imagePromotion = rootView.findViewById(id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.id.textviewDateTimeExpired;
      TextView textviewDateTimeExpired = rootView.findViewById(id);
      if (textviewDateTimeExpired == null) {
        break missingId;
      }

      id = R.id.titlePromotion;
      TextView titlePromotion = rootView.findViewById(id);
      if (titlePromotion == null) {
        break missingId;
      }

      id = R.id.tvFindOutMore;
      TextView tvFindOutMore = rootView.findViewById(id);
      if (tvFindOutMore == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      return new ItemPromotionNewBinding((CardView) rootView, DescriptionPromotion,
          cardViewPromotionNew, imagePromotion, textviewDateTimeExpired, titlePromotion,
          tvFindOutMore, viewLineBottom);
    }
    // Converting the failed id to its full resource name makes the message show which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
