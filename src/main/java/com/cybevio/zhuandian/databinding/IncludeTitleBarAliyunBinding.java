/*
 * Gives typed access to five descendants of a title bar layout with a LinearLayout root: a back
 * icon and label, a back container, a right-side container and the title text. Callers inflate
 * through either overload, which forwards to bind, or bind an existing view directly. bind
 * verifies all five IDs in order and fails with the first missing ID's name.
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

public final class IncludeTitleBarAliyunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToback;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToback;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private IncludeTitleBarAliyunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToback,
      @NonNull LinearLayout lyRight, @NonNull LinearLayout titleBack, @NonNull TextView tvTitle,
      @NonNull TextView tvToback) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
    this.titleBack = titleBack;
    this.tvTitle = tvTitle;
    this.tvToback = tvToback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarAliyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarAliyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; adding to it happens below when
    // requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_title_bar_aliyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarAliyunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block skips construction and falls through to the error code,
    // with id still set to the failing lookup.
    missingId: {
      id = R.id.iv_toback;
      // findChildViewById returns null when the root is not a ViewGroup, so for such a root this
      // first check fails and iv_toback is the ID reported.
      ImageView ivToback = ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_right;
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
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

      id = R.id.tv_toback;
      TextView tvToback = ViewBindings.findChildViewById(rootView, id);
      if (tvToback == null) {
        break missingId;
      }

      // Needs a LinearLayout root.
      return new IncludeTitleBarAliyunBinding((LinearLayout) rootView, ivToback, lyRight,
          titleBack, tvTitle, tvToback);
    }
    // For example, if tv_title is missing, id equals R.id.tv_title here and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
