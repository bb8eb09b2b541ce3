/*
 * Wraps the dialog_exchange layout: a ConstraintLayout root with three required children, a close
 * image and two text views. bind looks them up by id in order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. The inflate overloads
 * inflate the layout and route its root through bind.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * Use the {@link #inflate} method to inflate a new instance.
 * The {@link #bind} method uses an existing view hierarchy
 * instead of inflating a new one.
 */
public final class DialogExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExchage;

  @NonNull
  public final TextView tvTitle;

  private DialogExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvExchage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvExchage = tvExchage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout's ConstraintLayout and not
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // iv_close is searched first, then tv_exchage, then tv_title. If iv_close is missing, the
    // other two are never looked up and the error names iv_close even if they are absent too.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_exchage;
      TextView tvExchage = ViewBindings.findChildViewById(rootView, id);
      if (tvExchage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up as a ClassCastException only once
      // all three children have been found.
      return new DialogExchangeBinding((ConstraintLayout) rootView, ivClose, tvExchage, tvTitle);
    }
    // Only a break reaches this point, and id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
