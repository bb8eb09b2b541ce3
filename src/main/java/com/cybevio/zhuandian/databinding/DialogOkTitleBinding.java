/*
 * Wraps the inflated dialog_ok_title layout, a LinearLayout root holding a confirm button and
 * title and content text views, so callers reach those views through typed final fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * resolves each child by ID and constructs the instance. bind can also be called directly on a
 * tree inflated elsewhere. The fields never change after construction, and dialogRoot is the same
 * object that getRoot returns.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogOkTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogOkTitleBinding(@NonNull LinearLayout rootView, @NonNull Button dialogConfirm,
      @NonNull LinearLayout dialogRoot, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_ok_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was missing.
    // Because lookups run in order, the first absent view is the one reported.
    missingId: {
      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOkTitleBinding((LinearLayout) rootView, dialogConfirm, dialogRoot, tvContent,
          tvTitle);
    }
    // For example, if tv_content is absent, id holds R.id.tv_content here and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
