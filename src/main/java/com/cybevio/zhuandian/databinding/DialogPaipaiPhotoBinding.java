/*
 * Wraps the dialog_paipai_photo layout, whose root is a RelativeLayout, so getRoot returns that
 * type. It exposes a photo GridView, a top LinearLayout and cancel, clear and sure text views, and
 * no field aliases the root. The inflate overloads produce the tree and pass it to bind, which
 * requires all five IDs and throws on the first one missing.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class DialogPaipaiPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridViewPhoto;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSure;

  private DialogPaipaiPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridViewPhoto, @NonNull LinearLayout lyTop, @NonNull TextView tvCancel,
      @NonNull TextView tvClear, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.gridViewPhoto = gridViewPhoto;
    this.lyTop = lyTop;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned with its concrete RelativeLayout type, so callers can use RelativeLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogPaipaiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaipaiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; returning the inflated root rather than the
    // parent is what lets bind cast it.
    View root = inflater.inflate(R.layout.dialog_paipai_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaipaiPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run grid, top bar, cancel, clear, sure. For example, a layout lacking tv_clear
      // fails after three successful lookups, and the message names tv_clear.
      id = R.id.gridView_photo;
      GridView gridViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPhoto == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException even after all five lookups succeed.
      return new DialogPaipaiPhotoBinding((RelativeLayout) rootView, gridViewPhoto, lyTop, tvCancel,
          tvClear, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
