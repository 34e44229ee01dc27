/*
 * Gives callers typed references to the views of the fragment_dialog_merdeka_campaign layout: a
 * submit button, a close image, a title, a RadioGroup and five RadioButtons. inflate creates the
 * tree and passes its root to bind. bind looks up each id in a fixed order and constructs the
 * binding only if all nine are found, with the root cast to RelativeLayout. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class FragmentDialogMerdekaCampaignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioButton rbDanLain;

  @NonNull
  public final RadioButton rdChinese;

  /**
   * Found by its own id like any other view; bind checks only that each id exists under the root,
   * not that the radio buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RadioButton rdIndian;

  @NonNull
  public final RadioButton rdMalay;

  @NonNull
  public final RadioButton rdMalaysian;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private and reached only from bind, so no field of an instance can be null.
   */
  private FragmentDialogMerdekaCampaignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView imgClose, @NonNull RadioButton rbDanLain,
      @NonNull RadioButton rdChinese, @NonNull RadioGroup rdGroup, @NonNull RadioButton rdIndian,
      @NonNull RadioButton rdMalay, @NonNull RadioButton rdMalaysian,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.rbDanLain = rbDanLain;
    this.rdChinese = rdChinese;
    this.rdGroup = rdGroup;
    this.rdIndian = rdIndian;
    this.rdMalay = rdMalay;
    this.rdMalaysian = rdMalaysian;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMerdekaCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMerdekaCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_dialog_merdeka_campaign, parent, false);
    // With true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMerdekaCampaignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in this order, so when several ids are missing only the first is reported: if
    // rdMalay and tvDialogTitle are both absent, the message names rdMalay.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rbDanLain;
      RadioButton rbDanLain = rootView.findViewById(id);
      if (rbDanLain == null) {
        break missingId;
      }

      id = R.id.rdChinese;
      RadioButton rdChinese = rootView.findViewById(id);
      if (rdChinese == null) {
        break missingId;
      }

      id = R.id.rdGroup;
      // Every lookup uses findViewById on the root, so a view is found wherever it sits in the
      // subtree.
      RadioGroup rdGroup = rootView.findViewById(id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.rdIndian;
      RadioButton rdIndian = rootView.findViewById(id);
      if (rdIndian == null) {
        break missingId;
      }

      id = R.id.rdMalay;
      RadioButton rdMalay = rootView.findViewById(id);
      if (rdMalay == null) {
        break missingId;
      }

      id = R.id.rdMalaysian;
      RadioButton rdMalaysian = rootView.findViewById(id);
      if (rdMalaysian == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the nine lookups, so a wrong root class surfaces as a
      // ClassCastException, not as a missing-view error.
      return new FragmentDialogMerdekaCampaignBinding((RelativeLayout) rootView, btnSubmit, imgClose,
          rbDanLain, rdChinese, rdGroup, rdIndian, rdMalay, rdMalaysian, tvDialogTitle);
    }
    // Reached only by a break, with id left at the view that failed; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
