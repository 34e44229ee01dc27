/*
 * Binds the activity_store_detail layout to final typed fields. Its ConstraintLayout root holds
 * cards, a tab strip and pager, two RecyclerViews, several LinearLayoutCompat rows, AppCompat text
 * views, a header and a progress frame. inflate builds the tree and passes its root to bind, which
 * fetches twenty-four views by id in a fixed order, wraps the headBar view in its own
 * HeaderLayoutMainBinding and takes the root itself as container. Only when every lookup succeeds
 * is the holder built; otherwise a NullPointerException names the first missing id.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dormevo.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; it is still a View, so it is looked up like the others and its
   * absence fails the bind.
   */
  @NonNull
  public final Barrier barrierPhoneTimeBlock;

  /**
   * The root view itself, the same object getRoot returns, taken by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A FrameLayout found by id containerProgressDialog; like every field here it is non-null once
   * bind returns.
   */
  @NonNull
  public final FrameLayout containerProgressDialog;

  @NonNull
  public final CardView cvContact;

  @NonNull
  public final CardView cvSlider;

  /**
   * A nested binding over the view with id headBar, not that view itself.
   */
  @NonNull
  public final HeaderLayoutMainBinding headBar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final LinearLayoutCompat llFoodPanda;

  @NonNull
  public final LinearLayoutCompat llGrabFood;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final LinearLayoutCompat llOrderByOthersView;

  @NonNull
  public final LinearLayoutCompat llOrderByWhatsapp;

  @NonNull
  public final LinearLayoutCompat llOrderByWhatsappView;

  @NonNull
  public final LinearLayoutCompat llOrderMethod;

  @NonNull
  public final LinearLayoutCompat llOurMenu;

  /**
   * Only the RecyclerView is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvFood;

  @NonNull
  public final RecyclerView rvMenuCategory;

  /**
   * Held as a plain View, so any view class with id shadow satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tlStore;

  /**
   * Read from the id tv_available_delivery_services, unlike its neighbours whose ids match their
   * field names.
   */
  @NonNull
  public final AppCompatTextView tvAvailableDeliveryServices;

  @NonNull
  public final AppCompatTextView tvOpenTime;

  @NonNull
  public final AppCompatTextView tvOurMenu;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final ViewPager vpStore;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private ActivityStoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPhoneTimeBlock, @NonNull ConstraintLayout container,
      @NonNull FrameLayout containerProgressDialog, @NonNull CardView cvContact,
      @NonNull CardView cvSlider, @NonNull HeaderLayoutMainBinding headBar,
      @NonNull ImageView ivCall, @NonNull LinearLayoutCompat llCall,
      @NonNull LinearLayoutCompat llFoodPanda, @NonNull LinearLayoutCompat llGrabFood,
      @NonNull LinearLayoutCompat llOrder, @NonNull LinearLayoutCompat llOrderByOthersView,
      @NonNull LinearLayoutCompat llOrderByWhatsapp,
      @NonNull LinearLayoutCompat llOrderByWhatsappView,
      @NonNull LinearLayoutCompat llOrderMethod, @NonNull LinearLayoutCompat llOurMenu,
      @NonNull RecyclerView rvFood, @NonNull RecyclerView rvMenuCategory, @NonNull View shadow,
      @NonNull TabLayout tlStore, @NonNull AppCompatTextView tvAvailableDeliveryServices,
      @NonNull AppCompatTextView tvOpenTime, @NonNull AppCompatTextView tvOurMenu,
      @NonNull AppCompatTextView tvPhone, @NonNull ViewPager vpStore) {
    this.rootView = rootView;
    this.barrierPhoneTimeBlock = barrierPhoneTimeBlock;
    this.container = container;
    this.containerProgressDialog = containerProgressDialog;
    this.cvContact = cvContact;
    this.cvSlider = cvSlider;
    this.headBar = headBar;
    this.ivCall = ivCall;
    this.llCall = llCall;
    this.llFoodPanda = llFoodPanda;
    this.llGrabFood = llGrabFood;
    this.llOrder = llOrder;
    this.llOrderByOthersView = llOrderByOthersView;
    this.llOrderByWhatsapp = llOrderByWhatsapp;
    this.llOrderByWhatsappView = llOrderByWhatsappView;
    this.llOrderMethod = llOrderMethod;
    this.llOurMenu = llOurMenu;
    this.rvFood = rvFood;
    this.rvMenuCategory = rvMenuCategory;
    this.shadow = shadow;
    this.tlStore = tlStore;
    this.tvAvailableDeliveryServices = tvAvailableDeliveryServices;
    this.tvOpenTime = tvOpenTime;
    this.tvOurMenu = tvOurMenu;
    this.tvPhone = tvPhone;
    this.vpStore = vpStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; a non-null parent only
    // lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins; if both ivCall and vpStore were absent,
      // the message would name only ivCall.
      id = R.id.barrierPhoneTimeBlock;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      Barrier barrierPhoneTimeBlock = rootView.findViewById(id);
      if (barrierPhoneTimeBlock == null) {
        break missingId;
      }

      // No id is recorded for this step because it cannot break; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.containerProgressDialog;
      FrameLayout containerProgressDialog = rootView.findViewById(id);
      if (containerProgressDialog == null) {
        break missingId;
      }

      id = R.id.cvContact;
      CardView cvContact = rootView.findViewById(id);
      if (cvContact == null) {
        break missingId;
      }

      id = R.id.cvSlider;
      CardView cvSlider = rootView.findViewById(id);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.headBar;
      // Fetched as a plain View and null-checked before the nested bind, so a missing header is
      // reported under headBar.
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out unchanged, ending this bind with no
      // binding returned.
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayoutCompat llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llFoodPanda;
      LinearLayoutCompat llFoodPanda = rootView.findViewById(id);
      if (llFoodPanda == null) {
        break missingId;
      }

      id = R.id.llGrabFood;
      LinearLayoutCompat llGrabFood = rootView.findViewById(id);
      if (llGrabFood == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayoutCompat llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llOrderByOthersView;
      LinearLayoutCompat llOrderByOthersView = rootView.findViewById(id);
      if (llOrderByOthersView == null) {
        break missingId;
      }

      id = R.id.llOrderByWhatsapp;
      LinearLayoutCompat llOrderByWhatsapp = rootView.findViewById(id);
      if (llOrderByWhatsapp == null) {
        break missingId;
      }

      id = R.id.llOrderByWhatsappView;
      LinearLayoutCompat llOrderByWhatsappView = rootView.findViewById(id);
      if (llOrderByWhatsappView == null) {
        break missingId;
      }

      id = R.id.llOrderMethod;
      LinearLayoutCompat llOrderMethod = rootView.findViewById(id);
      if (llOrderMethod == null) {
        break missingId;
      }

      id = R.id.llOurMenu;
      LinearLayoutCompat llOurMenu = rootView.findViewById(id);
      if (llOurMenu == null) {
        break missingId;
      }

      id = R.id.rvFood;
      RecyclerView rvFood = rootView.findViewById(id);
      if (rvFood == null) {
        break missingId;
      }

      id = R.id.rvMenuCategory;
      RecyclerView rvMenuCategory = rootView.findViewById(id);
      if (rvMenuCategory == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tlStore;
      // TabLayout and ViewPager are found independently; nothing here links the tabs to the pager.
      TabLayout tlStore = rootView.findViewById(id);
      if (tlStore == null) {
        break missingId;
      }

      id = R.id.tv_available_delivery_services;
      AppCompatTextView tvAvailableDeliveryServices = rootView.findViewById(id);
      if (tvAvailableDeliveryServices == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      AppCompatTextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOurMenu;
      AppCompatTextView tvOurMenu = rootView.findViewById(id);
      if (tvOurMenu == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty-four ids were found.
      id = R.id.vpStore;
      ViewPager vpStore = rootView.findViewById(id);
      if (vpStore == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, so a swap would still compile but bind the wrong views.
      return new ActivityStoreDetailBinding((ConstraintLayout) rootView, barrierPhoneTimeBlock,
          container, containerProgressDialog, cvContact, cvSlider, binding_headBar, ivCall,
          llCall, llFoodPanda, llGrabFood, llOrder, llOrderByOthersView, llOrderByWhatsapp,
          llOrderByWhatsappView, llOrderMethod, llOurMenu, rvFood, rvMenuCategory, shadow,
          tlStore, tvAvailableDeliveryServices, tvOpenTime, tvOurMenu, tvPhone, vpStore);
    }
    // Reached only by break, with id naming the failed lookup; getResourceName yields a name of
    // the form package:id/entry, for example package:id/rvFood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
