/*
 * Binds the dialog_ok_cancle_blue layout: a LinearLayout root, also exposed as lyDialog, holding
 * cancel and confirm buttons, title and content text, and a plain View named viewLine. inflate
 * builds the tree and passes it to bind, which finds five children by ID and builds the binding
 * only once all are present. Otherwise it throws a NullPointerException naming the missing child.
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

public final class DialogOkCancleBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout lyDialog;

  /**
   * Typed as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogOkCancleBlueBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancle,
      @NonNull Button dialogConfirm, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull LinearLayout lyDialog, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.lyDialog = lyDialog;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkCancleBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkCancleBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root rather than the parent, which is what
    // bind needs. The actual attachment follows.
    View root = inflater.inflate(R.layout.dialog_ok_cancle_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkCancleBlueBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one failure path, and id records the latest lookup's ID, so the
    // message names the first absent child.
    missingId: {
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

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // lyDialog is the root cast without a lookup, so it does not change id. A root that is not a
      // LinearLayout throws ClassCastException here rather than reaching the missing-view error.
      LinearLayout lyDialog = (LinearLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogOkCancleBlueBinding((LinearLayout) rootView, dialogCancle, dialogConfirm,
          dialogContent, dialogTitle, lyDialog, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
