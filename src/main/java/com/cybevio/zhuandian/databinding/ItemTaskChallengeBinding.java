/*
 * Holds typed references to the views of the item_task_challenge layout listed below, so callers
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each required child in a fixed order, stops at the first one it
 * cannot find and throws a NullPointerException naming it. When every child is found, bind hands
 * them all to the private constructor, so each instance has every field set. getRoot then returns
 * the top LinearLayout for use as the item's view.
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
import com.cybevio.zhuandian.view.TimeCountDownTextView;

public final class ItemTaskChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once constructed, and its name follows the layout id
   * with underscores dropped and camel case applied, so btn_ingore becomes btnIngore.
   */
  @NonNull
  public final Button btnIngore;

  @NonNull
  public final Button btnIngore2;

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
  public final LinearLayout lySurveyGold;

  @NonNull
  public final LinearLayout lyTaskGet;

  @NonNull
  public final LinearLayout lyTaskGetted;

  @NonNull
  public final LinearLayout lyTaskType;

  @NonNull
  public final TimeCountDownTextView tctTime;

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
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor only stores them.
   */
  private ItemTaskChallengeBinding(@NonNull LinearLayout rootView, @NonNull Button btnIngore,
      @NonNull Button btnIngore2, @NonNull Button btnPaipaiGet, @NonNull Button btnPaipaiGo,
      @NonNull FrameLayout cardviewItem, @NonNull FrameLayout flDeposit, @NonNull ImageView ivGo,
      @NonNull LinearLayout lySurveyGold, @NonNull LinearLayout lyTaskGet,
      @NonNull LinearLayout lyTaskGetted, @NonNull LinearLayout lyTaskType,
      @NonNull TimeCountDownTextView tctTime, @NonNull TextView tvEndTime, @NonNull TextView tvGo,
      @NonNull TextView tvGold, @NonNull TextView tvLabelDan, @NonNull TextView tvLeftNum,
      @NonNull TextView tvRewardName, @NonNull TextView tvStartTime, @NonNull TextView tvTaskNo,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnIngore = btnIngore;
    this.btnIngore2 = btnIngore2;
    this.btnPaipaiGet = btnPaipaiGet;
    this.btnPaipaiGo = btnPaipaiGo;
    this.cardviewItem = cardviewItem;
    this.flDeposit = flDeposit;
    this.ivGo = ivGo;
    this.lySurveyGold = lySurveyGold;
    this.lyTaskGet = lyTaskGet;
    this.lyTaskGetted = lyTaskGetted;
    this.lyTaskType = lyTaskType;
    this.tctTime = tctTime;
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
  public static ItemTaskChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here even when attaching is wanted. The parent is still handed over
    // so that the root's LayoutParams are built for it. Attaching is done by hand below, because
    // an attaching inflate would return the parent instead of the inflated LinearLayout that bind
    // expects.
    View root = inflater.inflate(R.layout.item_task_challenge, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child in declaration order, and id is set before every lookup, so after a break
   * it still holds the id that failed. For example, if only tv_gold is absent, the fourteen
   * lookups before it succeed and id is left as R.id.tv_gold. The error then reads "Missing
   * required view with ID: " followed by a name of the form package:id/tv_gold.
   */
  @NonNull
  public static ItemTaskChallengeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_ingore;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing matches or rootView is not a ViewGroup.
      Button btnIngore = ViewBindings.findChildViewById(rootView, id);
      if (btnIngore == null) {
        break missingId;
      }

      id = R.id.btn_ingore2;
      Button btnIngore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnIngore2 == null) {
        break missingId;
      }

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

      id = R.id.ly_survey_gold;
      LinearLayout lySurveyGold = ViewBindings.findChildViewById(rootView, id);
      if (lySurveyGold == null) {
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

      id = R.id.tct_time;
      // The result is cast to TimeCountDownTextView at this assignment, so a view of another type
      // with this id ends bind with a ClassCastException instead of the missing-view message.
      TimeCountDownTextView tctTime = ViewBindings.findChildViewById(rootView, id);
      if (tctTime == null) {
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
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The null checks do not cover the cast
      // to LinearLayout, so a root of another type fails here with ClassCastException.
      return new ItemTaskChallengeBinding((LinearLayout) rootView, btnIngore, btnIngore2,
          btnPaipaiGet, btnPaipaiGo, cardviewItem, flDeposit, ivGo, lySurveyGold, lyTaskGet,
          lyTaskGetted, lyTaskType, tctTime, tvEndTime, tvGo, tvGold, tvLabelDan, tvLeftNum,
          tvRewardName, tvStartTime, tvTaskNo, tvTitle, viewTop);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It runs only after a break, so id refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either builds a complete binding or ends here, and the
    // failure surfaces as a NullPointerException to any caller catching that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
