/*
 * Gives typed access to the fifteen views of the fragment_setting layout, whose root is a
 * RelativeLayout. They include a SwitchCompat, a radio group with three radio buttons, three views
 * typed only as View, a RelativeLayout container and several text views. inflate builds the tree
 * and passes it to bind, which checks each ID in a fixed order and constructs the binding only
 * when all fifteen are found. An absent ID stops the lookups with a NullPointerException naming
 * it, so a layout that drops or renames one of these IDs fails at bind time, not on later use of
 * the field.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton bothRadioBtn;

  @NonNull
  public final RadioButton emailRadioBtn;

  /**
   * Typed as plain View, so any widget class under this ID satisfies bind; only its presence is
   * checked, and the same holds for lineGroup and linePromotional.
   */
  @NonNull
  public final View lineDelete;

  @NonNull
  public final View lineGroup;

  @NonNull
  public final View linePromotional;

  @NonNull
  public final RadioButton mobileRadioBtn;

  /**
   * The group is fetched on its own, apart from the three radio buttons; bind does not check that
   * the buttons sit inside it.
   */
  @NonNull
  public final RadioGroup notificationRadioGroup;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The assignment in bind requires the view under this ID to be a SwitchCompat or a subclass;
   * another class throws ClassCastException there, not the missing-view error.
   */
  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvReceiveNotificationTitle;

  @NonNull
  public final TextView tvReceiveNotificationTitleContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after every one of the fifteen lookups has
   * succeeded.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton bothRadioBtn, @NonNull RadioButton emailRadioBtn,
      @NonNull View lineDelete, @NonNull View lineGroup, @NonNull View linePromotional,
      @NonNull RadioButton mobileRadioBtn, @NonNull RadioGroup notificationRadioGroup,
      @NonNull RelativeLayout rlContent, @NonNull SwitchCompat swNotification,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvNotificationContent,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvReceiveNotificationTitle,
      @NonNull TextView tvReceiveNotificationTitleContent, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bothRadioBtn = bothRadioBtn;
    this.emailRadioBtn = emailRadioBtn;
    this.lineDelete = lineDelete;
    this.lineGroup = lineGroup;
    this.linePromotional = linePromotional;
    this.mobileRadioBtn = mobileRadioBtn;
    this.notificationRadioGroup = notificationRadioGroup;
    this.rlContent = rlContent;
    this.swNotification = swNotification;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvReceiveNotificationTitle = tvReceiveNotificationTitle;
    this.tvReceiveNotificationTitleContent = tvReceiveNotificationTitleContent;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the addView below attaches
    // on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the IDs, which matches the constructor's argument
      // order; the first absent one is reported, so with both emailRadioBtn and tvVersion missing
      // the message names emailRadioBtn.
      id = R.id.bothRadioBtn;
      RadioButton bothRadioBtn = rootView.findViewById(id);
      if (bothRadioBtn == null) {
        break missingId;
      }

      id = R.id.emailRadioBtn;
      RadioButton emailRadioBtn = rootView.findViewById(id);
      if (emailRadioBtn == null) {
        break missingId;
      }

      id = R.id.lineDelete;
      View lineDelete = rootView.findViewById(id);
      if (lineDelete == null) {
        break missingId;
      }

      id = R.id.lineGroup;
      View lineGroup = rootView.findViewById(id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.linePromotional;
      View linePromotional = rootView.findViewById(id);
      if (linePromotional == null) {
        break missingId;
      }

      id = R.id.mobileRadioBtn;
      RadioButton mobileRadioBtn = rootView.findViewById(id);
      if (mobileRadioBtn == null) {
        break missingId;
      }

      id = R.id.notificationRadioGroup;
      RadioGroup notificationRadioGroup = rootView.findViewById(id);
      if (notificationRadioGroup == null) {
        break missingId;
      }

      id = R.id.rlContent;
      // findViewById searches the whole subtree of rootView, so this container and any views
      // nested inside it are found however deeply they sit.
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchCompat swNotification = rootView.findViewById(id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvNotificationContent;
      TextView tvNotificationContent = rootView.findViewById(id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiveNotificationTitle;
      TextView tvReceiveNotificationTitle = rootView.findViewById(id);
      if (tvReceiveNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiveNotificationTitleContent;
      TextView tvReceiveNotificationTitleContent = rootView.findViewById(id);
      if (tvReceiveNotificationTitleContent == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The fifteen views follow the root into the constructor in the order they were checked; the
      // root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentSettingBinding((RelativeLayout) rootView, bothRadioBtn, emailRadioBtn,
          lineDelete, lineGroup, linePromotional, mobileRadioBtn, notificationRadioGroup,
          rlContent, swNotification, tvDeleteAccount, tvNotificationContent, tvNotificationTitle,
          tvReceiveNotificationTitle, tvReceiveNotificationTitleContent, tvVersion);
    }
    // id holds the last value assigned before the break, e.g. R.id.tvVersion when only the version
    // text is absent, and getResourceName turns it into its package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
