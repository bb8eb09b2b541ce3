/*
 * Holds the views of the dialog_exchange_warning layout: a button, a checkbox, and the root
 * LinearLayout, which is also exposed as dialogRoot. bind finds the button and then the checkbox
 * by id, throwing with the first missing id's name, and takes dialogRoot from the root itself. The
 * inflate overloads build the layout and defer to bind.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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
public final class DialogExchangeWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cbWwarning;

  @NonNull
  public final LinearLayout dialogRoot;

  private DialogExchangeWarningBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull CheckBox cbWwarning, @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cbWwarning = cbWwarning;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static DialogExchangeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If btn_sure is missing, the checkbox is never searched and the message names btn_sure.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_wwarning;
      CheckBox cbWwarning = ViewBindings.findChildViewById(rootView, id);
      if (cbWwarning == null) {
        break missingId;
      }

      // dialogRoot is the root itself, so it needs no lookup and can never be the missing view.
      // This cast runs only after both children have been found.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      return new DialogExchangeWarningBinding((LinearLayout) rootView, btnSure, cbWwarning,
          dialogRoot);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
