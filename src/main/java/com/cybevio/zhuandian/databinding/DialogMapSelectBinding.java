/*
 * Binds the dialog_map_select layout, a LinearLayout root with four buttons: three map choices and
 * a cancel. inflate creates the view tree and delegates to bind, which requires each button to be
 * present and otherwise throws, naming the first missing ID.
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

public final class DialogMapSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMapBaidu;

  @NonNull
  public final Button btnMapGaode;

  @NonNull
  public final Button btnMapTencent;

  private DialogMapSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMapBaidu, @NonNull Button btnMapGaode, @NonNull Button btnMapTencent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMapBaidu = btnMapBaidu;
    this.btnMapGaode = btnMapGaode;
    this.btnMapTencent = btnMapTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation, so the view given to bind is the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.dialog_map_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. The return inside it is reached
    // only when all four buttons were found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_map_baidu;
      Button btnMapBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btnMapBaidu == null) {
        break missingId;
      }

      id = R.id.btn_map_gaode;
      Button btnMapGaode = ViewBindings.findChildViewById(rootView, id);
      if (btnMapGaode == null) {
        break missingId;
      }

      id = R.id.btn_map_tencent;
      Button btnMapTencent = ViewBindings.findChildViewById(rootView, id);
      if (btnMapTencent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Passing bind a view of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new DialogMapSelectBinding((LinearLayout) rootView, btnCancel, btnMapBaidu,
          btnMapGaode, btnMapTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
