/*
 * Binds faq_item_group, a question row whose LinearLayout root is also exposed as cvQuestionFirst.
 * It holds an action button, a divider, a question-list container, a relative layout and three
 * text views. inflate builds the layout and calls bind. bind takes the root first, then resolves
 * the six children in a fixed order. The first one it cannot find stops the lookup and is named in
 * a NullPointerException.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FaqItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root LinearLayout itself, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout cvQuestionFirst;

  @NonNull
  public final ImageButton imgActionFirst;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnSomeQuestion;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvQuestionFirst;

  @NonNull
  public final TextView tvReportProblem;

  @NonNull
  public final TextView tvSomeQuestion;

  private FaqItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvQuestionFirst, @NonNull ImageButton imgActionFirst,
      @NonNull View line, @NonNull LinearLayout lnSomeQuestion,
      @NonNull RelativeLayout rlQuestion, @NonNull TextView tvQuestionFirst,
      @NonNull TextView tvReportProblem, @NonNull TextView tvSomeQuestion) {
    this.rootView = rootView;
    this.cvQuestionFirst = cvQuestionFirst;
    this.imgActionFirst = imgActionFirst;
    this.line = line;
    this.lnSomeQuestion = lnSomeQuestion;
    this.rlQuestion = rlQuestion;
    this.tvQuestionFirst = tvQuestionFirst;
    this.tvReportProblem = tvReportProblem;
    this.tvSomeQuestion = tvSomeQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters during inflation. The root is added
    // to it only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.faq_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is taken from the root before any lookup and needs no null check. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cvQuestionFirst = (LinearLayout) rootView;

      // The lookups run in a fixed order, and the first miss ends them. For example, if line and
      // tvReportProblem are both missing, only line is reported.
      id = R.id.imgActionFirst;
      ImageButton imgActionFirst = rootView.findViewById(id);
      if (imgActionFirst == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnSomeQuestion;
      // The result is assigned through findViewById's generic type, so a view with this ID that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout lnSomeQuestion = rootView.findViewById(id);
      if (lnSomeQuestion == null) {
        break missingId;
      }

      id = R.id.rlQuestion;
      RelativeLayout rlQuestion = rootView.findViewById(id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionFirst;
      TextView tvQuestionFirst = rootView.findViewById(id);
      if (tvQuestionFirst == null) {
        break missingId;
      }

      id = R.id.tvReportProblem;
      TextView tvReportProblem = rootView.findViewById(id);
      if (tvReportProblem == null) {
        break missingId;
      }

      id = R.id.tvSomeQuestion;
      TextView tvSomeQuestion = rootView.findViewById(id);
      if (tvSomeQuestion == null) {
        break missingId;
      }

      // rootView and cvQuestionFirst are passed as the same object, so getRoot() and
      // cvQuestionFirst return one view.
      return new FaqItemGroupBinding((LinearLayout) rootView, cvQuestionFirst, imgActionFirst,
          line, lnSomeQuestion, rlQuestion, tvQuestionFirst, tvReportProblem, tvSomeQuestion);
    }
    // id still holds the last ID tried, which is the one that was missing. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
