/*
 * Wraps the tab_bar layout: a LinearLayout root containing four RelativeLayout tabs, four
 * ImageViews, an inner LinearLayout and five TextViews, one of them for a notification number.
 * Both inflate overloads go through bind, which looks up all fourteen children by id and returns a
 * binding only when every one is present. The fields are final and public, so callers read the
 * views from the binding instead of searching the tree again.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class TabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVoucher;

  /**
   * Found by the same search as the other children; findViewById checks the root before its
   * descendants, so this is whichever view in the tree first matches R.id.lnRoot.
   */
  @NonNull
  public final LinearLayout lnRoot;

  @NonNull
  public final RelativeLayout tabDiscover;

  @NonNull
  public final RelativeLayout tabHome;

  @NonNull
  public final RelativeLayout tabMore;

  @NonNull
  public final RelativeLayout tabVoucher;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNotificationNumber;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private TabBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHistory,
      @NonNull ImageView imgHome, @NonNull ImageView imgMore, @NonNull ImageView imgVoucher,
      @NonNull LinearLayout lnRoot, @NonNull RelativeLayout tabDiscover,
      @NonNull RelativeLayout tabHome, @NonNull RelativeLayout tabMore,
      @NonNull RelativeLayout tabVoucher, @NonNull TextView tvHistory, @NonNull TextView tvHome,
      @NonNull TextView tvMore, @NonNull TextView tvNotificationNumber,
      @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.imgHistory = imgHistory;
    this.imgHome = imgHome;
    this.imgMore = imgMore;
    this.imgVoucher = imgVoucher;
    this.lnRoot = lnRoot;
    this.tabDiscover = tabDiscover;
    this.tabHome = tabHome;
    this.tabMore = tabMore;
    this.tabVoucher = tabVoucher;
    this.tvHistory = tvHistory;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
    this.tvNotificationNumber = tvNotificationNumber;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends its LayoutParams type to the root; the add is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The fourteen lookups run in field order and stop at the first null with id set to that
    // view's id; if tabHome and tvMore are both absent, only tabHome is reported and the views
    // after it are never searched.
    missingId: {
      id = R.id.imgHistory;
      ImageView imgHistory = rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgVoucher;
      ImageView imgVoucher = rootView.findViewById(id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.lnRoot;
      LinearLayout lnRoot = rootView.findViewById(id);
      if (lnRoot == null) {
        break missingId;
      }

      id = R.id.tabDiscover;
      RelativeLayout tabDiscover = rootView.findViewById(id);
      if (tabDiscover == null) {
        break missingId;
      }

      id = R.id.tabHome;
      RelativeLayout tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabMore;
      RelativeLayout tabMore = rootView.findViewById(id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.tabVoucher;
      RelativeLayout tabVoucher = rootView.findViewById(id);
      if (tabVoucher == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNotificationNumber;
      TextView tvNotificationNumber = rootView.findViewById(id);
      if (tvNotificationNumber == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TabBarBinding((LinearLayout) rootView, imgHistory, imgHome, imgMore, imgVoucher,
          lnRoot, tabDiscover, tabHome, tabMore, tabVoucher, tvHistory, tvHome, tvMore,
          tvNotificationNumber, tvVoucher);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
