/*
 * Wraps the survey_success layout, a FrameLayout root with a done-button TextView and a title
 * TextView. Both inflate overloads end in bind, which finds the two children by id in that order
 * and either builds the binding or throws NullPointerException naming the first missing id.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class SurveySuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewButtonDone;

  @NonNull
  public final TextView textViewTitleContent;

  private SurveySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewButtonDone, @NonNull TextView textViewTitleContent) {
    this.rootView = rootView;
    this.textViewButtonDone = textViewButtonDone;
    this.textViewTitleContent = textViewTitleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets fitting LayoutParams; attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.survey_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still holding the searched id; if both children are
    // missing, the message names textViewButtonDone.
    missingId: {
      id = R.id.textViewButtonDone;
      TextView textViewButtonDone = rootView.findViewById(id);
      if (textViewButtonDone == null) {
        break missingId;
      }

      id = R.id.textViewTitleContent;
      TextView textViewTitleContent = rootView.findViewById(id);
      if (textViewTitleContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SurveySuccessBinding((FrameLayout) rootView, textViewButtonDone,
          textViewTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
