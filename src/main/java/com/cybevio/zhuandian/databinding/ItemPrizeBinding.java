/*
 * Holds references to the item_prize layout: a hot badge image, a prize image, gold and name text
 * views and a top view, under a LinearLayout root that is also exposed as itemView. bind resolves
 * the five children by id in order and builds the instance, and both inflate overloads end in
 * bind. Every field is final and non-null once construction succeeds.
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

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewTop;

  private ItemPrizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull ImageView ivHot, @NonNull ImageView ivPrize, @NonNull TextView tvGold,
      @NonNull TextView tvName, @NonNull View viewTop) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivHot = ivHot;
    this.ivPrize = ivPrize;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the item root; when attachToParent is true it
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child lookup, and no id is recorded for it.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemPrizeBinding((LinearLayout) rootView, itemView, ivHot, ivPrize, tvGold, tvName,
          viewTop);
    }
    // Example: a layout without tv_gold passes iv_hot and iv_prize, breaks at tv_gold, and the
    // message names tv_gold; tv_name and view_top are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
