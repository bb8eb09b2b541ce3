/*
 * Binds the dialog_paipai3 layout, which exposes only a cancel and a confirm button plus the
 * LinearLayout root. bind is reached from both inflate overloads or called on an existing tree. It
 * looks up the two buttons by ID and returns an instance only when both exist, with the root
 * itself becoming dialogRoot.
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

public final class DialogPaipai3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final LinearLayout dialogRoot;

  private DialogPaipai3Binding(@NonNull LinearLayout rootView, @NonNull Button dialogCancle,
      @NonNull Button dialogConfirm, @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaipai3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaipai3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paipai3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaipai3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before confirm, so if both buttons are absent the reported ID is dialog_cancle.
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

      // Same object as rootView. A root of another type fails here with ClassCastException rather
      // than with the missing-ID exception.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      return new DialogPaipai3Binding((LinearLayout) rootView, dialogCancle, dialogConfirm,
          dialogRoot);
    }
    // id still holds the last value assigned before the break, which is the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
