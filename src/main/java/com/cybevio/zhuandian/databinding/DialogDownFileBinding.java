/*
 * Gives direct references to the six child views of the dialog_down_file layout, one of which is
 * the app's RoundCornerProgressBar. inflate builds the layout and passes its root to bind. bind
 * finds each view by id in declaration order and returns a binding only when all are present;
 * otherwise it throws, naming the first absent id. The root must be a FrameLayout, which getRoot
 * returns unchanged.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

/**
 * Use the {@link #inflate} method to inflate a new instance.
 * The {@link #bind} method uses an existing view hierarchy
 * instead of inflating a new one.
 */
public final class DialogDownFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyDownFile;

  @NonNull
  public final LinearLayout lyDownFileIng;

  /**
   * Typed as RoundCornerProgressBar, so the view under progressbar_upload must be that class or a
   * subclass; otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final RoundCornerProgressBar progressbarUpload;

  @NonNull
  public final TextView tvDownFile;

  @NonNull
  public final TextView tvProgess;

  @NonNull
  public final TextView tvRedown;

  private DialogDownFileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyDownFile,
      @NonNull LinearLayout lyDownFileIng, @NonNull RoundCornerProgressBar progressbarUpload,
      @NonNull TextView tvDownFile, @NonNull TextView tvProgess, @NonNull TextView tvRedown) {
    this.rootView = rootView;
    this.lyDownFile = lyDownFile;
    this.lyDownFileIng = lyDownFileIng;
    this.progressbarUpload = progressbarUpload;
    this.tvDownFile = tvDownFile;
    this.tvProgess = tvProgess;
    this.tvRedown = tvRedown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached here, so root is the FrameLayout
    // itself. When attaching is requested it is done with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_down_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Stops at the first missing view. For example, if ly_down_file and ly_down_file_ing exist but
    // progressbar_upload does not, id is left at R.id.progressbar_upload and the three text views
    // are never searched.
    missingId: {
      id = R.id.ly_down_file;
      LinearLayout lyDownFile = ViewBindings.findChildViewById(rootView, id);
      if (lyDownFile == null) {
        break missingId;
      }

      id = R.id.ly_down_file_ing;
      LinearLayout lyDownFileIng = ViewBindings.findChildViewById(rootView, id);
      if (lyDownFileIng == null) {
        break missingId;
      }

      id = R.id.progressbar_upload;
      RoundCornerProgressBar progressbarUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpload == null) {
        break missingId;
      }

      id = R.id.tv_down_file;
      TextView tvDownFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownFile == null) {
        break missingId;
      }

      id = R.id.tv_progess;
      TextView tvProgess = ViewBindings.findChildViewById(rootView, id);
      if (tvProgess == null) {
        break missingId;
      }

      id = R.id.tv_redown;
      TextView tvRedown = ViewBindings.findChildViewById(rootView, id);
      if (tvRedown == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new DialogDownFileBinding((FrameLayout) rootView, lyDownFile, lyDownFileIng,
          progressbarUpload, tvDownFile, tvProgess, tvRedown);
    }
    // Reached only by a break; the message carries the resource name of the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
