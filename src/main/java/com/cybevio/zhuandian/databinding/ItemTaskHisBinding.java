/*
 * Binds the item_task_his layout to typed fields: one LinearLayout container and seven TextViews
 * under a LinearLayout root. Both inflate overloads build the tree and end in bind. bind resolves
 * the eight children in a fixed order, and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it stores them through the private constructor. Unlike the other task
 * item bindings, this one holds no buttons or images.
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

public final class ItemTaskHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTabPaipaiGold;

  @NonNull
  public final TextView tvGmtCreate;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPaipaiStatus1;

  @NonNull
  public final TextView tvPaipaiStatus1Label;

  @NonNull
  public final TextView tvPaipaiStatus2;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every field receives a view already checked against null.
   */
  private ItemTaskHisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTabPaipaiGold, @NonNull TextView tvGmtCreate,
      @NonNull TextView tvGold, @NonNull TextView tvPaipaiStatus1,
      @NonNull TextView tvPaipaiStatus1Label, @NonNull TextView tvPaipaiStatus2,
      @NonNull TextView tvTaskNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyTabPaipaiGold = lyTabPaipaiGold;
    this.tvGmtCreate = tvGmtCreate;
    this.tvGold = tvGold;
    this.tvPaipaiStatus1 = tvPaipaiStatus1;
    this.tvPaipaiStatus1Label = tvPaipaiStatus1Label;
    this.tvPaipaiStatus2 = tvPaipaiStatus2;
    this.tvTaskNo = tvTaskNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor supplies a parent for its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects; the
    // parent only shapes layout parameters, and addView below performs any attach.
    View root = inflater.inflate(R.layout.item_task_his, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the failed view; with
      // tv_gold and tv_title both absent, the error would name tv_gold, which is checked first.
      id = R.id.ly_tab_paipai_gold;
      LinearLayout lyTabPaipaiGold = ViewBindings.findChildViewById(rootView, id);
      if (lyTabPaipaiGold == null) {
        break missingId;
      }

      id = R.id.tv_gmtCreate;
      TextView tvGmtCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGmtCreate == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_paipai_status1;
      TextView tvPaipaiStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_paipai_status1_label;
      TextView tvPaipaiStatus1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiStatus1Label == null) {
        break missingId;
      }

      id = R.id.tv_paipai_status2;
      TextView tvPaipaiStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipaiStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_taskNo;
      TextView tvTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemTaskHisBinding((LinearLayout) rootView, lyTabPaipaiGold, tvGmtCreate, tvGold,
          tvPaipaiStatus1, tvPaipaiStatus1Label, tvPaipaiStatus2, tvTaskNo, tvTitle);
    }
    // getResourceName yields the full package:id/entry name, so the exception text identifies the
    // view, for example one ending in id/tv_paipai_status2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
