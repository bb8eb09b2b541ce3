/*
 * Turns the task_d_list layout, rooted in a FrameLayout, into one object holding typed references
 * to its background frame, its ListView and its SmartRefreshLayout. Both inflate overloads end in
 * bind, and bind can also be called directly on a root inflated elsewhere. It finds the three
 * children in a fixed order and constructs the binding only when every one is present; otherwise
 * it throws.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybevio.zhuandian.R;

public final class TaskDListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ListView mListview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TaskDListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ListView mListview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.mListview = mListview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given, which is the view a caller sets as content or
    // adds to a container, rather than any of the child fields.
    return rootView;
  }

  @NonNull
  public static TaskDListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching is done by addView below, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.task_d_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.mListview;
      ListView mListview = ViewBindings.findChildViewById(rootView, id);
      if (mListview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new TaskDListBinding((FrameLayout) rootView, flBg, mListview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
