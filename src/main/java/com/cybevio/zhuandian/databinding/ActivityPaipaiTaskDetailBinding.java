/*
 * Binds the activity_paipai_task_detail layout, whose root is a FrameLayout, to thirty-two typed
 * child references. inflate creates the view tree and hands it to bind. bind looks each child up
 * by id in a fixed order and wraps the included title bar in its own IncludeTitleBarBinding, and
 * only then calls the private constructor. If any lookup fails, nothing is built and an exception
 * names the missing id. The object keeps no state beyond these final references, and callers reach
 * the views through the public fields and getRoot.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.TimeCountDownTextView;
import com.cybevio.zhuandian.view.X5Webview;

public final class ActivityPaipaiTaskDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the FrameLayout type, so callers can use it as
   * a content view without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout activityPager;

  @NonNull
  public final TextView btnAdd;

  /**
   * Unlike the other fields this is a nested binding, not a View: bind passes the include's root
   * to IncludeTitleBarBinding.bind, so the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyAudit;

  @NonNull
  public final LinearLayout lyAuditDays;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyBottomLeft;

  @NonNull
  public final LinearLayout lyDeposit;

  @NonNull
  public final LinearLayout lyExtra;

  @NonNull
  public final LinearLayout lyLeftNum;

  @NonNull
  public final LinearLayout lySurveyGold;

  @NonNull
  public final LinearLayout lyTaskGold;

  @NonNull
  public final TimeCountDownTextView tctTime;

  @NonNull
  public final TextView tvAddPc;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditDays;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldBottom;

  @NonNull
  public final TextView tvIngore;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Like every child field here it is non-null, because bind leaves with an exception before
   * reaching the constructor if the lookup under R.id.webview returns null.
   */
  @NonNull
  public final X5Webview webview;

  /**
   * Private, with one parameter per field, so an instance can only come from bind after all
   * thirty-two lookups have succeeded; the argument order must match the call at the end of bind.
   */
  private ActivityPaipaiTaskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout activityPager, @NonNull TextView btnAdd,
      @NonNull IncludeTitleBarBinding includeTitle, @NonNull ImageView ivAddress,
      @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyAddress, @NonNull LinearLayout lyAudit,
      @NonNull LinearLayout lyAuditDays, @NonNull LinearLayout lyBottom,
      @NonNull LinearLayout lyBottomLeft, @NonNull LinearLayout lyDeposit,
      @NonNull LinearLayout lyExtra, @NonNull LinearLayout lyLeftNum,
      @NonNull LinearLayout lySurveyGold, @NonNull LinearLayout lyTaskGold,
      @NonNull TimeCountDownTextView tctTime, @NonNull TextView tvAddPc, @NonNull TextView tvAddress,
      @NonNull TextView tvAudit, @NonNull TextView tvAuditDays, @NonNull TextView tvDeposit,
      @NonNull TextView tvDistance, @NonNull TextView tvEndTime, @NonNull TextView tvExtra,
      @NonNull TextView tvGold, @NonNull TextView tvGoldBottom, @NonNull TextView tvIngore,
      @NonNull TextView tvLeftNum, @NonNull TextView tvStartTime, @NonNull TextView tvTaskNo,
      @NonNull TextView tvTaskTitle, @NonNull X5Webview webview) {
    this.rootView = rootView;
    this.activityPager = activityPager;
    this.btnAdd = btnAdd;
    this.includeTitle = includeTitle;
    this.ivAddress = ivAddress;
    this.lyAdd = lyAdd;
    this.lyAddress = lyAddress;
    this.lyAudit = lyAudit;
    this.lyAuditDays = lyAuditDays;
    this.lyBottom = lyBottom;
    this.lyBottomLeft = lyBottomLeft;
    this.lyDeposit = lyDeposit;
    this.lyExtra = lyExtra;
    this.lyLeftNum = lyLeftNum;
    this.lySurveyGold = lySurveyGold;
    this.lyTaskGold = lyTaskGold;
    this.tctTime = tctTime;
    this.tvAddPc = tvAddPc;
    this.tvAddress = tvAddress;
    this.tvAudit = tvAudit;
    this.tvAuditDays = tvAuditDays;
    this.tvDeposit = tvDeposit;
    this.tvDistance = tvDistance;
    this.tvEndTime = tvEndTime;
    this.tvExtra = tvExtra;
    this.tvGold = tvGold;
    this.tvGoldBottom = tvGoldBottom;
    this.tvIngore = tvIngore;
    this.tvLeftNum = tvLeftNum;
    this.tvStartTime = tvStartTime;
    this.tvTaskNo = tvTaskNo;
    this.tvTaskTitle = tvTaskTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaipaiTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaipaiTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout parameters
    // from it; attaching happens next, only when attachToParent is true, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_paipai_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one inflated by other code, as long as its root is
   * a FrameLayout and it holds every required id.
   */
  @NonNull
  public static ActivityPaipaiTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step records the id before the lookup so that, when the lookup returns null, the
      // value left in id is the one reported after the block.
      id = R.id.activity_pager;
      RelativeLayout activityPager = ViewBindings.findChildViewById(rootView, id);
      if (activityPager == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The include is fetched as a plain View, and its presence is checked here before the
      // wrapper is built.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs in the middle of the sequence, so the included layout is bound before iv_address
      // and the later children are looked up.
      IncludeTitleBarBinding binding_includeTitle = IncludeTitleBarBinding.bind(includeTitle);

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.ly_address;
      LinearLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_audit;
      LinearLayout lyAudit = ViewBindings.findChildViewById(rootView, id);
      if (lyAudit == null) {
        break missingId;
      }

      id = R.id.ly_auditDays;
      LinearLayout lyAuditDays = ViewBindings.findChildViewById(rootView, id);
      if (lyAuditDays == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_bottom_left;
      LinearLayout lyBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomLeft == null) {
        break missingId;
      }

      id = R.id.ly_deposit;
      LinearLayout lyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (lyDeposit == null) {
        break missingId;
      }

      id = R.id.ly_extra;
      LinearLayout lyExtra = ViewBindings.findChildViewById(rootView, id);
      if (lyExtra == null) {
        break missingId;
      }

      id = R.id.ly_leftNum;
      LinearLayout lyLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftNum == null) {
        break missingId;
      }

      id = R.id.ly_survey_gold;
      LinearLayout lySurveyGold = ViewBindings.findChildViewById(rootView, id);
      if (lySurveyGold == null) {
        break missingId;
      }

      id = R.id.ly_task_gold;
      LinearLayout lyTaskGold = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskGold == null) {
        break missingId;
      }

      // The result is assigned to TimeCountDownTextView with no instanceof check, so a view of
      // another class under tct_time fails here with a ClassCastException rather than with the
      // missing-id message.
      id = R.id.tct_time;
      TimeCountDownTextView tctTime = ViewBindings.findChildViewById(rootView, id);
      if (tctTime == null) {
        break missingId;
      }

      id = R.id.tv_add_pc;
      TextView tvAddPc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPc == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_auditDays;
      TextView tvAuditDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDays == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_bottom;
      TextView tvGoldBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBottom == null) {
        break missingId;
      }

      id = R.id.tv_ingore;
      TextView tvIngore = ViewBindings.findChildViewById(rootView, id);
      if (tvIngore == null) {
        break missingId;
      }

      id = R.id.tv_leftNum;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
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

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Last lookup. When several ids are missing, the one reported is the first in this order:
      // with btn_add and webview both absent, the message names btn_add.
      id = R.id.webview;
      X5Webview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a tree whose root is
      // another type passes every lookup and then fails with a ClassCastException.
      return new ActivityPaipaiTaskDetailBinding((FrameLayout) rootView, activityPager, btnAdd,
          binding_includeTitle, ivAddress, lyAdd, lyAddress, lyAudit, lyAuditDays, lyBottom,
          lyBottomLeft, lyDeposit, lyExtra, lyLeftNum, lySurveyGold, lyTaskGold, tctTime, tvAddPc,
          tvAddress, tvAudit, tvAuditDays, tvDeposit, tvDistance, tvEndTime, tvExtra, tvGold,
          tvGoldBottom, tvIngore, tvLeftNum, tvStartTime, tvTaskNo, tvTaskTitle, webview);
    }
    // Reached only through a break; getResourceName turns the saved integer id into a name of the
    // form package:id/entry, so the message shows, for example, id/tv_gold instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
