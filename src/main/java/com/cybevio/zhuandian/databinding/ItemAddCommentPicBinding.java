/*
 * Binds an inflated layout with a RelativeLayout root to an ImageView and two RelativeLayouts
 * found inside it. Inflating goes through bind, which checks the three IDs in order and throws
 * naming the first one not found. Otherwise the binding stores the views in final fields.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * A view binding for the layout file item_add_comment_pic.xml.
 */
public final class ItemAddCommentPicBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView ivCommentPic;

  public final RelativeLayout latoutCommentPic;

  public final RelativeLayout layoutCommentPicDelete;

  private ItemAddCommentPicBinding(RelativeLayout rootView, ImageView ivCommentPic,
      RelativeLayout latoutCommentPic, RelativeLayout layoutCommentPicDelete) {
    this.rootView = rootView;
    this.ivCommentPic = ivCommentPic;
    this.latoutCommentPic = latoutCommentPic;
    this.layoutCommentPicDelete = layoutCommentPicDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static ItemAddCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent separately, after inflating without attaching, lets this method bind the
    // new root rather than parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_add_comment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static ItemAddCommentPicBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block at once and later IDs are not checked. When several
    // views are absent, the message names only the earliest in this order.
    missingId: {
      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.latout_comment_pic;
      RelativeLayout latoutCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (latoutCommentPic == null) {
        break missingId;
      }

      id = R.id.layout_comment_pic_delete;
      RelativeLayout layoutCommentPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentPicDelete == null) {
        break missingId;
      }

      // The root is cast, not checked. A layout whose top element is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemAddCommentPicBinding((RelativeLayout) rootView, ivCommentPic, latoutCommentPic,
          layoutCommentPicDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
