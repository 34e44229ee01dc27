/*
 * Binds the item_drop_down layout, a LinearLayout root with two text views, icFlag and tvItem. The
 * inflate overloads build the tree and hand it to bind, which finds both children in order and
 * throws on the first one that is absent. The binding stores only these final references.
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

public final class ItemDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icFlag;

  @NonNull
  public final TextView tvItem;

  private ItemDropDownBinding(@NonNull LinearLayout rootView, @NonNull TextView icFlag,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.icFlag = icFlag;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, because attach is false. attachToParent true
    // adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The field is named icFlag but the resource ID is ic_flag, so a failure message shows
      // ic_flag.
      id = R.id.ic_flag;
      // This lookup is typed as TextView; a view of another class under this ID throws
      // ClassCastException.
      TextView icFlag = rootView.findViewById(id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemDropDownBinding((LinearLayout) rootView, icFlag, tvItem);
    }
    // Names the ID of the first failed lookup, ic_flag before tvItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
