/*
 * Binds the common_add_picture_list layout, exposing its LinearLayout root and a GridView under
 * gd_picture. A caller either inflates through this class, which then binds the new tree, or calls
 * bind on a tree it already has; both routes end in the same single lookup.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class CommonAddPictureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gdPicture;

  private CommonAddPictureListBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gdPicture) {
    this.rootView = rootView;
    this.gdPicture = gdPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAddPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAddPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, so
    // parent.addView needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.common_add_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAddPictureListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.gd_picture;
      GridView gdPicture = ViewBindings.findChildViewById(rootView, id);
      if (gdPicture == null) {
        break missingId;
      }

      // Reaching here means gd_picture was found; the cast then requires the root to be a
      // LinearLayout.
      return new CommonAddPictureListBinding((LinearLayout) rootView, gdPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
