/*
 * Binds the item_ranking layout, exposing two images, a rank label and an inner LinearLayout under
 * a ConstraintLayout root that is also published as clItem. Callers inflate it with or without a
 * parent, or pass an existing view to bind. bind resolves the four children and throws if one is
 * absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root: bind casts rootView into this field, so clItem and getRoot return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lyItem;

  @NonNull
  public final TextView tvRank;

  private ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivRed, @NonNull ImageView ivTop, @NonNull LinearLayout lyItem,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivRed = ivRed;
    this.ivTop = ivTop;
    this.lyItem = lyItem;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here; the inflate above accepted a null
      // parent only because nothing was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as iv_red, iv_top, ly_item, tv_rank; the first missing one ends the
    // block with id set to it.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ly_item;
      LinearLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemRankingBinding((ConstraintLayout) rootView, clItem, ivRed, ivTop, lyItem,
          tvRank);
    }
    // Reached only through a break, so id is always assigned here; the exception message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
