/*
 * Subclasses the SDK WebView to show in-app web pages, with file upload, popups, fullscreen video
 * and downloads. The constructors apply fixed settings and install a download listener, a
 * navigation client and a chrome client. BaseWebViewClient keeps web URLs in this view and hands
 * other schemes to the system. It also uses prevUrl, latestUrl and isBack to finish the host
 * Activity when a back-flagged navigation returns to the first recorded URL. File chooser requests
 * go from InsideWebChromeClient to usePhoto, then to the camera or to handler for the gallery, and
 * MyResultCallback and clear deliver the picked URIs to the one pending filePathCallback. mContext
 * is cast to Activity throughout, so the view must be built from an Activity context.
 */
package com.cybevio.zhuandian.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewFeature;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ProxyConfig;
import com.tencent.smtt.sdk.ProxyController;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.DownLoadFileDialog;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsAudioUtil;
import com.cybevio.zhuandian.dialog.RxPermissionsCameraUtil;
import com.cybevio.zhuandian.dialog.RxPermissionsCunChuUtil;
import com.cybevio.zhuandian.event.SurveyEvent;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

public class X5Webview extends WebView {
    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil;
    /**
     * Read only when title events are posted to EventBus, so it travels with each title as a flag;
     * volatile because the delayed title post and the setter may run at different times.
     */
    private volatile boolean isGetTitle;
    private FrameLayout fl_webView;
    private FrameLayout mFrameLayout;
    public int SELECT_REQUEST_CODE_WEBVIEW = 1;
    /**
     * Pending upload callback from onShowFileChooser; at most one is held, and clear answers it
     * and drops it so it is answered once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Points at this view so inner-class callbacks can hide or show it; assigned after init, which
     * is fine because only later callbacks read it.
     */
    private X5Webview x5Webview;
    /**
     * Set only at the first web-scheme navigation and never reset, so it anchors the back-to-start
     * check in shouldOverrideUrlLoading.
     */
    public String prevUrl;
    public String latestUrl;
    /**
     * Only forwarded to WebviewActivity when a popup window opens a web URL.
     */
    public String firstUrl;
    /**
     * Armed by setBack and cleared after the next web navigation, so it affects exactly one
     * navigation.
     */
    private volatile boolean isBack;
    private boolean firstGo;
    /**
     * Forwarded to popup-opened WebviewActivity instances as their go-back option; defaults to
     * true.
     */
    private boolean isBackWebview = true;
    private List<String> urlCollection;
    private Context mContext;
    private LoadingUrlListener mLoadingUrlListener;
    private LoadingFinishListener mLoadingFinishListener;
    private String referer;

    /**
     * mContext must be assigned before init, which reads it for the cache path and for the
     * Activity casts inside its listeners.
     */
    public X5Webview(Context context) {
        super(context);
        this.mContext = context;
        this.urlCollection = new ArrayList<>();
        this.init();
        this.x5Webview = this;
    }

