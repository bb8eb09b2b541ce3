/*
 * Gives typed access to dialog_survey_ok_cancle: two buttons, two content TextViews and the
 * LinearLayout root, which is published twice, as getRoot() and as dialogRoot. Both inflate
 * overloads delegate to bind. bind looks up the four children in order and stops at the first
 * missing one with a NullPointerException naming its id; otherwise the private constructor
 * receives every view.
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

public final class DialogSurveyOkCancleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogContent1;

  @NonNull
  public final TextView dialogContent2;

  /**
   * Holds the same object as rootView; bind fills it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  private DialogSurveyOkCancleBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancle,
      @NonNull Button dialogConfirm, @NonNull TextView dialogContent1,
      @NonNull TextView dialogContent2, @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent1 = dialogContent1;
    this.dialogContent2 = dialogContent2;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyOkCancleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyOkCancleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root, which
    // bind needs. Attaching happens next and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_survey_ok_cancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyOkCancleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.dialog_cancle;
      Button dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content1;
      TextView dialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent1 == null) {
        break missingId;
      }

      id = R.id.dialog_content2;
      TextView dialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent2 == null) {
        break missingId;
      }

      // The lookup helper searches only beneath the root, so the root's own id could not be found
      // that way. A cast takes the root directly, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      return new DialogSurveyOkCancleBinding((LinearLayout) rootView, dialogCancle, dialogConfirm,
          dialogContent1, dialogContent2, dialogRoot);
    }
    // Reached only after a break. id identifies the failing lookup, for example
    // R.id.dialog_content2 when the first three exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
