/*
 * Binds the views of the dialog_main_task layout: a LinearLayout root containing a CardView
 * dialogRoot, a close icon, a button text, content text and a title. Callers either call inflate,
 * which creates the tree and forwards it to bind, or call bind directly on an already inflated
 * view. Both paths share the same checks, and any absent child ends in a NullPointerException
 * naming it.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogMainTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogRoot is a CardView found by ID under the root, so it and getRoot() return different
   * views.
   */
  @NonNull
  public final CardView dialogRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogMainTaskBinding(@NonNull LinearLayout rootView, @NonNull CardView dialogRoot,
      @NonNull ImageView ivClose, @NonNull TextView tvBtn, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names the missing view.
    // If tv_btn is absent, the message reports tv_btn, and tv_content and tv_title are never
    // searched.
    missingId: {
      id = R.id.dialogRoot;
      CardView dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMainTaskBinding((LinearLayout) rootView, dialogRoot, ivClose, tvBtn,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
