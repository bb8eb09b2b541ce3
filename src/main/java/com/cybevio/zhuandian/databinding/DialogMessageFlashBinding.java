/*
 * Binds the dialog_message_flash layout to typed fields: a RelativeLayout root that is also
 * exposed as dialogRoot, a close button and close icon, a main LinearLayout, and title and content
 * text. inflate builds the tree and passes it to bind, which checks each required child in turn
 * and produces the binding only when all are present.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogMessageFlashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lyMessageMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogMessageFlashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull RelativeLayout dialogRoot, @NonNull ImageView ivClose,
      @NonNull LinearLayout lyMessageMain, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogRoot = dialogRoot;
    this.ivClose = ivClose;
    this.lyMessageMain = lyMessageMain;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's layout parameters, while
    // attaching is deferred to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_message_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageFlashBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the thrown message names
    // exactly the view whose lookup returned null.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // dialogRoot is the root view cast rather than looked up, so it leaves id unchanged and
      // getRoot() and dialogRoot refer to the same RelativeLayout. A root of another type fails
      // here with ClassCastException.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly_message_main;
      LinearLayout lyMessageMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageMain == null) {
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

      return new DialogMessageFlashBinding((RelativeLayout) rootView, btnClose, dialogRoot, ivClose,
          lyMessageMain, tvContent, tvTitle);
    }
    // Example: a layout lacking tv_title reaches this line with id set to R.id.tv_title, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
