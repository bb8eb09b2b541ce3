/*
 * Binds the dialog_exchange_getting layout, whose root LinearLayout is exposed twice: through
 * getRoot and as the public dialogRoot field. inflate creates the layout and passes its root to
 * bind. bind finds the button, the image and the two text views by id in order and throws at the
 * first one that is missing. Unlike those children, dialogRoot needs no lookup.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * Use the {@link #inflate} method to inflate a new instance.
 * The {@link #bind} method uses an existing view hierarchy
 * instead of inflating a new one.
 */
public final class DialogExchangeGettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final ImageView ivTipTop;

  @NonNull
  public final TextView tvTipMessage;

  @NonNull
  public final TextView tvTipStatus;

  private DialogExchangeGettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout dialogRoot, @NonNull ImageView ivTipTop,
      @NonNull TextView tvTipMessage, @NonNull TextView tvTipStatus) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dialogRoot = dialogRoot;
    this.ivTipTop = ivTipTop;
    this.tvTipMessage = tvTipMessage;
    this.tvTipStatus = tvTipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeGettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the addView call below fails, so a parent is
   * required whenever attaching.
   */
  @NonNull
  public static DialogExchangeGettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_getting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeGettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // btn_sure is looked up first, so its absence is the one reported even when other views are
    // missing as well.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The root is used directly as dialogRoot instead of being searched for, so this entry can
      // never trigger the missing-view error. The cast also throws ClassCastException here, before
      // the remaining lookups, if the root is not a LinearLayout.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.iv_tip_top;
      ImageView ivTipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTipTop == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      id = R.id.tv_tip_status;
      TextView tvTipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStatus == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both rootView and dialogRoot.
      return new DialogExchangeGettingBinding((LinearLayout) rootView, btnSure, dialogRoot,
          ivTipTop, tvTipMessage, tvTipStatus);
    }
    // Converts the failed id to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
