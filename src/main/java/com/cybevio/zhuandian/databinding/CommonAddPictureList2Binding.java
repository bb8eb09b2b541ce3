/*
 * Binds the common_add_picture_list2 layout: a LinearLayout root with one NoScrollGridView under
 * gd_picture. inflate creates the tree, optionally adds it to a parent and calls bind, which
 * returns the binding or throws naming gd_picture if that child is absent.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.NoScrollGridView;

public final class CommonAddPictureList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gdPicture;

  private CommonAddPictureList2Binding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gdPicture) {
    this.rootView = rootView;
    this.gdPicture = gdPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAddPictureList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller puts getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAddPictureList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_add_picture_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAddPictureList2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.gd_picture;
      // gd_picture must resolve to a NoScrollGridView here, while CommonAddPictureListBinding
      // types the same id as a plain GridView, so each binding expects its own layout.
      NoScrollGridView gdPicture = ViewBindings.findChildViewById(rootView, id);
      if (gdPicture == null) {
        break missingId;
      }

      return new CommonAddPictureList2Binding((LinearLayout) rootView, gdPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
