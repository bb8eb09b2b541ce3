/*
 * Gives typed access to the eight views of the item_task_excellent layout: a card container, an
 * image, two LinearLayouts, three TextViews and a top View. Both inflate overloads build the tree
 * and pass it to bind. bind checks each id in order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise bind passes every view to the private constructor, so each
 * instance holds final, non-null fields under a LinearLayout root returned by getRoot.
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

public final class ItemTaskExcellentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout to fill it.
   */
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
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind once all eight views are known to be present.
   */
  private ItemTaskExcellentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardviewItem, @NonNull ImageView ivTaskQuestion,
      @NonNull LinearLayout lyGo, @NonNull LinearLayout lyTaskFlag, @NonNull TextView tvTaskGold,
      @NonNull TextView tvTaskNo, @NonNull TextView tvTaskTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cardviewItem = cardviewItem;
    this.ivTaskQuestion = ivTaskQuestion;
    this.lyGo = lyGo;
    this.lyTaskFlag = lyTaskFlag;
    this.tvTaskGold = tvTaskGold;
    this.tvTaskNo = tvTaskNo;
    this.tvTaskTitle = tvTaskTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskExcellentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskExcellentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the inflated root instead of the
    // parent; a true attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_task_excellent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if ly_task_flag is absent, the lookups for cardview_item, iv_task_question and
   * ly_go succeed first. id then stays R.id.ly_task_flag, and the message names it as
   * package:id/ly_task_flag. Each found view is also cast to its declared type, so a view with the
   * right id but the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static ItemTaskExcellentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.cardview_item;
      // findChildViewById looks only among the descendants of rootView and returns null if
      // rootView is not a ViewGroup.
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

      id = R.id.tv_taskNo;
      TextView tvTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNo == null) {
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

      // All eight lookups passed; the root cast still throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ItemTaskExcellentBinding((LinearLayout) rootView, cardviewItem, ivTaskQuestion,
          lyGo, lyTaskFlag, tvTaskGold, tvTaskNo, tvTaskTitle, viewTop);
    }
    // Turns the recorded id into its resource name for the exception text; reached only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
