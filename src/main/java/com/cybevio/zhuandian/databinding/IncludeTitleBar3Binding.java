/*
 * Binds the include_title_bar3 layout, whose LinearLayout root is itself exposed as lyTop
 * alongside back, right and title views. The inflate overloads build the tree and call bind. bind
 * fetches the six children by ID in field order, takes lyTop from the root, and throws naming the
 * first missing ID if a lookup returns null.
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

public final class IncludeTitleBar3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToback;

  @NonNull
  public final LinearLayout lyRight;

  /**
   * Refers to the same object as getRoot.
   */
  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToback;

  private IncludeTitleBar3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivToback,
      @NonNull LinearLayout lyRight, @NonNull LinearLayout lyTop, @NonNull LinearLayout titleBack,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvToback) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
    this.lyTop = lyTop;
    this.titleBack = titleBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvToback = tvToback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.include_title_bar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBar3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id on the failing view.
    missingId: {
      id = R.id.iv_toback;
      ImageView ivToback = ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_right;
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      // The root itself is the lyTop view, so it is taken by cast rather than by the child search;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lyTop = (LinearLayout) rootView;

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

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

      // Last of the six checks; tv_toback is reported only if everything before it was found.
      id = R.id.tv_toback;
      TextView tvToback = ViewBindings.findChildViewById(rootView, id);
      if (tvToback == null) {
        break missingId;
      }

      return new IncludeTitleBar3Binding((LinearLayout) rootView, ivToback, lyRight, lyTop,
          titleBack, tvRight, tvTitle, tvToback);
    }
    // Resolves the integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
