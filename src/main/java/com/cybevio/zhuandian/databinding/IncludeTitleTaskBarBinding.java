/*
 * Binds an inflated title bar with a LinearLayout root to seven typed child-view fields. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which looks up the children by ID in order and throws for the
 * first one absent. Otherwise it creates the binding, whose fields never change afterwards.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * A view binding for the layout file include_title_task_bar.xml.
 */
public final class IncludeTitleTaskBarBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView ivToback;

  public final LinearLayout titleBack;

  public final LinearLayout titleRight;

  public final ImageView titleRightIv;

  public final TextView titleRightTv;

  public final TextView tvTitle;

  public final TextView tvToback;

  private IncludeTitleTaskBarBinding(LinearLayout rootView, ImageView ivToback,
      LinearLayout titleBack, LinearLayout titleRight, ImageView titleRightIv,
      TextView titleRightTv, TextView tvTitle, TextView tvToback) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
    this.titleRightIv = titleRightIv;
    this.titleRightTv = titleRightTv;
    this.tvTitle = tvTitle;
    this.tvToback = tvToback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static IncludeTitleTaskBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere, so it is up to the caller to place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleTaskBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because an attaching inflate would return parent rather than the new
    // root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.include_title_task_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static IncludeTitleTaskBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reused across all seven lookups. It only serves to name the failing ID once the block
    // is left.
    missingId: {
      id = R.id.iv_toback;
      ImageView ivToback = ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_right;
      LinearLayout titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_right_iv;
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toback;
      TextView tvToback = ViewBindings.findChildViewById(rootView, id);
      if (tvToback == null) {
        break missingId;
      }

      // Only reachable after every lookup returned a view, so all seven child fields are set.
      return new IncludeTitleTaskBarBinding((LinearLayout) rootView, ivToback, titleBack,
          titleRight, titleRightIv, titleRightTv, tvTitle, tvToback);
    }
    // getResources on the root view converts the numeric ID back to its resource name. For
    // example, a missing title_right_iv produces a message ending in id/title_right_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
