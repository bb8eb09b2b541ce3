/*
 * Holds typed references to the views of the activity_splash_ad_tt layout, whose root is a
 * FrameLayout. Either inflate overload builds the view hierarchy and hands its root to bind; bind
 * can also be called directly on a root that was inflated elsewhere. bind resolves seven required
 * descendants by id and passes them, with the root, to the private constructor. The fields are
 * final and set once, so a binding keeps pointing at the hierarchy it was built from. A missing
 * view or a root of another type makes bind throw instead of returning a partial binding.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivitySplashAdTtBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llM;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashContainerHalfSize;

  @NonNull
  public final ImageView splashHalfSizeImage;

  @NonNull
  public final LinearLayout splashHalfSizeLayout;

  private ActivitySplashAdTtBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llM,
      @NonNull FrameLayout splashContainer, @NonNull FrameLayout splashContainerHalfSize,
      @NonNull ImageView splashHalfSizeImage, @NonNull LinearLayout splashHalfSizeLayout) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.llBottom = llBottom;
    this.llM = llM;
    this.splashContainer = splashContainer;
    this.splashContainerHalfSize = splashContainerHalfSize;
    this.splashHalfSizeImage = splashHalfSizeImage;
    this.splashHalfSizeLayout = splashHalfSizeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no parent-specific layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true, because inflating
    // with attach set returns the parent instead of the layout root. bind would then receive the
    // parent and its cast would fail. A non-null parent is still used here to build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_splash_ad_tt, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdTtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if ll_ad resolves but ll_bottom does not, the error below names ll_bottom
    // and the later ids are never checked.
    missingId: {
      id = R.id.ll_ad;
      // findChildViewById searches the root's descendants and skips the root itself. The result
      // type is inferred from the variable it is assigned to.
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_m;
      LinearLayout llM = ViewBindings.findChildViewById(rootView, id);
      if (llM == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_container_half_size;
      FrameLayout splashContainerHalfSize = ViewBindings.findChildViewById(rootView, id);
      if (splashContainerHalfSize == null) {
        break missingId;
      }

      id = R.id.splash_half_size_image;
      ImageView splashHalfSizeImage = ViewBindings.findChildViewById(rootView, id);
      if (splashHalfSizeImage == null) {
        break missingId;
      }

      id = R.id.splash_half_size_layout;
      LinearLayout splashHalfSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashHalfSizeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivitySplashAdTtBinding((FrameLayout) rootView, llAd, llBottom, llM,
          splashContainer, splashContainerHalfSize, splashHalfSizeImage, splashHalfSizeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
