/*
 * Gives typed access to the seven children of the item_task_simple layout, built either by
 * inflating that layout or by binding a root that already exists. inflate routes its new view into
 * bind. bind checks the ids one by one and either returns a fully filled object or throws with the
 * name of the first absent id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * Reachable only through bind, so each public field is non-null once an instance exists.
 */
public final class ItemTaskSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardviewItem;

  @NonNull
  public final ImageView ivTaskQuestion;

  @NonNull
  public final LinearLayout lyGo;

  @NonNull
  public final LinearLayout lyTaskFlag;

  @NonNull
  public final TextView tvTaskGold;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View viewTop;

  private ItemTaskSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardviewItem, @NonNull ImageView ivTaskQuestion,
      @NonNull LinearLayout lyGo, @NonNull LinearLayout lyTaskFlag, @NonNull TextView tvTaskGold,
      @NonNull TextView tvTaskTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cardviewItem = cardviewItem;
    this.ivTaskQuestion = ivTaskQuestion;
    this.lyGo = lyGo;
    this.lyTaskFlag = lyTaskFlag;
    this.tvTaskGold = tvTaskGold;
    this.tvTaskTitle = tvTaskTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params, and the value
    // returned is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_task_simple, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The seven lookups run in field order, and the first null stops them with id still set to
    // that view's id. For example, a missing ly_task_flag leaves id as R.id.ly_task_flag after
    // three successful lookups.
    missingId: {
      id = R.id.cardview_item;
      FrameLayout cardviewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardviewItem == null) {
        break missingId;
      }

      id = R.id.iv_task_question;
      ImageView ivTaskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskQuestion == null) {
        break missingId;
      }

      id = R.id.ly_go;
      LinearLayout lyGo = ViewBindings.findChildViewById(rootView, id);
      if (lyGo == null) {
        break missingId;
      }

      id = R.id.ly_task_flag;
      LinearLayout lyTaskFlag = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskFlag == null) {
        break missingId;
      }

      id = R.id.tv_task_gold;
      TextView tvTaskGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGold == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast happens only once all views were found, and it requires the root to be a
      // LinearLayout.
      return new ItemTaskSimpleBinding((LinearLayout) rootView, cardviewItem, ivTaskQuestion, lyGo,
          lyTaskFlag, tvTaskGold, tvTaskTitle, viewTop);
    }
    // Turns the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
