/*
 * Gives typed access to the fragment_success_full layout: a ConstraintLayout root holding a back
 * button, a Lottie animation, a scroll view, a barcode image and four text views. Both inflate
 * overloads end in the three-argument form, which inflates the layout and passes its root to bind.
 * bind looks up each required child by id and hands them, with the root, to the private
 * constructor. Every reference is final and set once, so an instance reflects only the view tree
 * it was built from.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class FragmentSuccessFullBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBackToHome;

  @NonNull
  public final LottieAnimationView lottieAnimationView1;

  @NonNull
  public final ScrollView scrollSuccessFull;

  /**
   * Declared as an ImageView, so text setters cannot be called on it.
   */
  @NonNull
  public final ImageView tvBarCode;

  @NonNull
  public final TextView tvBarCodeNumber;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvSuccessReedemed;

  @NonNull
  public final TextView tvTimestamp;

  private FragmentSuccessFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBackToHome, @NonNull LottieAnimationView lottieAnimationView1,
      @NonNull ScrollView scrollSuccessFull, @NonNull ImageView tvBarCode,
      @NonNull TextView tvBarCodeNumber, @NonNull TextView tvCongratulations,
      @NonNull TextView tvSuccessReedemed, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.buttonBackToHome = buttonBackToHome;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.scrollSuccessFull = scrollSuccessFull;
    this.tvBarCode = tvBarCode;
    this.tvBarCodeNumber = tvBarCodeNumber;
    this.tvCongratulations = tvCongratulations;
    this.tvSuccessReedemed = tvSuccessReedemed;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessFullBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, which
    // bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_success_full, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessFullBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id, so
    // the code below can name the one that failed.
    missingId: {
      id = R.id.buttonBackToHome;
      Button buttonBackToHome = rootView.findViewById(id);
      if (buttonBackToHome == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView1;
      LottieAnimationView lottieAnimationView1 = rootView.findViewById(id);
      if (lottieAnimationView1 == null) {
        break missingId;
      }

      id = R.id.scrollSuccessFull;
      ScrollView scrollSuccessFull = rootView.findViewById(id);
      if (scrollSuccessFull == null) {
        break missingId;
      }

      id = R.id.tv_barCode;
      ImageView tvBarCode = rootView.findViewById(id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tv_barCode_number;
      TextView tvBarCodeNumber = rootView.findViewById(id);
      if (tvBarCodeNumber == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      TextView tvCongratulations = rootView.findViewById(id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvSuccessReedemed;
      TextView tvSuccessReedemed = rootView.findViewById(id);
      if (tvSuccessReedemed == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      return new FragmentSuccessFullBinding((ConstraintLayout) rootView, buttonBackToHome,
          lottieAnimationView1, scrollSuccessFull, tvBarCode, tvBarCodeNumber, tvCongratulations,
          tvSuccessReedemed, tvTimestamp);
    }
    // Reached only through a break; if tv_timestamp is absent, for example, id is
    // R.id.tv_timestamp and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
