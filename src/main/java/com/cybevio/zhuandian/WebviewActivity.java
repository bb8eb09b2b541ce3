/*
 * Hosts a web page in an X5 web view and links it to the native app. Intent extras set up the
 * page, the title bar and the back behaviour in loadView and init. The page then drives the
 * activity through the JSBOOK bridge, registered as "APP": it can navigate, share, download
 * pictures, ask for permissions, open photo and audio dialogs, show ads and restyle the title bar.
 * Most answers go back to the page by evaluating callbackData or a similar JavaScript function.
 * State such as url, firstUrl, isGoBack, pageType and isCompete is written during setup and by
 * bridge calls. closeShow and back() read it to decide whether back navigates inside the page or
 * finishes the activity with a result code.
 */
package com.cybevio.zhuandian;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.Rsa;
import com.android.volley.toolbox.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybevio.zhuandian.common.AdvertisementsUtil;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.dialog.AudioRecordDialog;
import com.cybevio.zhuandian.dialog.AudioRecordDialog2;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.PaiPaiPhotoDialog;
import com.cybevio.zhuandian.dialog.RxPermissionsCunChuUtil;
import com.cybevio.zhuandian.dialog.ShouldRewardNextAlertDialog;
import com.cybevio.zhuandian.dialog.WBPictureDownLoadDialog;
import com.cybevio.zhuandian.event.SurveyEvent;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IAppShareBean;
import com.cybevio.zhuandian.model.IShareBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.AdvertisementsConfigBean;
import com.cybevio.zhuandian.model.bean.AppShareBean;
import com.cybevio.zhuandian.model.bean.CheckInResultBean;
import com.cybevio.zhuandian.model.bean.ExchangeEndToWechatMiniAppBean;
import com.cybevio.zhuandian.model.bean.InvitePicturePreviewBean;
import com.cybevio.zhuandian.model.bean.InvitePictureSaveBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.receiver.DownloadCompleteReceiver;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.exchange.PrizeDetailActivity;
import com.cybevio.zhuandian.ui.exchange.PrizeExchangeActivity;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.my.account.PhotoNameChangeActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.FollowActivity;
import com.cybevio.zhuandian.ui.my.feedback.HelpQuestionActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.ActivityHolder;
import com.cybevio.zhuandian.util.AndroidBug5497Workaround;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.FileUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.IntenetUtil;
import com.cybevio.zhuandian.util.OpenAppsUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;
import com.cybevio.zhuandian.view.X5Webview;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result codes sent to the caller: RESULT_OK from the close button, a completed task or an
 * ordinary page. 1 comes from taskNext together with the next TaskBean. 2 comes from task-result
 * pages and from failed votes. RESULT_CANCELED comes when a page with no history is left.
 */
public class WebviewActivity extends BaseActivity {
    LinearLayout titleBack;//返回按钮
    TextView tvTitle;//标题
    X5Webview webView;//webView
    ImageView ivToback;//箭头
    TextView tvToback;//webView返回按钮
    FrameLayout fl_ad;//广告栏
    ImageView iv_icon;//标题栏右边图标
    FrameLayout fl_webView;//webView布局区域
    // 加载视频相关
    LinearLayout llContent;
    FrameLayout flContent;
    /**
     * Passed to the feedback screen as PARAM_DATA3 in toFeedback.
     */
    private String loadingUrlSave;

    ImageView ivToClose;//关闭按钮
    private PaiPaiPhotoDialog mPaiPaiPhotoDialog;
    /**
     * Built when the activity is constructed and handed to the web view and to
     * RxPermissionsCunChuUtil, so every permission prompt here uses this one instance.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil;

    private String url;
    private String userAgent;
    private String title;
    private String taskId;//任务id
    private String titleTask;
    private String paipaiToken;
    private String shareContent;//分享内容
    /**
     * When true, loadView clears the X5 web view cache through clearCookie before the page loads.
     */
    private boolean is_clear_cookie;//是否清除缓存
    /**
     * Set to true by the taskToCoinsChanged bridge call. When it is true, back() finishes with
     * RESULT_OK before it checks any other case.
     */
    private boolean isCompete;//是否完成任务
    private Double longitude;//经度
    private Double latitude;//纬度

    /**
     * Loaded with loadDataWithBaseURL only when url is empty.
     */
    private String html;//html内容加载

    /**
     * Only ever set to "voteSuccess" here. back() checks it on pageType 1 to decide whether
     * mCheckInResultBean goes into the result intent.
     */
    private String jsType;//js判断方法调用，用于回调返回数据

    private TaskBean mNewTaskBean;

    private LinearLayout include_title;
    View viewLineTop;

    /**
     * When false, closeShow always shows the close button and skips its URL comparison.
     */
    private boolean firstGo;
    /**
     * Starts from the intent and is also handed once to the web view through setBackWebview. Later
     * the gobackEnable and gobackDisable bridge actions change only this field, which back() and
     * closeShow read again on every call.
     */
    private boolean isGoBack;//返回按钮是否返回
    /**
     * Handed to setForHidOnLongClick to control the page's long-press behaviour.
     */
    private boolean isCopy;//是否屏蔽网页长按操作
    private boolean isShare;
    ImageView ivShare;

    LinearLayout lyRight;

    LinearLayout lyRightDo;
    TextView tvRight;
    /**
     * When true, every onResume reloads the page, the first resume after creation included.
     */
    private boolean isReload;
    /**
     * Built by doDialogInit only when pageType is 0. The right title-bar button calls show() on it
     * only in that same case, so the two conditions must stay in step.
     */
    private Dialog doDialog;
    /**
     * Lets onResume skip the clipboard overwrite on the first resume of a task page.
     */
    private boolean isFirstResume = true;
    /**
     * Registered in loadView and unregistered in onDestroy. Both calls must stay paired.
     */
    private DownloadCompleteReceiver receiver;

