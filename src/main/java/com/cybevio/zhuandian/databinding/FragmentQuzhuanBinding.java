/*
 * Binds the fragment_quzhuan layout, a LinearLayout root with an included title bar, a
 * SmartRefreshLayout and an X5Webview, to public final fields. inflate builds the tree unattached,
 * attaches it only on request, and calls bind. bind finds the include's root view by id and wraps
 * it in a nested IncludeTitleBar3Binding, so the title bar's own views are reached through
 * includeTitle rather than as fields here. It then finds the refresh layout and the web view,
 * failing on the first missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.X5Webview;

public final class FragmentQuzhuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, not a view; its root is the view found under include_title.
   */
  @NonNull
  public final IncludeTitleBar3Binding includeTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final X5Webview webView;

  private FragmentQuzhuanBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBar3Binding includeTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull X5Webview webView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuzhuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuzhuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quzhuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuzhuanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before refreshLayout and webView are searched, so any exception it
      // throws surfaces first and the later lookups never run.
      IncludeTitleBar3Binding binding_includeTitle = IncludeTitleBar3Binding.bind(includeTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      X5Webview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentQuzhuanBinding((LinearLayout) rootView, binding_includeTitle,
          refreshLayout, webView);
    }
    // Only ids from this class's own lookups reach this line; a failure inside the nested bind
    // leaves before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
