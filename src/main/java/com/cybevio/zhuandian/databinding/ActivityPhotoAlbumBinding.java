/*
 * Binds the activity_photo_album layout, a RelativeLayout root with two buttons, a grid, a bottom
 * LinearLayout and an included title bar. bind checks the five ids in a fixed order and wraps the
 * include in IncludeTitleBarBinding as its final step. Only then does it construct the object, so
 * callers get either a complete set of non-null references or an exception naming the first
 * missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A nested binding rather than a View, so callers reach the title bar's children through this
   * field.
   */
  @NonNull
  public final IncludeTitleBarBinding layoutTop;

  private ActivityPhotoAlbumBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnPreview, @NonNull GridView gridView, @NonNull LinearLayout layoutBottom,
      @NonNull IncludeTitleBarBinding layoutTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPreview = btnPreview;
    this.gridView = gridView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; the root is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The include is found as a plain View and checked for null, so a missing layout_top is
      // reported like any other missing child.
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapped after every other lookup has succeeded; only the wrapper is stored, not the raw
      // included view.
      IncludeTitleBarBinding binding_layoutTop = IncludeTitleBarBinding.bind(layoutTop);

      return new ActivityPhotoAlbumBinding((RelativeLayout) rootView, btnConfirm, btnPreview,
          gridView, layoutBottom, binding_layoutTop);
    }
    // Reached only by a break, with id still holding the failed lookup, for example R.id.gridView
    // when both buttons were found but the grid was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
