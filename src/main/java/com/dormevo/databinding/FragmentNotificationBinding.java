/*
 * Gives typed access to the fragment_notification layout: an image, a RecyclerView and two
 * TextViews under a ConstraintLayout root. The inflate overloads create the layout and delegate to
 * bind, which checks the four ids in a fixed order and builds the binding only when all are
 * present. The first absent view aborts the process with an exception naming it.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContentNotification;

  @NonNull
  public final TextView tvNoTitle;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNotification, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContentNotification, @NonNull TextView tvNoTitle) {
    this.rootView = rootView;
    this.imgNotification = imgNotification;
    this.recyclerView = recyclerView;
    this.tvContentNotification = tvContentNotification;
    this.tvNoTitle = tvNoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters because attachToRoot is false; attaching is
    // left to the addView call so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so after a break it holds exactly the id
    // that returned null; later ids are never searched.
    missingId: {
      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvContentNotification;
      TextView tvContentNotification = rootView.findViewById(id);
      if (tvContentNotification == null) {
        break missingId;
      }

      id = R.id.tvNoTitle;
      TextView tvNoTitle = rootView.findViewById(id);
      if (tvNoTitle == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((ConstraintLayout) rootView, imgNotification,
          recyclerView, tvContentNotification, tvNoTitle);
    }
    // Example: with imgNotification present but recyclerView absent, the break leaves id as
    // R.id.recyclerView and the exception text ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
