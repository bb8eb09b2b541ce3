/*
 * Binds the views of an inflated title-bar layout rooted at a LinearLayout to typed final fields.
 * inflate creates the tree from the layout resource and delegates to bind. bind resolves five
 * child views by ID in a fixed order and builds the binding only when all are present. Otherwise
 * it throws an exception naming the first missing ID.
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
 * A view binding for the layout file include_title_bar_main.xml.
 */
public final class IncludeTitleBarMainBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView ivRight;

  public final RelativeLayout rlRight;

  public final LinearLayout titleBack;

  public final TextView tvTitle;

  public final View viewRedMessage;

  private IncludeTitleBarMainBinding(LinearLayout rootView, ImageView ivRight,
      RelativeLayout rlRight, LinearLayout titleBack, TextView tvTitle, View viewRedMessage) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlRight = rlRight;
    this.titleBack = titleBack;
    this.tvTitle = tvTitle;
    this.viewRedMessage = viewRedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static IncludeTitleBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root is added at most once, by the addView
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_title_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static IncludeTitleBarMainBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the remaining lookups and the constructor, leaving
    // id set to the ID that failed.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_red_message;
      View viewRedMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewRedMessage == null) {
        break missingId;
      }

      // The root is cast without a check. If the layout's root is not a LinearLayout, this throws
      // ClassCastException even after every child was found.
      return new IncludeTitleBarMainBinding((LinearLayout) rootView, ivRight, rlRight, titleBack,
          tvTitle, viewRedMessage);
    }
    // For example, with all views present except view_red_message, id still holds
    // R.id.view_red_message and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
