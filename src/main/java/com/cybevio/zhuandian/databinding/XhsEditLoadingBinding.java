/*
 * Holds the views of the xhs_edit_loading layout: an ImageView, a TextView and the root
 * LinearLayout, which also serves as lyMain. inflate builds the view tree and optionally attaches
 * it to the parent. bind then checks the two children in order, ivGif and then tvLoading, and
 * throws naming the first id it cannot find.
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

public final class XhsEditLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView tvLoading;

  private XhsEditLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGif,
      @NonNull LinearLayout lyMain, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.lyMain = lyMain;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XhsEditLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XhsEditLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xhs_edit_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XhsEditLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // lyMain needs no lookup because it is the root; the cast fails if the root is not a
      // LinearLayout.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new XhsEditLoadingBinding((LinearLayout) rootView, ivGif, lyMain, tvLoading);
    }
    // Only a failed lookup reaches here, so the message names whichever of iv_gif or tv_loading
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
