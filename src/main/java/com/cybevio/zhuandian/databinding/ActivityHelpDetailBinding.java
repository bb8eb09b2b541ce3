/*
 * Binds the activity_help_detail layout, a LinearLayout root holding a title TextView and an
 * X5Webview, to typed fields. inflate builds the tree and defers to bind. bind finds the title
 * first, then the web view, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the id that was not found.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.X5Webview;

public final class ActivityHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpTitle;

  /**
   * Field name and id are both spelled webiew; the field takes the name of the layout id it is
   * looked up by.
   */
  @NonNull
  public final X5Webview webiew;

  private ActivityHelpDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelpTitle,
      @NonNull X5Webview webiew) {
    this.rootView = rootView;
    this.tvHelpTitle = tvHelpTitle;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      // Lookup order sets which id is reported. If both views are absent, the message names
      // tv_help_title, because that lookup runs first.
      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.webiew;
      X5Webview webiew = ViewBindings.findChildViewById(rootView, id);
      if (webiew == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHelpDetailBinding((LinearLayout) rootView, tvHelpTitle, webiew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
