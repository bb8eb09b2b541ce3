/*
 * Gives typed access to the dialog_picture_save layout: a LinearLayout root with cancel and save
 * buttons. Both inflate overloads end in bind, which looks up the two button IDs and throws a
 * NullPointerException naming whichever is missing first. A constructed instance therefore never
 * holds a null button.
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

public final class DialogPictureSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPictureCancel;

  @NonNull
  public final Button btnPictureSave;

  /**
   * Only bind calls this constructor, after confirming both buttons exist.
   */
  private DialogPictureSaveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPictureCancel, @NonNull Button btnPictureSave) {
    this.rootView = rootView;
    this.btnPictureCancel = btnPictureCancel;
    this.btnPictureSave = btnPictureSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picture_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cancel is checked before save, so a tree containing neither reports btn_picture_cancel.
      id = R.id.btn_picture_cancel;
      Button btnPictureCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPictureCancel == null) {
        break missingId;
      }

      id = R.id.btn_picture_save;
      Button btnPictureSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPictureSave == null) {
        break missingId;
      }

      return new DialogPictureSaveBinding((LinearLayout) rootView, btnPictureCancel,
          btnPictureSave);
    }
    // getResourceName converts the int id into a readable name, and the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
