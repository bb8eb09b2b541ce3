/*
 * Holds typed references to the views of the activity_task_history_detail layout, so callers can
 * reach them without repeated findViewById calls. A caller gets an instance from inflate, which
 * builds the layout and then calls bind, or by calling bind on a view that is already inflated.
 * bind looks up six LinearLayout rows and sixteen TextViews by id and passes them to the private
 * constructor. Because the constructor runs only after every lookup succeeds, each public field of
 * a returned binding refers to a real view. The fields are final, so they keep pointing at the
 * same views for the life of the binding.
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

public final class ActivityTaskHistoryDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot; bind casts it
   * to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six row containers, bound separately from the text views inside them, so a caller can change a
   * whole row, such as its visibility, without touching its text.
   */
  @NonNull
  public final LinearLayout lyAuditTime;

  @NonNull
  public final LinearLayout lyBookTime;

  @NonNull
  public final LinearLayout lyDeposit;

  @NonNull
  public final LinearLayout lyDepositReturnTime;

  @NonNull
  public final LinearLayout lyExtraReward;

  @NonNull
  public final LinearLayout lyReward;

  /**
   * Sixteen text views follow; bind resolves them in this same field order, and each one must
   * exist in the layout or bind throws.
   */
  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositReturnTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExtraReward;

  @NonNull
  public final TextView tvGmtCreate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIsAudit;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no argument is null here. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityTaskHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyAuditTime, @NonNull LinearLayout lyBookTime,
      @NonNull LinearLayout lyDeposit, @NonNull LinearLayout lyDepositReturnTime,
      @NonNull LinearLayout lyExtraReward, @NonNull LinearLayout lyReward,
      @NonNull TextView tvAudit, @NonNull TextView tvAuditTime, @NonNull TextView tvBookTime,
      @NonNull TextView tvDeposit, @NonNull TextView tvDepositReturnTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvExtraReward, @NonNull TextView tvGmtCreate,
      @NonNull TextView tvInfo, @NonNull TextView tvIsAudit, @NonNull TextView tvModule,
      @NonNull TextView tvName, @NonNull TextView tvReward, @NonNull TextView tvState,
      @NonNull TextView tvTaskNo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.lyAuditTime = lyAuditTime;
    this.lyBookTime = lyBookTime;
    this.lyDeposit = lyDeposit;
    this.lyDepositReturnTime = lyDepositReturnTime;
    this.lyExtraReward = lyExtraReward;
    this.lyReward = lyReward;
    this.tvAudit = tvAudit;
    this.tvAuditTime = tvAuditTime;
    this.tvBookTime = tvBookTime;
    this.tvDeposit = tvDeposit;
    this.tvDepositReturnTime = tvDepositReturnTime;
    this.tvEndTime = tvEndTime;
    this.tvExtraReward = tvExtraReward;
    this.tvGmtCreate = tvGmtCreate;
    this.tvInfo = tvInfo;
    this.tvIsAudit = tvIsAudit;
    this.tvModule = tvModule;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvState = tvState;
    this.tvTaskNo = tvTaskNo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, so showing this view shows all the bound
    // views.
    return rootView;
  }

  @NonNull
  public static ActivityTaskHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // while leaving the root unattached, so bind runs on a detached tree. The view is added by
    // hand only when asked; if attachToParent is true and parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskHistoryDetailBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when the labeled block is left
    // early it names the first view that was not found.
    int id;
    // Each break leaves this labeled block, skips the constructor call and drops to the error path
    // below; lookups run in field order and stop at the first miss. For example, if only tv_info
    // were absent, the six row lookups and the first eight text lookups succeed, id is set to
    // R.id.tv_info, and the exception message names that id.
    missingId: {
      id = R.id.ly_auditTime;
      // ViewBindings.findChildViewById returns null when no matching view is found, and that is
      // the only case that triggers a break.
      LinearLayout lyAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (lyAuditTime == null) {
        break missingId;
      }

      id = R.id.ly_bookTime;
      LinearLayout lyBookTime = ViewBindings.findChildViewById(rootView, id);
      if (lyBookTime == null) {
        break missingId;
      }

      id = R.id.ly_deposit;
      LinearLayout lyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (lyDeposit == null) {
        break missingId;
      }

      id = R.id.ly_depositReturnTime;
      LinearLayout lyDepositReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (lyDepositReturnTime == null) {
        break missingId;
      }

      id = R.id.ly_extraReward;
      LinearLayout lyExtraReward = ViewBindings.findChildViewById(rootView, id);
      if (lyExtraReward == null) {
        break missingId;
      }

      id = R.id.ly_reward;
      LinearLayout lyReward = ViewBindings.findChildViewById(rootView, id);
      if (lyReward == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_auditTime;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_bookTime;
      TextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_depositReturnTime;
      TextView tvDepositReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositReturnTime == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_extraReward;
      TextView tvExtraReward = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_gmtCreate;
      TextView tvGmtCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGmtCreate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_isAudit;
      TextView tvIsAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAudit == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_taskNo;
      TextView tvTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast of rootView to LinearLayout
      // comes last, so a root of another type fails with ClassCastException rather than the
      // missing-view message.
      return new ActivityTaskHistoryDetailBinding((LinearLayout) rootView, lyAuditTime, lyBookTime,
          lyDeposit, lyDepositReturnTime, lyExtraReward, lyReward, tvAudit, tvAuditTime, tvBookTime,
          tvDeposit, tvDepositReturnTime, tvEndTime, tvExtraReward, tvGmtCreate, tvInfo, tvIsAudit,
          tvModule, tvName, tvReward, tvState, tvTaskNo, tvType);
    }
    // getResourceName turns the numeric id into its readable resource name, so the error names the
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails here at once instead of returning a binding with a null field, which keeps the
    // non-null promise of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
