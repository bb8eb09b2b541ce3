/*
 * Binds the dialog_identity_unbind layout to five required children (three buttons, an EditText
 * and tv_title) under a LinearLayout root. It looks up the same ids, in the same order and with
 * the same types, as DialogIdentityBinding, but inflates its own layout. bind checks only those
 * ids and the root type, so it would accept any hierarchy that satisfies both. A missing child
 * ends bind with a NullPointerException naming the first absent id.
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
public final class DialogIdentityUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIdentityCancel;

  @NonNull
  public final Button btnIdentityConfirm;

  @NonNull
  public final Button btnIdentitySend;

  /**
   * Found under et_identity_content, the same id used by DialogIdentityBinding.
   */
  @NonNull
  public final EditText etIdentityContent;

  @NonNull
  public final TextView tvTitle;

  private DialogIdentityUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIdentityCancel, @NonNull Button btnIdentityConfirm,
      @NonNull Button btnIdentitySend, @NonNull EditText etIdentityContent,
      @NonNull TextView tvTitle) {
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
  public static DialogIdentityUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because attaching is done through
   * parent.addView.
   */
  @NonNull
  public static DialogIdentityUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's LinearLayout; passing true to
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_identity_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityUnbindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run from btn_identity_cancel to tv_title and end at the first null. If only tv_title
    // is missing, all four earlier views are found and the message names tv_title.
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

      // The root cast happens after every lookup, so a wrong root type is reported only when all
      // five children exist.
      return new DialogIdentityUnbindBinding((LinearLayout) rootView, btnIdentityCancel,
          btnIdentityConfirm, btnIdentitySend, etIdentityContent, tvTitle);
    }
    // Only a break reaches this point, leaving id at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
