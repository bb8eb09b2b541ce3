/*
 * Binds the dialog_privace layout: a RelativeLayout root containing cancel and confirm buttons,
 * title and content text views, and two LinearLayouts. dialogRoot here is a separate child found
 * by its own ID, so it and getRoot return different views. bind is reached from either inflate
 * overload or called directly. It resolves six IDs in a fixed order and throws naming the first
 * absent one; otherwise all fields are non-null.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogPrivaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  /**
   * A descendant of the root found by R.id.dialogRoot, not the root itself.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivaceBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogConfirm, @NonNull TextView dialogContent,
      @NonNull LinearLayout dialogRoot, @NonNull LinearLayout lyBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogRoot = dialogRoot;
    this.lyBtn = lyBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout's
    // RelativeLayout root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_privace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is cancel, confirm, content, dialogRoot, ly_btn, title. A layout missing both ly_btn
      // and tv_title reports ly_btn.
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // Looked up like any other view, so a layout without this ID fails here rather than falling
      // back to the root.
      id = R.id.dialogRoot;
      LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; only the children are searched by ID.
      return new DialogPrivaceBinding((RelativeLayout) rootView, dialogCancel, dialogConfirm,
          dialogContent, dialogRoot, lyBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
