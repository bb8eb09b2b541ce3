/*
 * Gives typed access to the circle_highlight_layout tree: a FrameLayout root holding two TextViews
 * and a CircleHighlightView overlay. inflate builds the tree and hands it to bind, which looks up
 * the three ids in order and constructs the binding only when all are present; otherwise it throws
 * with the first missing id's resource name.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.CircleHighlightView;

public final class CircleHighlightLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView guideText;

  /**
   * Typed as the app's own CircleHighlightView, so the assignment in bind fails with
   * ClassCastException if the view under highlight_overlay is of another type.
   */
  @NonNull
  public final CircleHighlightView highlightOverlay;

  @NonNull
  public final TextView tvStart;

  private CircleHighlightLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView guideText, @NonNull CircleHighlightView highlightOverlay,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.highlightOverlay = highlightOverlay;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only shapes the root's layout params, because attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.circle_highlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleHighlightLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      // Lookups run guide_text, then highlight_overlay, then tv_start; when several are missing,
      // only the first in this order is reported.
      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.highlight_overlay;
      CircleHighlightView highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new CircleHighlightLayoutBinding((FrameLayout) rootView, guideText,
          highlightOverlay, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
