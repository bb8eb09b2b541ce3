/*
 * Binds a small title-bar layout whose root is a FrameLayout, exposing that root and two child
 * views as fields. bind resolves the children by ID and throws naming the first one missing. The
 * inflate overloads only create the tree and call bind.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * A view binding for the layout file include_title_my_bar.xml.
 */
public final class IncludeTitleMyBarBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  public final FrameLayout flMyTop;

  public final ImageView ivSetSecond;

  public final TextView tvTitle;

  private IncludeTitleMyBarBinding(FrameLayout rootView, FrameLayout flMyTop, ImageView ivSetSecond,
      TextView tvTitle) {
    this.rootView = rootView;
    this.flMyTop = flMyTop;
    this.ivSetSecond = ivSetSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // section: inflate
  @NonNull
  public static IncludeTitleMyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleMyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_title_my_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  // endsection: inflate

  // section: bind
  @NonNull
  public static IncludeTitleMyBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException before any ID is checked.
      FrameLayout flMyTop = (FrameLayout) rootView;

      id = R.id.iv_set_second;
      ImageView ivSetSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSetSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeTitleMyBarBinding((FrameLayout) rootView, flMyTop, ivSetSecond, tvTitle);
    }
    // Example: if iv_set_second is present but tv_title is not, id equals R.id.tv_title when the
    // block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endsection: bind
}
