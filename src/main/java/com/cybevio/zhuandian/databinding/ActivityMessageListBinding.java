/*
 * Gives typed access to the activity_message_list layout: a LinearLayout root holding an
 * ImageView, a LinearLayout, a TextView, a RecyclerView and a SmartRefreshLayout, all required.
 * inflate loads the layout and passes its root to bind, which finds each id in order and builds
 * the binding only when all five exist.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybevio.zhuandian.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotifyDel;

  @NonNull
  public final LinearLayout lyNotifySet;

  /**
   * Field and resource id share the name mRecyclerView, so bind looks up R.id.mRecyclerView as
   * written.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNotifySet;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotifyDel, @NonNull LinearLayout lyNotifySet,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNotifySet) {
    this.rootView = rootView;
    this.ivNotifyDel = ivNotifyDel;
    this.lyNotifySet = lyNotifySet;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNotifySet = tvNotifySet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // addView then attaches it if requested.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the code after the block can name the first missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_notify_del;
      ImageView ivNotifyDel = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyDel == null) {
        break missingId;
      }

      id = R.id.ly_notify_set;
      LinearLayout lyNotifySet = ViewBindings.findChildViewById(rootView, id);
      if (lyNotifySet == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById casts the found view to the declared type, so a view of another class
      // under refreshLayout fails here with ClassCastException instead of a missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_notify_set;
      TextView tvNotifySet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySet == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; the root is cast to LinearLayout
      // here.
      return new ActivityMessageListBinding((LinearLayout) rootView, ivNotifyDel, lyNotifySet,
          mRecyclerView, refreshLayout, tvNotifySet);
    }
    // Example: if only tv_notify_set is missing, id holds R.id.tv_notify_set and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
