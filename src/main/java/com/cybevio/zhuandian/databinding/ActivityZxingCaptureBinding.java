/*
 * Binds the activity_zxing_capture layout: a FrameLayout root holding a SurfaceView, a
 * ViewfinderView, and back, title and right-side views. inflate hands the inflated root to bind.
 * bind finds six children by id, casting each to its declared type, and returns the holder only if
 * all are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.zxing.view.ViewfinderView;

public final class ActivityZxingCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivToback;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private, so callers get instances only through inflate or bind, with every field already
   * checked non-null.
   */
  private ActivityZxingCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivToback,
      @NonNull LinearLayout lyRight, @NonNull SurfaceView previewView,
      @NonNull LinearLayout titleBack, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.lyRight = lyRight;
    this.previewView = previewView;
    this.titleBack = titleBack;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_zxing_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingCaptureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is iv_toback, ly_right, preview_view, title_back, tv_title, viewfinder_view.
    // The first null breaks out, so later ids are never checked.
    missingId: {
      id = R.id.iv_toback;
      ImageView ivToback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.ly_right;
      LinearLayout lyRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // A view with id preview_view that is not a SurfaceView fails this cast with
      // ClassCastException, unlike absent views, which end in the NullPointerException below.
      SurfaceView previewView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // The view at viewfinder_view must be a ViewfinderView or a subclass for this cast to
      // succeed.
      ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, after all six children have been found.
      return new ActivityZxingCaptureBinding((FrameLayout) rootView, ivToback, lyRight, previewView,
          titleBack, tvTitle, viewfinderView);
    }
    // For example, with tv_title absent but the four views before it present, id holds
    // R.id.tv_title and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
