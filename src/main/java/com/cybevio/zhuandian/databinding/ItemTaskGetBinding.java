/*
 * Binds the item_task_get layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id, and throws on the first one it
 * cannot find. When all are found, it hands seventeen child views plus the LinearLayout root to
 * the private constructor. Callers then reach the row's buttons, frames, containers and text views
 * through the public final fields, and the root through getRoot, with no further lookups.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ItemTaskGetBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * against null, so the non-null annotations hold for every instance.
   */
  @NonNull
  public final Button btnPaipaiGo;

  @NonNull
  public final FrameLayout cardviewItem;

  @NonNull
  public final FrameLayout flDeposit;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyAddressMap;

  @NonNull
  public final LinearLayout lyTaskGetted;

  @NonNull
  public final LinearLayout lyTaskType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLabelDan;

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
   * Private, and called only from bind, so no instance can exist with a view that failed its
   * lookup.
   */
  private ItemTaskGetBinding(@NonNull LinearLayout rootView, @NonNull Button btnPaipaiGo,
      @NonNull FrameLayout cardviewItem, @NonNull FrameLayout flDeposit,
      @NonNull LinearLayout lyAddress, @NonNull LinearLayout lyAddressMap,
      @NonNull LinearLayout lyTaskGetted, @NonNull LinearLayout lyTaskType,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvEndTime,
      @NonNull TextView tvGold, @NonNull TextView tvLabelDan, @NonNull TextView tvRewardName,
      @NonNull TextView tvStartTime, @NonNull TextView tvTaskNo, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnPaipaiGo = btnPaipaiGo;
    this.cardviewItem = cardviewItem;
    this.flDeposit = flDeposit;
    this.lyAddress = lyAddress;
    this.lyAddressMap = lyAddressMap;
    this.lyTaskGetted = lyTaskGetted;
    this.lyTaskType = lyTaskType;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvEndTime = tvEndTime;
    this.tvGold = tvGold;
    this.tvLabelDan = tvLabelDan;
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

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * derived from a container.
   */
  @NonNull
  public static ItemTaskGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, the inflater would
    // return the parent instead of the layout root, and bind would look in and cast the wrong
    // view. The parent, when given, only lets the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_task_get, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemTaskGetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it holding the id that failed.
      // The checks run in field order, so if both tv_gold and tv_title were absent, the message
      // would name tv_gold.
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

      id = R.id.ly_address;
      LinearLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_address_map;
      LinearLayout lyAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (lyAddressMap == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout; any other root type fails here with ClassCastException rather than the
      // missing-view error.
      return new ItemTaskGetBinding((LinearLayout) rootView, btnPaipaiGo, cardviewItem, flDeposit,
          lyAddress, lyAddressMap, lyTaskGetted, lyTaskType, tvAddress, tvDistance, tvEndTime,
          tvGold, tvLabelDan, tvRewardName, tvStartTime, tvTaskNo, tvTitle, viewTop);
    }
    // Turns the failing int id into its full package:id/entry resource name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException such as one ending in id/fl_deposit when the deposit
    // frame is absent; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
