/*
 * Collects the eleven child views of the NPS survey dialog, dialog_nps_survey, under a FrameLayout
 * root. They are a submit button of the app's own PrimaryButton type, a close image, a
 * RecyclerView, an animation view, a SeekBar and six text views. Inflation hands the tree to bind,
 * which resolves every child in the constructor's parameter order. bind throws at the first id
 * that is absent, so an instance always carries all eleven views. The holder does no further work
 * with the views: setting up the list, the seek bar or click handling is left to the code that
 * uses the fields.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;
import com.dormevo.utils.button.PrimaryButton;

public final class DialogNpsSurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as PrimaryButton, so the layout's element with id btnSubmit must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final AppCompatImageView imgCloseSurvey;

  /**
   * Stored without an adapter or layout manager; the caller must configure it before items can
   * appear.
   */
  @NonNull
  public final RecyclerView listSurveyPoint;

  @NonNull
  public final LottieAnimationView lottieAvatarSurvey;

  /**
   * Bound as a plain android.widget.SeekBar; its range and listener come from the layout or the
   * caller, not from this class.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textViewHighLikely;

  @NonNull
  public final TextView textViewTitleQuestion;

  @NonNull
  public final TextView textViewUnlike;

  @NonNull
  public final TextView titleRequireDrag;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSurvey;

  private DialogNpsSurveyBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButton btnSubmit,
      @NonNull AppCompatImageView imgCloseSurvey, @NonNull RecyclerView listSurveyPoint,
      @NonNull LottieAnimationView lottieAvatarSurvey, @NonNull SeekBar seekBar,
      @NonNull TextView textViewHighLikely, @NonNull TextView textViewTitleQuestion,
      @NonNull TextView textViewUnlike, @NonNull TextView titleRequireDrag,
      @NonNull TextView tvSkip, @NonNull TextView tvSurvey) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgCloseSurvey = imgCloseSurvey;
    this.listSurveyPoint = listSurveyPoint;
    this.lottieAvatarSurvey = lottieAvatarSurvey;
    this.seekBar = seekBar;
    this.textViewHighLikely = textViewHighLikely;
    this.textViewTitleQuestion = textViewTitleQuestion;
    this.textViewUnlike = textViewUnlike;
    this.titleRequireDrag = titleRequireDrag;
    this.tvSkip = tvSkip;
    this.tvSurvey = tvSurvey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNpsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNpsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, which always gets false; attachment, if
    // requested, is the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nps_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNpsSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in declaration order. For example, if the first four resolve but the seek
    // bar does not, id holds R.id.seekBar when the break happens, and the six text views after it
    // are never searched for.
    missingId: {
      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgCloseSurvey;
      AppCompatImageView imgCloseSurvey = rootView.findViewById(id);
      if (imgCloseSurvey == null) {
        break missingId;
      }

      id = R.id.listSurveyPoint;
      RecyclerView listSurveyPoint = rootView.findViewById(id);
      if (listSurveyPoint == null) {
        break missingId;
      }

      id = R.id.lottieAvatarSurvey;
      LottieAnimationView lottieAvatarSurvey = rootView.findViewById(id);
      if (lottieAvatarSurvey == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textViewHighLikely;
      TextView textViewHighLikely = rootView.findViewById(id);
      if (textViewHighLikely == null) {
        break missingId;
      }

      id = R.id.textViewTitleQuestion;
      TextView textViewTitleQuestion = rootView.findViewById(id);
      if (textViewTitleQuestion == null) {
        break missingId;
      }

      id = R.id.textViewUnlike;
      TextView textViewUnlike = rootView.findViewById(id);
      if (textViewUnlike == null) {
        break missingId;
      }

      id = R.id.titleRequireDrag;
      TextView titleRequireDrag = rootView.findViewById(id);
      if (titleRequireDrag == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSurvey;
      TextView tvSurvey = rootView.findViewById(id);
      if (tvSurvey == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Arguments are passed in the same order as the
      // constructor's parameters, and swapping two TextView arguments would still compile but
      // would bind the wrong views to the fields.
      return new DialogNpsSurveyBinding((FrameLayout) rootView, btnSubmit, imgCloseSurvey,
          listSurveyPoint, lottieAvatarSurvey, seekBar, textViewHighLikely, textViewTitleQuestion,
          textViewUnlike, titleRequireDrag, tvSkip, tvSurvey);
    }
    // The readable name comes from the id left by the failed lookup, so the message names exactly
    // one view even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
