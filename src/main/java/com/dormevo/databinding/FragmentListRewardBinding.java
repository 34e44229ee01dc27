/*
 * Holds typed references to the views of the fragment_list_reward layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from that layout and passes its root to bind.
 * bind finds each required id under the root in a fixed order and throws on the first one that is
 * absent. Only when all are present does it call the private constructor, which stores them in
 * final fields that getRoot and the public fields expose.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class FragmentListRewardBinding implements ViewBinding {
  /**
   * Top of the bound tree, private and returned by getRoot; bind casts the passed root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackHome;

  /**
   * Held as a TextView, unlike btnBackHome and btnRefreshError, which are Buttons. The layout must
   * give this id a TextView or a subclass of it, or the lookup in bind fails.
   */
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final Button btnRefreshError;

  @NonNull
  public final ConstraintLayout layoutComingSoon;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutReward;

  /**
   * The three LottieAnimationView fields come from the Lottie library, and bind requires all three
   * to be present.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationComingSoon;

  @NonNull
  public final LottieAnimationView lottieAnimationEmpty;

  @NonNull
  public final LottieAnimationView lottieAnimationError;

  @NonNull
  public final NestedScrollView nestedScrollLogin;

  @NonNull
  public final RecyclerView recyclerViewRewards;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvContentComingSoon;

  @NonNull
  public final TextView tvContentEmpty;

  @NonNull
  public final TextView tvContentError;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitleRewards;

  /**
   * Private, so instances come only from bind after every view has been found. The parameter order
   * must match the call in bind, because several neighbours share a type and a swap would still
   * compile.
   */
  private FragmentListRewardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackHome,
      @NonNull TextView btnRefresh, @NonNull Button btnRefreshError,
      @NonNull ConstraintLayout layoutComingSoon, @NonNull ConstraintLayout layoutEmpty,
      @NonNull ConstraintLayout layoutError, @NonNull ConstraintLayout layoutReward,
      @NonNull LottieAnimationView lottieAnimationComingSoon,
      @NonNull LottieAnimationView lottieAnimationEmpty,
      @NonNull LottieAnimationView lottieAnimationError, @NonNull NestedScrollView nestedScrollLogin,
      @NonNull RecyclerView recyclerViewRewards, @NonNull TextView tvComingSoon,
      @NonNull TextView tvContentComingSoon, @NonNull TextView tvContentEmpty,
      @NonNull TextView tvContentError, @NonNull TextView tvEmpty, @NonNull TextView tvError,
      @NonNull TextView tvTitleRewards) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnRefresh = btnRefresh;
    this.btnRefreshError = btnRefreshError;
    this.layoutComingSoon = layoutComingSoon;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutReward = layoutReward;
    this.lottieAnimationComingSoon = lottieAnimationComingSoon;
    this.lottieAnimationEmpty = lottieAnimationEmpty;
    this.lottieAnimationError = lottieAnimationError;
    this.nestedScrollLogin = nestedScrollLogin;
    this.recyclerViewRewards = recyclerViewRewards;
    this.tvComingSoon = tvComingSoon;
    this.tvContentComingSoon = tvContentComingSoon;
    this.tvContentEmpty = tvContentEmpty;
    this.tvContentError = tvContentError;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvTitleRewards = tvTitleRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentListRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the layout's own root rather than parent; bind
    // needs that root, and any attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_list_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnBackHome;
      Button btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      // findViewById is generic, so the cast to TextView happens at this assignment. A view of an
      // unrelated type with this id throws ClassCastException here rather than leading to the
      // break.
      TextView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRefreshError;
      Button btnRefreshError = rootView.findViewById(id);
      if (btnRefreshError == null) {
        break missingId;
      }

      id = R.id.layoutComingSoon;
      ConstraintLayout layoutComingSoon = rootView.findViewById(id);
      if (layoutComingSoon == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutError;
      ConstraintLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      ConstraintLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.lottieAnimationComingSoon;
      LottieAnimationView lottieAnimationComingSoon = rootView.findViewById(id);
      if (lottieAnimationComingSoon == null) {
        break missingId;
      }

      id = R.id.lottieAnimationEmpty;
      LottieAnimationView lottieAnimationEmpty = rootView.findViewById(id);
      if (lottieAnimationEmpty == null) {
        break missingId;
      }

      id = R.id.lottieAnimationError;
      LottieAnimationView lottieAnimationError = rootView.findViewById(id);
      if (lottieAnimationError == null) {
        break missingId;
      }

      id = R.id.nestedScrollLogin;
      NestedScrollView nestedScrollLogin = rootView.findViewById(id);
      if (nestedScrollLogin == null) {
        break missingId;
      }

      id = R.id.recyclerViewRewards;
      RecyclerView recyclerViewRewards = rootView.findViewById(id);
      if (recyclerViewRewards == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = rootView.findViewById(id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvContentComingSoon;
      TextView tvContentComingSoon = rootView.findViewById(id);
      if (tvContentComingSoon == null) {
        break missingId;
      }

      id = R.id.tvContentEmpty;
      TextView tvContentEmpty = rootView.findViewById(id);
      if (tvContentEmpty == null) {
        break missingId;
      }

      id = R.id.tvContentError;
      TextView tvContentError = rootView.findViewById(id);
      if (tvContentError == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitleRewards;
      TextView tvTitleRewards = rootView.findViewById(id);
      if (tvTitleRewards == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new FragmentListRewardBinding((ConstraintLayout) rootView, btnBackHome, btnRefresh,
          btnRefreshError, layoutComingSoon, layoutEmpty, layoutError, layoutReward,
          lottieAnimationComingSoon, lottieAnimationEmpty, lottieAnimationError, nestedScrollLogin,
          recyclerViewRewards, tvComingSoon, tvContentComingSoon, tvContentEmpty, tvContentError,
          tvEmpty, tvError, tvTitleRewards);
    }
    // Reached only through a break, with id holding the first missing id. The message ends in its
    // resource name in package:type/entry form, for example a name of the form package:id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
