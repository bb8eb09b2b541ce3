/*
 * Wraps the views of the item_task_paipai layout so callers get each child as a typed, non-null
 * field instead of looking it up by id themselves. An instance comes either from inflate, which
 * builds the layout and hands the new root to bind, or from bind called directly on a root that
 * already exists. bind looks up all twenty-four children in a fixed order. It then either builds
 * the object with every field set or throws, naming the first id it could not find. The fields are
 * final, so a binding keeps pointing at the views it was built from.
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

/**
 * The constructor is private, so the static inflate and bind methods are the only ways to obtain
 * an instance.
 */
public final class ItemTaskPaipaiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyTaskGet;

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
   * Stores each view as given and does no checks of its own, because bind has already confirmed
   * that none is null.
   */
  private ItemTaskPaipaiBinding(@NonNull LinearLayout rootView, @NonNull Button btnIngore,
      @NonNull Button btnIngore2, @NonNull Button btnPaipaiGet, @NonNull Button btnPaipaiGo,
      @NonNull FrameLayout cardviewItem, @NonNull FrameLayout flDeposit,
      @NonNull ImageView ivAddress, @NonNull ImageView ivGo, @NonNull LinearLayout lyAddress,
      @NonNull LinearLayout lyTaskGet, @NonNull LinearLayout lyTaskGetted,
      @NonNull LinearLayout lyTaskType, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvEndTime, @NonNull TextView tvGo, @NonNull TextView tvGold,
      @NonNull TextView tvLabelDan, @NonNull TextView tvLeftNum, @NonNull TextView tvRewardName,
      @NonNull TextView tvStartTime, @NonNull TextView tvTaskNo, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnIngore = btnIngore;
    this.btnIngore2 = btnIngore2;
    this.btnPaipaiGet = btnPaipaiGet;
    this.btnPaipaiGo = btnPaipaiGo;
    this.cardviewItem = cardviewItem;
    this.flDeposit = flDeposit;
    this.ivAddress = ivAddress;
    this.ivGo = ivGo;
    this.lyAddress = lyAddress;
    this.lyTaskGet = lyTaskGet;
    this.lyTaskGetted = lyTaskGetted;
    this.lyTaskType = lyTaskType;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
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

  /**
   * Satisfies ViewBinding by returning the same root that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the parent's layout params are not applied to the root and nothing
   * is attached.
   */
  @NonNull
  public static ItemTaskPaipaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPaipaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent is used only
    // to build layout params, and the returned view is the layout's own root rather than the
    // parent. Attaching, when wanted, is done by the next lines.
    View root = inflater.inflate(R.layout.item_task_paipai, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, which throws if the layout lacks any expected id.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the expected ids, including a view inflated
   * elsewhere. The root itself must be a LinearLayout because of the cast at the end.
   */
  @NonNull
  public static ItemTaskPaipaiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still names
    // the view that failed, and later lookups never run. For example, if btn_paipai_get is absent,
    // the first two lookups succeed, id is left as R.id.btn_paipai_get, and the exception message
    // carries that resource name.
    missingId: {
      id = R.id.btn_ingore;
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

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ly_address;
      LinearLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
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

      // viewTop is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null. The cast runs last, so a
      // root that is not a LinearLayout throws ClassCastException only after every child was
      // found.
      return new ItemTaskPaipaiBinding((LinearLayout) rootView, btnIngore, btnIngore2, btnPaipaiGet,
          btnPaipaiGo, cardviewItem, flDeposit, ivAddress, ivGo, lyAddress, lyTaskGet, lyTaskGetted,
          lyTaskType, tvAddress, tvDistance, tvEndTime, tvGo, tvGold, tvLabelDan, tvLeftNum,
          tvRewardName, tvStartTime, tvTaskNo, tvTitle, viewTop);
    }
    // Runs only through a break; it turns the saved numeric id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
