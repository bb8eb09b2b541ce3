/*
 * Binds the fragment_vertify_name layout, a LinearLayout root with a Button, two ImageViews and a
 * TextView, to public final fields so calling code reaches them without id lookups. inflate builds
 * the tree without attaching it, adds it to the parent when asked, and passes it to bind. bind
 * looks up btn_commit, iv_photo, iv_photo_user and tv_bottom_content in that order. It throws a
 * NullPointerException naming the first one absent, so a constructed binding never holds null
 * views.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class FragmentVertifyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * A separate ImageView from ivPhoto, found under its own id iv_photo_user; both are required.
   */
  @NonNull
  public final ImageView ivPhotoUser;

  @NonNull
  public final TextView tvBottomContent;

  /**
   * Private; bind is the only caller, after all four lookups succeeded.
   */
  private FragmentVertifyNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoUser,
      @NonNull TextView tvBottomContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivPhoto = ivPhoto;
    this.ivPhotoUser = ivPhotoUser;
    this.tvBottomContent = tvBottomContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVertifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVertifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; attachToParent set to true then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_vertify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVertifyNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Example: if btn_commit and iv_photo exist but iv_photo_user does not, id is left at
      // R.id.iv_photo_user and tv_bottom_content is never searched.
      id = R.id.iv_photo_user;
      ImageView ivPhotoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUser == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentVertifyNameBinding((LinearLayout) rootView, btnCommit, ivPhoto,
          ivPhotoUser, tvBottomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
