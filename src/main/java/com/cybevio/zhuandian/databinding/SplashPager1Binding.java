/*
 * Wraps the splash_pager1 layout; the binding exposes no child views, only its LinearLayout root
 * through getRoot(). inflate builds the view, and bind wraps it without any id lookups.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybevio.zhuandian.R;

public final class SplashPager1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SplashPager1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_pager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With nothing to look up, the only checks are the explicit null test, which throws
   * NullPointerException with the message rootView, and the cast, which throws ClassCastException
   * for a root that is not a LinearLayout.
   */
  @NonNull
  public static SplashPager1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashPager1Binding((LinearLayout) rootView);
  }
}
