/*
 * WebView subclass whose every constructor ends in init(), which sets a white background and the
 * page settings and installs the page client and a default chrome client. The page client keeps
 * http and https navigation inside the view and hands any other scheme to the system as an
 * ACTION_VIEW intent. The view keeps no state besides these settings.
 */
package com.cybevio.zhuandian.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A plain X5 web view for pages that talk to the app through a JavaScript interface: script and
 * DOM storage on, and links opened inside the view itself.
 */
public class MyWebview extends WebView {

    public MyWebview(Context context) {
        super(context);
        init();
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets page script call window.open without a user tap.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport mode honours the page's viewport meta tag, and overview mode zooms the
        // page out to fit the view's width; zooming is then switched off.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // With file access off, the view cannot load file: URLs.
        settings.setAllowFileAccess(false);
        // never allow mixed content
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load in this view; other schemes (tel:, app links) go to the system,
                // and are dropped when no app handles them.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the view load the URL itself, and a null URL is also
                    // left to the view.
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets startActivity work even when the view's context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True tells the view not to load the URL, whether or not an app took it.
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient());
    }
}
