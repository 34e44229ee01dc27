/*
 * Gives typed access to the views of the fragment_webview layout, whose root is a FrameLayout. The
 * inflate overloads build the tree and call bind. bind finds three children by ID and takes a
 * fourth field directly from the root. The result is one instance whose fields are all final, and
 * bind throws if any looked-up view is absent.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevo.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final FrameLayout progressBarLoading;

  @NonNull
  public final FrameLayout relativeLayoutWeb;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull FrameLayout progressBarLoading,
      @NonNull FrameLayout relativeLayoutWeb, @NonNull WebView webView) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.progressBarLoading = progressBarLoading;
    this.relativeLayoutWeb = relativeLayoutWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is left to the addView call
    // below. This way bind always gets the layout's root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id set to that lookup's ID. Lookups go
    // lottieLoading, then progressBarLoading, then webView, and only the first one missing is
    // reported.
    missingId: {
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      FrameLayout progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // relativeLayoutWeb is the root itself, not a child found by ID, so it needs no null check.
      // It always refers to the same object as rootView. A root that is not a FrameLayout fails
      // this cast with ClassCastException.
      FrameLayout relativeLayoutWeb = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((FrameLayout) rootView, lottieLoading, progressBarLoading,
          relativeLayoutWeb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
