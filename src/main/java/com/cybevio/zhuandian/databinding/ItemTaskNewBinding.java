/*
 * Binds the item_task_new layout to typed fields. The inflate overloads build the tree and pass
 * its root to bind. bind resolves eighteen required child views in a fixed order and throws a
 * NullPointerException naming the first absent id. Otherwise it stores all of them with the
 * LinearLayout root through the private constructor. It shares many ids with the item_task_get
 * binding but adds btn_paipai_get, iv_go, ly_task_get, tv_go and tv_leftNum, and has none of the
 * address or distance views, so each class checks only its own layout's set.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ItemTaskNewBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot with its LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor from a lookup that bind has
   * already confirmed is non-null.
   */
  @NonNull
  public final Button btnPaipaiGet;

  @NonNull
  public final Button btnPaipaiGo;

  @NonNull
  public final FrameLayout cardviewItem;

  @NonNull
  public final FrameLayout flDeposit;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout lyTaskGet;

  @NonNull
  public final LinearLayout lyTaskGetted;

  @NonNull
  public final LinearLayout lyTaskType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLabelDan;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, and called only from bind, so an instance exists only after all eighteen lookups have
   * succeeded.
   */
  private ItemTaskNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPaipaiGet,
      @NonNull Button btnPaipaiGo, @NonNull FrameLayout cardviewItem,
      @NonNull FrameLayout flDeposit, @NonNull ImageView ivGo, @NonNull LinearLayout lyTaskGet,
      @NonNull LinearLayout lyTaskGetted, @NonNull LinearLayout lyTaskType,
      @NonNull TextView tvEndTime, @NonNull TextView tvGo, @NonNull TextView tvGold,
      @NonNull TextView tvLabelDan, @NonNull TextView tvLeftNum, @NonNull TextView tvRewardName,
      @NonNull TextView tvStartTime, @NonNull TextView tvTaskNo, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnPaipaiGet = btnPaipaiGet;
    this.btnPaipaiGo = btnPaipaiGo;
    this.cardviewItem = cardviewItem;
    this.flDeposit = flDeposit;
    this.ivGo = ivGo;
    this.lyTaskGet = lyTaskGet;
    this.lyTaskGetted = lyTaskGetted;
    this.lyTaskType = lyTaskType;
    this.tvEndTime = tvEndTime;
    this.tvGo = tvGo;
    this.tvGold = tvGold;
    this.tvLabelDan = tvLabelDan;
    this.tvLeftNum = tvLeftNum;
    this.tvRewardName = tvRewardName;
    this.tvStartTime = tvStartTime;
    this.tvTaskNo = tvTaskNo;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container-derived layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, the inflater would return the parent, and bind
    // would then search and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.item_task_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws even though the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTaskNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the failed id.
      // btn_paipai_get is checked before btn_paipai_go, so if both buttons were missing, the
      // message would name btn_paipai_get.
      id = R.id.btn_paipai_get;
      Button btnPaipaiGet = ViewBindings.findChildViewById(rootView, id);
      if (btnPaipaiGet == null) {
        break missingId;
      }

      id = R.id.btn_paipai_go;
      Button btnPaipaiGo = ViewBindings.findChildViewById(rootView, id);
      if (btnPaipaiGo == null) {
        break missingId;
      }

      id = R.id.cardview_item;
      FrameLayout cardviewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardviewItem == null) {
        break missingId;
      }

      id = R.id.fl_deposit;
      FrameLayout flDeposit = ViewBindings.findChildViewById(rootView, id);
      if (flDeposit == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ly_task_get;
      LinearLayout lyTaskGet = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskGet == null) {
        break missingId;
      }

      id = R.id.ly_task_getted;
      LinearLayout lyTaskGetted = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskGetted == null) {
        break missingId;
      }

      id = R.id.ly_task_type;
      LinearLayout lyTaskType = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskType == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_label_dan;
      TextView tvLabelDan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDan == null) {
        break missingId;
      }

      id = R.id.tv_leftNum;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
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

      id = R.id.view_top;
      // Declared as plain View, so the lookup accepts whatever view class carries this id.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemTaskNewBinding((LinearLayout) rootView, btnPaipaiGet, btnPaipaiGo, cardviewItem,
          flDeposit, ivGo, lyTaskGet, lyTaskGetted, lyTaskType, tvEndTime, tvGo, tvGold,
          tvLabelDan, tvLeftNum, tvRewardName, tvStartTime, tvTaskNo, tvTitle, viewTop);
    }
    // Converts the failed int id into its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose text ends with the entry name, such as
    // id/tv_leftNum; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
