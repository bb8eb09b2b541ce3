/*
 * Gives typed access to the dialog_seckill layout. The inflate overloads create the view tree and
 * hand it to bind, which finds the six required children by id and passes them, with the root, to
 * the private constructor. The root is exposed a second time as dialogRoot, so both fields refer
 * to one LinearLayout. A missing child stops creation with a NullPointerException naming that
 * child's resource.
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

public final class DialogSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final TextView dialogContent;

  /**
   * Same object as rootView, set by the cast in bind rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final TextView tvTime;

  private DialogSeckillBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button dialogCancle, @NonNull TextView dialogContent,
      @NonNull LinearLayout dialogRoot, @NonNull TextView dialogTitle, @NonNull LinearLayout lyBtn,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogCancle = dialogCancle;
    this.dialogContent = dialogContent;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.lyBtn = lyBtn;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params. Attaching is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeckillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_cancle;
      Button dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because the lookup helper searches only the
      // root's descendants. The cast also makes a non-LinearLayout root fail here with
      // ClassCastException before the remaining lookups run.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogSeckillBinding((LinearLayout) rootView, btnConfirm, dialogCancle,
          dialogContent, dialogRoot, dialogTitle, lyBtn, tvTime);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, an absent
    // ly_btn leaves id at R.id.ly_btn, since dialog_title and the earlier children were already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
