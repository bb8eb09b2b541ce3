/*
 * Gives typed access to the views of the item_paipai_photo_do layout: a card, a status container
 * with its text, and photo, add and delete images under a FrameLayout root. inflate creates the
 * layout and delegates to bind. bind resolves all six children by id before calling the private
 * constructor, so a binding never holds a null field.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ItemPaipaiPhotoDoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCardview;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvStatus;

  private ItemPaipaiPhotoDoBinding(@NonNull FrameLayout rootView, @NonNull CardView cvCardview,
      @NonNull FrameLayout flStatus, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPhoto, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvCardview = cvCardview;
    this.flStatus = flStatus;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaipaiPhotoDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaipaiPhotoDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent,
    // which bind needs as its rootView.
    View root = inflater.inflate(R.layout.item_paipai_photo_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaipaiPhotoDoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order from cv_cardview to tv_status. The first null one breaks out with
    // id still set to it, so a layout lacking iv_delete reports iv_delete even if iv_photo and
    // tv_status are also absent.
    missingId: {
      id = R.id.cv_cardview;
      CardView cvCardview = ViewBindings.findChildViewById(rootView, id);
      if (cvCardview == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast additionally requires a
      // FrameLayout root or throws ClassCastException.
      return new ItemPaipaiPhotoDoBinding((FrameLayout) rootView, cvCardview, flStatus, ivAdd,
          ivDelete, ivPhoto, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id is signalled with a NullPointerException carrying the
    // resource name, never with a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
