/*
 * Gives typed, non-null references to the views of the fragment_store_detail layout so callers can
 * use them without looking anything up. An instance comes either from inflate, which inflates that
 * layout and passes the new root to bind, or from bind called directly on a root inflated
 * elsewhere. bind finds all twenty-six child views by id under that root. It calls the private
 * constructor only when every one of them is found, so an instance never exists with a missing
 * view. getRoot returns the ConstraintLayout root that bind received.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.dormevo.R;

@SuppressWarnings("all")
public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and exposed only through getRoot. bind casts that view to
   * ConstraintLayout, so this field always holds the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once from a lookup that bind has already
   * null-checked, so callers need no null checks. Field names match the ids, except
   * container_progress_dialog and tv_available_delivery_services, which become camel case.
   * ProgressDialog keeps its id's leading capital.
   */
  @NonNull
  public final LottieAnimationView ProgressDialog;

  @NonNull
  public final FrameLayout containerProgressDialog;

  @NonNull
  public final CardView cvSlider;

  @NonNull
  public final ImageView imgBack;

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

  @NonNull
  public final RecyclerView rvFood;

  @NonNull
  public final RecyclerView rvMenuCategory;

  /**
   * Typed as plain View, so any view class that carries the shadow id is accepted here.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tlStore;

  @NonNull
  public final AppCompatTextView tvAvailableDeliveryServices;

  @NonNull
  public final TextView tvDescriptionStore;

  @NonNull
  public final TextView tvNameCategoryStore;

  @NonNull
  public final TextView tvNameFoodStore;

  @NonNull
  public final AppCompatTextView tvOpenTime;

  @NonNull
  public final AppCompatTextView tvOurMenu;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final ViewPager vpStore;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them and relies on bind to pass non-null views in this parameter order.
   */
  private FragmentStoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ProgressDialog, @NonNull FrameLayout containerProgressDialog,
      @NonNull CardView cvSlider, @NonNull ImageView imgBack, @NonNull ImageView ivCall,
      @NonNull LinearLayoutCompat llCall, @NonNull LinearLayoutCompat llFoodPanda,
      @NonNull LinearLayoutCompat llGrabFood, @NonNull LinearLayoutCompat llOrder,
      @NonNull LinearLayoutCompat llOrderByOthersView,
      @NonNull LinearLayoutCompat llOrderByWhatsapp,
      @NonNull LinearLayoutCompat llOrderByWhatsappView,
      @NonNull LinearLayoutCompat llOrderMethod, @NonNull LinearLayoutCompat llOurMenu,
      @NonNull RecyclerView rvFood, @NonNull RecyclerView rvMenuCategory, @NonNull View shadow,
      @NonNull TabLayout tlStore, @NonNull AppCompatTextView tvAvailableDeliveryServices,
      @NonNull TextView tvDescriptionStore, @NonNull TextView tvNameCategoryStore,
      @NonNull TextView tvNameFoodStore, @NonNull AppCompatTextView tvOpenTime,
      @NonNull AppCompatTextView tvOurMenu, @NonNull AppCompatTextView tvPhone,
      @NonNull ViewPager vpStore) {
    this.rootView = rootView;
    this.ProgressDialog = ProgressDialog;
    this.containerProgressDialog = containerProgressDialog;
    this.cvSlider = cvSlider;
    this.imgBack = imgBack;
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
    this.tvDescriptionStore = tvDescriptionStore;
    this.tvNameCategoryStore = tvNameCategoryStore;
    this.tvNameFoodStore = tvNameFoodStore;
    this.tvOpenTime = tvOpenTime;
    this.tvOurMenu = tvOurMenu;
    this.tvPhone = tvPhone;
    this.vpStore = vpStore;
  }

  /**
   * Returns the same view object bind was given. Every field view was found in its subtree, which
   * is rootView and its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params made by a parent and is
   * attached nowhere, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent, and bind needs that root. The parent is still passed so the inflater can
    // build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView is called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-six ids, not only one fresh from inflate.
   * findViewById searches rootView itself and then its descendants. Each lookup is also an
   * unchecked cast to the local's type, so a view of the wrong class under a right id throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that failed. The checks run in this fixed order. For example, if both imgBack and
    // tvPhone are absent, the error names imgBack, and tvPhone is never looked up.
    missingId: {
      id = R.id.ProgressDialog;
      LottieAnimationView ProgressDialog = rootView.findViewById(R.id.ProgressDialog);
      if (ProgressDialog == null) {
        break missingId;
      }

      // The id container_progress_dialog and the field containerProgressDialog are tied together
      // only by this lookup, so renaming either side must be done here too.
      id = R.id.container_progress_dialog;
      FrameLayout containerProgressDialog = rootView.findViewById(R.id.container_progress_dialog);
      if (containerProgressDialog == null) {
        break missingId;
      }

      id = R.id.cvSlider;
      CardView cvSlider = rootView.findViewById(R.id.cvSlider);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(R.id.ivCall);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayoutCompat llCall = rootView.findViewById(R.id.llCall);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llFoodPanda;
      LinearLayoutCompat llFoodPanda = rootView.findViewById(R.id.llFoodPanda);
      if (llFoodPanda == null) {
        break missingId;
      }

      id = R.id.llGrabFood;
      LinearLayoutCompat llGrabFood = rootView.findViewById(R.id.llGrabFood);
      if (llGrabFood == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayoutCompat llOrder = rootView.findViewById(R.id.llOrder);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llOrderByOthersView;
      LinearLayoutCompat llOrderByOthersView = rootView.findViewById(R.id.llOrderByOthersView);
      if (llOrderByOthersView == null) {
        break missingId;
      }

      id = R.id.llOrderByWhatsapp;
      LinearLayoutCompat llOrderByWhatsapp = rootView.findViewById(R.id.llOrderByWhatsapp);
      if (llOrderByWhatsapp == null) {
        break missingId;
      }

      id = R.id.llOrderByWhatsappView;
      LinearLayoutCompat llOrderByWhatsappView = rootView.findViewById(R.id.llOrderByWhatsappView);
      if (llOrderByWhatsappView == null) {
        break missingId;
      }

      id = R.id.llOrderMethod;
      LinearLayoutCompat llOrderMethod = rootView.findViewById(R.id.llOrderMethod);
      if (llOrderMethod == null) {
        break missingId;
      }

      id = R.id.llOurMenu;
      LinearLayoutCompat llOurMenu = rootView.findViewById(R.id.llOurMenu);
      if (llOurMenu == null) {
        break missingId;
      }

      id = R.id.rvFood;
      RecyclerView rvFood = rootView.findViewById(R.id.rvFood);
      if (rvFood == null) {
        break missingId;
      }

      id = R.id.rvMenuCategory;
      RecyclerView rvMenuCategory = rootView.findViewById(R.id.rvMenuCategory);
      if (rvMenuCategory == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tlStore;
      TabLayout tlStore = rootView.findViewById(R.id.tlStore);
      if (tlStore == null) {
        break missingId;
      }

      id = R.id.tv_available_delivery_services;
      // The id tv_available_delivery_services maps to the field tvAvailableDeliveryServices only
      // through this lookup.
      AppCompatTextView tvAvailableDeliveryServices = rootView.findViewById(R.id.tv_available_delivery_services);
      if (tvAvailableDeliveryServices == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStore;
      TextView tvDescriptionStore = rootView.findViewById(R.id.tvDescriptionStore);
      if (tvDescriptionStore == null) {
        break missingId;
      }

      id = R.id.tvNameCategoryStore;
      TextView tvNameCategoryStore = rootView.findViewById(R.id.tvNameCategoryStore);
      if (tvNameCategoryStore == null) {
        break missingId;
      }

      id = R.id.tvNameFoodStore;
      TextView tvNameFoodStore = rootView.findViewById(R.id.tvNameFoodStore);
      if (tvNameFoodStore == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      AppCompatTextView tvOpenTime = rootView.findViewById(R.id.tvOpenTime);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOurMenu;
      AppCompatTextView tvOurMenu = rootView.findViewById(R.id.tvOurMenu);
      if (tvOurMenu == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.vpStore;
      ViewPager vpStore = rootView.findViewById(R.id.vpStore);
      if (vpStore == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast requires the layout's
      // top view to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentStoreDetailBinding((ConstraintLayout) rootView, ProgressDialog,
          containerProgressDialog, cvSlider, imgBack, ivCall, llCall, llFoodPanda, llGrabFood,
          llOrder, llOrderByOthersView, llOrderByWhatsapp, llOrderByWhatsappView, llOrderMethod,
          llOurMenu, rvFood, rvMenuCategory, shadow, tlStore, tvAvailableDeliveryServices, tvDescriptionStore,
          tvNameCategoryStore, tvNameFoodStore, tvOpenTime, tvOurMenu, tvPhone, vpStore);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of later when a field is first used. Both
    // inflate overloads pass this exception on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
