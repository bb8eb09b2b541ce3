/*
 * Turns the dialog_version_update layout into a holder of fourteen typed view references. inflate
 * builds the tree and passes its root to bind, which finds thirteen required descendants by ID and
 * keeps them with the FrameLayout root. The holder only exposes views; setting text, progress or
 * visibility is left to callers. Because bind throws on the first absent view, a constructed
 * holder never has a null field.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID beneath the root, so even though both are FrameLayouts it cannot be the root
   * object itself.
   */
  @NonNull
  public final FrameLayout flMainDialog;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVerTopBg;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyDownFile;

  @NonNull
  public final LinearLayout lyDownFileIng;

  /**
   * An app-defined view type; if the view at progressbar_upload is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundCornerProgressBar progressbarUpload;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvProgess;

  @NonNull
  public final TextView tvRedown;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVersion;

  private DialogVersionUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainDialog, @NonNull ImageView ivTop, @NonNull ImageView ivVerTopBg,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyDownFile,
      @NonNull LinearLayout lyDownFileIng, @NonNull RoundCornerProgressBar progressbarUpload,
      @NonNull ScrollView scrollView, @NonNull TextView tvClose, @NonNull TextView tvProgess,
      @NonNull TextView tvRedown, @NonNull TextView tvSure, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.flMainDialog = flMainDialog;
    this.ivTop = ivTop;
    this.ivVerTopBg = ivVerTopBg;
    this.lyContent = lyContent;
    this.lyDownFile = lyDownFile;
    this.lyDownFileIng = lyDownFileIng;
    this.progressbarUpload = progressbarUpload;
    this.scrollView = scrollView;
    this.tvClose = tvClose;
    this.tvProgess = tvProgess;
    this.tvRedown = tvRedown;
    this.tvSure = tvSure;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView sends both inflate paths through bind. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in declaration order, each setting id first, so a break reports the
    // earliest gap. For example, a tree with everything except tv_redown and tv_sure fails naming
    // tv_redown, after ten successful searches.
    missingId: {
      id = R.id.fl_main_dialog;
      FrameLayout flMainDialog = ViewBindings.findChildViewById(rootView, id);
      if (flMainDialog == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_ver_top_bg;
      ImageView ivVerTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVerTopBg == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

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
      // Each search covers the root's children in order, so if an ID appears twice, the view under
      // the earlier child is the one bound.
      RoundCornerProgressBar progressbarUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpload == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast is the last step, so an unexpected root class fails only after all thirteen
      // lookups have passed.
      return new DialogVersionUpdateBinding((FrameLayout) rootView, flMainDialog, ivTop, ivVerTopBg,
          lyContent, lyDownFile, lyDownFileIng, progressbarUpload, scrollView, tvClose, tvProgess,
          tvRedown, tvSure, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
