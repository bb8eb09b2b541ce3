/*
 * Binds the views of the xhs_create layout to typed fields so callers can reach them without
 * repeated lookups. The inflate overloads build the layout detached, add it to the parent only
 * when asked, and then pass the root to bind. bind resolves each required child by id. The root
 * must be a RelativeLayout and also serves as lyMain, so only five child views are looked up. If
 * any of them is absent, bind throws with that view's resource name instead of returning a partial
 * binding.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.AddCommentPicThumbnailView2;

public final class XhsCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddCommentPicThumbnailView2 addPics;

  @NonNull
  public final RelativeLayout lyMain;

  @NonNull
  public final LinearLayout lyRealse;

  @NonNull
  public final LinearLayout lyTopLabel;

  @NonNull
  public final TextView ttContent;

  @NonNull
  public final TextView ttTitle;

  private XhsCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AddCommentPicThumbnailView2 addPics, @NonNull RelativeLayout lyMain,
      @NonNull LinearLayout lyRealse, @NonNull LinearLayout lyTopLabel, @NonNull TextView ttContent,
      @NonNull TextView ttTitle) {
    this.rootView = rootView;
    this.addPics = addPics;
    this.lyMain = lyMain;
    this.lyRealse = lyRealse;
    this.lyTopLabel = lyTopLabel;
    this.ttContent = ttContent;
    this.ttTitle = ttTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XhsCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XhsCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still lets the root take layout params from
    // that parent. The explicit addView below then attaches it only when requested, and bind runs
    // on the same root either way.
    View root = inflater.inflate(R.layout.xhs_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XhsCreateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.addPics;
      AddCommentPicThumbnailView2 addPics = ViewBindings.findChildViewById(rootView, id);
      if (addPics == null) {
        break missingId;
      }

      // lyMain is the root itself, so no lookup is needed. A root of any other type fails on this
      // cast with a ClassCastException.
      RelativeLayout lyMain = (RelativeLayout) rootView;

      id = R.id.ly_realse;
      LinearLayout lyRealse = ViewBindings.findChildViewById(rootView, id);
      if (lyRealse == null) {
        break missingId;
      }

      id = R.id.ly_top_label;
      LinearLayout lyTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (lyTopLabel == null) {
        break missingId;
      }

      id = R.id.tt_content;
      TextView ttContent = ViewBindings.findChildViewById(rootView, id);
      if (ttContent == null) {
        break missingId;
      }

      id = R.id.tt_title;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      return new XhsCreateBinding((RelativeLayout) rootView, addPics, lyMain, lyRealse, lyTopLabel,
          ttContent, ttTitle);
    }
    // Reached only through a break, so id holds the resource id of the first view that was not
    // found. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
