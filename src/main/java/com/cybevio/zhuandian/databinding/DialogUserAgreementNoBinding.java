/*
 * Turns the dialog_user_agreement_no layout into a holder of its root LinearLayout and one
 * required Button, found by bind after inflate builds the tree.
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

public final class DialogUserAgreementNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  private DialogUserAgreementNoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and the layout root's own layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_agreement_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementNoBinding bind(@NonNull View rootView) {
    // With a single required view, one null check suffices. If several descendants share
    // btn_confirm, the one under the earliest child of the root wins.
    int id = R.id.btn_confirm;
    Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
    if (btnConfirm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the lookup, so a wrong root class surfaces as ClassCastException.
    return new DialogUserAgreementNoBinding((LinearLayout) rootView, btnConfirm);
  }
}
