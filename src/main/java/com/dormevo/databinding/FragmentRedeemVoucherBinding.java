/*
 * Gives typed access to the fragment_redeem_voucher layout, whose ConstraintLayout root holds a
 * PIN entry view, a Lottie loading view, a redeem button layout, several text views and an
 * included header. bind looks up eight views by ID in order. The header is found as a plain View
 * and wrapped in its own HeaderLayoutMainBinding, so its children are reached through headBar, not
 * through fields here. The binding is built only when every lookup succeeds; the first absent ID
 * ends the search with a NullPointerException.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.view.PinView;
import com.dormevo.R;

public final class FragmentRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRedeem;

  /**
   * Holds a nested binding rather than a view, created by HeaderLayoutMainBinding.bind on the view
   * found under R.id.headBar.
   */
  @NonNull
  public final HeaderLayoutMainBinding headBar;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * The view under R.id.pinView must be a PinView or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView redeemGuide;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvScanQRInstead;

  private FragmentRedeemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRedeem, @NonNull HeaderLayoutMainBinding headBar,
      @NonNull LottieAnimationView loading, @NonNull PinView pinView,
      @NonNull TextView redeemGuide, @NonNull TextView tvError, @NonNull TextView tvRedeem,
      @NonNull TextView tvScanQRInstead) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.headBar = headBar;
    this.loading = loading;
    this.pinView = pinView;
    this.redeemGuide = redeemGuide;
    this.tvError = tvError;
    this.tvRedeem = tvRedeem;
    this.tvScanQRInstead = tvScanQRInstead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the addView below attaches
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_redeem_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnRedeem;
      LinearLayout btnRedeem = rootView.findViewById(id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.headBar;
      // Fetched as a plain View because only its presence is checked here; its own child views are
      // resolved by the nested bind call below.
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      // Runs before loading is looked up, so an exception thrown inside the header's bind surfaces
      // here and the remaining lookups never run; such a failure does not pass through the
      // missingId handler below.
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      id = R.id.loading;
      LottieAnimationView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.redeemGuide;
      TextView redeemGuide = rootView.findViewById(id);
      if (redeemGuide == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = rootView.findViewById(id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvScanQRInstead;
      TextView tvScanQRInstead = rootView.findViewById(id);
      if (tvScanQRInstead == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw header view, to the constructor; the root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentRedeemVoucherBinding((ConstraintLayout) rootView, btnRedeem,
          binding_headBar, loading, pinView, redeemGuide, tvError, tvRedeem, tvScanQRInstead);
    }
    // id holds the ID whose lookup returned null, e.g. R.id.tvScanQRInstead when only that text
    // view is absent, since every earlier step succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
