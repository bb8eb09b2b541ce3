/*
 * Maps the activity_splash_qq layout, rooted in a FrameLayout, to twelve typed views: layout
 * containers, a placeholder image, two text views, three buttons and a status text. The inflate
 * path and the bind path meet in bind, which checks each id in declaration order before the
 * private constructor runs. Every field is required; if any one is absent from the hierarchy, bind
 * throws and no binding exists. The binding holds only references, with no listeners or state, so
 * callers wire behaviour onto these views themselves.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivitySplashQqBinding implements ViewBinding {
  /**
   * Outermost FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llM;

  @NonNull
  public final TextView preloadView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * ImageView found under splash_holder, the only image in this binding.
   */
  @NonNull
  public final ImageView splashHolder;

  /**
   * One of three Button fields; bind matches them by id, not by position in the layout.
   */
  @NonNull
  public final Button splashLoadAdClose;

  @NonNull
  public final Button splashLoadAdDisplay;

  @NonNull
  public final LinearLayout splashLoadAdOnly;

  @NonNull
  public final Button splashLoadAdRefresh;

  @NonNull
  public final TextView splashLoadAdStatus;

  @NonNull
  public final RelativeLayout splashMain;

  private ActivitySplashQqBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llM, @NonNull TextView preloadView, @NonNull TextView skipView,
      @NonNull FrameLayout splashContainer, @NonNull ImageView splashHolder,
      @NonNull Button splashLoadAdClose, @NonNull Button splashLoadAdDisplay,
      @NonNull LinearLayout splashLoadAdOnly, @NonNull Button splashLoadAdRefresh,
      @NonNull TextView splashLoadAdStatus, @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llM = llM;
    this.preloadView = preloadView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashLoadAdClose = splashLoadAdClose;
    this.splashLoadAdDisplay = splashLoadAdDisplay;
    this.splashLoadAdOnly = splashLoadAdOnly;
    this.splashLoadAdRefresh = splashLoadAdRefresh;
    this.splashLoadAdStatus = splashLoadAdStatus;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashQqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so its return value is the FrameLayout root that bind casts.
    // When attachToParent is true, the view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_splash_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashQqBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in order from ll_bottom to splash_main, each setting id first. A break
    // out of this block therefore carries the first absent id. For example, a missing skip_view
    // stops the search after preload_view succeeded.
    missingId: {
      // Lookups cover only descendants of the root, never the root itself.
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

      id = R.id.preload_view;
      TextView preloadView = ViewBindings.findChildViewById(rootView, id);
      if (preloadView == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
      if (splashHolder == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_close;
      // The variable's type drives the generic lookup. A view with this id that is not a Button
      // raises ClassCastException here.
      Button splashLoadAdClose = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdClose == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_display;
      Button splashLoadAdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdDisplay == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_only;
      LinearLayout splashLoadAdOnly = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdOnly == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_refresh;
      Button splashLoadAdRefresh = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdRefresh == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_status;
      TextView splashLoadAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdStatus == null) {
        break missingId;
      }

      id = R.id.splash_main;
      RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      // All twelve resolved views are passed positionally, so the argument order must match the
      // constructor's parameter order.
      return new ActivitySplashQqBinding((FrameLayout) rootView, llBottom, llM, preloadView,
          skipView, splashContainer, splashHolder, splashLoadAdClose, splashLoadAdDisplay,
          splashLoadAdOnly, splashLoadAdRefresh, splashLoadAdStatus, splashMain);
    }
    // Only a break reaches here; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
