/*
 * Binds the item_editext_edit_profile layout, a RelativeLayout root containing one EditText. bind
 * looks up only the EditText, and rlName is the root itself, so the binding has two public
 * references but searches the tree just once. The inflate overloads build the tree and pass it to
 * bind.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemEditextEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout rlName;

  private ItemEditextEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull RelativeLayout rlName) {
    this.rootView = rootView;
    this.editText = editText;
    this.rlName = rlName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditextEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditextEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so layout params come from the parent without adding the view. The
    // addView step then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_editext_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditextEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // The EditText is the only lookup, so only its ID can appear in the exception.
    missingId: {
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // rlName comes from casting the root, so a non-RelativeLayout root throws ClassCastException
      // here, before the return.
      RelativeLayout rlName = (RelativeLayout) rootView;

      return new ItemEditextEditProfileBinding((RelativeLayout) rootView, editText, rlName);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
