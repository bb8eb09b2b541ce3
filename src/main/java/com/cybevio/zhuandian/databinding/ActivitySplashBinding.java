/*
 * Gives typed access to the views of the activity_splash layout, whose root is a RelativeLayout.
 * The inflate overloads build the hierarchy and pass its root to bind. bind looks up seven
 * descendants in a fixed order and then stores the root twice, as rootView and as welcomeLayout,
 * before calling the private constructor. Because both fields hold the same object, changing one
 * through the binding changes the other. A failed lookup ends in a NullPointerException that names
 * the missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as welcomeLayout; this is the reference getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final LinearLayout llM;

  /**
   * Container for the video area, which holds the textureview found by bind.
   */
  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWelcomeSkip;

  @NonNull
  public final TextureView textureview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout welcomeLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivWelcome, @NonNull LinearLayout llM, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlWelcomeSkip, @NonNull TextureView textureview,
      @NonNull TextView tvTime, @NonNull RelativeLayout welcomeLayout) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivWelcome = ivWelcome;
    this.llM = llM;
    this.rlVideo = rlVideo;
    this.rlWelcomeSkip = rlWelcomeSkip;
    this.textureview = textureview;
    this.tvTime = tvTime;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; a caller that wants the root placed somewhere adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root, not the parent. Any attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so it names the view that broke out of the block. For
    // example, if iv_bg and iv_welcome resolve but ll_m is absent, id still holds R.id.ll_m.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.ll_m;
      LinearLayout llM = ViewBindings.findChildViewById(rootView, id);
      if (llM == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_welcome_skip;
      RelativeLayout rlWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcomeSkip == null) {
        break missingId;
      }

      id = R.id.textureview;
      // If the view under this id is not a TextureView, the generic result fails with
      // ClassCastException on assignment, not with the missing-view error.
      TextureView textureview = ViewBindings.findChildViewById(rootView, id);
      if (textureview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root view itself is the welcome layout.
      RelativeLayout welcomeLayout = (RelativeLayout) rootView;

      // welcomeLayout is not looked up, because findChildViewById never returns the root itself.
      // This cast and the one above both require the layout root to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivBg, ivWelcome, llM, rlVideo,
          rlWelcomeSkip, textureview, tvTime, welcomeLayout);
    }
    // The thrown NullPointerException carries the resource name of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
