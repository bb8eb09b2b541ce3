/*
 * Gives typed access to the dialog_paipai2 layout, which binds only a confirm button and a content
 * text view under a LinearLayout root. Inflating delegates to bind, which finds the two IDs in
 * order and reuses the root as dialogRoot. If an ID cannot be located, it throws a
 * NullPointerException carrying that ID's resource name.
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

public final class DialogPaipai2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvContent;

  private DialogPaipai2Binding(@NonNull LinearLayout rootView, @NonNull Button dialogConfirm,
      @NonNull LinearLayout dialogRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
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
  public static DialogPaipai2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaipai2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here, as the one-argument overload passes; then no container's
    // layout params are applied.
    View root = inflater.inflate(R.layout.dialog_paipai2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaipai2Binding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the labelled block, so the code after it runs only when a lookup failed.
    missingId: {
      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Root and dialogRoot are passed as the same view, cast once here and once above.
      return new DialogPaipai2Binding((LinearLayout) rootView, dialogConfirm, dialogRoot,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
