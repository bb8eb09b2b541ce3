/*
 * Binds the include_task_notice layout: a FrameLayout root holding a LinearLayout and a TextView,
 * both located by ID. The inflate overloads build the view tree and pass it to bind. bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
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

public final class IncludeTaskNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyTaskNotice;

  @NonNull
  public final TextView tvTaskNotice;

  private IncludeTaskNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyTaskNotice, @NonNull TextView tvTaskNotice) {
    this.rootView = rootView;
    this.lyTaskNotice = lyTaskNotice;
    this.tvTaskNotice = tvTaskNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTaskNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when the root is not attached; attaching with a null
    // parent throws.
    View root = inflater.inflate(R.layout.include_task_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTaskNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the empty-state bindings, ly_task_notice is looked up as a descendant here rather
      // than taken from the root.
      id = R.id.ly_task_notice;
      LinearLayout lyTaskNotice = ViewBindings.findChildViewById(rootView, id);
      if (lyTaskNotice == null) {
        break missingId;
      }

      id = R.id.tv_task_notice;
      // Each child is searched with findViewById, so this TextView is found at any depth below the
      // root, including inside lyTaskNotice.
      TextView tvTaskNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNotice == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type fails this cast.
      return new IncludeTaskNoticeBinding((FrameLayout) rootView, lyTaskNotice, tvTaskNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
