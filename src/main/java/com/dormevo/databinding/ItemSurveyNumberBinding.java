/*
 * Wraps one inflated item_survey_number entry: a RelativeLayout root, also exposed as
 * layoutItemSurvey, and a text view used as the point button. Both inflate overloads go through
 * bind, which looks up the single child and reuses the root, so the binding's root and
 * layoutItemSurvey are the same object.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemSurveyNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSurveyPoint;

  @NonNull
  public final RelativeLayout layoutItemSurvey;

  private ItemSurveyNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSurveyPoint, @NonNull RelativeLayout layoutItemSurvey) {
    this.rootView = rootView;
    this.buttonSurveyPoint = buttonSurveyPoint;
    this.layoutItemSurvey = layoutItemSurvey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_survey_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a break always means buttonSurveyPoint is missing, with id still
      // naming it for the message.
      id = R.id.buttonSurveyPoint;
      TextView buttonSurveyPoint = rootView.findViewById(id);
      if (buttonSurveyPoint == null) {
        break missingId;
      }

      // No search is made for this field; the root is cast and reused, and a root of another type
      // throws ClassCastException after the button lookup has succeeded.
      RelativeLayout layoutItemSurvey = (RelativeLayout) rootView;

      return new ItemSurveyNumberBinding((RelativeLayout) rootView, buttonSurveyPoint, layoutItemSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
