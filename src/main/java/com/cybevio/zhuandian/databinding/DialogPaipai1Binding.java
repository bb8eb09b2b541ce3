/*
 * Holds typed references into the dialog_paipai1 layout: cancel and confirm buttons plus title,
 * deposit and end-time text views. All sit under a LinearLayout root that also serves as
 * dialogRoot. Inflating goes through the three-argument inflate, which always calls bind. bind
 * resolves five child IDs in sequence and either returns a fully populated, immutable instance or
 * throws naming the first ID it could not find.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogPaipai1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogPaipai1Binding(@NonNull LinearLayout rootView, @NonNull Button dialogCancle,
      @NonNull Button dialogConfirm, @NonNull LinearLayout dialogRoot,
      @NonNull TextView tvDeposit, @NonNull TextView tvEndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
    this.tvDeposit = tvDeposit;
    this.tvEndTime = tvEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaipai1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaipai1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and bind can cast that root.
    View root = inflater.inflate(R.layout.dialog_paipai1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaipai1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cancel, confirm, deposit, end time, title. With both buttons missing, the
      // exception names dialog_cancle because it is checked first.
      id = R.id.dialog_cancle;
      Button dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the cause of the missing-ID
      // exception.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPaipai1Binding((LinearLayout) rootView, dialogCancle, dialogConfirm,
          dialogRoot, tvDeposit, tvEndTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
