/*
 * Wraps the tab-bar content layout: an included header, a TabBar and a NonSwipeViewPager inside a
 * RelativeLayout root, built by inflating activity_home_tabbar_content or by binding an existing
 * tree. ActivityHomeBinding calls this bind for its nested content view, so a view missing here
 * makes that outer bind throw too.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;
import com.dormevo.widgets.NonSwipeViewPager;
import com.dormevo.widgets.TabBar;

public final class ActivityHomeTabbarContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderLayoutMainBinding headBar;

  /**
   * Not a separate child: bind sets it to the root, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout hugeView;

  @NonNull
  public final TabBar tabBar;

  @NonNull
  public final NonSwipeViewPager viewPager;

  private ActivityHomeTabbarContentBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutMainBinding headBar, @NonNull RelativeLayout hugeView,
      @NonNull TabBar tabBar, @NonNull NonSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.hugeView = hugeView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTabbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTabbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_tabbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTabbarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headBar;
      View headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      HeaderLayoutMainBinding binding_headBar = HeaderLayoutMainBinding.bind(headBar);

      // Cast from the root after the header is found; a root of another type throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout hugeView = (RelativeLayout) rootView;

      id = R.id.tabBar;
      // findViewById infers TabBar from the assignment, so a view of another class under this ID
      // fails with ClassCastException, not with a null.
      TabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeTabbarContentBinding((RelativeLayout) rootView, binding_headBar,
          hugeView, tabBar, viewPager);
    }
    // Reached only by a break; names whichever of headBar, tabBar or viewPager was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
