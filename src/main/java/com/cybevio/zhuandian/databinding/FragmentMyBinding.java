/*
 * Binds the fragment_my layout, whose root is a RelativeLayout rather than a LinearLayout, to two
 * required children: an ImageView and a RecyclerView. inflate creates the tree and calls bind,
 * which finds both children by id and throws, naming the first one missing.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final RecyclerView mRecycleListView;

  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSet,
      @NonNull RecyclerView mRecycleListView) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.mRecycleListView = mRecycleListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here whatever the argument says, so root stays the
    // inflated layout, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.mRecycleListView;
      RecyclerView mRecycleListView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleListView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after both children have been
      // found.
      return new FragmentMyBinding((RelativeLayout) rootView, ivSet, mRecycleListView);
    }
    // Reached only through a break, with id holding the missing view's resource. iv_set is checked
    // first, then mRecycleListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
