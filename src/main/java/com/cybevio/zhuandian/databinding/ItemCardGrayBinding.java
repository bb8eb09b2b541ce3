/*
 * Holds typed references to seven child views of an inflated layout rooted at a LinearLayout. The
 * inflate overloads create the tree and pass it to bind, which resolves each child by ID. bind
 * gives up at the first child missing, with an exception naming it, and otherwise constructs the
 * binding once. getRoot then returns the root given to bind, and no field is reassigned.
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
 * A view binding for the layout file item_card_gray.xml.
 */
public final class ItemCardGrayBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final ImageView ivUseType;

  public final RelativeLayout lyContent;

  public final TextView tvCardName;

  public final TextView tvCardTime;

  public final TextView tvCardTimeLabel;

  public final View viewTop;

  private ItemCardGrayBinding(LinearLayout rootView, ImageView ivIcon, ImageView ivUseType,
      RelativeLayout lyContent, TextView tvCardName, TextView tvCardTime, TextView tvCardTimeLabel,
      View viewTop) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUseType = ivUseType;
    this.lyContent = lyContent;
    this.tvCardName = tvCardName;
    this.tvCardTime = tvCardTime;
    this.tvCardTimeLabel = tvCardTimeLabel;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static ItemCardGrayBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container; the caller adds getRoot() to one if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. Attaching is handled by addView below, so the
    // returned root is the inflated one, not parent.
    View root = inflater.inflate(R.layout.item_card_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static ItemCardGrayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seven lookups. Leaving the block by break therefore keeps the
    // ID of the first child not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_use_type;
      ImageView ivUseType = ViewBindings.findChildViewById(rootView, id);
      if (ivUseType == null) {
        break missingId;
      }

      id = R.id.ly_content;
      RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_card_time_label;
      TextView tvCardTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTimeLabel == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every child was found when this runs. The root cast still throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ItemCardGrayBinding((LinearLayout) rootView, ivIcon, ivUseType, lyContent,
          tvCardName, tvCardTime, tvCardTimeLabel, viewTop);
    }
    // Example: with view_top absent but the other six present, six lookups succeed, id ends as
    // R.id.view_top, and the message names view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
