/*
 * Binds the activity_splash_page layout, whose root is a RelativeLayout, to four typed view
 * fields. inflate creates the hierarchy and delegates to bind. bind resolves the skip area, the
 * dot strip, the time text and an androidx ViewPager by id, stopping at the first one absent. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;

public final class ActivitySplashPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlWelcomeSkip;

  @NonNull
  public final LinearLayout splashDot;

  @NonNull
  public final TextView tvTime;

  /**
   * A ViewPager from androidx.viewpager, not a platform widget, so the layout must declare that
   * class.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivitySplashPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlWelcomeSkip, @NonNull LinearLayout splashDot,
      @NonNull TextView tvTime, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rlWelcomeSkip = rlWelcomeSkip;
    this.splashDot = splashDot;
    this.tvTime = tvTime;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; the optional parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_splash_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPageBinding bind(@NonNull View rootView) {
    int id;
    // With four lookups in order rl_welcome_skip, splash_dot, tv_time, viewpager, a missing
    // splash_dot leaves id set to R.id.splash_dot, and tv_time and viewpager are not searched.
    missingId: {
      id = R.id.rl_welcome_skip;
      RelativeLayout rlWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcomeSkip == null) {
        break missingId;
      }

      id = R.id.splash_dot;
      LinearLayout splashDot = ViewBindings.findChildViewById(rootView, id);
      if (splashDot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySplashPageBinding((RelativeLayout) rootView, rlWelcomeSkip, splashDot,
          tvTime, viewpager);
    }
    // Builds the error text from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
