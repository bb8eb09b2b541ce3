/*
 * Binds the activity_webview layout under a FrameLayout root: an ad container, a web view
 * container, an included title bar, a content LinearLayout, a URL TextView, a divider View and an
 * X5Webview. bind resolves them by id in field order, with two exceptions. flContent is not looked
 * up but taken from the root, and include_title is at once wrapped in its own
 * IncludeTitleBar2Binding. The first missing id ends the lookups and bind throws with its name, so
 * a returned binding never holds a null field.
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
import com.cybevio.zhuandian.view.X5Webview;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Separate from webView itself; bind requires both the fl_webView container and the webView view
   * to exist.
   */
  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final IncludeTitleBar2Binding includeTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final X5Webview webView;

  /**
   * bind passes the same object as rootView and as flContent, so both fields and getRoot refer to
   * one FrameLayout.
   */
  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flWebView,
      @NonNull IncludeTitleBar2Binding includeTitle, @NonNull LinearLayout llContent,
      @NonNull TextView tvUrl, @NonNull View viewLineTop, @NonNull X5Webview webView) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flContent = flContent;
    this.flWebView = flWebView;
    this.includeTitle = includeTitle;
    this.llContent = llContent;
    this.tvUrl = tvUrl;
    this.viewLineTop = viewLineTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // The root view itself is the fl_content layout.
      FrameLayout flContent = (FrameLayout) rootView;

      // id is not updated for flContent because no lookup is made for it. The cast above throws
      // ClassCastException at once if the root is not a FrameLayout, before any of the remaining
      // lookups run.
      id = R.id.fl_webView;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is created here, between lookups, so the title bar is wrapped before
      // ll_content and the later ids are checked.
      IncludeTitleBar2Binding binding_includeTitle = IncludeTitleBar2Binding.bind(includeTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.webView;
      X5Webview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the binding root and once as flContent.
      return new ActivityWebviewBinding((FrameLayout) rootView, flAd, flContent, flWebView,
          binding_includeTitle, llContent, tvUrl, viewLineTop, webView);
    }
    // Reached only through a break, when id holds the last id that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
