/*
 * Binds the fragment_faq layout, a RelativeLayout root with the RecyclerView rcvFAQ and the
 * TextView tvReportProblem, to public final fields. The inflate methods build the tree and pass it
 * to bind, which resolves both ids and either returns a binding or throws naming the first missing
 * id.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvFAQ;

  @NonNull
  public final TextView tvReportProblem;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcvFAQ,
      @NonNull TextView tvReportProblem) {
    this.rootView = rootView;
    this.rcvFAQ = rcvFAQ;
    this.tvReportProblem = tvReportProblem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Only two lookups, rcvFAQ first, so if both views are missing the exception names rcvFAQ.
    missingId: {
      id = R.id.rcvFAQ;
      RecyclerView rcvFAQ = rootView.findViewById(id);
      if (rcvFAQ == null) {
        break missingId;
      }

      id = R.id.tvReportProblem;
      TextView tvReportProblem = rootView.findViewById(id);
      if (tvReportProblem == null) {
        break missingId;
      }

      // The root cast happens only after both lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentFaqBinding((RelativeLayout) rootView, rcvFAQ, tvReportProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
