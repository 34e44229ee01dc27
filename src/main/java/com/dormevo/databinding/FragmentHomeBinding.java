/*
 * Holds typed references to the views of the fragment_home layout, so callers reach each one as a
 * field instead of looking it up by id. The inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds every required id under that root in a fixed
 * order and throws on the first one it cannot find. Only when all are present does it call the
 * private constructor, which stores each view in a final field. Two fields hold child bindings,
 * built by binding the found view with its own binding class. getRoot returns the MotionLayout at
 * the top of the tree.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

/**
 * Implements ViewBinding so code that handles any binding can ask it for its root view through
 * getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and handed out only through getRoot; typed as MotionLayout
   * because bind casts the passed root to that type.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout backgroundHeader;

  /**
   * Bound as a plain View, so only View methods are reachable without a cast; topView below is
   * held the same way.
   */
  @NonNull
  public final View cardCenter;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewBusiness;

  @NonNull
  public final CardView cardViewMemberRewards;

  @NonNull
  public final ConstraintLayout cstLayoutGroup;

  @NonNull
  public final RelativeLayout homeHeaderNoLogin;

  @NonNull
  public final ImageView imageLogin;

  @NonNull
  public final ImageView imageRewardForYou;

  @NonNull
  public final ImageView imgForYourBusiness;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final ImageView imgTheTop;

  @NonNull
  public final ImageView imgVoucher;

  /**
   * A child binding rather than a view: bind finds the view with id layoutHomeFreeWifi and wraps
   * it with LayoutChildHomeFreeWifiBinding.bind, so the views inside that part are reached through
   * this object.
   */
  @NonNull
  public final LayoutChildHomeFreeWifiBinding layoutHomeFreeWifi;

  @NonNull
  public final LinearLayout linearGroup;

  /**
   * Built the same way as layoutHomeFreeWifi, from the view with id llBookTheTop wrapped by
   * LayoutChildHomeBookTheToppBinding.bind.
   */
  @NonNull
  public final LayoutChildHomeBookTheToppBinding llBookTheTop;

  @NonNull
  public final ConstraintLayout llForYourBusiness;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final RecyclerView rcWhatNew;

  @NonNull
  public final RecyclerView recyclerViewPromotion;

  @NonNull
  public final RelativeLayout relativeBannerReward;

  @NonNull
  public final RelativeLayout rlAlreadyLogin;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout rlPromotion;

  @NonNull
  public final LinearLayout rlTheTop;

  @NonNull
  public final LinearLayout rlVouchers;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textViewPromotion;

  @NonNull
  public final TextView textViewSeeAll;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvForYourBusiness;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHelloName;

  @NonNull
  public final TextView tvLoginSuggestion;

  @NonNull
  public final TextView tvMemberReward;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTheTop;

  @NonNull
  public final TextView tvTitleWhatNews;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null. The parameter order must match the call at the end of bind. Many neighbouring
   * parameters share a type, such as the runs of ImageView and TextView, so swapping two of them
   * would still compile but bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout backgroundHeader, @NonNull View cardCenter, @NonNull CardView cardView,
      @NonNull CardView cardViewBusiness, @NonNull CardView cardViewMemberRewards,
      @NonNull ConstraintLayout cstLayoutGroup, @NonNull RelativeLayout homeHeaderNoLogin,
      @NonNull ImageView imageLogin, @NonNull ImageView imageRewardForYou,
      @NonNull ImageView imgForYourBusiness, @NonNull ImageView imgNotification,
      @NonNull ImageView imgPromotion, @NonNull ImageView imgTheTop, @NonNull ImageView imgVoucher,
      @NonNull LayoutChildHomeFreeWifiBinding layoutHomeFreeWifi, @NonNull LinearLayout linearGroup,
      @NonNull LayoutChildHomeBookTheToppBinding llBookTheTop,
      @NonNull ConstraintLayout llForYourBusiness, @NonNull LinearLayout llSignIn,
      @NonNull RecyclerView rcWhatNew, @NonNull RecyclerView recyclerViewPromotion,
      @NonNull RelativeLayout relativeBannerReward, @NonNull RelativeLayout rlAlreadyLogin,
      @NonNull RelativeLayout rlHeader, @NonNull LinearLayout rlPromotion,
      @NonNull LinearLayout rlTheTop, @NonNull LinearLayout rlVouchers,
      @NonNull NestedScrollView scroll, @NonNull TextView textViewPromotion,
      @NonNull TextView textViewSeeAll, @NonNull View topView, @NonNull TextView tvForYourBusiness,
      @NonNull TextView tvGreeting, @NonNull TextView tvHelloName,
      @NonNull TextView tvLoginSuggestion, @NonNull TextView tvMemberReward,
      @NonNull TextView tvPromotion, @NonNull TextView tvSignIn, @NonNull TextView tvSignUp,
      @NonNull TextView tvTheTop, @NonNull TextView tvTitleWhatNews, @NonNull TextView tvVoucher) {
    // Each field keeps the reference it was given and is never reassigned, so the fields stay tied
    // to this one view tree for the life of the binding.
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.cardCenter = cardCenter;
    this.cardView = cardView;
    this.cardViewBusiness = cardViewBusiness;
    this.cardViewMemberRewards = cardViewMemberRewards;
    this.cstLayoutGroup = cstLayoutGroup;
    this.homeHeaderNoLogin = homeHeaderNoLogin;
    this.imageLogin = imageLogin;
    this.imageRewardForYou = imageRewardForYou;
    this.imgForYourBusiness = imgForYourBusiness;
    this.imgNotification = imgNotification;
    this.imgPromotion = imgPromotion;
    this.imgTheTop = imgTheTop;
    this.imgVoucher = imgVoucher;
    this.layoutHomeFreeWifi = layoutHomeFreeWifi;
    this.linearGroup = linearGroup;
    this.llBookTheTop = llBookTheTop;
    this.llForYourBusiness = llForYourBusiness;
    this.llSignIn = llSignIn;
    this.rcWhatNew = rcWhatNew;
    this.recyclerViewPromotion = recyclerViewPromotion;
    this.relativeBannerReward = relativeBannerReward;
    this.rlAlreadyLogin = rlAlreadyLogin;
    this.rlHeader = rlHeader;
    this.rlPromotion = rlPromotion;
    this.rlTheTop = rlTheTop;
    this.rlVouchers = rlVouchers;
    this.scroll = scroll;
    this.textViewPromotion = textViewPromotion;
    this.textViewSeeAll = textViewSeeAll;
    this.topView = topView;
    this.tvForYourBusiness = tvForYourBusiness;
    this.tvGreeting = tvGreeting;
    this.tvHelloName = tvHelloName;
    this.tvLoginSuggestion = tvLoginSuggestion;
    this.tvMemberReward = tvMemberReward;
    this.tvPromotion = tvPromotion;
    this.tvSignIn = tvSignIn;
    this.tvSignUp = tvSignUp;
    this.tvTheTop = tvTheTop;
    this.tvTitleWhatNews = tvTitleWhatNews;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. With a null parent the inflater has no container to
    // build the root's layout parameters from, so the root's layout_ attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. The parent can still supply layout parameters, but the
    // call then returns the layout's own root instead of the parent, which is the view bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Every found view is a local of this block, so the constructor call must stay inside it;
    // leaving the block by any break leads only to the throw at the end.
    missingId: {
      id = R.id.backgroundHeader;
      FrameLayout backgroundHeader = rootView.findViewById(id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.cardCenter;
      View cardCenter = rootView.findViewById(id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewBusiness;
      CardView cardViewBusiness = rootView.findViewById(id);
      if (cardViewBusiness == null) {
        break missingId;
      }

      id = R.id.cardViewMemberRewards;
      CardView cardViewMemberRewards = rootView.findViewById(id);
      if (cardViewMemberRewards == null) {
        break missingId;
      }

      id = R.id.cstLayoutGroup;
      ConstraintLayout cstLayoutGroup = rootView.findViewById(id);
      if (cstLayoutGroup == null) {
        break missingId;
      }

      id = R.id.homeHeaderNoLogin;
      RelativeLayout homeHeaderNoLogin = rootView.findViewById(id);
      if (homeHeaderNoLogin == null) {
        break missingId;
      }

      id = R.id.imageLogin;
      ImageView imageLogin = rootView.findViewById(id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.imageRewardForYou;
      ImageView imageRewardForYou = rootView.findViewById(id);
      if (imageRewardForYou == null) {
        break missingId;
      }

      id = R.id.imgForYourBusiness;
      ImageView imgForYourBusiness = rootView.findViewById(id);
      if (imgForYourBusiness == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPromotion;
      ImageView imgPromotion = rootView.findViewById(id);
      if (imgPromotion == null) {
        break missingId;
      }

      id = R.id.imgTheTop;
      ImageView imgTheTop = rootView.findViewById(id);
      if (imgTheTop == null) {
        break missingId;
      }

      id = R.id.imgVoucher;
      ImageView imgVoucher = rootView.findViewById(id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.layoutHomeFreeWifi;
      // Looked up as a plain View because only the child binding built from it is stored, not the
      // view itself.
      View layoutHomeFreeWifi = rootView.findViewById(id);
      if (layoutHomeFreeWifi == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the child binding is never given a null view.
      LayoutChildHomeFreeWifiBinding binding_layoutHomeFreeWifi = LayoutChildHomeFreeWifiBinding.bind(layoutHomeFreeWifi);

      id = R.id.linearGroup;
      LinearLayout linearGroup = rootView.findViewById(id);
      if (linearGroup == null) {
        break missingId;
      }

      id = R.id.llBookTheTop;
      // Same pattern as layoutHomeFreeWifi: a plain View, checked for null, then wrapped in its
      // own binding.
      View llBookTheTop = rootView.findViewById(id);
      if (llBookTheTop == null) {
        break missingId;
      }
      LayoutChildHomeBookTheToppBinding binding_llBookTheTop = LayoutChildHomeBookTheToppBinding.bind(llBookTheTop);

      id = R.id.llForYourBusiness;
      ConstraintLayout llForYourBusiness = rootView.findViewById(id);
      if (llForYourBusiness == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = rootView.findViewById(id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.rcWhatNew;
      RecyclerView rcWhatNew = rootView.findViewById(id);
      if (rcWhatNew == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromotion;
      RecyclerView recyclerViewPromotion = rootView.findViewById(id);
      if (recyclerViewPromotion == null) {
        break missingId;
      }

      id = R.id.relativeBannerReward;
      RelativeLayout relativeBannerReward = rootView.findViewById(id);
      if (relativeBannerReward == null) {
        break missingId;
      }

      id = R.id.rlAlreadyLogin;
      RelativeLayout rlAlreadyLogin = rootView.findViewById(id);
      if (rlAlreadyLogin == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlPromotion;
      LinearLayout rlPromotion = rootView.findViewById(id);
      if (rlPromotion == null) {
        break missingId;
      }

      id = R.id.rlTheTop;
      LinearLayout rlTheTop = rootView.findViewById(id);
      if (rlTheTop == null) {
        break missingId;
      }

      id = R.id.rlVouchers;
      LinearLayout rlVouchers = rootView.findViewById(id);
      if (rlVouchers == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textViewPromotion;
      TextView textViewPromotion = rootView.findViewById(id);
      if (textViewPromotion == null) {
        break missingId;
      }

      id = R.id.textViewSeeAll;
      TextView textViewSeeAll = rootView.findViewById(id);
      if (textViewSeeAll == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvForYourBusiness;
      TextView tvForYourBusiness = rootView.findViewById(id);
      if (tvForYourBusiness == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvHelloName;
      TextView tvHelloName = rootView.findViewById(id);
      if (tvHelloName == null) {
        break missingId;
      }

      id = R.id.tvLoginSuggestion;
      TextView tvLoginSuggestion = rootView.findViewById(id);
      if (tvLoginSuggestion == null) {
        break missingId;
      }

      id = R.id.tvMemberReward;
      TextView tvMemberReward = rootView.findViewById(id);
      if (tvMemberReward == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvTheTop;
      TextView tvTheTop = rootView.findViewById(id);
      if (tvTheTop == null) {
        break missingId;
      }

      id = R.id.tvTitleWhatNews;
      TextView tvTitleWhatNews = rootView.findViewById(id);
      if (tvTitleWhatNews == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MotionLayout. A root of another type throws
      // ClassCastException here, after every lookup has already passed.
      return new FragmentHomeBinding((MotionLayout) rootView, backgroundHeader, cardCenter,
          cardView, cardViewBusiness, cardViewMemberRewards, cstLayoutGroup, homeHeaderNoLogin,
          imageLogin, imageRewardForYou, imgForYourBusiness, imgNotification, imgPromotion,
          imgTheTop, imgVoucher, binding_layoutHomeFreeWifi, linearGroup, binding_llBookTheTop,
          llForYourBusiness, llSignIn, rcWhatNew, recyclerViewPromotion, relativeBannerReward,
          rlAlreadyLogin, rlHeader, rlPromotion, rlTheTop, rlVouchers, scroll, textViewPromotion,
          textViewSeeAll, topView, tvForYourBusiness, tvGreeting, tvHelloName, tvLoginSuggestion,
          tvMemberReward, tvPromotion, tvSignIn, tvSignUp, tvTheTop, tvTitleWhatNews, tvVoucher);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns it
    // into the package:type/entry form, so a missing tvVoucher gives a message ending in a name of
    // the form package:id/tvVoucher.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws the unchecked NullPointerException, so callers need no try block; the resource name
    // in the message shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
