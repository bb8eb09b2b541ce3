/*
 * Turns the dialog_task_pc layout into a holder of typed view references. inflate builds the tree
 * and passes its root to bind, which finds three required descendants by ID and stores them beside
 * the root. The root serves twice, as getRoot's result and as dialogRoot.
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

public final class DialogTaskPcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirm;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final LinearLayout lyDoType;

  @NonNull
  public final TextView tvContent;

  private DialogTaskPcBinding(@NonNull LinearLayout rootView, @NonNull Button dialogConfirm,
      @NonNull LinearLayout dialogRoot, @NonNull LinearLayout lyDoType,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogRoot = dialogRoot;
    this.lyDoType = lyDoType;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPcBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out reports the view that was missing; if
    // ly_do_type is absent, tv_content is never checked.
    missingId: {
      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // Cast instead of searched because ViewBindings.findChildViewById looks only inside the
      // root's children and would never return the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any later lookup.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.ly_do_type;
      LinearLayout lyDoType = ViewBindings.findChildViewById(rootView, id);
      if (lyDoType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogTaskPcBinding((LinearLayout) rootView, dialogConfirm, dialogRoot, lyDoType,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
