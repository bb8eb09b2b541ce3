/*
 * Exposes the five buttons of the dialog_select_xhs layout as final fields on one immutable
 * binding. Inflation always goes through bind, which checks the children in the fixed order
 * btn_cancel, btn_content_copy, btn_create, btn_realse, btn_title_copy. It stops at the first
 * absent one with a NullPointerException naming it. The root must be a LinearLayout, since bind
 * casts it when constructing the result.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogSelectXhsBinding implements ViewBinding {
  /**
   * Returned by getRoot as the single view that holds all five buttons.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContentCopy;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnRealse;

  @NonNull
  public final Button btnTitleCopy;

  private DialogSelectXhsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContentCopy, @NonNull Button btnCreate, @NonNull Button btnRealse,
      @NonNull Button btnTitleCopy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContentCopy = btnContentCopy;
    this.btnCreate = btnCreate;
    this.btnRealse = btnRealse;
    this.btnTitleCopy = btnTitleCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectXhsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params come from parent
    // without adding it. The addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_xhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectXhsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_content_copy;
      Button btnContentCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnContentCopy == null) {
        break missingId;
      }

      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_realse;
      Button btnRealse = ViewBindings.findChildViewById(rootView, id);
      if (btnRealse == null) {
        break missingId;
      }

      id = R.id.btn_title_copy;
      Button btnTitleCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleCopy == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every @NonNull field is filled.
      return new DialogSelectXhsBinding((LinearLayout) rootView, btnCancel, btnContentCopy,
          btnCreate, btnRealse, btnTitleCopy);
    }
    // Turns the failing id into its resource name for the message. For example, a layout that has
    // the first two buttons but lacks btn_create reports btn_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
