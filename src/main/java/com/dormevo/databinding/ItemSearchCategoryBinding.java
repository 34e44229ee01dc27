/*
 * Wraps an inflated item_search_category row whose root LinearLayout doubles as the section
 * container, plus one text child. Both inflate overloads end in bind, which reuses the root for
 * lnSection and looks up only the name label, so rootView and lnSection always refer to the same
 * object.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnSection;

  @NonNull
  public final TextView tvName;

  private ItemSearchCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnSection, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lnSection = lnSection;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before the name label is searched for.
    LinearLayout lnSection = (LinearLayout) rootView;

    int id;
    // With only one lookup, a break here always means the tvName child is missing, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as lnSection.
      return new ItemSearchCategoryBinding((LinearLayout) rootView, lnSection, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
