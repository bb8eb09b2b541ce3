/*
 * Gives typed access to the activity_main layout: a RelativeLayout root with eighteen required
 * descendants. These are two FrameLayouts, a plain View, and five groups of LottieAnimationView,
 * LinearLayout and TextView sharing the suffixes exchange, left, my, quzhuan and task. Both
 * inflate overloads load the layout and pass its root to bind, which resolves every id in a fixed
 * order and constructs the binding only when all are found. Fields are final and set once by the
 * private constructor, so a held binding never has a null view and keeps the same views for its
 * whole life.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cybevio.zhuandian.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so another root type raises
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView avExchange;

  @NonNull
  public final LottieAnimationView avLeft;

  @NonNull
  public final LottieAnimationView avMy;

  @NonNull
  public final LottieAnimationView avQuzhuan;

  @NonNull
  public final LottieAnimationView avTask;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomExchange;

  @NonNull
  public final LinearLayout layoutBottomLeft;

  @NonNull
  public final LinearLayout layoutBottomMy;

  @NonNull
  public final LinearLayout layoutBottomQuzhuan;

  @NonNull
  public final LinearLayout layoutBottomTask;

  @NonNull
  public final TextView tvBottomExchange;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomMy;

  @NonNull
  public final TextView tvBottomQuzhuan;

  @NonNull
  public final TextView tvBottomTask;

  /**
   * Typed as View, so any view class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes already resolved views only; bind is its single caller and reaches it only when none of
   * the eighteen arguments is null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView avExchange, @NonNull LottieAnimationView avLeft,
      @NonNull LottieAnimationView avMy, @NonNull LottieAnimationView avQuzhuan,
      @NonNull LottieAnimationView avTask, @NonNull FrameLayout frameMain,
      @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutBottomExchange,
      @NonNull LinearLayout layoutBottomLeft, @NonNull LinearLayout layoutBottomMy,
      @NonNull LinearLayout layoutBottomQuzhuan, @NonNull LinearLayout layoutBottomTask,
      @NonNull TextView tvBottomExchange, @NonNull TextView tvBottomLeft,
      @NonNull TextView tvBottomMy, @NonNull TextView tvBottomQuzhuan,
      @NonNull TextView tvBottomTask, @NonNull View viewLine) {
    this.rootView = rootView;
    this.avExchange = avExchange;
    this.avLeft = avLeft;
    this.avMy = avMy;
    this.avQuzhuan = avQuzhuan;
    this.avTask = avTask;
    this.frameMain = frameMain;
    this.layoutBottom = layoutBottom;
    this.layoutBottomExchange = layoutBottomExchange;
    this.layoutBottomLeft = layoutBottomLeft;
    this.layoutBottomMy = layoutBottomMy;
    this.layoutBottomQuzhuan = layoutBottomQuzhuan;
    this.layoutBottomTask = layoutBottomTask;
    this.tvBottomExchange = tvBottomExchange;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomMy = tvBottomMy;
    this.tvBottomQuzhuan = tvBottomQuzhuan;
    this.tvBottomTask = tvBottomTask;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with attachment would
    // return the parent rather than the layout root; a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path can report exactly which view was absent.
    int id;
    // Any missing view breaks out of this labeled block; only a full pass reaches the return
    // inside it.
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both av_my and
      // view_line are missing, the checks stop at av_my and the message names it.
      id = R.id.av_exchange;
      LottieAnimationView avExchange = ViewBindings.findChildViewById(rootView, id);
      if (avExchange == null) {
        break missingId;
      }

      id = R.id.av_left;
      LottieAnimationView avLeft = ViewBindings.findChildViewById(rootView, id);
      if (avLeft == null) {
        break missingId;
      }

      id = R.id.av_my;
      LottieAnimationView avMy = ViewBindings.findChildViewById(rootView, id);
      if (avMy == null) {
        break missingId;
      }

      id = R.id.av_quzhuan;
      LottieAnimationView avQuzhuan = ViewBindings.findChildViewById(rootView, id);
      if (avQuzhuan == null) {
        break missingId;
      }

      id = R.id.av_task;
      LottieAnimationView avTask = ViewBindings.findChildViewById(rootView, id);
      if (avTask == null) {
        break missingId;
      }

      id = R.id.frame_main;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_exchange;
      LinearLayout layoutBottomExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomExchange == null) {
        break missingId;
      }

      id = R.id.layout_bottom_left;
      LinearLayout layoutBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLeft == null) {
        break missingId;
      }

      id = R.id.layout_bottom_my;
      LinearLayout layoutBottomMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMy == null) {
        break missingId;
      }

      id = R.id.layout_bottom_quzhuan;
      LinearLayout layoutBottomQuzhuan = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomQuzhuan == null) {
        break missingId;
      }

      id = R.id.layout_bottom_task;
      LinearLayout layoutBottomTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTask == null) {
        break missingId;
      }

      id = R.id.tv_bottom_exchange;
      TextView tvBottomExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExchange == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_my;
      TextView tvBottomMy = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMy == null) {
        break missingId;
      }

      id = R.id.tv_bottom_quzhuan;
      TextView tvBottomQuzhuan = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomQuzhuan == null) {
        break missingId;
      }

      id = R.id.tv_bottom_task;
      TextView tvBottomTask = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTask == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eighteen lookups succeeded here; argument order must match the constructor's
      // parameters, since many of them share a type and a swap would still compile.
      return new ActivityMainBinding((RelativeLayout) rootView, avExchange, avLeft, avMy,
          avQuzhuan, avTask, frameMain, layoutBottom, layoutBottomExchange, layoutBottomLeft,
          layoutBottomMy, layoutBottomQuzhuan, layoutBottomTask, tvBottomExchange, tvBottomLeft,
          tvBottomMy, tvBottomQuzhuan, tvBottomTask, viewLine);
    }
    // getResourceName expands the recorded id into its full package:type/entry form, so a missing
    // layout_bottom_task yields a name ending in id/layout_bottom_task.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never receive null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
