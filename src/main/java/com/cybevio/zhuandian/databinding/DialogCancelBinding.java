/*
 * Binds the dialog_cancel layout, rooted in a LinearLayout, to typed references for a
 * RoundCornerProgressBar and a TextView. inflate builds the tree and passes it to bind. bind looks
 * up progressbar_upload before tv_content and throws naming the first missing one; otherwise it
 * returns a binding holding both.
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
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

public final class DialogCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerProgressBar progressbarUpload;

  @NonNull
  public final TextView tvContent;

  private DialogCancelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerProgressBar progressbarUpload, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.progressbarUpload = progressbarUpload;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    if (attachToParent) {
      // Attaching happens here, not in the inflater, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // A break skips the return below and falls to the throw, which therefore runs only after a
    // null lookup.
    missingId: {
      id = R.id.progressbar_upload;
      RoundCornerProgressBar progressbarUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpload == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new DialogCancelBinding((LinearLayout) rootView, progressbarUpload, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
