/*
 * Binds the activity_zxing_scan layout, whose RelativeLayout root holds a ScannerView from the
 * com.mylhyl.zxing.scanner library plus back, title and album views. inflate loads the layout and
 * delegates to bind. bind fetches the five children by id in order and returns a holder only when
 * every one is found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylhyl.zxing.scanner.ScannerView;
import com.cybevio.zhuandian.R;

public final class ActivityZxingScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToback;

  /**
   * Typed as the library's ScannerView, so its methods can be called without a cast.
   */
  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvTitle;

  private ActivityZxingScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToback,
      @NonNull ScannerView scannerView, @NonNull LinearLayout titleBack, @NonNull TextView tvAlbum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivToback = ivToback;
    this.scannerView = scannerView;
    this.titleBack = titleBack;
    this.tvAlbum = tvAlbum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.activity_zxing_scan, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is iv_toback, scanner_view, title_back, tv_album, tv_title. If scanner_view and
    // tv_album are both absent, only scanner_view is reported.
    missingId: {
      id = R.id.iv_toback;
      ImageView ivToback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToback == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // The cast throws ClassCastException if the view at scanner_view is not a ScannerView.
      ScannerView scannerView = (ScannerView) ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast fails even though all five children
      // were found.
      return new ActivityZxingScanBinding((RelativeLayout) rootView, ivToback, scannerView,
          titleBack, tvAlbum, tvTitle);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
