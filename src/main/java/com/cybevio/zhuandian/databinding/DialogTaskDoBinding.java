/*
 * Binds the dialog_task_do layout, a LinearLayout holding four required TextViews, into final
 * fields. The inflate overloads build the tree and pass it to bind. bind resolves tv_cancel,
 * tv_task_close, tv_task_feedback and tv_task_update in that order and constructs the binding only
 * when all four are present; any gap ends in a NullPointerException naming the first missing id.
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

public final class DialogTaskDoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four TextView fields are set once in the constructor and are never null, since bind does
   * not build a binding with any of them absent.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTaskClose;

  @NonNull
  public final TextView tvTaskFeedback;

  @NonNull
  public final TextView tvTaskUpdate;

  private DialogTaskDoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvTaskClose, @NonNull TextView tvTaskFeedback,
      @NonNull TextView tvTaskUpdate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTaskClose = tvTaskClose;
    this.tvTaskFeedback = tvTaskFeedback;
    this.tvTaskUpdate = tvTaskUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment; the caller must
    // attach the result's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout's root, not parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_task_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_task_close;
      TextView tvTaskClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskClose == null) {
        break missingId;
      }

      id = R.id.tv_task_feedback;
      TextView tvTaskFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFeedback == null) {
        break missingId;
      }

      id = R.id.tv_task_update;
      TextView tvTaskUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUpdate == null) {
        break missingId;
      }

      return new DialogTaskDoBinding((LinearLayout) rootView, tvCancel, tvTaskClose, tvTaskFeedback,
          tvTaskUpdate);
    }
    // For example, a layout missing only tv_task_update reaches here with id set to
    // R.id.tv_task_update after the other three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
