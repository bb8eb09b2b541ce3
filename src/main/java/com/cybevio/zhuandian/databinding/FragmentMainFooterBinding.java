/*
 * Binds the fragment_main_footer layout, whose only exposed view is its LinearLayout root. The
 * root is available both as getRoot and as lyMainFooter. bind does no child lookups.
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

public final class FragmentMainFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout lyMainFooter;

  private FragmentMainFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMainFooter) {
    this.rootView = rootView;
    this.lyMainFooter = lyMainFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view so bind can cast it; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.fragment_main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFooterBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check and the casts are the only failure paths; the message
    // is the fixed word rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout; the same view is cast again for
    // rootView on the next line.
    LinearLayout lyMainFooter = (LinearLayout) rootView;

    return new FragmentMainFooterBinding((LinearLayout) rootView, lyMainFooter);
  }
}
