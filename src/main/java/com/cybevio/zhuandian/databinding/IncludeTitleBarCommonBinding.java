/*
 * Gives typed access to the views of an inflated title-bar layout whose root is a RelativeLayout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up each required
 * child by ID and throws on the first one missing. Otherwise it sets all fields once through the
 * private constructor, and after that the class only hands them back.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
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

/**
 * A view binding for the layout file include_title_bar_common.xml.
 */
public final class IncludeTitleBarCommonBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView ivRight;

  public final ImageView ivToback;

  public final RelativeLayout lyRight;

  public final LinearLayout titleBack;

  public final RelativeLayout titleBar;

  public final TextView tvRight;

  public final TextView tvTitle;

  public final View viewRed;

  private IncludeTitleBarCommonBinding(RelativeLayout rootView, ImageView ivRight,
      ImageView ivToback, RelativeLayout lyRight, LinearLayout titleBack, RelativeLayout titleBar,
      TextView tvRight, TextView tvTitle, View viewRed) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static IncludeTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout
    // parameters from parent, while the adding is left to the step below. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.include_title_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static IncludeTitleBarCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before the lookup. A break therefore leaves id naming
    // the first view not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_toback;
      ImageView ivToback = ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_right;
      RelativeLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The title bar is the root itself, so it is cast rather than searched for, and id is left
      // unchanged. A root of another type throws ClassCastException here, not the missing-view
      // error.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      return new IncludeTitleBarCommonBinding((RelativeLayout) rootView, ivRight, ivToback, lyRight,
          titleBack, titleBar, tvRight, tvTitle, viewRed);
    }
    // getResourceName returns the full package:id/name form. A layout lacking iv_toback therefore
    // yields a message ending in :id/iv_toback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
