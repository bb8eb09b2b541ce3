/*
 * Binds the fragment_main layout: a header of type MyClassicsHeader, a RecyclerView, a
 * SmartRefreshLayout and a ViewStub, under a RelativeLayout root. inflate builds the tree and
 * calls bind. bind checks the four children in order and throws on the first missing one. The stub
 * field keeps pointing at the stub object, so it needs care once the stub has been inflated.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.MyClassicsHeader;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyClassicsHeader mMyClassicsHeader;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * ViewStub.inflate replaces the stub in its parent with the inflated layout. After that, this
   * field refers to a stub no longer in the tree, and a second inflate call throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub vsTzShow;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MyClassicsHeader mMyClassicsHeader, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewStub vsTzShow) {
    this.rootView = rootView;
    this.mMyClassicsHeader = mMyClassicsHeader;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.vsTzShow = vsTzShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root; the parent, when given, supplies
    // LayoutParams only.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.mMyClassicsHeader;
      // The view must be an instance of MyClassicsHeader or a subclass; another type with this id
      // throws ClassCastException on assignment.
      MyClassicsHeader mMyClassicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMyClassicsHeader == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vs_tz_show;
      // The lookup succeeds only while the stub is still in the tree. Binding a tree in which the
      // stub was already inflated finds nothing under vs_tz_show and throws the missing-id
      // exception.
      ViewStub vsTzShow = ViewBindings.findChildViewById(rootView, id);
      if (vsTzShow == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, mMyClassicsHeader, mRecyclerView,
          refreshLayout, vsTzShow);
    }
    // Example: if only vs_tz_show is absent, the first three lookups pass and the message ends in
    // a name of the form package:id/vs_tz_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
