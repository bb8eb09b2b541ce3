/*
 * Binds the views of the dialog_load layout: a RelativeLayout root holding a separate dialogRoot
 * LinearLayout, a progress bar and a content text. inflate builds the tree and passes it to bind,
 * which looks up all three children by ID before constructing the binding, so a returned instance
 * has every field set.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvDialogContent;

  private DialogLoadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dialogRoot,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.progressBar1 = progressBar1;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView afterwards keeps the parent's layout
    // parameters. It also means bind runs on the layout root itself rather than on the parent.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps to the error path with id still naming
    // that view, so only the first missing ID appears in the message.
    missingId: {
      id = R.id.dialogRoot;
      LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new DialogLoadBinding((RelativeLayout) rootView, dialogRoot, progressBar1,
          tvDialogContent);
    }
    // getResourceName turns the int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
