/*
 * Binds the activity_webview2 layout under a FrameLayout root: a LinearLayout content area, an
 * included title bar, a divider View and a MyWebview. bind finds each view by id in order. For the
 * include, it at once wraps the found view in its own IncludeTitleBar2Binding, so callers reach
 * the title bar's views through includeTitle rather than through a raw View. Any missing id stops
 * the lookups, and bind throws with that id's name.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.MyWebview;

public final class ActivityWebview2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flContent;

  /**
   * A nested binding, not a view; its root is the view found under include_title.
   */
  @NonNull
  public final IncludeTitleBar2Binding includeTitle;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final MyWebview webView;

  private ActivityWebview2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout flContent,
      @NonNull IncludeTitleBar2Binding includeTitle, @NonNull View viewLineTop,
      @NonNull MyWebview webView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.includeTitle = includeTitle;
    this.viewLineTop = viewLineTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebview2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built right after the include is found and before the remaining lookups, so whatever
      // IncludeTitleBar2Binding.bind does on failure happens before view_line_top and webView are
      // checked.
      IncludeTitleBar2Binding binding_includeTitle = IncludeTitleBar2Binding.bind(includeTitle);

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so this binding needs a FrameLayout at the top of
      // the layout; flContent, by contrast, is a LinearLayout found by id.
      return new ActivityWebview2Binding((FrameLayout) rootView, flContent, binding_includeTitle,
          viewLineTop, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
