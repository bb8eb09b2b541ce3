/*
 * Binds the views of the activity_webview_survey layout to typed fields. inflate loads the layout
 * and passes its root to bind. bind looks up each required child by id, casts it to its declared
 * type, and either builds the holder or throws as soon as one lookup returns null. The root
 * FrameLayout also serves as flContent. The included title bar is wrapped in its own
 * IncludeTitleBarSurveyBinding. getRoot returns that same root for attaching to a window or
 * parent.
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

public final class ActivityWebviewSurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * flContent is the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flWebView;

  /**
   * Holds the nested binding built from the included title view, not the view itself.
   */
  @NonNull
  public final IncludeTitleBarSurveyBinding includeTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final X5Webview webView;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ActivityWebviewSurveyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flWebView,
      @NonNull IncludeTitleBarSurveyBinding includeTitle, @NonNull LinearLayout llContent,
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
  public static ActivityWebviewSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is not attached, and its layout_ attributes get no parent
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root from the parent's type. Attaching is done by hand below, so the method
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_webview_survey, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewSurveyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return means every view was found. Lookups run in a fixed order, so only the first missing
    // id is reported.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken as flContent by a
      // cast instead of a lookup.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.fl_webView;
      FrameLayout flWebView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the included view in its own binding. Anything that nested bind throws leaves this
      // method without a result.
      IncludeTitleBarSurveyBinding binding_includeTitle = IncludeTitleBarSurveyBinding.bind(includeTitle);

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.webView;
      // Each cast throws ClassCastException if the view with that id is of another class, for
      // example a view at webView that is not an X5Webview.
      X5Webview webView = (X5Webview) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewSurveyBinding((FrameLayout) rootView, flAd, flContent, flWebView,
          binding_includeTitle, llContent, tvUrl, viewLineTop, webView);
    }
    // getResourceName turns the integer id into its full resource name. For example, if only
    // webView is absent, id still holds R.id.webView and the message ends with its id/webView
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