    /**
     * -1 when the intent carries no PARAM_TYPE. 0 marks a task page: it gets the encrypted app
     * parameter, the action dialog and the IS_SURVEY_DOING flag. 1 makes back() return result 2. 2
     * makes back() reopen the 有效率 page.
     */
    private int pageType;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_webview);
        // Must run first, because every later step uses the views that fingById looks up.
        fingById();
        rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil(this, rxPermissions);
        AndroidBug5497Workaround.assistActivity(this);

        // With IS_SKIP set, ActivityHolder finishes the other open activities, so this page
        // becomes the only one left.
        boolean is_skip = getIntent().getBooleanExtra(ConstantUtil.IS_SKIP, false);
        if (is_skip) {
            ActivityHolder.getInstance().finishAllActivity(this);
        }

        // Created with the no-argument Handler constructor, so it binds to the looper of the
        // thread that runs loadView. Bridge and download callbacks post to it so their work runs
        // there.
        mMyHandler = new MyHandler(this);
        // Registered here and unregistered in onDestroy. SurveyEvents are delivered to event() on
        // the main thread.
        EventBus.getDefault().register(this);
        tvTitle.setText("");
        isCompete = false;

        include_title = findViewById(R.id.include_title);
        pageType = getIntent().getIntExtra("PARAM_TYPE", -1);
        // The activity is locked to portrait unless the caller asks for landscape with the
        // "horizontal" extra.
        boolean isHorizontal = getIntent().getBooleanExtra("horizontal", false);
        if (!isHorizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Opened by the toLogin bridge action. The page reloads only when login returns RESULT_OK,
        // so it can pick up the new session.
        loginResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            webView.reload();
                        }
                    }
                });

        // Opened by openTaskDetail. Whatever the result, the page's window.beginHeaderRefreshing
        // runs 500 ms later. The null check covers the case where onDestroy has already set
        // webView to null.
        taskDetailResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (webView != null) {
                                    webView.loadUrl("javascript:window.beginHeaderRefreshing();");
                                }
                            }
                        }, 500);
                    }
                });

        // Opened by editAvatar. The page reloads for any result code, so it shows the latest
        // profile data.
        refreshResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (webView != null) {
                            webView.reload();
                        }

                    }
                });

        // 初始化界面数据
        firstUrlInit = getIntent().getStringExtra(ConstantUtil.WEBVIEW_TYPE_FIRST);
        // Both flags default to true when the caller leaves them out, so back navigation inside
        // the page is on unless it is turned off.
        firstGo = getIntent().getBooleanExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK_FIRST, true);
        isGoBack = getIntent().getBooleanExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK, true);
        isShare = getIntent().getBooleanExtra("IS_SHARE", false);
        url = getIntent().getStringExtra(ConstantUtil.PARAM_URL);
        html = getIntent().getStringExtra(ConstantUtil.PARAM_DATA_HTML);
        title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        isReload = getIntent().getBooleanExtra(ConstantUtil.PARAM_IS_RELOAD, false);
        titleTask = getIntent().getStringExtra(ConstantUtil.PARAM_TASK_TITLE);
        shareContent = getIntent().getStringExtra(ConstantUtil.SHARE_CONTENT);
        is_clear_cookie = getIntent().getBooleanExtra(ConstantUtil.PARAM_IS_CLEAR_COOKIE, false);
        isCopy = getIntent().getBooleanExtra("is_copy", false);
        userAgent = getIntent().getStringExtra(ConstantUtil.PARAM_USERAGENT);
        taskId = getIntent().getStringExtra(ConstantUtil.PARAM_TASK_ID);
        // When present, this task makes onResume overwrite the clipboard, may set FLAG_SECURE, and
        // goes to the feedback screen.
        mNewTaskBean = (TaskBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_TASK);

        // These settings are made on the web view before init loads anything, so the first page
        // load already sees them.
        webView.setRxPermissions(rxPermissions);
        webView.setRxPermissionsCunChuUtil(rxPermissionsCunChuUtil);
        webView.setLyWebView(fl_webView);
        webView.setBackWebview(isGoBack);//是否后退
        webView.setUserAgent(userAgent);
        webView.setFirstGo(firstGo);

        // firstUrl starts from the WEBVIEW_TYPE_FIRST extra. When that extra is empty, closeShow
        // later takes the first URL the web view reports as firstUrl.
        firstUrl = firstUrlInit;
        if (mNewTaskBean != null && mNewTaskBean.isForbiddenScreen()) {
            forbiddenScreen();
        }
        subjectService = SubjectServiceImpl.getInstance();

        AppLog.e("WebviewActivity的url：" + url + ";isCopy:" + isCopy);
        // The right-side controls start hidden. init and the bridge calls decide later whether
        // they show.
        viewLineTop.setVisibility(View.GONE);

        this.ivShare.setVisibility(View.GONE);
        this.lyRight.setVisibility(View.INVISIBLE);
        this.lyRightDo.setVisibility(View.GONE);

        //参数显示判断
        webView.setForHidOnLongClick(isCopy);

        if (is_clear_cookie) {
            clearCookie();
        }

        // Constructed only for what its constructor does with webView. The instance is not kept in
        // a field.
        new WBPictureDownLoadDialog(this, webView);
        FileUtil.getPath();
        // Listens for DownloadManager's completion broadcast. From API 26 on it uses the
        // registerReceiver overload that takes an export flag.
        receiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);

        }

        // Runs last, so every extra, launcher and web view setting above is already in place.
        init();
    }

    private void forbiddenScreen() {
        // FLAG_SECURE keeps the window's contents out of screenshots and out of displays that are
        // not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void init() {
        // Reads title from the intent again, so whatever title held before is replaced here.
        title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        AppLog.e("title：" + title);
        ColorStateList mColorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.text_black));
        // The close icon's tint defaults to black. The branch below switches it to white on the
        // red title bar.
        ivToClose.setImageTintList(mColorStateList);

        //判断设置左右图标颜色
        if ("权益值".equals(title) || "权益值明细".equals(
                title) || "邀友赚钱".equals(title)) {
            ivToback.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ivToClose.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            tvToback.setTextColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            include_title.setBackgroundColor(getResources().getColor(R.color.red));
            if ("权益值".equals(title)) {
                tvRight.setText("权益值明细");
                tvRight.setTextColor(getResources().getColor(R.color.white));
                lyRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
            }
            setStatusBarColor(1, 0);
        } else if ("完善资料".equals(title)) {
            viewLineTop.setVisibility(View.VISIBLE);
        } else if ("有效率".equals(title)) {
            tvTitle.setText(title);
            title = "H5title";
        }
        // Closing from this button always returns RESULT_OK, whatever the page state.
        ivToClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // A task page swaps the close button for the action menu built by doDialogInit.
        if (pageType == 0) {
            lyRightDo.setVisibility(View.VISIBLE);
            lyRight.setVisibility(View.VISIBLE);
            ivToClose.setVisibility(View.GONE);

            doDialogInit();

            try {
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(userAgent)) {
                    StringBuilder stringBuilder = new StringBuilder();

                    stringBuilder.append(url);
                    if (url.contains("?")) {
                        stringBuilder.append("&");
                    } else {
                        stringBuilder.append("?");
                    }
                    stringBuilder.append("app=");
                    // The plaintext has the form taskId|memberCode|device. For taskId 12 that is
                    // "12|" followed by the member code, "|" and the device value.
                    String encrypted = Rsa.encryptByPublic(
                            taskId + "|" + MyApplication.getInstance().getmAccountBean().getMemberCode() + "|" + HttpManager.getInstance()
                                    .getDevice());
                    // URL-encoded so the encrypted text stays a single query value.
                    stringBuilder.append(URLEncoder.encode(encrypted, "UTF-8"));
                    AppLog.e("WebviewActivity的url3：" + encrypted);
                    url = stringBuilder.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (isShare) {//右上角分享按钮
            this.ivShare.setVisibility(View.VISIBLE);
            this.lyRight.setVisibility(View.VISIBLE);
        } else {
            this.ivShare.setVisibility(View.GONE);
        }
        // Registered before the first load, so the page can reach the bridge as window.APP from
        // the start.
        webView.addJavascriptInterface(new JSBOOK(), "APP");
        // For H5title and 邀友赚钱, setUrlTitle takes the title from the page. All other titles stay
        // fixed at the intent value.
        if ("H5title".equals(title) || "邀友赚钱".equals(title)) {
            webView.setGetTitle(true);
        } else {
            webView.setGetTitle(false);
            tvTitle.setText(title);
        }
        // flContent is handed to the web view as the container for full-screen video.
        webView.setFrameLayout(flContent);//视频

        AppLog.e("WebviewActivity的url2：" + url);
        // url wins over html. If both are empty, nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {//加载html内容
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        AppLog.e("关闭按钮：init()");
        // Sets the close button's first state. At this point the web view usually has no history,
        // so for firstGo pages it stays hidden.
        closeShow();
    }

    /**
     * 判断是否显示关闭按钮
     */
    private void closeShow() {
        // Synchronised because it is called from page callbacks, events and back(). It returns
        // early on a repeat call within 500 ms, as ConfigUtil.isFastDoubleClick2 reports.
        synchronized (this) {
            if (ConfigUtil.isFastDoubleClick2(500)) {
                return;
            }
            if (webView == null) {
                return;
            }
            // Pages opened with firstGo false always show the close button.
            if (!firstGo) {
                this.ivToClose.setVisibility(View.VISIBLE);
                AppLog.e("----------关闭按钮 firstGo：" + firstGo);
                return;
            }

            boolean visiblity = true;

            // Example: firstUrl is empty and the page is at A. A is stored as firstUrl and the
            // button hides. Later the page is at B with history, so the button shows. Back at A,
            // it hides again.
            if (!TextUtils.isEmpty(url)) {
                AppLog.e("----------关闭按钮2 webviewUrl：" + webView.getUrl());
                if (TextUtils.isEmpty(firstUrl)) {
                    visiblity = false;
                    // Also handed to the web view, so it knows which URL counts as the first page.
                    firstUrl = webView.getUrl();
                    webView.setFirstUrl(firstUrl);
                    AppLog.e("----------关闭按钮 firstUrl：" + firstUrl);
                } else if (!webView.getUrl().equals(firstUrl)) {
                    visiblity = true;
                } else {
                    visiblity = false;
                    AppLog.e("----------关闭按钮2 firstUrl：" + firstUrl);
                }
            }

            // Whatever the URL comparison gave, the button hides when back navigation is off or
            // the web view has no history.
            if (!isGoBack || !webView.canGoBack()) {
                AppLog.e("关闭按钮 isGoBack：" + "关闭:" + !isGoBack + "/" + !webView.canGoBack());
                visiblity = false;
            }
            if (!visiblity) {
                ivToClose.setVisibility(View.GONE);
            } else {
                AppLog.e("----------关闭按钮2 firstUrl：" + firstUrl + "; webView.getUrl()：" + webView.getUrl());
                ivToClose.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: unregister from EventBus, cancel HTTP requests tagged with this class's
        // simple name, then drop the receiver.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
        unregisterReceiver(receiver);
        // After the blank page, webView is set to null. Every delayed or async callback in this
        // class checks for null for that reason.
        webView.loadUrl("about:blank");
        webView = null;
        // Clears the flag that onResume sets for task pages.
        SPUtils.getInstance().put("IS_SURVEY_DOING", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SurveyEvent event) {
        if (event.getType() == 1) {
            toFeedback();
        } else if (event.getType() == 2) {
            takePhoto();
        } else if (event.getType() == 3) {//拍照结果回调
            // Assumes mPaiPaiPhotoDialog exists. Only appPaiPaiPhoto and takePhoto create it.
            mPaiPaiPhotoDialog.dismiss();
            // longitude and latitude are joined into the string as they are. Java turns a null
            // Double into the text "null".
            String JS = "javascript:appCallbackPaiPaiPhoto('" + event.getResult() + "','" + longitude + "','" + latitude + "')";
            AppLog.e("拍拍回调：" + JS);
            if (webView != null) {
                webView.evaluateJavascript(JS, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        } else if (event.getType() == 4) {
            // Type 4 events within 1000 ms of each other are dropped, so title and close-button
            // updates do not repeat during rapid page changes.
            if (ConfigUtil.isFastDoubleClick2(1000)) {
                return;
            } else {
                // 有效率 keeps its fixed title, so page titles never replace it.
                if (event.isTitle() && !"有效率".equals(getIntent().getStringExtra(ConstantUtil.PARAM_DATA))) {
                    setUrlTitle(event.getResult());
                }
                AppLog.e("------关闭按钮-------2222223332222222222222");
                closeShow();
            }

        } else if (event.getType() == 5) {
            if (event.isTitle()) {
                setUrlTitle(event.getResult());
            }

        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    private void setUrlTitle(String title) {
        // Only acts while webView exists. When the web view is not in page-title mode, the tvTitle
        // updates below are skipped.
        if (webView != null) {

            if (!TextUtils.isEmpty(webView.getUrl())) {
                // Any URL containing /task/back? switches the web view into page-title mode for
                // good.
                if (webView.getUrl().contains("/task/back?")) {//URL判断,强制标题
                    webView.setGetTitle(true);
                }

                // In page-title mode, a title containing about:blank on a page whose URL does not
                // start with http becomes empty. It is then handled as a placeholder below.
                if (webView.isGetTitle() && !webView.getUrl()
                        .startsWith("http") && title.contains("about:blank")) {
                    title = "";
                }
            }
            if (webView.isGetTitle()) {
                // For placeholder titles the view waits 500 ms and then reads the web view's own
                // title. An about:blank title is shown as empty.
                if ("微赚".equals(title) || "".equals(title) || "about:blank".equals(title)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            if (tvTitle != null && webView != null) {
                                tvTitle.setText("about:blank".equals(webView.getTitle()) ? "" : webView.getTitle());
                            }
                        }
                    }, 500);
                } else {
                    tvTitle.setText(title);
                }
            }
        }
    }


    /**
     * 拍照 H5调用
     */
    private void takePhoto() {
        // Nothing happens while finishing or on a repeated tap that ConfigUtil.isFastDoubleClick
        // reports.
        if (isFinishing() || ConfigUtil.isFastDoubleClick()) {
            return;
        }
        AppLog.e("执行takePhoto()");

        //申请相机、存储、录音权限
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        AppLog.e("accept()");
                        Log.e("1111111111111111", "2222222222222222222：" + aBoolean);
                        if (aBoolean) {
                            // Reuses the dialog that appPaiPaiPhoto set up with survey parameters.
                            // A new one is made only when none exists.
                            if (mPaiPaiPhotoDialog == null) {
                                mPaiPaiPhotoDialog = new PaiPaiPhotoDialog(WebviewActivity.this);
                            }
                            mPaiPaiPhotoDialog.usePhoto();
                        } else {
                            ToastUtil.showShortToast("该问卷需要相机权限！");
                        }
                    }
                });
    }

    /**
     * hex arrives without the leading '#'. For example "FF0000" becomes "#FF0000". Empty input
     * changes nothing.
     */
    private void resetNavBarBackgroundColor(String hex) {//背景色
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        //从App的角度来重新设置导航的背景颜色的功能
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                include_title.setBackgroundColor(Color.parseColor("#" + hex));
                // The base status bar style is applied first, and then the window's status bar
                // color is overwritten with the page's color.
                setStatusBarColor(4, R.color.red3);
                getWindow().setStatusBarColor(Color.parseColor("#" + hex));
                // Any hex containing FFFFFF, such as "FFFFFF", passes true to
                // setAndroidNativeLightStatusBar. Every other color passes false.
                if (hex.contains("FFFFFF")) {
                    setAndroidNativeLightStatusBar(true);
                } else {
                    setAndroidNativeLightStatusBar(false);
                }
            }
        });

    }

    /**
     * Recolors only the title text, on the UI thread, from a hex string without '#'.
     */
    private void resetNavBarTitleColor(String hex) {//字体色
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        //从App的角度来设置导航标题的颜色的功能
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setTextColor(Color.parseColor("#" + hex));
            }
        });
    }

    /**
     * The right text, the close icon and the back arrow all get the same color. The icons are
     * tinted through a color filter.
     */
    private void resetNavBarTintColor(String hex) {//图标色
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        //从App的角度来重新设置导航的返回和更多功能按钮的颜色
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRight.setTextColor(Color.parseColor("#" + hex));
                ivToClose.setColorFilter(Color.parseColor("#" + hex));
                ivToback.setColorFilter(Color.parseColor("#" + hex));
            }
        });
    }

    /**
     * An empty title hides the right area. An empty iconUrl hides the icon, and any other value
     * loads it through ImageLoaderUtil.
     */
    private void setupNavBarRightButton(String title, String url, String action, String iconUrl) {//标题按钮事件
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(title)) {
                    tvRight.setText(title);
                    lyRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    AppLog.e("JsToApp回调：lyRight:显示");
                } else {
                    AppLog.e("JsToApp回调：lyRight:不显示");
                    lyRight.setVisibility(View.INVISIBLE);
                }
                if (TextUtils.isEmpty(iconUrl)) {
                    iv_icon.setVisibility(View.GONE);
                } else {
                    iv_icon.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.LoaderImg(WebviewActivity.this, iconUrl, iv_icon);
                }

                // Replaces the listener set in fingById. From then on, taps follow the page's
                // setup instead of the default share or dialog logic.
                lyRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//回调js
                        // A page function name wins over a URL. For example action "onMore"
                        // evaluates "javascript: onMore()" and then refreshes the close button. A
                        // URL opens a new WebviewActivity with the H5_URL prefix in front.
                        if (!TextUtils.isEmpty(action)) {
                            String JS = "javascript: " + action + "()";
                            webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    closeShow();
                                }
                            });
                        } else if (!TextUtils.isEmpty(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + url);
                            bundle.putString(ConstantUtil.PARAM_DATA, title);
                            gotoIntent(WebviewActivity.class, bundle);
                        }
                    }
                });
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 202:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UmengUtil.shareToMiniWX(WebviewActivity.this, exchangeEndToWechatMiniAppBean);

                } else {
                    UmengUtil.shareToMiniWX(WebviewActivity.this, exchangeEndToWechatMiniAppBean);
                }
                break;
            default:
                break;
        }
    }


    // 分享回调
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            AppLog.e("分享成功");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast("分享成功！");
                }
            });
            //分享成功
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
            AppLog.e("分享成功onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
            AppLog.e("分享成功onCancel");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            AppLog.e("分享成功onStart");
        }
    };

    /**
     * Receives work from bridge calls and download callbacks. It holds the activity through a weak
     * reference and drops messages once the activity is gone or finishing.
     */
    private class MyHandler extends Handler {
        private WeakReference<WebviewActivity> mainActivity;

        public MyHandler(WebviewActivity activity) {
            this.mainActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WebviewActivity activity = mainActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // -1 and 0 show the save result. 1 downloads and shares a picture, 2 saves a picture,
            // 3 fetches share data. For 1 and 2, obj carries the page's JSON.
            switch (msg.what) {
                case -1:
                    ToastUtil.showShortToast("保存失败");
                    break;
                case 0:
                    ToastUtil.showShortToast("保存成功");
                    break;
                case 1:
                    shareNowMy((String) msg.obj);
                    break;
                case 2:
                    savePicLocal((String) msg.obj);
                    break;
                case 3:
                    jsAPPShare();
                    break;
            }
        }
    }

    /**
     * Callbacks for the reward video started by showLotteryRewardVideo. They report to the server
     * with the exposeId that call stored, and tell the page through postMessage.
     */
    private ADResultListener adResultListener = new ADResultListener() {
        @Override
        public void loadRewardVideoAdSusscess(boolean isSussess) {
            AppLog.e("loadRewardVideoAdSusscess:" + isSussess);
            if (!isSussess) {
                return;
            }
            // Reported only on a successful load. The third flag argument is the one set here.
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 1, 0, exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String responseResult) {

                }

                @Override
                public void fail(String responseResult, int errorCode, String errorMsg) {

                }
            });
        }

        @Override
        public void result(boolean boo, String msg, int code) {
            // Kept so closeAd can tell the page whether the reward was earned.
            isReward = boo;
            AppLog.e("boolean:" + boo);

            // 返回true时，通知h5
            if (boo) {
                postMessage("showLotteryRewardVideo", 1);
            }
        }

        @Override
        public void closeAd() {

            AppLog.e("closeAd():isReward：" + isReward);
            // For example, a finished reward video sends closeAd with response 1. Closing early
            // sends 0.
            if (isReward) {
                postMessage("closeAd", 1);
            } else {
                postMessage("closeAd", 0);
            }
        }

        @Override
        public void adClickListener() {
            AppLog.e("adClickListener()");

            // Clicks are reported with the fourth flag argument set, using the same exposeId.
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 0, 1, exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String responseResult) {

                }

                @Override
                public void fail(String responseResult, int errorCode, String errorMsg) {

                }
            });
        }
    };
    /**
     * Kept in a field so onRequestPermissionsResult can share it after the permission prompt.
     */
    private ExchangeEndToWechatMiniAppBean exchangeEndToWechatMiniAppBean;
    private CheckInResultBean mCheckInResultBean;
    private ShouldRewardNextAlertDialog shouldRewardNextAlertDialog;
    private String firstUrlInit;
    /**
     * Filled by the first successful usersAccount call. Later QR-code shares reuse it without
     * another request.
     */
    private String mMemberCode;
    private ISubjectService subjectService;

    /**
     * Expects JSON whose data.imgUrl is the picture to download. Gson returns null for empty
     * input, and the early return handles that.
     */
    private void shareNowMy(final String json) {//下载图片后分享
        final InvitePictureSaveBean mBean = gson.fromJson(json, InvitePictureSaveBean.class);
        if (mBean == null) {
            return;
        }
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean aBoolean) {//是否获取权限

                // The download runs only when storage access is granted. Otherwise nothing happens
                // and the page gets no answer.
                if (aBoolean) {
                    shareNowMySave(mBean.getData().getImgUrl());
                }
            }
        });
    }

    private void shareNowMySave(String imgUrl) {

        // Downloads to a new media path. On completion it triggers a media scan, then shares the
        // local file with share type 5.
        final String downPath = AbFileCache.getOutputMediaFilePath(this, 1);
        FileDownloader.getImpl().create(imgUrl).setPath(downPath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Uri uri = Uri.fromFile(new File(downPath));
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                IShareBean shareBean = new IShareBean();
                shareBean.setType(5);
                shareBean.setLocalPicture(new File(downPath));
                UmengUtil.share(WebviewActivity.this, shareBean, umShareListener);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // A failed download shows the "save failed" toast through the handler, because
                // this callback may run off the main thread.
                mMyHandler.sendEmptyMessage(-1);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }


    /**
     * Same flow as shareNowMy, except that a successful download only shows the "save succeeded"
     * toast.
     */
    private void savePicLocal(final String json) {//保存图片到本地
        final InvitePictureSaveBean mBean = gson.fromJson(json, InvitePictureSaveBean.class);
        if (mBean == null) {
            return;
        }
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean aBoolean) {//是否获取权限

                if (aBoolean) {
                    downFile(mBean.getData().getImgUrl());
                }
            }
        });
    }

    private void downFile(String imgUrl) {

        final String downPath = AbFileCache.getOutputMediaFilePath(this, 1);
        FileDownloader.getImpl().create(imgUrl).setPath(downPath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Uri uri = Uri.fromFile(new File(downPath));
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // The media scan broadcast makes the saved picture show up in gallery apps before
                // the success toast is posted.
                mMyHandler.sendEmptyMessage(0);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                mMyHandler.sendEmptyMessage(-1);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }

    /**
     * The share data comes from the server, not from the page. Only code 200 leads to a share of
     * type 6, and failures are silent.
     */
    private void jsAPPShare() {
        subjectService.appShare(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String responseResult) {
                IAppShareBean baseResponse = gson.fromJson(responseResult, IAppShareBean.class);
                if (baseResponse.getCode() == 200) {
                    AppShareBean mAdBean = baseResponse.getData();
                    IShareBean iShareBean = new IShareBean();
                    iShareBean.setType(6);
                    iShareBean.setTitle(mAdBean.getTitle());
                    iShareBean.setShareImage(mAdBean.getIcon());
                    iShareBean.setShareContent(mAdBean.getSub());
                    iShareBean.setTargetUrl(mAdBean.getUrl());
                    UmengUtil.share(WebviewActivity.this, iShareBean, umShareListener);
                }
            }

            @Override
            public void fail(String responseResult, int errorCode, String errorMsg) {

            }
        });
    }

    private void searchAccount() {
        // Fetches the member code once and caches it. An error code and message from the request
        // are shown as a toast.
        if (TextUtils.isEmpty(mMemberCode)) {
            subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String responseResult) {
                    IAccountBean baseResponse = gson.fromJson(responseResult, IAccountBean.class);
                    if (baseResponse.getCode() == 200) {
                        AccountBean mAdBean = baseResponse.getData();
                        mMemberCode = mAdBean.getMemberCode();

                        // The member code fills the QRCODE_INVITE format string, which gives the
                        // image URL to share.
                        String url = String.format(HttpInterface.QRCODE_INVITE, mMemberCode);
                        shareQrCode(url);
                    }
                }

                @Override
                public void fail(String responseResult, int errorCode, String errorMsg) {
                    ToastUtil.showMsg(WebviewActivity.this, errorCode, errorMsg, true);
                }
            });
        } else {
            String url = String.format(HttpInterface.QRCODE_INVITE, mMemberCode);
            shareQrCode(url);
        }
    }

    /**
     * Share type 3 shares the QR code image found at the given URL.
     */
    private void shareQrCode(String url) {
        IShareBean iShareBean = new IShareBean();
        iShareBean.setType(3);
        iShareBean.setShareImage(url);
        UmengUtil.share(this, iShareBean, umShareListener);
    }

    private MyHandler mMyHandler;

    /**
     * A vote whose result is false closes the page at once with result 2 and the bean. A true
     * result only records the bean, and back() returns it later on pageType 1.
     */
    private void voteSuccess(CheckInResultBean checkInResultBean) {
        jsType = "voteSuccess";
        mCheckInResultBean = checkInResultBean;
        if (!checkInResultBean.isResult()) {
            Intent intent = new Intent();
            intent.putExtra(ConstantUtil.PARAM_DATA, checkInResultBean);
            setResult(2, intent);
            finish();
        }
    }

    /**
     * Runs an HTTP request on the page's behalf and answers through JavaScript. isMethod decides
     * which page function gets a successful result.
     */
    private void jsRequset(final String action, String method, String url, Object postdata, String isMethod) {
        subjectService.jsInterface(url, method, postdata, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(final String result) {
                // If the activity is finishing or the web view has been released, the response is
                // dropped.
                if (isFinishing()) {
                    return;
                }
                if (webView == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The page receives {"action":…, "response":…}, with the raw server
                            // JSON nested inside it. If the result is not a JSON object,
                            // JSONException is thrown and the page gets nothing.
                            JSONObject responseObj = new JSONObject(result);

                            Map mJSData = new HashMap<>();
                            mJSData.put("action", action);
                            mJSData.put("response", responseObj);
                            JSONObject JsonData = new JSONObject(mJSData);
                            AppLog.e("js参数:" + JsonData.toString());

                            // The JSON goes through ConfigUtil.base64Replace before it is placed
                            // inside the single-quoted JavaScript string.
                            String data = ConfigUtil.base64Replace(JsonData.toString());
                            String JS;
                            // For example a request posted with a callbackMethod key gets
                            // callbackMethod('…'). Without that key the answer goes to
                            // callbackData('…').
                            if (TextUtils.isEmpty(isMethod)) {
                                JS = "javascript: callbackData('" + data + "')";
                            } else {
                                JS = "javascript: callbackMethod('" + data + "')";
                            }
                            webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    AppLog.e("关闭按钮：jsRequset");
                                    // The close button is refreshed after a successful request,
                                    // because the page may have navigated in the meantime.
                                    closeShow();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(final String result, final int errorCode, final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject responseObj = new JSONObject(result);

                            Map mJSData = new HashMap<>();
                            mJSData.put("action", action);
                            mJSData.put("response", responseObj);
                            JSONObject JsonData = new JSONObject(mJSData);

                            String data = ConfigUtil.base64Replace(JsonData.toString());
                            String JS = "javascript: callbackData('" + data + "')";

                            AppLog.e("返回给JS结果:" + JS);
                            if (webView != null) {
                                webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is always consumed here and goes through back(), just like the
        // title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (X5Webview) findViewById(R.id.webView);
        ivToback = (ImageView) findViewById(R.id.iv_toback);
        tvToback = findViewById(R.id.tv_toback);
        flContent = findViewById(R.id.fl_content);
        llContent = findViewById(R.id.ll_content);
        lyRight = findViewById(R.id.ly_right);
        viewLineTop = findViewById(R.id.view_line_top);
        ivShare = findViewById(R.id.iv_share);
        lyRightDo = findViewById(R.id.ly_right_do);
        tvRight = findViewById(R.id.tv_right);
        ivToClose = findViewById(R.id.iv_toClose);
        fl_ad = findViewById(R.id.fl_ad);
        iv_icon = findViewById(R.id.iv_icon);
        fl_webView = findViewById(R.id.fl_webView);
        this.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Default right-button behaviour, used until setupNavBarRightButton replaces it. A
        // repeated tap that ConfigUtil.isFastDoubleClick reports is ignored.
        this.lyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                // The 权益值 page opens its detail page under the H5_URL prefix.
                if ("权益值".equals(title)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT_DETAIL);
                    bundle.putString(ConstantUtil.PARAM_DATA, "权益值明细");
                    gotoIntent(WebviewActivity.class, bundle);
                } else {
                    // A task page shows the action dialog. Any other page shares itself with share
                    // type 0.
                    if (pageType == 0) {

                        doDialog.show();
                    } else {
                        IShareBean iShareBean = new IShareBean();
                        iShareBean.setType(0);
                        // H5title pages share the web view's current title. Others share the fixed
                        // title.
                        if ("H5title".equals(title)) {
                            iShareBean.setTitle(webView.getTitle());
                        } else {
                            iShareBean.setTitle(title);
                        }
                        // This is the url field, so on task pages it already includes the appended
                        // app parameter.
                        iShareBean.setTargetUrl(url);
                        iShareBean.setShareContent(shareContent);
                        UmengUtil.share(WebviewActivity.this, iShareBean, umShareListener);
                    }
                }
            }
        });
    }

    //后退
    private void back() {
        // Refreshes the close button before deciding, so it matches the page state at the moment
        // back was pressed.
        closeShow();
        AppLog.e("isCompete状态：" + isCompete);
        // 有奖励提示弹窗时先展示弹窗
        if (shouldRewardNextAlertDialog != null) {
            shouldRewardNextAlertDialog.show();
            return;
        }
        Intent it = new Intent();
        if (isCompete) {
            setResult(RESULT_OK, it);
            finish();
            return;
        } else if (pageType == 1) {//任务结果返回

            if ("voteSuccess".equals(jsType)) {
                it.putExtra(ConstantUtil.PARAM_DATA, mCheckInResultBean);
            }

            setResult(2, it);
            finish();
        } else if (pageType == 0) {
            if (isCompete) {
                setResult(RESULT_OK, it);
            } else {
                // setBack(true) is cleared 1000 ms later, giving the web view time to treat the
                // resulting navigation as a back step.
                if (isGoBack && webView.canGoBack()) {//返回

                    AppLog.e("111111111111111111111111111111111111111111111");
                    webView.setBack(true);
                    webView.goBack();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                webView.setBack(false);
                            }
                        }
                    }, 1000);
                    return;
                } else {//退出本界面
                    // A task page with nothing to go back to, or with back navigation off,
                    // finishes with RESULT_CANCELED.
                    setResult(RESULT_CANCELED);
                }
            }
            finish();
        } else if (pageType == 2) {
            // Instead of returning, this opens a fresh 有效率 page with the account's valid rate and
            // finishes the current one.
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_XIAO_LV);
            bundle.putString(ConstantUtil.PARAM_DATA, "有效率");
            bundle.putString(ConstantUtil.PARAM_DATA2, MyApplication.getInstance().getmAccountBean().getValidRate());
            Intent intent = new Intent(WebviewActivity.this, WebviewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return;
        } else {
            // Every other pageType sets RESULT_OK first and then falls through to the checks
            // below.
            setResult(RESULT_OK, it);
        }
        // These two titles always finish the page and never step back through its history.
        if ("完善资料".equals(title) || "幸运大转盘".equals(
                title)) {
            finish();
        } else if (!TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().equals(firstUrl)) {
            if (isGoBack && webView.canGoBack()) {
                webView.setBack(true);
                webView.goBack();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.setBack(false);
                        }
                    }
                }, 500);
                return;
            } else {
                //如果外部进来的要点击后退直接返回上一界面
                if (!TextUtils.isEmpty(firstUrlInit)) {
                    setResult(RESULT_CANCELED, it);
                }
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Builds the bottom action sheet for task pages. It offers reload, close, feedback and cancel,
     * and every option dismisses the sheet first.
     */
    private void doDialogInit() {
        View mView = View.inflate(this, R.layout.dialog_task_do, null);
        doDialog = BottomDialog.getBottomDialog(this, mView);

        mView.findViewById(R.id.tv_task_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDialog.dismiss();
                if (webView != null) {
                    // onResume is called on the web view before reload, so the page is active when
                    // it reloads.
                    webView.onResume();
                    webView.reload();
                }
            }
        });

        mView.findViewById(R.id.tv_task_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDialog.dismiss();
                finish();
            }
        });
        mView.findViewById(R.id.tv_task_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDialog.dismiss();
                toFeedback();
            }
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDialog.dismiss();
            }
        });
    }

    /**
     * After storage access is granted, a screenshot of the current screen is saved and passed with
     * the task and loadingUrlSave. Refusing access does nothing.
     */
    private void toFeedback() {
        final Bundle bundle = new Bundle();
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean aBoolean) {
                if (aBoolean) {
                    bundle.putString(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE,
                            AbFileCache.GetandSaveCurrentImage(WebviewActivity.this));
                    bundle.putSerializable(ConstantUtil.PARAM_DATA2, mNewTaskBean);
                    bundle.putSerializable(ConstantUtil.PARAM_DATA3, loadingUrlSave);
                    Intent intent = new Intent(WebviewActivity.this, HelpQuestionActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1. onActivityResult does nothing special with it beyond passing
                    // it to the share SDK.
                    startActivityForResult(intent, 1);
                }
            }
        });

    }

    /**
     * QbSdk.clearAllWebViewCache with true clears the X5 web view's stored data, cookies included.
     */
    private void clearCookie() {
        AppLog.e("清除webview缓存");
        QbSdk.clearAllWebViewCache(this, true);
    }

    private AudioRecordDialog audioRecordDialog;
    private AudioRecordDialog2 audioRecordDialog2;

    /**
     * The leading slash is stripped from the path. For example "/audio/q1" becomes "audio/q1"
     * before the recorder dialog gets it.
     */
    private void audioDoing(final int type, final String middlePath) {
        String mMiddlePath = middlePath;
        if (middlePath.startsWith("/")) {
            mMiddlePath = middlePath.substring(1, middlePath.length());
        }
        final String finalMiddlePath = mMiddlePath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request starts on the UI thread because the bridge call may come in on
                // another thread. It needs both audio and storage permission.
                rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Type 0 returns only the recording path. Type 1 also returns
                                    // recognised text. Any other type does nothing.
                                    if (type == 0) {

                                        audioRecordDialog2 = new AudioRecordDialog2(WebviewActivity.this);
                                        audioRecordDialog2.setMiddlePath(finalMiddlePath);
                                        audioRecordDialog2.setAudioRecordListener(new AudioRecordDialog2.AudioRecordListener() {
                                            @Override
                                            public void audioRecordCommint(final String path) {
                                                AppLog.e("录音结束，调用appIatCallback; " + "path：" + path);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The page is called only with a non-empty path and
                                                        // while the web view still exists.
                                                        if (!TextUtils.isEmpty(path) && webView != null) {
                                                            String JS = "javascript:appIatCallback('" + path + "')";
                                                            webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                                                @Override
                                                                public void onReceiveValue(String value) {

                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        audioRecordDialog2.show();
                                    } else if (type == 1) {
                                        audioRecordDialog = new AudioRecordDialog(WebviewActivity.this);
                                        audioRecordDialog.setMiddlePath(finalMiddlePath);
                                        audioRecordDialog.setAudioRecordListener(new AudioRecordDialog.AudioRecordListener() {
                                            @Override
                                            public void audioRecordCommint(final String path, final String txt) {
                                                AppLog.e("录音结束，调用appIatCallback;" + path);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (!TextUtils.isEmpty(path) && webView != null) {
                                                            // Called as appIatCallback(path, txt). The values
                                                            // are placed in single quotes as they are.
                                                            String JS = "javascript:appIatCallback('" + path + "','" + txt + "')";
                                                            webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                                                @Override
                                                                public void onReceiveValue(String value) {

                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        audioRecordDialog.show();
                                    }
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 202 with RESULT_OK finishes the page.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            finish();
        }

        /**以下为Umeng分享时所需要添加***/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        /**以上为Umeng分享时所需要添加***/
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e("webView onResume() :" + isReload);
        if (isReload) {
            webView.reload();
            AppLog.e("webView.reload()");
        }
        if (pageType == 0) {
            SPUtils.getInstance().put("IS_SURVEY_DOING", true);
        }
        if (webView.isGetTitle()) {
            setUrlTitle(webView.getTitle());
        } else {
            setUrlTitle(title);
        }
        if (shouldRewardNextAlertDialog != null && !shouldRewardNextAlertDialog.isShowing()) {
            shouldRewardNextAlertDialog.show();
        }
        // On task pages the first resume returns here without touching the clipboard. That also
        // skips the webView.clear call at the end on that resume.
        if (!TextUtils.isEmpty(taskId) || mNewTaskBean != null) {
            if (isFirstResume) {
                isFirstResume = false;
                return;
            }
            try {
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (mClipboardManager != null) {
                    // Every later resume of a task page replaces the clipboard with a notice text,
                    // so text copied elsewhere cannot be pasted into the task.
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("label", "提示：禁止使用粘贴功能"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (webView != null) {
            webView.clear(null);
        }
    }

    /**
     * isReward holds the last reward result seen by adResultListener. exposeId is written by both
     * ad flows, so the latest config response sets the id used in later reports.
     */
    boolean isReward = false;
    int exposeId;

    /**
     * Sends {"action":action,"response":isClose} to callbackData. For example
     * postMessage("closeAd", 0) sends action closeAd with response 0. Unlike the other callers,
     * this one wraps the data in double quotes.
     */
    public void postMessage(String action, int isClose) {
        Map mJSData = new HashMap<>();
        mJSData.put("action", action);
        mJSData.put("response", isClose);

        JSONObject JsonData = new JSONObject(mJSData);
        AppLog.e("js参数:" + JsonData.toString());

        String data = ConfigUtil.base64Replace(JsonData.toString());
        final String JS = "javascript:callbackData(\"" + data + "\")";

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLog.e("js参数:" + JS);
                if (webView != null) {
                    webView.evaluateJavascript(JS, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AppLog.e("执行JS结果:" + value);
                        }
                    });
                }
            }
        });
    }


    /**
     * Methods the page calls as window.APP.*. They may run off the main thread, so UI work goes
     * through runOnUiThread or mMyHandler.
     */
    public class JSBOOK {
        @JavascriptInterface
        public void appPostData(String postValue) {
            AppLog.e("appPostData：" + postValue);

            try {
                JSONObject data = new JSONObject(postValue);

                String jsonData = "";
                // The mere presence of a callbackMethod key, whatever its value, sends the reply
                // to callbackMethod.
                if (data.has("callbackMethod")) {
                    jsonData = "callbackMethod";
                }

                jsRequset(data.optString("action"), data.optString("method"), data.optString("url"),
                        data.optJSONObject("data"), jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
                AppLog.e("appPostData JSONException:" + e.getMessage());
            }


        }

        @JavascriptInterface
        public void JsToApp(final String data) {
            AppLog.e("JsToApp回调：" + data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject data1 = new JSONObject(data);
                        String action = data1.getString("action");

                        if ("voteSuccess".equals(action)) {
                            CheckInResultBean checkInResultBean = gson.fromJson(data1.get("data")
                                    .toString(), CheckInResultBean.class);
                            voteSuccess(checkInResultBean);
                        } else if ("lotterySuccess".equals(action)) {
                            if (pageType == 0) {

                                SPUtils.getInstance().put("JPUSH_START", "daily_task");
                                Intent intent = new Intent(WebviewActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }
                        } else if ("toTaskList".equals(action)) {
                            SPUtils.getInstance().put("JPUSH_START", "daily_task");
                            Intent intent = new Intent(WebviewActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("exchangeEndToHistory".equals(action)) {
                            gotoIntent(ExchangeHistoryActivity.class, null);
                            finish();
                        } else if ("exchangeEndToTaskList".equals(action)) {
                            // JSONObject.get throws JSONException for a missing key instead of
                            // returning null. A call without data therefore ends in the catch
                            // block below.
                            if (data1.get("data") != null) {
                                TaskBean mNewTaskBean = gson.fromJson(data1.get("data").toString(), TaskBean.class);
                                TaskBean mTaskBean = new TaskBean();
                                // Only the task id is carried over, inside a fresh TaskBean passed
                                // to the task detail screen.
                                mTaskBean.setTaskId(mNewTaskBean.getTaskId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ConstantUtil.PARAM_DATA, mTaskBean);
                                gotoIntent(TaskDetailActivity.class, bundle);
                                finish();
                            }
                        } else if ("exchangeEndToWechatMiniApp".equals(action)) {
                            if (data1.get("data") != null) {
                                exchangeEndToWechatMiniAppBean = gson.fromJson(data1.get("data").toString(),
                                        ExchangeEndToWechatMiniAppBean.class);
                                if (exchangeEndToWechatMiniAppBean != null) {
                                    int permission_write = ContextCompat.checkSelfPermission(WebviewActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    int permission_scan = ContextCompat.checkSelfPermission(WebviewActivity.this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE);
                                    // With both storage permissions already granted the share
                                    // starts at once. Otherwise the request with code 202
                                    // continues in onRequestPermissionsResult.
                                    if (permission_write == PackageManager.PERMISSION_GRANTED && permission_scan == PackageManager.PERMISSION_GRANTED) {
                                        UmengUtil.shareToMiniWX(WebviewActivity.this, exchangeEndToWechatMiniAppBean);

                                    } else {
                                        ActivityCompat.requestPermissions(WebviewActivity.this, new String[]{
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                                202);
                                    }
                                }
                            }
                        } else if ("networkStatus".equals(action)) {

                            // The reported value is capped at 2. For example a state of 4 is sent
                            // as 2, while 0, 1 and 2 pass through.
                            int status = IntenetUtil.getNetworkState();
                            AppLog.e("网络方式：" + status);
                            if (status > 2) {//最大为2
                                status = 2;
                            }

                            Map mNetData = new HashMap<>();
                            mNetData.put("code", 200);
                            mNetData.put("data", status);

                            Map mJSData = new HashMap<>();
                            mJSData.put("action", "networkStatus");
                            mJSData.put("response", mNetData);

                            JSONObject JsonData = new JSONObject(mJSData);
                            AppLog.e("js参数:" + JsonData.toString());

                            String data = ConfigUtil.base64Replace(JsonData.toString());
                            final String JS = "javascript: callbackData('" + data + "')";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (webView != null) {
                                        webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                AppLog.e("执行JS结果:" + value);
                                            }
                                        });
                                    }
                                }
                            });
                        } else if ("gobackEnable".equals(action)) {//返回
                            // These two actions only change isGoBack, which back() and closeShow
                            // read the next time they run.
                            isGoBack = true;
                        } else if ("gobackDisable".equals(action)) {
                            isGoBack = false;
                        } else if ("openWechatApp".equals(action)) {
                            OpenAppsUtil.openWeixin(WebviewActivity.this);
                        } else if ("openExchangeConfirmPage".equals(action)) {
                            // The data field is a JSON string holding an id. The id goes to the
                            // prize screens as PARAM_DATA2 or PARAM_DATA.
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA2, jsonObject.get("id").toString());
                            gotoIntent(PrizeExchangeActivity.class, bundle);
                        } else if ("openExchangeDetailPage".equals(action)) {
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA, jsonObject.get("id").toString());
                            gotoIntent(PrizeDetailActivity.class, bundle);
                        } else if ("openKnowledgeClassroom".equals(action)) {
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            AppLog.e("openKnowledgeClassroom:" + jsonObject.toString());
                            AppLog.e("openKnowledgeClassroom data:" + jsonObject.getString("url"));
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_URL,
                                    jsonObject.getString("url"));
                            // Knowledge pages open in a new WebviewActivity in page-title mode.
                            bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                            gotoIntent(WebviewActivity.class, bundle);
                        } else if ("shouldRewardNextAlert".equals(action)) {
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));

                            String reward = jsonObject.getString("reward");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog is created only once, and the first reward text
                                    // it gets stays. It is shown by back() and onResume until its
                                    // button dismisses it and sets the field back to null.
                                    if (shouldRewardNextAlertDialog == null) {
                                        shouldRewardNextAlertDialog = new ShouldRewardNextAlertDialog(WebviewActivity.this);
                                        shouldRewardNextAlertDialog.setData(reward, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (shouldRewardNextAlertDialog != null) {
                                                    shouldRewardNextAlertDialog.dismiss();
                                                    shouldRewardNextAlertDialog = null;
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else if ("resetNavBarBackgroundColor".equals(action)) {
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            String hex = jsonObject.getString("hex");
                            resetNavBarBackgroundColor(hex);
                        } else if ("resetNavBarTitleColor".equals(action)) {
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            String hex = jsonObject.getString("hex");
                            resetNavBarTitleColor(hex);
                        } else if ("resetNavBarTintColor".equals(action)) {
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            String hex = jsonObject.getString("hex");
                            resetNavBarTintColor(hex);
                        } else if ("setupNavBarRightButton".equals(action)) {

                            // title is required. url, action and icon are optional and default to
                            // empty strings.
                            JSONObject jsonData = new JSONObject(data1.getString("data"));
                            String title = jsonData.getString("title");
                            String url = "";
                            String buttonAction = "";
                            String iconurl = "";
                            if (jsonData.has("url")) {
                                url = jsonData.getString("url");
                            }
                            if (jsonData.has("action")) {
                                buttonAction = jsonData.getString("action");
                            }
                            if (jsonData.has("icon")) {
                                iconurl = jsonData.getString("icon");
                            }

                            AppLog.e("JsToApp回调：title:" + title);

                            setupNavBarRightButton(title, url, buttonAction, iconurl);

                        } else if ("resetNavBarTheme".equals(action)) {
                            // All four keys are read with getString, so if any one is missing none
                            // of the colors are applied.
                            JSONObject jsonObject = new JSONObject(data1.getString("data"));

                            //导航栏颜色
                            String background_color_hex = jsonObject.getString("background_color_hex");
                            String tint_color_hex = jsonObject.getString("tint_color_hex");
                            String title_color_hex = jsonObject.getString("title_color_hex");
                            String status_style_value = jsonObject.getString("status_style_value");

                            resetNavBarBackgroundColor(background_color_hex);
                            resetNavBarTitleColor(title_color_hex);
                            resetNavBarTintColor(tint_color_hex);
                        } else if ("showLotteryRewardVideo".equals(action)) {
                            showLotteryRewardVideo();
                        } else if ("showLotteryResultFeed".equals(action)) {
                            showLotteryResultFeed();
                        } else if ("removeLotteryResultFeed".equals(action)) {
                            // Hides and empties the feed ad container, just as
                            // adBannerResultListener.closeAd does.
                            fl_ad.setVisibility(View.GONE);
                            fl_ad.removeAllViews();
                        } else if ("noviceTask".equals(action)) { // 新手指引，跳转任务大厅
                            // Posts the string "rookie_task" on EventBus for other subscribers and
                            // then opens MainActivity.
                            EventBus.getDefault().post("rookie_task");
                            gotoIntent(MainActivity.class, null);
                        } else if ("noviceClass".equals(action)) { // 新手指引，不做处理

                        } else if ("noviceTalk".equals(action)) { // 新手指引，跳转茶话会
                            EventBus.getDefault().post("noviceTalk");
                            gotoIntent(MainActivity.class, null);
                        } else if ("noviceInvite".equals(action)) { // 新手指引，跳转邀友赚钱

                            // Opens the invite page for the current member code, built from H5_URL
                            // and APP_HOME_INVITE.
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_URL,
                                    SPUtils.getInstance().getString("H5_URL") + String.format(HttpInterface.APP_HOME_INVITE, MyApplication.getInstance().getmAccountBean().getMemberCode()));
                            bundle.putString(ConstantUtil.PARAM_DATA, "邀友赚钱");
                            Intent intent = new Intent(WebviewActivity.this, WebviewActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("noviceReward".equals(action)) { // 新手指引，跳转兑换奖品

                            EventBus.getDefault().post("exchange_prize");
                            gotoIntent(MainActivity.class, null);
                        } else if ("alertMessage".equals(action)) {

                            JSONObject jsonObject = new JSONObject(data1.getString("data"));
                            String message = jsonObject.getString("message");
                            ToastUtil.showShortToast(message);
                        } else if ("exchange_info".equals(action)) { // 完善资料
                            gotoIntent(ExchangeInfoActivity.class, null);
                        } else if ("exchange_public_follow".equals(action)) { // 关注公众号
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA, "关注We赚调研");
                            gotoIntent(FollowActivity.class, bundle);
                        } else if ("isLogin".equals(action)) {

                            // Answers with ConfigUtil.isLogin() as the response value, passed
                            // through base64Replace like the other callbackData replies.
                            Map mJSData = new HashMap<>();
                            mJSData.put("action", action);
                            mJSData.put("response", ConfigUtil.isLogin());

                            JSONObject JsonData = new JSONObject(mJSData);
                            AppLog.e("js参数:" + JsonData.toString());

                            String data = ConfigUtil.base64Replace(JsonData.toString());
                            final String JS = "javascript: callbackData('" + data + "')";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (webView != null) {
                                        webView.evaluateJavascript(JS, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                AppLog.e("执行JS结果:" + value);
                                            }
                                        });
                                    }
                                }
                            });
                        } else if ("toLogin".equals(action)) {
                            // The result goes to loginResultLauncher, which reloads the page after
                            // a successful login.
                            Intent intent = new Intent(WebviewActivity.this, LoginActivity.class);
                            intent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW, true);
                            loginResultLauncher.launch(intent);
                        } else if ("openTaskDetail".equals(action)) {
                            // The id from the data JSON goes to TaskDetailActivity with source 1.
                            // The page refreshes its header when that screen returns.
                            JSONObject object = new JSONObject(data1.getString("data"));
                            String taskDetailId = object.getString("id");
                            Intent mIntent = new Intent(WebviewActivity.this, TaskDetailActivity.class);
                            mIntent.putExtra(ConstantUtil.PARAM_DATA2, taskDetailId);
                            mIntent.putExtra(ConstantUtil.PARAM_SOURCE, 1);
                            taskDetailResultLauncher.launch(mIntent);

                        } else if ("editAvatar".equals(action)) {
                            Intent mIntent = new Intent(WebviewActivity.this, PhotoNameChangeActivity.class);
                            refreshResultLauncher.launch(mIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppLog.e("异常：" + e.getMessage());
                    }


                }
            });
        }

        @JavascriptInterface
        public void preview(String data) {
            AppLog.e("preview：" + data);
            InvitePicturePreviewBean mBean = gson.fromJson(data, InvitePicturePreviewBean.class);

        }

        @JavascriptInterface
        public void savePic(String data) {
            Message message = new Message();
            message.what = 2;
            message.obj = data;
            mMyHandler.sendMessage(message);
            AppLog.e("savePic：" + data);
        }

        @JavascriptInterface
        public void shareNow(String data) {
            Message message = new Message();
            message.what = 1;
            message.obj = data;
            mMyHandler.sendMessage(message);
            AppLog.e("savePic：" + data);
        }

        @JavascriptInterface
        public void inviteShareUrl(String data) {
            AppLog.e("inviteShareUrl：" + data);
            Message message = new Message();
            message.what = 3;
            message.obj = data;
            mMyHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void inviteShareQrCode(String data) {
            AppLog.e("inviteShareQrCode：" + data);
            searchAccount();
        }

        @JavascriptInterface
        public void taskToCoinsChanged(String data) {
            AppLog.e("taskToCoinsChanged回调：" + data);
            isCompete = true;
        }

        @JavascriptInterface
        public void taskNext(String data) {
            AppLog.e("taskNext回调：" + data);
            try {
                JSONObject data1 = new JSONObject(data);
                String action = data1.getString("action");

                if ("taskNext".equals(action)) {
                    JSONObject responseObj = data1.getJSONObject("data");
                    String taskId = responseObj.getString("taskId");
                    AppLog.e("taskNext回调taskId：" + taskId);

                    TaskBean mTaskBean = new TaskBean();
                    mTaskBean.setTaskId(taskId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, mTaskBean);
                    Intent it = new Intent();
                    it.putExtras(bundle);
                    setResult(1, it);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void appPaiPaiPhoto(final String surveyId, final String questionId, final String token, final String compression, final String mark, final String stag, final String dataMin, final String dataMax) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLog.e("appPaiPaiPhoto参数surveyId:" + surveyId + ";questionId：" + questionId + ";token：" + token + ";" +
                            "compression：" + compression + ";mark：" + mark + ";" +
                            "stag：" + stag + ";dataMin：" + dataMin + ";dataMax：" + dataMax);
                    paipaiToken = token;
                    mPaiPaiPhotoDialog = new PaiPaiPhotoDialog(WebviewActivity.this);
                    mPaiPaiPhotoDialog.setSurveyId(surveyId, questionId, token);
                    mPaiPaiPhotoDialog.setNum(dataMin, dataMax, compression, mark, stag);
                    // mark "1" needs GPS turned on. If it is off, a dialog offers the location
                    // settings screen instead of taking the photo.
                    if ("1".equals(mark)) {//需要开启GPS
                        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (gps) {
                            takePhoto();
                        } else {
                            OkCancelDialog mOkCancelDialog = new OkCancelDialog(WebviewActivity.this);
                            mOkCancelDialog.setValue("温馨提醒", "系统检测到未开启GPS定位服务,请开启", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOkCancelDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 1);
                                }
                            });
                            mOkCancelDialog.show();
                        }
                    } else {
                        takePhoto();
                    }
                }
            });
        }


        @JavascriptInterface
        public void appToAudio(String orderPrice) {
            AppLog.e("appToAudio:" + orderPrice);

            try {
                JSONObject Json = new JSONObject(orderPrice);

                int type = Json.getInt("type");
                String key = Json.getString("key");
                audioDoing(type, key);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        @JavascriptInterface
        public void appIat(int logoId) {

        }

        @JavascriptInterface
        public void checkApp() {
            if (MyApplication.getInstance().getmAccountBean() == null) {
                return;
            }
            String member_code = MyApplication.getInstance().getmAccountBean().getMemberCode();
            String device_code = HttpManager.getInstance().getDevice() + "";
            String key = HttpManager.getInstance().getLdcKey();

            String value = member_code + device_code + key;
            value = StringUtils.md5(value).toLowerCase();
            AppLog.e("----------------checkApp2：" + value);
            final String JS = "javascript: callbackData('" + value + "')";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(JS, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AppLog.e("执行JS结果:" + value);
                            }
                        });
                    }
                }
            });
        }

        @JavascriptInterface
        public void checkAppV2() {
            // UI需要显示具体信息
            StringBuilder message = new StringBuilder();

            String member_code = "";
            if (MyApplication.getInstance().getmAccountBean() == null || TextUtils.isEmpty(
                    MyApplication.getInstance().getmAccountBean().getMemberCode())) {
                message.append("merber_code,");
            } else {
                member_code = MyApplication.getInstance().getmAccountBean().getMemberCode();
            }

            String device_code = "";
            // A device value of 0 counts as missing.
            if (HttpManager.getInstance().getDevice() == 0) {
                message.append("device_code,");
            } else {
                device_code = HttpManager.getInstance().getDevice() + "";
            }

            String key = "";
            if (TextUtils.isEmpty(HttpManager.getInstance().getLdcKey())) {
                message.append("key,");
            } else {
                key = HttpManager.getInstance().getLdcKey();
            }

            String value = "";
            if (!TextUtils.isEmpty(member_code) && !TextUtils.isEmpty(device_code) && !TextUtils.isEmpty(key)) {
                value = member_code + device_code + key;
                value = StringUtils.md5(value).toLowerCase();
                AppLog.e("----------------checkApp2：" + value);
            }

            Map<String, String> map1 = new HashMap<>();
            map1.put("member_code", member_code);
            map1.put("device_code", device_code);
            map1.put("value", value);
            boolean state = true;
            String messageStr = "";
            // Missing parts are listed with their commas and the final comma is cut. For example,
            // missing member code and key give "merber_code,key" with state "false".
            if (!TextUtils.isEmpty(message.toString())) {
                state = false;
                messageStr = message.substring(0, message.length() - 1);
            }
            map1.put("message", messageStr);
            map1.put("device_type", "1");
            map1.put("state", state + "");

            Map<String, Object> map2 = new HashMap<>();
            map2.put("action", "checkAppV2");
            map2.put("response", map1);

            String json1 = gson.toJson(map2);
            String data = ConfigUtil.base64Replace(json1);
            AppLog.e("----------------checkApp3：" + json1);
            final String JS = "javascript: callbackData('" + data + "')";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(JS, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AppLog.e("执行JS结果:" + value);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Registered in loadView. ActivityResultLauncher instances must be registered before the
     * activity is started.
     */
    private ActivityResultLauncher<Intent> loginResultLauncher;
    private ActivityResultLauncher<Intent> taskDetailResultLauncher;
    private ActivityResultLauncher<Intent> refreshResultLauncher;
    /**
     * The URL that counts as the first page for closeShow and back(). Empty until it is set from
     * the intent or from the first load.
     */
    private String firstUrl;

    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Asks for ad config type 5 and reports the exposure with the second flag argument set. It
     * stores exposeId and plays the ad into fl_ad. A failed config request does nothing.
     */
    private void showLotteryResultFeed() {// 展示信息流广告

        SubjectServiceImpl.getInstance()
                .advertisementsConfigGeneral(5, 0, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String responseResult) {
                        BaseResponse<AdvertisementsConfigBean> baseResponse = new Gson().fromJson(responseResult,
                                new TypeToken<BaseResponse<AdvertisementsConfigBean>>() {
                                }.getType());
                        AdvertisementsConfigBean mBean = baseResponse.getData();
                        SubjectServiceImpl.getInstance()
                                .advertisementsInc(0, 1, 0, 0, mBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
                                    @Override
                                    public void success(String responseResult) {
                                    }

                                    @Override
                                    public void fail(String responseResult, int errorCode, String errorMsg) {

                                    }
                                });
                        exposeId = mBean.getExposeId();

                        AdvertisementsUtil mAdvertisementsUtil = AdvertisementsUtil.getInstance();

                        mAdvertisementsUtil.playDialogAd(WebviewActivity.this, fl_ad, mBean.getPlatform(), mBean.getPosition(), mBean.getType(), mBean.getWidth(), mBean.getHeight(), adBannerResultListener);
                    }

                    @Override
                    public void fail(String responseResult, int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Callbacks for the feed ad in fl_ad. The page always learns whether it loaded, but the
     * container shows only on success.
     */
    private ADResultListener adBannerResultListener = new ADResultListener() {
        @Override
        public void loadRewardVideoAdSusscess(boolean isSussess) {
            AppLog.e("loadRewardVideoAdSusscess:" + isSussess);

            if (isSussess) {
                postMessage("showLotteryResultFeed", 1);
            } else {
                postMessage("showLotteryResultFeed", 0);
            }

            if (!isSussess) {
                return;
            }
            fl_ad.setVisibility(View.VISIBLE);
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 1, 0, exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String responseResult) {

                }

                @Override
                public void fail(String responseResult, int errorCode, String errorMsg) {

                }
            });
        }

        @Override
        public void result(boolean boo, String msg, int code) {
            AppLog.e("boolean:" + boo);
        }

        @Override
        public void closeAd() {
            // Closing the ad hides the container and removes its views, so a later
            // showLotteryResultFeed starts from empty.
            fl_ad.setVisibility(View.GONE);
            fl_ad.removeAllViews();
        }

        @Override
        public void adClickListener() {
            AppLog.e("adClickListener()");

            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 0, 1, exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String responseResult) {

                }

                @Override
                public void fail(String responseResult, int errorCode, String errorMsg) {

                }
            });

        }
    };

    /**
     * 展示激励
     */
    private void showLotteryRewardVideo() {// 展示激励视频广告

        SubjectServiceImpl.getInstance()
                .advertisementsConfigGeneral(4, 0, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String responseResult) {
                        BaseResponse<AdvertisementsConfigBean> baseResponse = new Gson().fromJson(responseResult,
                                new TypeToken<BaseResponse<AdvertisementsConfigBean>>() {
                                }.getType());
                        AdvertisementsConfigBean mBean = baseResponse.getData();
                        SubjectServiceImpl.getInstance()
                                .advertisementsInc(0, 1, 0, 0, mBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
                                    @Override
                                    public void success(String responseResult) {

                                    }

                                    @Override
                                    public void fail(String responseResult, int errorCode, String errorMsg) {

                                    }
                                });

                        AdvertisementsUtil mAdvertisementsUtil = AdvertisementsUtil.getInstance();

                        exposeId = mBean.getExposeId();

                        mAdvertisementsUtil.getRewardScreenVideo(WebviewActivity.this, mBean.getPlatform(), mBean.getPosition(), mBean.getExposeId() + "",
                                mBean.getAppId(), true, adResultListener);
                    }

                    @Override
                    public void fail(String responseResult, int errorCode, String errorMsg) {
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//横竖屏切换时的全屏控制
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                WebviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                WebviewActivity.this.getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                WebviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                WebviewActivity.this.getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }

    }

}
