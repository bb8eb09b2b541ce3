/*
 * Binds the activity_splash_tt layout, a FrameLayout root holding one required splash_container.
 * Because there is just one lookup, bind checks it inline rather than through a labeled block. It
 * then reuses the root as welcomeLayout, so rootView and welcomeLayout are the same object.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivitySplashTtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout welcomeLayout;

  private ActivitySplashTtBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout splashContainer, @NonNull FrameLayout welcomeLayout) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_splash_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashTtBinding bind(@NonNull View rootView) {
    // With a single lookup, id never changes, so the error path can use it directly.
    int id = R.id.splash_container;
    FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
    if (splashContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as welcomeLayout, since findChildViewById skips the root. Both this cast
    // and the next need a FrameLayout root.
    FrameLayout welcomeLayout = (FrameLayout) rootView;

    return new ActivitySplashTtBinding((FrameLayout) rootView, splashContainer, welcomeLayout);
  }
}
