/*
 * Binds an add-picture layout whose views are inflated straight into a caller-supplied parent,
 * giving typed access to an ImageView and a LinearLayout found by id. There is no standalone
 * inflate, so the binding's root is the parent itself rather than a top view of the layout's own.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class BtnAddPictureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddDefualt;

  @NonNull
  public final LinearLayout lyAddPicture;

  private BtnAddPictureBinding(@NonNull View rootView, @NonNull ImageView ivAddDefualt,
      @NonNull LinearLayout lyAddPicture) {
    this.rootView = rootView;
    this.ivAddDefualt = ivAddDefualt;
    this.lyAddPicture = lyAddPicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test makes a null parent
    // fail here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the layout's views to parent and
    // returns parent, so bind then searches the parent for both ids.
    inflater.inflate(R.layout.btn_add_picture, parent);
    return bind(parent);
  }

  @NonNull
  public static BtnAddPictureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.iv_add_defualt;
      ImageView ivAddDefualt = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDefualt == null) {
        break missingId;
      }

      id = R.id.ly_add_picture;
      LinearLayout lyAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (lyAddPicture == null) {
        break missingId;
      }

      return new BtnAddPictureBinding(rootView, ivAddDefualt, lyAddPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
