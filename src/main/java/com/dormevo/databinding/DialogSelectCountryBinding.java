/*
 * Binds the dialog_select_country layout, exposing its search box, country list, title and divider
 * view, plus the root frame under a second name. inflate builds the layout and defers to bind,
 * which checks four child IDs in turn and throws on the first one that is absent. The root itself
 * is never looked up by ID.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * This is the same object as the root. bind assigns it from the cast root, not from an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerCountry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBreak;

  private DialogSelectCountryBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull FrameLayout layoutContainer, @NonNull RecyclerView recyclerCountry,
      @NonNull TextView tvTitle, @NonNull View viewBreak) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layoutContainer = layoutContainer;
    this.recyclerCountry = recyclerCountry;
    this.tvTitle = tvTitle;
    this.viewBreak = viewBreak;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // There is no null check on this cast. A root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      // findViewById is generic, so a view with this ID but another class fails with
      // ClassCastException at the assignment, not at the null check.
      id = R.id.recyclerCountry;
      RecyclerView recyclerCountry = rootView.findViewById(id);
      if (recyclerCountry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBreak;
      View viewBreak = rootView.findViewById(id);
      if (viewBreak == null) {
        break missingId;
      }

      return new DialogSelectCountryBinding((FrameLayout) rootView, edtSearch, layoutContainer,
          recyclerCountry, tvTitle, viewBreak);
    }
    // getResourceName turns the stored numeric ID back into its package:type/name form. For
    // example, when the title view is absent, the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
