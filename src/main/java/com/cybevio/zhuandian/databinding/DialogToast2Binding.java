/*
 * Turns the dialog_toast2 layout into a two-view holder: inflate builds the tree, and bind finds
 * its single required TextView by ID and keeps it with the LinearLayout root that getRoot returns.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogToast2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogContent;

  private DialogToast2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToast2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_toast2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToast2Binding bind(@NonNull View rootView) {
    // Only one view is required, so a plain check replaces the labelled block; the search covers
    // the root's descendants but never the root itself.
    int id = R.id.tv_dialog_content;
    TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
    if (tvDialogContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other class fails this cast with ClassCastException
    // after the lookup has succeeded.
    return new DialogToast2Binding((LinearLayout) rootView, tvDialogContent);
  }
}
