/*
 * Binds the activity_login_do layout, a RelativeLayout root holding a FrameLayout and two
 * ImageViews, to typed fields. inflate builds the tree and calls bind. bind looks up fl_login,
 * iv_qq and iv_weixin in that order. It throws a NullPointerException naming the first id it
 * cannot find, and otherwise returns the filled binding.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityLoginDoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeixin;

  private ActivityLoginDoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLogin,
      @NonNull ImageView ivQq, @NonNull ImageView ivWeixin) {
    this.rootView = rootView;
    this.flLogin = flLogin;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached here. The next step adds it only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      // Checked first, so a tree lacking both fl_login and iv_weixin reports fl_login.
      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      // All three views were found. The cast still needs the layout's root to be a RelativeLayout,
      // or it throws ClassCastException.
      return new ActivityLoginDoBinding((RelativeLayout) rootView, flLogin, ivQq, ivWeixin);
    }
    // id holds the lookup that broke out. getResourceName gives its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
