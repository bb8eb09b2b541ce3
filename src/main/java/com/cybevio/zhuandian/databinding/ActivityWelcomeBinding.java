/*
 * Binds the activity_welcome layout. inflate loads it and hands the root to bind, which finds the
 * two LinearLayout children by id and throws a NullPointerException naming the first one not
 * found. The root FrameLayout is stored twice, as rootView and as welcomeLayout, so both getRoot
 * and the public field reach it.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llM;

  /**
   * Same object as rootView, exposed as a public field with its own name.
   */
  @NonNull
  public final FrameLayout welcomeLayout;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llM, @NonNull FrameLayout welcomeLayout) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llM = llM;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if asked for, happens on the next
    // line so the returned root is the welcome layout itself.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is ll_bottom, then ll_m. If both are missing, only ll_bottom is named in
    // the exception, because the first break skips the second lookup.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_m;
      LinearLayout llM = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llM == null) {
        break missingId;
      }

      // The root is welcomeLayout itself. findChildViewById does not match the root, so it is cast
      // instead of searched for.
      FrameLayout welcomeLayout = (FrameLayout) rootView;

      return new ActivityWelcomeBinding((FrameLayout) rootView, llBottom, llM, welcomeLayout);
    }
    // Reached only through a break, when id still holds the view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