    public X5Webview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        this.urlCollection = new ArrayList<String>();
        this.init();
        this.x5Webview = this;
    }

    public void setFirstGo(boolean firstGo) {
        this.firstGo = firstGo;
    }

    public void setLyWebView(FrameLayout lyWebView) {
        this.fl_webView = lyWebView;
    }

    public void setFirstUrl(String first) {
        this.firstUrl = first;
    }

    public void setRxPermissions(RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
    }

    public void setRxPermissionsCunChuUtil(RxPermissionsCunChuUtil rxPermissionsCunChuUtil) {
        this.rxPermissionsCunChuUtil = rxPermissionsCunChuUtil;
    }

    public void setGetTitle(boolean getTitle) {
        isGetTitle = getTitle;
    }

    public boolean isGetTitle() {
        return isGetTitle;
    }

    /**
     * 设置UserAgent
     */
    public void setUserAgent(String webGo) {
        // A non-empty webGo replaces the whole agent. Otherwise the agent is rebuilt from the part
        // before "MQQBrowser", then "TBS" plus what followed the first "TBS", then "zhuandian/"
        // and the app version. Example: "A MQQBrowser/6 TBS/45 M" with version 1.2 gives "A TBS/45
        // Mzhuandian/1.2".
        WebSettings webSettings = this.getSettings();
        //获取UserAgent后添加应用版本号
        String userAgentString = webSettings.getUserAgentString();
        String[] mmqqAgent = userAgentString.split("MQQBrowser");
        String[] tbsAgent = userAgentString.split("TBS");
        try {
            if (!TextUtils.isEmpty(webGo)) {
                webSettings.setUserAgentString(webGo);
            } else {
                String qqb = "";
                // With no "TBS" in the agent, split returns one element, so nothing follows "TBS"
                // and the result ends in "TBSzhuandian/" plus the version.
                if (tbsAgent.length > 1) {
                    qqb = tbsAgent[1];
                }
                AppLog.e("webview userAgent:" + webGo);
                qqb = mmqqAgent[0] + "TBS" + qqb + "zhuandian/" +
                        mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                webSettings.setUserAgentString(qqb);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setFrameLayout(FrameLayout frameLayout) {
        this.mFrameLayout = frameLayout;
    }

    private void init() {
        isGetTitle = false;
        this.setBackgroundColor(Color.WHITE);
        // Settings must be applied before any page loads; they are set here once per instance,
        // from both constructors.
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Together with multiple-window support further down, this lets window.open and target
        // links reach onCreateWindow instead of replacing the current page.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        // Pages loaded from file URLs may not reach other files or other origins, while file
        // access itself stays on.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        webSetting.setDatabaseEnabled(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(8388608L);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setBlockNetworkImage(false);
        webSetting.setAppCacheEnabled(false);
        webSetting.setDefaultTextEncodingName("UTF-8");
        // Lets media start playing without a tap in the page.
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // 0: always allow mixed content
        webSetting.setMixedContentMode(0);

        // Any download hands the URL to DownLoadFileDialog; user agent, disposition, MIME type and
        // length are ignored, and the dialog is started through runOnUiThread whatever thread
        // delivers the callback.
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DownLoadFileDialog(mContext, url).start();
                    }
                });
            }
        });
        // Both clients are inner classes, so they read and write this view's fields (URLs, flags,
        // callbacks) directly.
        this.setWebViewClient(new BaseWebViewClient(mContext));
        this.setWebChromeClient(new InsideWebChromeClient());
    }

    /**
     * 选择相片
     */
    private void usePhoto(String[] mimeType) {
        String wv = "";
        if (mimeType.length > 0) {
            wv = mimeType[0];
        }
        String json = "";
        if (mimeType.length > 1) {
            json = mimeType[1];
        }
        int mimeTypes;
        if ("image/*".equals(wv)) {
            mimeTypes = SelectMimeType.ofImage();
        } else if ("video/*".equals(wv)) {
            mimeTypes = SelectMimeType.ofVideo();
        } else {
            mimeTypes = SelectMimeType.ofAll();
        }
        int maxNum;
        // Camera capture skips the handler and the storage-permission step; PictureSelector asks
        // for camera permission through its own flow.
        if (".camera_only".equals(json)) {
            PictureSelector.create((Activity) mContext)
                    .openCamera(mimeTypes)
                    .setOfAllCameraType(mimeTypes)
                    .setCameraImageFormat(".jpg")
                    .setCompressEngine(new ImageCompressEngine())
                    .forResult(new MyResultCallback((Activity) mContext));
        } else {
            if ("audio/*".equals(json)) {
                maxNum = 1000;
            } else {
                maxNum = 1;
            }
            // The gallery path is deferred to handler as message 1, carrying the media type and
            // cap, so the storage permission check runs there first.
            Bundle bundle = new Bundle();
            bundle.putInt("openType", mimeTypes);
            bundle.putInt("num", maxNum);
            Message msg = new Message();
            msg.what = 1;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * PictureSelector calls this before it needs a permission; only the first requested permission
     * decides the branch, and any other first permission gets no answer at all.
     */
    public OnPermissionsInterceptListener pictureSelectorInterceptListener() {
        return new OnPermissionsInterceptListener() {
            @Override
            public void requestPermission(Fragment fragment, String[] permissionArray, final OnRequestPermissionListener call) {
                if (mContext == null) {
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Manifest.permission.CAMERA.equals(permissionArray[0])) {
                            // Sets the application's other-app flag before the camera permission
                            // prompt.
                            MyApplication.getInstance().setIsOtherApp(true);
                            RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
                            RxPermissionsCameraUtil rxPermissionsCameraUtil = new RxPermissionsCameraUtil(fragment.getActivity(), rxPermissions);
                            rxPermissionsCameraUtil.start(new OnResultListener() {
                                @Override
                                public void success(boolean isReuslt) {
                                    // On denial call.onCall is never made, so PictureSelector is
                                    // left without a permission result.
                                    if (isReuslt) {
                                        call.onCall(permissionArray, true);
                                    }
                                }
                            });
                        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissionArray[0]) ||
                                Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionArray[0])) {
                            RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
                            RxPermissionsCunChuUtil rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil(fragment.getActivity(), rxPermissions);
                            rxPermissionsCunChuUtil.start(new OnResultListener() {
                                @Override
                                public void success(boolean isReuslt) {
                                    if (isReuslt) {
                                        call.onCall(permissionArray, true);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                // All listed permissions must already be granted; an empty array returns true.
                for (String permission : permissionArray) {
                    if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /**
     * Turns PictureSelector results into content URIs and hands them to clear; the Activity is
     * held weakly so a pending picker result does not keep it alive.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<Activity> mAdapterWeakReference;

        public MyResultCallback(Activity activity) {
            mAdapterWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // If the Activity has been collected, the result is dropped and filePathCallback stays
            // pending.
            if (mAdapterWeakReference.get() != null) {
                List<Uri> uriList = new ArrayList<>();
                for (LocalMedia localMedia : result) {
                    AppLog.e("是否压缩:" + localMedia.isCompressed());
                    AppLog.e("压缩:" + localMedia.getCompressPath());
                    AppLog.e("原图:" + localMedia.getPath());
                    AppLog.e("是否裁剪:" + localMedia.isCut());
                    AppLog.e("裁剪:" + localMedia.getCutPath());
                    AppLog.e("是否开启原图:" + localMedia.isOriginal());
                    AppLog.e("原图路径:" + localMedia.getOriginalPath());
                    String path = "";
                    // Path preference is compressed, then cropped, then sandbox, then real path;
                    // with none set the path stays empty.
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        if (!TextUtils.isEmpty(localMedia.getSandboxPath())) {
                            path = localMedia.getSandboxPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            path = localMedia.getRealPath();
                        }
                    }

                    // One item without a usable path aborts the whole result with a toast, and
                    // clear is not called, so the upload stays pending.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showLongToast("图片路径无效");
                        return;
                    }
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showLongToast("图片路径无效");
                        return;
                    }
                    Uri uri;
                    File file = new File(path);
                    // MediaStore file URIs are passed through as they are; any other path is
                    // wrapped by FileProvider under packageName + ".fileprovider", which must
                    // match a provider declared by the app.
                    if (path.startsWith("content://media/external/file/")) {
                        uri = Uri.parse(path);
                    } else {
                        String authority = AppCtxUtils.getContext().getPackageName() + ".fileprovider";
                        uri = FileProvider.getUriForFile(AppCtxUtils.getContext(), authority, file);
                    }
                    uriList.add(uri);
                }
                // An empty result list delivers nothing; only onCancel answers with null.
                if (uriList.size() > 0) {
                    clear(uriList.toArray(new Uri[uriList.size()]));
                }
            }
        }

        @Override
        public void onCancel() {
            AppLog.e("调用相机取消");
            // Cancelling answers the page with null, so it can request a file again.
            clear(null);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Navigation policy for the main view; page-finished, URL and title hooks feed the listeners
     * and EventBus.
     */
    private class BaseWebViewClient extends WebViewClient {
        private Context bContext;


        public BaseWebViewClient(Context context) {
            this.bContext = context;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            AppLog.e("shouldOverrideUrlLoading: onPageFinished");
            // Runs the selection-blocking step only when setForHidOnLongClick(false) was called.
            setForHidOnLongClickListener(webView);
            if (mLoadingFinishListener != null) {
                mLoadingFinishListener.LoadingFinishListener();
            }
            // The title is read one second after the page finishes, not at once; the Handler posts
            // on the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SurveyEvent(4, webView.getTitle(), isGetTitle));
                }
            }, 1000);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLog.e("shouldOverrideUrlLoading: onPageStarted");
            super.onPageStarted(view, url, favicon);
        }


        /*
         * 通知应用程序服务器错误：onReceivedError
         * */
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);

        }

        /**
         * Every certificate error cancels the load; no error case lets the page continue.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLog.e("shouldOverrideUrlLoading:" + url);
            // Web schemes stay in this view (false); all other schemes are treated as external
            // links and never loaded here.
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
                if (mLoadingUrlListener != null) {
                    mLoadingUrlListener.loadingUrlListener(url);
                }
                if (!TextUtils.isEmpty(url)) {
                    latestUrl = url;
                    // Example: the first navigation to A sets prevUrl to A; after setBack(true),
                    // the next navigation to A finishes the Activity instead of loading.
                    if (!TextUtils.isEmpty(prevUrl) && prevUrl.equals(latestUrl) && isBack) {
                        ((Activity) mContext).finish();
                        return true;
                    }
                    if (TextUtils.isEmpty(prevUrl)) {
                        prevUrl = url;
                    }
                }
                // Cleared after each web navigation, so a setBack(true) that is not followed by a
                // return to prevUrl does not linger.
                isBack = false;
                if (url.startsWith("openapp.jdmobile")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            } else {
                // A second tap within ConfigUtil's double-click window is swallowed, so the
                // external app is not launched twice.
                if (ConfigUtil.isFastDoubleClick()) {
                    return true;
                }
                // With no app to handle the scheme, startActivity throws; the exception is
                // swallowed and the URL is still blocked from loading here.
                try {
                    Intent intent ;
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    return true;
                }
                return true;
            }
        }

        /***
         * shouldInterceptRequest 方法的运行线程是在异步线程当中，所以开发者不能在这里面进行UI操作
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest resourceRequest) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    referer = webView.getUrl();
                }
            });
            // The request itself goes through unchanged; getUrl is read inside the posted Runnable
            // because it must be read on the UI thread.
            return super.shouldInterceptRequest(webView, resourceRequest);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request, Bundle bundle) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    referer = webView.getUrl();
                }
            });
            return super.shouldInterceptRequest(webView, request, bundle);
        }


    }

    /**
     * Handles permissions, popups, titles, fullscreen video and file choosers for the main view.
     */
    private class InsideWebChromeClient extends WebChromeClient {
        /**
         * Non-null only while fullscreen content is shown; its callback field is set along with
         * it.
         */
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            // An audio capture request triggers the Android microphone permission dialog, but its
            // answer is not awaited or used.
            if (rxPermissions != null) {
                String[] s = permissionRequest.getResources();
                for (String ss : s) {
                    switch (ss) {
                        case "android.webkit.resource.AUDIO_CAPTURE":
                            RxPermissionsAudioUtil audioUtil = new RxPermissionsAudioUtil((Activity) mContext, rxPermissions);
                            audioUtil.start(new OnResultListener() {
                                @Override
                                public void success(boolean aBoolean) {
                                }
                            });
                            break;
                    }
                }
            }
            // All requested resources are granted at once, whether or not rxPermissions is set.
            permissionRequest.grant(permissionRequest.getResources());
            super.onPermissionRequest(permissionRequest);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
            super.onPermissionRequestCanceled(permissionRequest);
        }

        /*
         * 弹窗
         * */

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The popup WebView is never attached to a layout; its client sends the popup's web
            // URL to a new WebviewActivity with this view's firstUrl and isBackWebview.
            WebView v = new WebView(mContext);
            v.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        AppLog.e("shouldOverrideUrlLoading:" + url);
                        // URLs containing this bridge string are swallowed before any other check.
                        if (url.contains("bytedance://dispatch_message")) {
                            return true;
                        }
                        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_URL, url);
                            bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                            bundle.putBoolean(ConstantUtil.WEBVIEW_TYPE_GOBACK_FIRST, false);
                            bundle.putBoolean(ConstantUtil.WEBVIEW_TYPE_GOBACK, isBackWebview);
                            bundle.putString(ConstantUtil.WEBVIEW_TYPE_FIRST, firstUrl);
                            Intent intent = new Intent(mContext, WebviewActivity.class);
                            intent.putExtras(bundle);
                            ((Activity) mContext).startActivityForResult(intent, 202);
                            AppLog.e("跳转新页面");
                            // Returning false also lets the detached popup view load the URL after
                            // the new Activity has been started.
                            return false;
                        } else {
                            // Unlike the main client, non-web schemes in a popup are neither
                            // opened externally nor loaded.
                            return true;
                        }
                    } catch (Exception e) {
                        return true;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    setForHidOnLongClickListener(view);
                }
            });
            // The engine packs a WebViewTransport into resultMsg; setting the view and sending the
            // message completes the popup, and returning true confirms it.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(v);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Every title change is posted, separately from the delayed post after page finish.
            EventBus.getDefault().post(new SurveyEvent(5, s, isGetTitle));
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            // A second fullscreen request while one is shown is refused by telling its callback it
            // is hidden.
            if (this.mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            // Without a container from setFrameLayout, fullscreen is skipped and the callback is
            // left unanswered.
            if (mFrameLayout == null) return;
            this.mCustomView = view;
            mFrameLayout.addView(mCustomView);
            this.mCustomViewCallback = customViewCallback;
            // The web view is hidden and the screen forced to landscape while the custom view
            // fills the container.
            x5Webview.setVisibility(GONE);
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Visibility is restored before the guards, so the web view reappears even when no
            // custom view is held.
            x5Webview.setVisibility(VISIBLE);//退出全屏变成可见
            if (mCustomView == null) return;
            if (mFrameLayout == null) return;

            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            mFrameLayout.removeView(mCustomView);
            // The engine is told the fullscreen view is gone before the reference is dropped, and
            // the screen returns to portrait.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomView = null;
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏
            super.onHideCustomView();

        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Only logs the percentage; super is not called.
            Log.i("process", "current process is :" + i);
        }

        /**
         * This form gives no accept type, so usePhoto falls back to all media and one pick;
         * uploadMsg is not stored.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            usePhoto(new String[]{});
            AppLog.e("调用相册");
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            usePhoto(new String[]{acceptType});
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            usePhoto(new String[]{acceptType});
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
            // A chooser still open is answered with null before the new callback replaces it, so
            // no callback is left unanswered.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            filePathCallback = uploadFile;
            // Returning true tells the engine the app shows the chooser; the answer arrives later
            // through clear.
            usePhoto(fileChooserParams.getAcceptTypes());
            return true;
        }

        @Override
        public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            new IX5WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                }
            };
            super.onShowCustomView(view, i, customViewCallback);
        }
    }

    /**
     * Passes the picked URIs, or null for cancel or denial, to the pending callback and drops it;
     * does nothing when none is pending.
     */
    public void clear(Uri[] uri) {
        if (this.filePathCallback != null) {
            if (uri != null) {
                this.filePathCallback.onReceiveValue(uri);
            } else {
                this.filePathCallback.onReceiveValue(null);
            }
            this.filePathCallback = null;
        }
    }

    /**
     * True keeps text selection and long press as normal; setForHidOnLongClick(false) turns on the
     * blocking after each page load.
     */
    boolean isCopy = true;

    public void setForHidOnLongClick(boolean isCopy) {
        this.isCopy = isCopy;
    }

    private void setForHidOnLongClickListener(final WebView view) {
        // Runs 500 ms after page finish; the script switches off text selection and the context
        // menu on the page body, and long presses on the view are consumed.
        if (isCopy) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //使网页不能选择
                view.loadUrl("javascript:(function() {" +
                        "document.body.style.userSelect = 'none';" +
                        "document.body.style.webkitUserSelect = 'none';" +
                        "document.body.style.msUserSelect = 'none';" +
                        "document.body.style.mozUserSelect = 'none';" +
                        "document.body.oncontextmenu = function() { return false; };" +
                        "})()");

                view.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                //禁止长按
                x5Webview.setLongClickable(false);
            }
        }, 500);

    }

    /**
     * 切换代理
     */
    private void setProxy() {
        if (WebViewFeature.isFeatureSupported(
                WebViewFeature.PROXY_OVERRIDE)) {//如果支持代理
            ProxyConfig proxyConfig =
                    new ProxyConfig.Builder()
                    .addProxyRule("http://203.0.113.10:5321")
                    .addDirect()
                    .build();//代理服务器地址
            //把该WebView的代理服务器设置为指定的地址,
            // 并传递proxyConfig参数
            ProxyController.getInstance().setProxyOverride(
                    proxyConfig, new Executor() {
                        @Override
                        public void execute(Runnable executor) {
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            AppLog.e("WebView代理改变");
                        }
                    });
        }
    }

    /**
     * Arms the one-shot back check used by the next web navigation in shouldOverrideUrlLoading.
     */
    public void setBack(boolean isBack) {
        this.isBack = isBack;
    }

    public void setBackWebview(boolean isBackWebview) {
        this.isBackWebview = isBackWebview;
    }

    private WebResourceResponse loadHtml(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            URL htmlUrl = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) htmlUrl.openConnection();
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(40 * 1000);
            bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new WebResourceResponse("text/html", "utf-8",
                new ByteArrayInputStream(stringBuilder.toString().getBytes()));
    }

    private static Context getFixedContext(Context context) {
        return context;
    }

    /**
     * Called only for web-scheme URLs that pass through shouldOverrideUrlLoading, before the back
     * check.
     */
    public void setLoadingUrlListener(LoadingUrlListener mLoadingUrlListener) {
        this.mLoadingUrlListener = mLoadingUrlListener;
    }

    /**
     * Called after each main-view page finish, not for popup views.
     */
    public void setLoadingFinishListener(LoadingFinishListener mLoadingFinishListener) {
        this.mLoadingFinishListener = mLoadingFinishListener;
    }

    public interface LoadingUrlListener {
        /**
         * 获取loading url
         */
        void loadingUrlListener(String url);
    }

    public interface LoadingFinishListener {
        /**
         * 加载结束
         */
        void LoadingFinishListener();
    }

    /**
     * Built on the constructing thread's looper; field initializers run before the constructor
     * body, so it exists before init.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Built lazily when none was set; the cast needs mContext to be a
                    // FragmentActivity.
                    if (rxPermissionsCunChuUtil == null) {
                        rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil((Activity) mContext, new RxPermissions((androidx.fragment.app.FragmentActivity) mContext));
                    }
                    final int mimeTypes = msg.getData().getInt("openType");
                    final int maxNum = msg.getData().getInt("num");
                    // The gallery opens only after storage permission is granted, with
                    // multi-select capped at num for images and videos and video recording limited
                    // to 30 * 60 = 1800 seconds.
                    rxPermissionsCunChuUtil.start(new OnResultListener() {
                        @Override
                        public void success(boolean isReuslt) {
                            AppLog.e("权限申请结果：" + isReuslt);
                            if (isReuslt) {
                                PictureSelector.create((Activity) mContext)
                                        .openGallery(mimeTypes)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setMaxSelectNum(maxNum)
                                        .setMinSelectNum(0)
                                        .setMaxVideoSelectNum(maxNum)
                                        .setMinVideoSelectNum(0)
                                        .setImageSpanCount(4)
                                        .setRecordVideoMaxSecond(30 * 60)
                                        .setOutputCameraDir(Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera")
                                        .setPermissionsInterceptListener(pictureSelectorInterceptListener())
                                        .isWithSelectVideoImage(true)
                                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .setCompressEngine(new ImageCompressEngine())
                                        .forResult(new MyResultCallback((Activity) mContext));
                            } else {
                                // On denial the pending upload is answered with null so the page
                                // is not left waiting.
                                X5Webview.this.clear(null);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
}
