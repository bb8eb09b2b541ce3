/*
 * Binds dialog_task_ingore, a LinearLayout root with two buttons and one content TextView, to
 * typed fields; the root is also published as dialogRoot. Both inflate overloads delegate to bind.
 * bind checks dialog_cancel, dialog_confirm and then tv_content, taking the root by cast between
 * them, and throws a NullPointerException naming the first absent id.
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

public final class DialogTaskIngoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogConfirm;

  /**
   * Same instance as rootView, filled by the cast in bind.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvContent;

  private DialogTaskIngoreBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogConfirm, @NonNull LinearLayout dialogRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskIngoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskIngoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the XML layout params be resolved while keeping
    // the layout root as the return value. Attaching is a separate addView that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_ingore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskIngoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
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

      // Not looked up, because the lookup helper searches only below the root. The cast throws
      // ClassCastException for a root of another type before tv_content is checked.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogTaskIngoreBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogRoot, tvContent);
    }
    // If only tv_content is absent, id is R.id.tv_content here, since dialog_cancel and
    // dialog_confirm were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
