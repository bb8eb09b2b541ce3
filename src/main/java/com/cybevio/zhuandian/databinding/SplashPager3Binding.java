/*
 * Wraps the splash_pager3 layout and exposes only its LinearLayout root through getRoot(), with no
 * child fields. bind performs no id lookups; it only checks for null and casts.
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

public final class SplashPager3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SplashPager3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPager3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPager3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails at the explicit check with the message rootView, before the cast is
   * reached. A root of any other class than LinearLayout fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static SplashPager3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashPager3Binding((LinearLayout) rootView);
  }
}
