/*
 * Holds the views of the dialog_identity layout: three buttons, an EditText and a title text view
 * under a LinearLayout root. inflate builds the layout and passes the root to bind. bind searches
 * for the five children by id in field order and throws at the first absent one, so a returned
 * binding always has every field set. getRoot returns the root LinearLayout.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
public final class DialogIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIdentityCancel;

  @NonNull
  public final Button btnIdentityConfirm;

  @NonNull
  public final Button btnIdentitySend;

  /**
   * The only editable view in this binding, found under et_identity_content.
   */
  @NonNull
  public final EditText etIdentityContent;

  @NonNull
  public final TextView tvTitle;

  private DialogIdentityBinding(@NonNull LinearLayout rootView, @NonNull Button btnIdentityCancel,
      @NonNull Button btnIdentityConfirm, @NonNull Button btnIdentitySend,
      @NonNull EditText etIdentityContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIdentityCancel = btnIdentityCancel;
    this.btnIdentityConfirm = btnIdentityConfirm;
    this.btnIdentitySend = btnIdentitySend;
    this.etIdentityContent = etIdentityContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is then added through
   * parent.addView.
   */
  @NonNull
  public static DialogIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The three buttons are checked before the EditText and title. For example, if
    // btn_identity_send is missing, id ends as R.id.btn_identity_send and et_identity_content and
    // tv_title are not searched.
    missingId: {
      id = R.id.btn_identity_cancel;
      Button btnIdentityCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentityCancel == null) {
        break missingId;
      }

      id = R.id.btn_identity_confirm;
      Button btnIdentityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentityConfirm == null) {
        break missingId;
      }

      id = R.id.btn_identity_send;
      Button btnIdentitySend = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentitySend == null) {
        break missingId;
      }

      id = R.id.et_identity_content;
      EditText etIdentityContent = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all five views are found; a different root type
      // throws ClassCastException here.
      return new DialogIdentityBinding((LinearLayout) rootView, btnIdentityCancel,
          btnIdentityConfirm, btnIdentitySend, etIdentityContent, tvTitle);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
