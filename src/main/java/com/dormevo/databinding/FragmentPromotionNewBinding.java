/*
 * Gives typed access to the fragment_promotion_new layout, a FrameLayout root holding a Lottie
 * loading animation and a RecyclerView. inflate builds the tree and passes it to bind, which
 * fetches both views by ID and only then constructs the binding, so both fields are non-null.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class FragmentPromotionNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView promotionLoading;

  @NonNull
  public final RecyclerView recyclerViewPromotion;

  private FragmentPromotionNewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView promotionLoading,
      @NonNull RecyclerView recyclerViewPromotion) {
    this.rootView = rootView;
    this.promotionLoading = promotionLoading;
    this.recyclerViewPromotion = recyclerViewPromotion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params; attaching happens
    // afterwards if the flag asks, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The XML ID promotion_loading is bound to the field promotionLoading; if that view is
      // absent, the second lookup is skipped and this ID is the one reported.
      id = R.id.promotion_loading;
      LottieAnimationView promotionLoading = rootView.findViewById(id);
      if (promotionLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromotion;
      RecyclerView recyclerViewPromotion = rootView.findViewById(id);
      if (recyclerViewPromotion == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentPromotionNewBinding((FrameLayout) rootView, promotionLoading,
          recyclerViewPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
