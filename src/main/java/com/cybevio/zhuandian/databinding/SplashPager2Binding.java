/*
 * Binds the splash_pager2 layout, exposing its LinearLayout root and a ViewFlipper found under
 * R.id.view_flipper_iv. inflate creates the view and passes it to bind, which fails with a
 * NullPointerException naming that id if the flipper is absent.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class SplashPager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipperIv;

  private SplashPager2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper viewFlipperIv) {
    this.rootView = rootView;
    this.viewFlipperIv = viewFlipperIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only after inflating with attachToRoot false, so parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static SplashPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with id view_flipper_iv that is not a ViewFlipper throws ClassCastException at the
   * lookup, and the cast in the return throws the same way if the root is not a LinearLayout.
   */
  @NonNull
  public static SplashPager2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_flipper_iv;
      ViewFlipper viewFlipperIv = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperIv == null) {
        break missingId;
      }

      return new SplashPager2Binding((LinearLayout) rootView, viewFlipperIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
