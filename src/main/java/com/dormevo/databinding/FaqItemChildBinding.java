/*
 * Binds faq_item_child, a layout whose root is itself a LinkifiedTextView, so the single field and
 * the root are the same view. inflate creates the view and bind casts it. There is no child
 * lookup, so there is no missing-ID path.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.widgets.LinkifiedTextView;

public final class FaqItemChildBinding implements ViewBinding {
  @NonNull
  private final LinkifiedTextView rootView;

  @NonNull
  public final LinkifiedTextView tvAnswerFirst;

  private FaqItemChildBinding(@NonNull LinkifiedTextView rootView,
      @NonNull LinkifiedTextView tvAnswerFirst) {
    this.rootView = rootView;
    this.tvAnswerFirst = tvAnswerFirst;
  }

  @Override
  @NonNull
  public LinkifiedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemChildBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the annotation, so a null argument fails at once with a
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinkifiedTextView tvAnswerFirst = (LinkifiedTextView) rootView;

    return new FaqItemChildBinding((LinkifiedTextView) rootView, tvAnswerFirst);
  }
}
