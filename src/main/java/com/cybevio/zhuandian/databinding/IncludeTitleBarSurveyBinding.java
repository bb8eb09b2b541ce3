/*
 * Wraps an inflated title bar rooted at a LinearLayout in an object holding direct references to
 * eight of its child views. Both inflate overloads end in bind, which searches for each child by
 * ID one after another. It fails fast with the name of the first ID not found, and on success
 * passes every view to the private constructor. The fields are final, so a binding always reflects
 * the tree it was built from.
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
 * A view binding for the layout file include_title_bar_survey.xml.
 */
public final class IncludeTitleBarSurveyBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final ImageView ivToClose;

  public final ImageView ivToback;

  public final LinearLayout lyRight;

  public final LinearLayout titleBack;

  public final TextView tvRight;

  public final TextView tvTitle;

  public final TextView tvToback;

  private IncludeTitleBarSurveyBinding(LinearLayout rootView, ImageView ivIcon,
      ImageView ivToClose, ImageView ivToback, LinearLayout lyRight, LinearLayout titleBack,
      TextView tvRight, TextView tvTitle, TextView tvToback) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivToClose = ivToClose;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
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

  // section: inflate
  @NonNull
  public static IncludeTitleBarSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An inflate call that attaches returns parent rather than the new root. Inflating with attach
    // set to false and adding by hand afterwards keeps parent's layout parameters and still hands
    // bind the layout's own root.
    View root = inflater.inflate(R.layout.include_title_bar_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static IncludeTitleBarSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order, from iv_icon through tv_toback. The exception reports
    // only the first missing view even if several are absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_toClose;
      ImageView ivToClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToClose == null) {
        break missingId;
      }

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

      id = R.id.tv_toback;
      TextView tvToback = ViewBindings.findChildViewById(rootView, id);
      if (tvToback == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new IncludeTitleBarSurveyBinding((LinearLayout) rootView, ivIcon, ivToClose, ivToback,
          lyRight, titleBack, tvRight, tvTitle, tvToback);
    }
    // id here is the ID assigned just before the failed lookup, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
