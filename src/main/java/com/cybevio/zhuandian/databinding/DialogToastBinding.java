/*
 * Turns the dialog_toast layout into a two-view holder: inflate builds the tree, and bind finds
 * the one required TextView and keeps it with the LinearLayout root. The TextView is looked up
 * under the same ID that DialogToast2Binding expects.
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

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogContent;

  private DialogToastBinding(@NonNull LinearLayout rootView,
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
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // A root that is not a ViewGroup has no children to search, so the lookup yields null and the
    // exception names tv_dialog_content.
    int id = R.id.tv_dialog_content;
    TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
    if (tvDialogContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast only after the lookup passes, so a root of the wrong class fails with
    // ClassCastException rather than the missing-view message.
    return new DialogToastBinding((LinearLayout) rootView, tvDialogContent);
  }
}
