/*
 * Wraps the photo-and-name layout: a LinearLayout root holding an image view, two LinearLayout
 * rows and two text views, each exposed as a typed final field. Inflation always ends in bind,
 * which looks the five views up by id in a fixed order and stops at the first one missing. Only a
 * fully resolved set of views produces an instance, so callers never see a null field.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityPhotoNameChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final LinearLayout lyNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserNumber;

  private ActivityPhotoNameChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout lyName, @NonNull LinearLayout lyNumber, @NonNull TextView tvName,
      @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.lyName = lyName;
    this.lyNumber = lyNumber;
    this.tvName = tvName;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // root; the flag below then decides attachment, so a null parent is only allowed when the flag
    // is false.
    View root = inflater.inflate(R.layout.activity_photo_name_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoNameChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookup order sets which id the error reports: if both ly_name and tv_name are missing,
    // ly_name is checked first and is the one named.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ly_name;
      LinearLayout lyName = ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.ly_number;
      LinearLayout lyNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityPhotoNameChangeBinding((LinearLayout) rootView, ivPhoto, lyName, lyNumber,
          tvName, tvUserNumber);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
