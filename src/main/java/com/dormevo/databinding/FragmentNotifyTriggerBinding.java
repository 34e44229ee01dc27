/*
 * Gives typed access to the fragment_notify_trigger layout: a LinearLayout root, a Switch and
 * eight TextViews. Both inflate overloads build the layout and pass its root to bind, which takes
 * the root as the container field and then looks up the nine children by id in a fixed order. Only
 * when every lookup succeeds does it call the private constructor, so no public field is ever
 * null. The first absent view stops the search and raises an exception carrying that view's
 * resource name.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentNotifyTriggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so it and getRoot refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as the platform Switch widget; the layout's view under this id must be a Switch or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swTestWithBackground;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvFollowUpForUnactiveUser;

  @NonNull
  public final TextView tvNewApp;

  @NonNull
  public final TextView tvNewOutletOpening;

  @NonNull
  public final TextView tvRedeemSuccess;

  @NonNull
  public final TextView tvReminderForVouchersThatGoingToExpire;

  @NonNull
  public final TextView tvTenantsPromo;

  @NonNull
  public final TextView tvWeeklyActivityReminder;

  private FragmentNotifyTriggerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Switch swTestWithBackground,
      @NonNull TextView tvBirthDay, @NonNull TextView tvFollowUpForUnactiveUser,
      @NonNull TextView tvNewApp, @NonNull TextView tvNewOutletOpening,
      @NonNull TextView tvRedeemSuccess,
      @NonNull TextView tvReminderForVouchersThatGoingToExpire, @NonNull TextView tvTenantsPromo,
      @NonNull TextView tvWeeklyActivityReminder) {
    this.rootView = rootView;
    this.container = container;
    this.swTestWithBackground = swTestWithBackground;
    this.tvBirthDay = tvBirthDay;
    this.tvFollowUpForUnactiveUser = tvFollowUpForUnactiveUser;
    this.tvNewApp = tvNewApp;
    this.tvNewOutletOpening = tvNewOutletOpening;
    this.tvRedeemSuccess = tvRedeemSuccess;
    this.tvReminderForVouchersThatGoingToExpire = tvReminderForVouchersThatGoingToExpire;
    this.tvTenantsPromo = tvTenantsPromo;
    this.tvWeeklyActivityReminder = tvWeeklyActivityReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and uses the parent
    // only for layout parameters; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_notify_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyTriggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // Because the container cast happens before this first lookup, a root that is not a
      // LinearLayout throws ClassCastException before any id is checked.
      id = R.id.sw_test_with_background;
      Switch swTestWithBackground = rootView.findViewById(id);
      if (swTestWithBackground == null) {
        break missingId;
      }

      id = R.id.tv_birthDay;
      TextView tvBirthDay = rootView.findViewById(id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_for_unactive_user;
      TextView tvFollowUpForUnactiveUser = rootView.findViewById(id);
      if (tvFollowUpForUnactiveUser == null) {
        break missingId;
      }

      id = R.id.tv_newApp;
      TextView tvNewApp = rootView.findViewById(id);
      if (tvNewApp == null) {
        break missingId;
      }

      id = R.id.tv_newOutletOpening;
      TextView tvNewOutletOpening = rootView.findViewById(id);
      if (tvNewOutletOpening == null) {
        break missingId;
      }

      id = R.id.tv_redeem_success;
      TextView tvRedeemSuccess = rootView.findViewById(id);
      if (tvRedeemSuccess == null) {
        break missingId;
      }

      id = R.id.tv_reminder_for_vouchers_that_going_to_expire;
      TextView tvReminderForVouchersThatGoingToExpire = rootView.findViewById(id);
      if (tvReminderForVouchersThatGoingToExpire == null) {
        break missingId;
      }

      id = R.id.tv_tenantsPromo;
      TextView tvTenantsPromo = rootView.findViewById(id);
      if (tvTenantsPromo == null) {
        break missingId;
      }

      id = R.id.tv_weekly_activity_reminder;
      TextView tvWeeklyActivityReminder = rootView.findViewById(id);
      if (tvWeeklyActivityReminder == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is passed twice, once as the root
      // and once as container.
      return new FragmentNotifyTriggerBinding((LinearLayout) rootView, container,
          swTestWithBackground, tvBirthDay, tvFollowUpForUnactiveUser, tvNewApp, tvNewOutletOpening,
          tvRedeemSuccess, tvReminderForVouchersThatGoingToExpire, tvTenantsPromo,
          tvWeeklyActivityReminder);
    }
    // Example: if tv_newApp is absent, the four lookups before it succeed, id holds
    // R.id.tv_newApp, and the message ends in id/tv_newApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
