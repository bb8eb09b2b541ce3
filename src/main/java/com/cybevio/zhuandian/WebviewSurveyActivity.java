/*
 * Shows a survey, task or other web page in an X5Webview and connects it to native features
 * through a JavaScript bridge. loadView reads the launch extras and configures the webview,
 * EventBus and a download receiver. init then styles the title bar from the title text, appends an
 * encrypted app parameter for task pages (pageType 0), registers JSBOOK as "APP" and loads the URL
 * or HTML. Page calls arrive on JSBOOK and are either moved to the UI thread or posted to
 * MyHandler; replies go back by evaluating callbackData, or another named page function, with JSON
 * passed through ConfigUtil.base64Replace. closeShow recomputes close-button visibility from
 * firstUrl, isGoBack and the webview history, and back() and the title-bar buttons decide which
 * result code the caller receives.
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cybevio.zhuandian.ui.my.account.PhotoUploadActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebviewSurveyActivity extends BaseActivity{
    /**
     * Built in loadView around the shared rxPermissions instance and also handed to the webview.
     * toFeedback, shareNowMy and savePicLocal go on only when its listener reports success(true).
     */
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil ;
    private LinearLayout include_title;
    /**
     * isCompete starts false and is set true by the page through taskToCoinsChanged; once true,
     * back() and the title back button finish without the exit confirmation. isCopy comes from the
     * "is_copy" extra and is passed to setForHidOnLongClick.
     */
    private boolean isCompete,isCopy;
    /**
     * Read from "PARAM_TYPE" with default -1, so only an explicit 0 turns on task mode: the right
     * area opens doDialog, the close button starts hidden, init appends the app parameter,
     * onResume sets IS_SURVEY_DOING, and lotterySuccess returns to MainActivity.
     */
    private int pageType;
    /**
     * isGoBack starts from the launch extra (default true) and can be toggled at runtime by the
     * page actions gobackEnable and gobackDisable; closeShow and back() read it. isReload makes
     * every onResume reload the page.
     */
    private boolean isGoBack,isReload;
    private String url,html;
    private PaiPaiPhotoDialog mPaiPaiPhotoDialog;
    /**
     * firstUrl starts as the launch value; when that is empty, the first webview URL seen by
     * closeShow is stored here and passed to the webview. The close button stays hidden while the
     * webview shows this URL.
     */
    private String firstUrlInit,firstUrl;
    /**
     * When firstGo is false, closeShow always shows the close button and skips every other check.
     */
    private boolean firstGo,is_clear_cookie;
    private String title,titleTask,taskId,shareContent,userAgent;
    private TaskBean mNewTaskBean;
    private AudioRecordDialog audioRecordDialog ;
    private AudioRecordDialog2 audioRecordDialog2 ;
    private DownloadCompleteReceiver receiver;
    /**
     * Created during field initialisation with this activity, then shared by the webview, the
     * storage helper, takePhoto and audioDoing so that all permission requests go through one
     * instance.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);
    private ISubjectService subjectService;
    private String mMemberCode;
    private String paipaiToken;
    private Double latitude,longitude;
    /**
     * Created in loadView before init registers the bridge, so savePic, shareNow and
     * inviteShareUrl always have a handler to post to.
     */
    private MyHandler mMyHandler;
    /**
     * Makes onResume skip the clipboard overwrite on its first run, so only later returns to the
     * page replace the clipboard.
     */
    private boolean isFirstResume = true;
    private Dialog okCancelDialog;
    private CheckInResultBean mCheckInResultBean;
    /**
     * Non-null means the page has asked to hold the user on the page: back() shows this dialog
     * instead of leaving, and onResume shows it again. Its button dismisses it and sets the field
     * back to null, which lets the next back press leave normally.
     */
    private ShouldRewardNextAlertDialog shouldRewardNextAlertDialog;

    /**
     * One listener is passed to every UmengUtil.share call in this class. Only a successful share
     * produces user feedback; start, error and cancel are logged only.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            AppLog.e("分享成功onStart");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            AppLog.e("分享成功");
            // The toast is posted to the UI thread so that it works whatever thread delivers the
            // share result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast("分享成功！");
                }
            });
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AppLog.e("分享成功onError");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AppLog.e("分享成功onCancel");
        }
    };

    /**
     * Runs the setup in a fixed order: bind views, read every launch extra, configure the webview
     * and the optional screenshot block, register the EventBus subscriber and the
     * download-complete receiver, and finally call init, which needs all of the above to load the
     * page.
     */
    @Override
    public void loadView() {
        setContentView(R.layout.activity_webview_survey);
        fingById();
        rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil(this,rxPermissions);
        //解决软键盘挡住输入框问题
        AndroidBug5497Workaround.assistActivity(this);

        // With IS_SKIP set, ActivityHolder.finishAllActivity is called with this activity before
        // the page is built.
        if (getIntent().getBooleanExtra(ConstantUtil.IS_SKIP,false) == true){
            ActivityHolder.getInstance().finishAllActivity(this);
        }

        // The handler is created here on the UI thread, so it uses the main looper and
        // MyHandler.handleMessage runs the save and share work there.
        mMyHandler = new MyHandler(this);

        // Registered here and unregistered in onDestroy; event() receives SurveyEvent posts on the
        // main thread for the whole lifetime of the page.
        EventBus.getDefault().register(this);
        tvTitle.setText("");
        isCompete = false;
        include_title = findViewById(R.id.include_title);

        pageType = getIntent().getIntExtra("PARAM_TYPE",-1);
        // The page is locked to portrait unless the caller passes horizontal=true;
        // onConfigurationChanged then switches fullscreen on and off for landscape and portrait.
        if (!getIntent().getBooleanExtra("horizontal",false)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        firstUrlInit = getIntent().getStringExtra(ConstantUtil.WEBVIEW_TYPE_FIRST);
        // firstGo and isGoBack both default to true when the extra is absent, which gives the
        // normal behaviour of in-page back navigation plus a close button that depends on history.
        firstGo = getIntent().getBooleanExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK_FIRST,true);
        isGoBack = getIntent().getBooleanExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK,true);
        url = getIntent().getStringExtra(ConstantUtil.PARAM_URL);
        html = getIntent().getStringExtra(ConstantUtil.PARAM_DATA_HTML);
        title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        isReload = getIntent().getBooleanExtra(ConstantUtil.PARAM_IS_RELOAD,false);

        titleTask = getIntent().getStringExtra(ConstantUtil.PARAM_TASK_TITLE);
        shareContent = getIntent().getStringExtra(ConstantUtil.SHARE_CONTENT);
        is_clear_cookie = getIntent().getBooleanExtra(ConstantUtil.PARAM_IS_CLEAR_COOKIE,false);
        isCopy = getIntent().getBooleanExtra("is_copy",false);//是否能复制文字
        userAgent = getIntent().getStringExtra(ConstantUtil.PARAM_USERAGENT);
        taskId = getIntent().getStringExtra(ConstantUtil.PARAM_TASK_ID);
        // mNewTaskBean may be null for non-task pages; it controls the screenshot block below, the
        // clipboard handling in onResume and what toFeedback sends.
        mNewTaskBean = (TaskBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_TASK);
        // The webview receives the shared permission objects, its container and the back,
        // user-agent and firstGo settings before init loads any content.
        webView.setRxPermissions(rxPermissions);
        webView.setRxPermissionsCunChuUtil(rxPermissionsCunChuUtil);
        webView.setLyWebView(fl_webView);
        webView.setBackWebview(isGoBack);
        webView.setUserAgent(userAgent);
        webView.setFirstGo(firstGo);
        // firstUrl is kept separate from firstUrlInit because closeShow may fill it in later with
        // the first URL actually loaded.
        firstUrl = firstUrlInit;
        // The screenshot block is applied only when a task bean was passed and that bean asks for
        // it.
        if (null != mNewTaskBean) {
            if (mNewTaskBean.isForbiddenScreen()) {
                forbiddenScreen();
            }
        }
        subjectService = SubjectServiceImpl.getInstance();
        AppLog.e("WebviewActivity的url："+ url+";isCopy:"+isCopy);
        // The top divider is hidden and the right area made invisible by default; init and
        // setupNavBarRightButton show them again for particular titles, for pageType 0, or at the
        // page's request.
        viewLineTop.setVisibility(View.GONE);
        lyRight.setVisibility(View.INVISIBLE);
        webView.setForHidOnLongClick(isCopy);
        // When PARAM_IS_CLEAR_COOKIE is set, the webview cache is cleared here, before init loads
        // anything, so the first load starts clean.
        if (is_clear_cookie){
            clearCookie();
        }
        WBPictureDownLoadDialog wbPictureDownLoadDialog = new WBPictureDownLoadDialog(this,webView);
        FileUtil.getPath();
        //设置下载监听
        receiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //设置广播过滤器,只接受广播下载完成的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0以上
            this.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            //android 8.0以下
            this.registerReceiver(receiver, filter);
        }

        // init runs last because it needs the extras read above and a webview that is already
        // configured.
        init();
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and screen recordings for as long as the
     * flag is set.
     */
    private void forbiddenScreen() {
        Window window = getWindow();
        /*设置  当前Activity 不允许截图*/
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Styles the title bar by comparing the title text, chooses between a fixed title and a title
     * taken from the page, builds the task URL for pageType 0, registers the bridge and loads the
     * content.
     */
    private void init() {
        title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        AppLog.e("title："+title);
        ivToClose.setImageTintList(ColorStateList.valueOf( ContextCompat.getColor(this,R.color.text_black)));
        // The three titles checked here give a red bar with white icons and text; the first also
        // gets a right-hand label, which the lyRight handler in fingById opens as the detail page.
        // For the "有效率" title the text is shown at once and title is then replaced with "H5title",
        // which turns on page-title mode below, while event() keeps this fixed text by checking
        // the original intent title.
        if ("权益值".equals(title)||"权益值明细".equals(title)||"邀友赚钱".equals(title)){
            ivToback.setImageTintList(ColorStateList.valueOf( ContextCompat.getColor(this,R.color.white)));
            ivToClose.setImageTintList(ColorStateList.valueOf( ContextCompat.getColor(this,R.color.white)));
            tvToback.setTextColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            include_title.setBackgroundColor(getResources().getColor(R.color.red));
            if ("权益值".equals(title)){
                tvRight.setText("权益值明细");
                tvRight.setTextColor(getResources().getColor(R.color.white));
                lyRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
            }
            setStatusBarColor(1,0);
        }else if ("完善资料".equals(title)){
            viewLineTop.setVisibility(View.VISIBLE);
        }else if ("有效率".equals(title)){
            tvTitle.setText(title);
            title="H5title";
        }

        // The close button always sets RESULT_OK and finishes, with no confirmation, unlike back()
        // and the title back button.
        ivToClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                WebviewSurveyActivity.this.finish();
            }
        });


        // In task mode doDialog is built here because the default lyRight handler shows it, and
        // the close button starts hidden until closeShow decides otherwise.
        if (pageType == 0){
            lyRight.setVisibility(View.VISIBLE);
            ivToClose.setVisibility(View.GONE);
            doDialogInit();
            try {
                // The app parameter is appended only when url, taskId and userAgent are all
                // non-empty.
                if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(taskId)&&!TextUtils.isEmpty(userAgent)){
                    StringBuilder builder = new StringBuilder();
                    builder.append(url);
                    // The separator depends on whether a query string already exists: "/s?id=3"
                    // becomes "/s?id=3&app=…", and "/s" becomes "/s?app=…".
                    if (url.contains("?")){
                        builder.append("&");
                    }else {
                        builder.append("?");
                    }
                    // The plaintext is taskId, member code and device joined with '|' and
                    // encrypted with Rsa.encryptByPublic. It is URL-encoded so that characters in
                    // the encrypted text cannot break the query string. Any exception, for example
                    // from a missing account bean, is caught below and url is left unchanged,
                    // because it is only reassigned at the end.
                    String app = Rsa.encryptByPublic(taskId+"|"+MyApplication.getInstance().getmAccountBean().getMemberCode()+"|"+ HttpManager.getInstance().getDevice());
                    builder.append("app=").append(URLEncoder.encode(app,"UTF-8"));
                    AppLog.e("WebviewActivity的url3："+app);
                    url=builder.toString();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The bridge is registered before loading, so the page can call APP methods from its very
        // first script.
        webView.addJavascriptInterface(new JSBOOK(), "APP");
        // Page-title mode is used for "H5title" and the invite title, so the toolbar follows the
        // page through setUrlTitle; any other title is shown as fixed text.
        if ("H5title".equals(title)){
            webView.setGetTitle(true);
        }else if ("邀友赚钱".equals(title)){
            webView.setGetTitle(true);
        }else {
            webView.setGetTitle(false);
            tvTitle.setText(title);
        }
        webView.setFrameLayout(flContent);
        AppLog.e("WebviewActivity的url2："+ url);
        // A URL takes priority over inline HTML; when both are empty, nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        AppLog.e("关闭按钮：init()");
        closeShow();
    }

    /**
     * Decides whether the close button is shown. Calls within 500 ms of the previous one return
     * early, so visibility stays as it is until a later call. The button is shown only when
     * history is allowed (isGoBack), the webview can go back, and the current URL is not firstUrl.
     * For example, on the first page firstUrl is recorded and the button is hidden; after a link
     * it is shown; going back to the first page hides it again.
     */
    private void closeShow(){
        synchronized (WebviewSurveyActivity.this) {
            if (ConfigUtil.isFastDoubleClick2(500)) {
                return;
            }
            if (webView == null) return;
            // With firstGo false the button is forced visible, regardless of history or URL.
            if (!firstGo) {
                ivToClose.setVisibility(View.VISIBLE);
                AppLog.e("----------关闭按钮 firstGo："+ firstGo);
                return;
            }
            boolean isShow = true;
            if (!TextUtils.isEmpty(url)) {
                AppLog.e("----------关闭按钮2 webviewUrl："+ webView.getUrl());
                // The first call that finds firstUrl empty records the current webview URL as the
                // start page and also gives it to the webview.
                if (TextUtils.isEmpty(firstUrl)) {
                    firstUrl = webView.getUrl();
                    webView.setFirstUrl(firstUrl);
                    AppLog.e("----------关闭按钮 firstUrl："+ firstUrl);
                    isShow = false;
                } else if (webView.getUrl().equals(firstUrl)) {
                    AppLog.e("----------关闭按钮2 firstUrl："+ firstUrl);
                    isShow = false;

                }
            }
            // Even when the URL checks allow the button, it is hidden unless the page permits
            // going back and the webview history has an earlier entry.
            if (isGoBack&&webView.canGoBack()) {
                //可点击返回
            } else {
                AppLog.e("关闭按钮 isGoBack：关闭:"+!isGoBack+"/"+!webView.canGoBack());
                isShow = false;
            }
            if (isShow) {
                AppLog.e("----------关闭按钮2 firstUrl："+ firstUrl+"; webView.getUrl()："+ webView.getUrl());
                ivToClose.setVisibility(View.VISIBLE);
            } else {
                ivToClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes what loadView set up: unregisters the subscriber, cancels requests tagged with this
     * class's simple name (the tag used by usersAccount and appShare), unregisters the download
     * receiver, blanks the page and nulls webView. The many webView != null checks in delayed
     * callbacks guard against this null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
        unregisterReceiver(receiver);
        webView.loadUrl("about:blank");
        webView = null;
        // Clears the flag that onResume sets for task pages.
        SPUtils.getInstance().put("IS_SURVEY_DOING",false);//关掉调研
    }

    /**
     * Dispatches on SurveyEvent type: 1 opens feedback, 2 starts the photo flow, 3 returns a photo
     * result to the page, 4 updates the title and close button, and 5 updates only the title.
     * Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SurveyEvent event){
        if (event.getType() == 1){
            toFeedback();
        }else if (event.getType() == 2){
            takePhoto();
        }else if (event.getType() == 3){
            // Type 3 expects mPaiPaiPhotoDialog to have been created already by appPaiPaiPhoto or
            // takePhoto.
            mPaiPaiPhotoDialog.dismiss();
            // The result and the two coordinates are inserted inside single quotes as arguments of
            // the page function appCallbackPaiPaiPhoto.
            String htm = "javascript:appCallbackPaiPaiPhoto('"+event.getResult()+"','"+longitude+"','"+latitude+"')";
            AppLog.e("拍拍回调："+htm);
            if (webView != null)
                webView.evaluateJavascript(htm, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
        }else if (event.getType() == 4){
            // Type 4 events that arrive within 1000 ms of the previous one are dropped, including
            // the closeShow refresh.
            if (ConfigUtil.isFastDoubleClick2(1000)){
                return;
            }
            if (event.isTitle()){
                // The original intent title is checked because init replaced the title field; a
                // fixed "有效率" title is never overwritten by page titles.
                if (!"有效率".equals(getIntent().getStringExtra(ConstantUtil.PARAM_DATA))){
                    setUrlTitle(event.getResult());
                }
            }
            AppLog.e("------关闭按钮-------2222223332222222222222");
            closeShow();
        }else if (event.getType() == 5){
            if (event.isTitle()){
                setUrlTitle(event.getResult());
            }
        }
    }
    /**
     * Updates the toolbar title only in page-title mode. Opening a URL containing "/task/back?"
     * switches that mode on for the rest of the page's life. A usable title is shown at once.
     * Placeholder titles (the brand text, empty or about:blank) are replaced 500 ms later by
     * webView.getTitle(), and a title of about:blank is shown as empty. In fixed-title mode
     * nothing changes.
     */
    private void setUrlTitle(String result){
        if (null != webView){
            if (!TextUtils.isEmpty(webView.getUrl())) {
                if (webView.getUrl().contains("/task/back?")) {
                    webView.setGetTitle(true);
                }
                // For a non-http page in page-title mode, a result containing about:blank is
                // blanked so that it falls into the delayed branch below.
                if (webView.isGetTitle()&&!webView.getUrl().startsWith("http")&&result.contains("about:blank")){
                    result = "";
                }
            }
            if (webView.isGetTitle()){
                if (!"微赚".equals(result)&&!"".equals(result)&&!"about:blank".equals(result)){
                    tvTitle.setText(result);
                }else {
                    // The delayed read gives the webview time to report the real document title.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may finish, or onDestroy may null the webview, during
                            // the 500 ms delay.
                            if (isFinishing()||tvTitle==null||webView==null)return;
                            tvTitle.setText("about:blank".equals(webView.getTitle()) ? "" : webView.getTitle());
                        }
                    },500);
                }
            }
        }
    }
    /**
     * Returns early when the activity is finishing or the call comes too quickly after the last
     * one. Otherwise it asks for camera, storage and microphone together and opens the photo
     * dialog only when all of them are granted.
     */
    private void takePhoto() {
        if (isFinishing()){
            return;
        }
        if (ConfigUtil.isFastDoubleClick())return;
        AppLog.e("执行takePhoto()");
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)
                // 申请权限
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        AppLog.e("accept()");
                        Log.e("1111111111111111","2222222222222222222："+aBoolean);
                        // The dialog is normally prepared by appPaiPaiPhoto with survey settings;
                        // a bare one is created only if none exists yet.
                        if (aBoolean){
                            if (mPaiPaiPhotoDialog == null){
                                mPaiPaiPhotoDialog = new PaiPaiPhotoDialog(WebviewSurveyActivity.this);
                            }
                            mPaiPaiPhotoDialog.usePhoto();
                        }else{
                            ToastUtil.showShortToast("该问卷需要相机权限！");
                        }
                    }
                });
    }

    /**
     * Takes a colour without '#', for example "FF5500", which becomes "#FF5500". The text must be
     * 6 or 8 hex digits that Color.parseColor accepts. An empty value leaves the bar unchanged.
     */
    private void resetNavBarBackgroundColor(String hex) {
        if (TextUtils.isEmpty(hex)) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                include_title.setBackgroundColor(Color.parseColor("#" + hex));
                // The direct window call runs after setStatusBarColor, so the colour from the page
                // is the last one applied to the status bar.
                setStatusBarColor(4,R.color.red3);
                getWindow().setStatusBarColor(Color.parseColor("#" + hex));
                // The match is on upper-case text: "FFFFFF" and "80FFFFFF" pass true to
                // setAndroidNativeLightStatusBar, while "ffffff" or "FF5500" pass false.
                if ( hex.contains("FFFFFF")){
                    setAndroidNativeLightStatusBar(true);
                }else {
                    setAndroidNativeLightStatusBar(false);
                }


            }
        });

    }
    /**
     * Same hex rule as resetNavBarBackgroundColor; only the title text colour changes.
     */
    private void resetNavBarTitleColor(String hex) {
        if (TextUtils.isEmpty(hex)) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setTextColor(Color.parseColor("#" + hex));
            }
        });
    }
    /**
     * Applies one hex colour to the right-hand label and, as a colour filter, to the back and
     * close icons.
     */
    private void resetNavBarTintColor(String hex) {
        if (TextUtils.isEmpty(hex)) return;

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
     * Replaces the right-area click handler set in fingById, so after the page calls this, the
     * default credit-detail, task-dialog and share actions no longer run. Any icon value passed in
     * is not applied here.
     */
    private void setupNavBarRightButton(String title, String url, String action, String icon) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty title makes the area INVISIBLE, which keeps its layout space but stops
                // it showing and receiving taps.
                if (!TextUtils.isEmpty(title)){
                    tvRight.setText(title);
                    lyRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    AppLog.e("JsToApp回调：lyRight:显示");
                }else{
                    AppLog.e("JsToApp回调：lyRight:不显示");
                    lyRight.setVisibility(View.INVISIBLE);
                }
                lyRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A page action has priority. A tap evaluates "javascript: <action>()" and
                        // refreshes the close button once the script returns; otherwise a
                        // non-empty url is appended to the stored H5_URL prefix and opened in a
                        // new instance of this activity with the title. If both are empty, a tap
                        // does nothing.
                        if (!TextUtils.isEmpty(action)){
                            String htm = "javascript: "+ action + "()";
                            webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    closeShow();
                                }
                            });
                        }else if (!TextUtils.isEmpty(url)){
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + url);
                            bundle.putString(ConstantUtil.PARAM_DATA, title);
                            gotoIntent(WebviewSurveyActivity.class, bundle);
                        }
                    }
                });

            }
        });

    }
    /**
     * Request 202 comes from the exchangeEndToWechatMiniApp action. The share continues with the
     * stored bean whether or not storage access was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 202:
                //判断用户是否授予权限：grantResults的长度是否为0，根据结果创建对应的行为
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意，调微信api打开
                    UmengUtil.shareToMiniWX(this, exchangeEndToWechatMiniAppBean);
                } else {
                    //用户不同意，调微信api打开
                    UmengUtil.shareToMiniWX(this, exchangeEndToWechatMiniAppBean);
                }
                break;
        }
    }
    /**
     * Bridge object registered as "APP". Its methods are called by page script and move any view
     * work to the UI thread with runOnUiThread or to mMyHandler.
     */
    public class JSBOOK {
        @JavascriptInterface
        public void appPostData(String data) {
            AppLog.e("appPostData："+data);
            try {
                JSONObject json = new JSONObject(data);
                String action = json.getString("action");
                String method = json.getString("method");
                String url = json.getString("url");
                JSONObject dataJson = json.getJSONObject("data");
                String callbackMethod = "";
                // Only the presence of the key matters: any callbackMethod value sets the fixed
                // marker string, and jsRequset then answers through the page function named
                // callbackMethod instead of callbackData.
                if (json.has("callbackMethod")){
                    callbackMethod = "callbackMethod";
                }
                jsRequset(action,method,url,dataJson,callbackMethod);
            } catch (JSONException e) {
                e.printStackTrace();
                AppLog.e("appPostData JSONException:"+e.getMessage());
            }

        }

        @JavascriptInterface
        public void appIat(int type) {
        }
        /**
         * Expects {"type":n,"key":path}; for example {"type":1,"key":"/rec/q1"} opens the
         * recording dialog that also returns text. A malformed payload is only logged.
         */
        @JavascriptInterface
        public void appToAudio(String data) {
            AppLog.e("appToAudio:"+data);
            try {
                JSONObject json = new JSONObject(data);
                int type = json.getInt("type");
                String middlePath = json.getString("key");
                audioDoing(type,middlePath);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Main dispatcher for page actions. The whole body runs on the UI thread because most
         * branches touch views or start activities. An unknown action is ignored, and a missing
         * key in any branch raises a JSONException that is logged without a reply.
         */
        @JavascriptInterface
        public void JsToApp(String data) {
            AppLog.e("JsToApp回调："+data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = null;
                        json = new JSONObject(data);
                        String action = json.getString("action");
                        // The data object is parsed into CheckInResultBean, and voteSuccess closes
                        // the page only when that result is false.
                        if ("voteSuccess".equals(action)) {
                            CheckInResultBean accountBean = gson.fromJson(json.get("data").toString(), CheckInResultBean.class);
                            voteSuccess(accountBean);
                        }else if("lotterySuccess".equals(action)){
                            // Task pages mark JPUSH_START as "daily_task" and reopen MainActivity
                            // before finishing; other pages just finish.
                            if (pageType == 0) {

                                SPUtils.getInstance().put("JPUSH_START", "daily_task");
                                Intent intentM = new Intent(WebviewSurveyActivity.this, MainActivity.class);
                                startActivity(intentM);
                                finish();
                            }else {
                                finish();
                            }
                        }else if("toTaskList".equals(action)){
                            SPUtils.getInstance().put("JPUSH_START", "daily_task");
                            Intent intentM = new Intent(WebviewSurveyActivity.this, MainActivity.class);
                            startActivity(intentM);
                            finish();
                        }else if ("exchangeEndToHistory".equals(action)){
                            gotoIntent(ExchangeHistoryActivity.class,null);
                            finish();
                        }else if ("exchangeEndToTaskList".equals(action)){
                            if (json.get("data") != null){
                                TaskBean taskBean = gson.fromJson(json.get("data").toString(), TaskBean.class);
                                // Only the task id is copied into a fresh TaskBean, so
                                // TaskDetailActivity receives a bean with nothing but the id set.
                                TaskBean taskBean2= new TaskBean();
                                taskBean2.setTaskId(taskBean.getTaskId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(ConstantUtil.PARAM_DATA, taskBean2);
                                gotoIntent(TaskDetailActivity.class, bundle);
                                finish();
                            }
                        }else if ("exchangeEndToWechatMiniApp".equals(action)){//小程序
                            if (json.get("data") != null){
                                // Stored in a field because onRequestPermissionsResult needs the
                                // same bean when request 202 completes.
                                exchangeEndToWechatMiniAppBean = gson.fromJson(json.get("data").toString(), ExchangeEndToWechatMiniAppBean.class);
                                if (exchangeEndToWechatMiniAppBean != null){
                                    int permission = ContextCompat.checkSelfPermission(WebviewSurveyActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    int permissions = ContextCompat.checkSelfPermission(WebviewSurveyActivity.this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE);
                                    // With both storage permissions already granted, the share
                                    // happens at once; otherwise request code 202 is raised and
                                    // onRequestPermissionsResult carries on.
                                    if (permission == PackageManager.PERMISSION_GRANTED&&permissions == PackageManager.PERMISSION_GRANTED) {
                                        //用户同意，调微信api打开
                                        UmengUtil.shareToMiniWX(WebviewSurveyActivity.this, exchangeEndToWechatMiniAppBean);
                                    } else {
                                        //有一个不同意，申请权限
                                        ActivityCompat.requestPermissions(WebviewSurveyActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE },
                                                202);
                                    }
                                }
                            }
                        }else if ("networkStatus".equals(action)){//获取网络类型
                            int netType = IntenetUtil.getNetworkState();
                            AppLog.e("网络方式："+netType);
                            // Network types above 2 are reported as 2; for example, a value of 4
                            // from IntenetUtil becomes 2.
                            if (netType > 2){
                                netType = 2;
                            }
                            // The reply has the shape
                            // {"action":"networkStatus","response":{"code":200,"data":2}} and is
                            // sent through base64Replace into callbackData.
                            Map<String,Object> map1 = new HashMap<>();
                            map1.put("code",200);
                            map1.put("data",netType);

                            Map<String,Object> map3 = new HashMap<>();
                            map3.put("action","networkStatus");
                            map3.put("response",map1);

                            JSONObject json2 = new JSONObject(map3);
                            AppLog.e("js参数:" + json2.toString());

                            String htm = "javascript: callbackData('"+ConfigUtil.base64Replace(json2.toString())+"')";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (webView != null)
                                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                AppLog.e("执行JS结果:" + value);
                                            }
                                        });
                                }
                            });
                        }else if ("gobackEnable".equals(action)){//允许返回
                            // These flags take effect at the next back() or closeShow call;
                            // nothing is refreshed right away.
                            isGoBack = true;
                        }else if ("gobackDisable".equals(action)){//禁止返回
                            isGoBack = false;
                        }else if ("openWechatApp".equals(action)){//跳转微信
                            OpenAppsUtil.openWeixin(WebviewSurveyActivity.this);
                        }else if ("openExchangeConfirmPage".equals(action)){//跳转兑换确认界面

                            // json.getString returns the text of the value, so data may be either
                            // a nested object or a JSON-encoded string. The id is read with
                            // toString, so a numeric id 12 is passed as "12".
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            Bundle bundle = new Bundle();
                            // The confirm page reads the id from PARAM_DATA2, while the detail
                            // page below reads it from PARAM_DATA.
                            bundle.putString(ConstantUtil.PARAM_DATA2,json2.get("id").toString());
                            gotoIntent(PrizeExchangeActivity.class, bundle);

                        }else if ("openExchangeDetailPage".equals(action)){//跳转奖品详情界面
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA, json2.get("id").toString());
                            gotoIntent(PrizeDetailActivity.class, bundle);

                        }else if ("openKnowledgeClassroom".equals(action)){//跳转知识教室
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            AppLog.e("openKnowledgeClassroom:"+json2.toString());
                            AppLog.e("openKnowledgeClassroom data:"+json2.getString("url"));
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_URL, json2.getString("url"));
                            bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                            gotoIntent(WebviewSurveyActivity.class, bundle);
                        }else if ("shouldRewardNextAlert".equals(action)){//问卷拦截
                            // Creates the exit-intercept dialog but does not show it here; back()
                            // and onResume show it. If the dialog already exists, a new reward
                            // value is ignored until the old dialog has been dismissed.
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            String reward = json2.getString("reward");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (shouldRewardNextAlertDialog == null) {
                                        shouldRewardNextAlertDialog = new ShouldRewardNextAlertDialog(WebviewSurveyActivity.this);
                                        shouldRewardNextAlertDialog.setData(reward, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Dismissing also clears the field, which is what
                                                // lets back() leave the page next time.
                                                if (shouldRewardNextAlertDialog != null) {
                                                    shouldRewardNextAlertDialog.dismiss();
                                                    shouldRewardNextAlertDialog = null;
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }else if ("resetNavBarBackgroundColor".equals(action)){
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            String hex = json2.getString("hex");
                            resetNavBarBackgroundColor(hex);
                        }else if ("resetNavBarTitleColor".equals(action)){
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            String hex = json2.getString("hex");
                            resetNavBarTitleColor(hex);
                        }else if ("resetNavBarTintColor".equals(action)){
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            String hex = json2.getString("hex");
                            resetNavBarTintColor(hex);
                        }else if ("setupNavBarRightButton".equals(action)){
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            // title is required, since getString throws when the key is absent,
                            // while icon, url and action are optional and default to empty
                            // strings.
                            String title = json2.getString("title");
                            String icon = "";
                            String url = "";
                            String actions = "";
                            if (json2.has("icon")){
                               icon = json2.getString("icon");
                            }
                            if (json2.has("url")){
                                url = json2.getString("url");
                            }
                            if (json2.has("action")){
                                actions = json2.getString("action");
                            }
                            AppLog.e("JsToApp回调：title:"+title);
                            setupNavBarRightButton(title,url,actions,icon);
                        }else if ("resetNavBarTheme".equals(action)){
                            // All four keys must be present; the colours are then applied in
                            // background, title and tint order through the same helpers as the
                            // single-colour actions.
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            String background_color_hex = json2.getString("background_color_hex");
                            String tint_color_hex = json2.getString("tint_color_hex");
                            String title_color_hex = json2.getString("title_color_hex");
                            String status_style_value = json2.getString("status_style_value");
                            resetNavBarBackgroundColor(background_color_hex);
                            resetNavBarTitleColor(title_color_hex);
                            resetNavBarTintColor(tint_color_hex);
                        }else if ("showLotteryRewardVideo".equals(action)){
                            showLotteryRewardVideo();
                        }else if ("showLotteryResultFeed".equals(action)){
                            showLotteryResultFeed();
                        }else if ("removeLotteryResultFeed".equals(action)){
                            // Hides and empties the ad container that showLotteryResultFeed fills.
                            fl_ad.setVisibility(View.GONE);
                            fl_ad.removeAllViews();
                        }else if ("noviceTask".equals(action)){
                            // The string is posted as an EventBus event and MainActivity is then
                            // opened; the same pattern is used for the noviceTalk and noviceReward
                            // actions.
                            EventBus.getDefault().post("rookie_task");
                            gotoIntent(MainActivity.class,null);
                        }else if ("noviceClass".equals(action)){
                            //不做处理
                        }else if ("noviceTalk".equals(action)){
                            EventBus.getDefault().post("noviceTalk");
                            gotoIntent(MainActivity.class,null);
                        }else if ("noviceInvite".equals(action)){
                            Bundle bundle = new Bundle();
                            // The invite URL is the stored H5_URL prefix plus APP_HOME_INVITE
                            // formatted with the member code. The invite title makes the new page
                            // paint a red bar and take its title from the page.
                            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL")+String.format(HttpInterface.APP_HOME_INVITE, MyApplication.getInstance().getmAccountBean().getMemberCode()));
                            bundle.putString(ConstantUtil.PARAM_DATA, "邀友赚钱");
                            Intent intent = new Intent(WebviewSurveyActivity.this,WebviewSurveyActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if ("noviceReward".equals(action)){
                            EventBus.getDefault().post("exchange_prize");
                            gotoIntent(MainActivity.class,null);
                        }else if ("alertMessage".equals(action)){
                            // Shows the page's data.message text as a short toast.
                            JSONObject json2 = new JSONObject(json.getString("data"));
                            String message = json2.getString("message");
                            ToastUtil.showShortToast(message);
                        }else if ("exchange_info".equals(action)){
                            gotoIntent(ExchangeInfoActivity.class,null);
                        }else if ("exchange_public_follow".equals(action)){
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA, "关注We赚调研");
                            gotoIntent(FollowActivity.class,bundle);
                        }else if ("editAvatar".equals(action)){
                            gotoIntent(PhotoUploadActivity.class,null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppLog.e("异常："+e.getMessage());
                    }


                }
            });
        }
        /**
         * Posts message 2, so savePicLocal runs on the main thread through MyHandler rather than
         * on the caller's thread.
         */
        @JavascriptInterface
        public void savePic(String data) {
            Message message = new Message();
            message.what = 2;
            message.obj = data;
            mMyHandler.sendMessage(message);
            AppLog.e("savePic："+data);
        }
        @JavascriptInterface
        public void preview(String data) {
            AppLog.e("preview："+data);
            InvitePicturePreviewBean bean = gson.fromJson(data , InvitePicturePreviewBean.class);

        }
        /**
         * Posts message 1, which MyHandler hands to shareNowMy with the same payload.
         */
        @JavascriptInterface
        public void shareNow(String data) {
            Message message = new Message();
            message.what = 1;
            message.obj = data;
            mMyHandler.sendMessage(message);
            AppLog.e("savePic："+data);
        }

        /**
         * Posts message 3; the payload is only logged, and the share content is fetched from the
         * server by jsAPPShare.
         */
        @JavascriptInterface
        public void inviteShareUrl(String data) {//js://inviteShareUrl
            AppLog.e("inviteShareUrl："+data);
            Message message = new Message();
            message.what = 3;
            message.obj = data;
            mMyHandler.sendMessage(message);
        }
        /**
         * Uses the cached member code when there is one; otherwise searchAccount fetches it first
         * and then shares the QR image.
         */
        @JavascriptInterface
        public void inviteShareQrCode(String data) {//js://inviteShareQrCode
            AppLog.e("inviteShareQrCode："+data);
            searchAccount();
        }
        /**
         * Marks the task as complete, so the next back press returns RESULT_OK without asking.
         */
        @JavascriptInterface
        public void taskToCoinsChanged(String data) {//js://taskToCoinsChanged
            AppLog.e("taskToCoinsChanged回调："+data);
            isCompete = true;

        }
        /**
         * Acts only when action is "taskNext". For example,
         * {"action":"taskNext","data":{"taskId":"77"}} finishes with RESULT_FIRST_USER and a
         * TaskBean whose id is "77" under PARAM_DATA, so the caller can open the next task.
         */
        @JavascriptInterface
        public void taskNext(String data) {
            AppLog.e("taskNext回调："+data);
            try {
                JSONObject json = new JSONObject(data);
                String back = json.getString("action");
                if ("taskNext".equals(back)){
                    JSONObject jsonData = json.getJSONObject("data");
                    String taskNextId = jsonData.getString("taskId");
                    AppLog.e("taskNext回调taskId："+taskNextId);
                    TaskBean mCurrentTaskBean = new TaskBean();
                    mCurrentTaskBean.setTaskId(taskNextId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, mCurrentTaskBean);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_FIRST_USER,intent );
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Each call replaces mPaiPaiPhotoDialog with a new one set up for this question. When mark
         * is "1", the GPS provider must be enabled before takePhoto runs; otherwise a prompt
         * offers the location settings.
         */
        @JavascriptInterface
        public void appPaiPaiPhoto(String surveyId,String questionId,String token,String compression,String mark,String stag,String dataMin,String dataMax) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLog.e("appPaiPaiPhoto参数"+"surveyId:"+surveyId+";questionId："+questionId+";token："+token+";compression："+compression
                            +";mark："+mark+";stag："+stag+";dataMin："+dataMin+";dataMax："+dataMax);
                    paipaiToken = token;
                    mPaiPaiPhotoDialog = new PaiPaiPhotoDialog(WebviewSurveyActivity.this);
                    mPaiPaiPhotoDialog.setSurveyId(surveyId, questionId,token);
                    mPaiPaiPhotoDialog.setNum(dataMin, dataMax,compression,mark,stag);
                    if ("1".equals(mark)){//开启位置信息
                        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            takePhoto();
                        }else {
                            OkCancelDialog mOkCancelDialog = new OkCancelDialog(WebviewSurveyActivity.this);
                            mOkCancelDialog.setValue("温馨提醒", "系统检测到未开启GPS定位服务,请开启", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOkCancelDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // This path opens the location settings with request code 1
                                    // and does not call takePhoto.
                                    startActivityForResult(intent,1);
                                }
                            });
                            mOkCancelDialog.show();
                        }
                    }else {
                        takePhoto();
                    }
                }
            });
        }
        /**
         * 生成签名值 md5(member_code + device_code + key)，回传给网页校验当前登录用户
         */
        @JavascriptInterface
        public void checkApp() {
            // With no account loaded, the page gets no reply at all. Unlike the other replies, the
            // lower-case digest is sent to callbackData without base64Replace.
            if (MyApplication.getInstance().getmAccountBean() == null) {
                return;
            }
            String strSign = MyApplication.getInstance().getmAccountBean().getMemberCode() + HttpManager.getInstance().getDevice() + HttpManager.getInstance().getLdcKey();
            String hexMd5 = StringUtils.md5(strSign).toLowerCase();
            AppLog.e("----------------checkApp2："+hexMd5);
            final String htm = "javascript: callbackData('"+hexMd5+"')";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null)
                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AppLog.e("执行JS结果:" + value);
                            }
                        });
                }
            });
        }

        /**
         * Reports which sign inputs are absent instead of staying silent. A device value of 0
         * counts as absent, and the digest is computed only when all three parts exist.
         */
        @JavascriptInterface
        public void checkAppV2() {
            StringBuilder stringBuilder = new StringBuilder();
            String member_code = "";
            String device_code = "";
            String hexMd5 = "";
            if (MyApplication.getInstance().getmAccountBean() != null && !TextUtils.isEmpty(MyApplication.getInstance().getmAccountBean().getMemberCode())) {
                member_code =  MyApplication.getInstance().getmAccountBean().getMemberCode();
            } else {
                stringBuilder.append("merber_code,");
            }
            if (HttpManager.getInstance().getDevice() != 0) {
                device_code = "" + HttpManager.getInstance().getDevice();
            } else {
                stringBuilder.append("device_code,");
            }
            String key = "";
            if (!TextUtils.isEmpty(HttpManager.getInstance().getLdcKey())) {
                key = HttpManager.getInstance().getLdcKey();
            } else {
                stringBuilder.append("key,");
            }
            if (!TextUtils.isEmpty(member_code) && !TextUtils.isEmpty(device_code) && !TextUtils.isEmpty(key)) {
                String strSign = member_code + device_code + key;
                hexMd5 = StringUtils.md5(strSign).toLowerCase();
                AppLog.e("----------------checkApp2："+hexMd5);
            }
            boolean state = true;
            String message = "";
            // The trailing comma is cut off: with the device and key absent, message becomes
            // "device_code,key", state becomes "false" and value stays empty.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                state = false;
                message = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            Map<String, Object> data =new HashMap();
            data.put("action", "checkAppV2");
            Map<String,Object> body = new HashMap();
            body.put("member_code",member_code);
            body.put("device_code",device_code);
            body.put("value",hexMd5);
            body.put("message",message);
            body.put("device_type","1");
            body.put("state", state+"");
            data.put("response",body);
            // The reply is {"action":"checkAppV2","response":{…}}, with state sent as the text
            // "true" or "false" and device_type always "1".
            String json = gson.toJson(data);
            String jsonUF = ConfigUtil.base64Replace(json);
            AppLog.e("----------------checkApp3："+json);
            final String htm = "javascript: callbackData('"+ jsonUF +"')";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null)
                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AppLog.e("执行JS结果:" + value);
                            }
                        });
                }
            });
        }

    }

    /**
     * Removes one leading slash from the key ("/rec/q1" becomes "rec/q1"; "//x" becomes "/x"). It
     * then asks for microphone and storage on the UI thread. Type 0 opens AudioRecordDialog2,
     * which returns only a path; type 1 opens AudioRecordDialog, which returns a path and text.
     * Any other type, or a refused permission, does nothing.
     */
    private void audioDoing(int type, String middlePath1){
        String middlePath = middlePath1;
        if (middlePath1.startsWith("/")){
            middlePath = middlePath1.substring(1,middlePath1.length());
        }
        String finalMiddlePath = middlePath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rxPermissions.request(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // 申请权限
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean){
                                    if (type == 0){
                                        audioRecordDialog2 = new AudioRecordDialog2(WebviewSurveyActivity.this);
                                        audioRecordDialog2.setMiddlePath(finalMiddlePath);
                                        audioRecordDialog2.setAudioRecordListener(new AudioRecordDialog2.AudioRecordListener() {
                                            @Override
                                            public void audioRecordCommint(final String path) {
                                                AppLog.e("录音结束，调用appIatCallback; path："+ path);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // An empty path means nothing was recorded, and the
                                                        // page is not called back.
                                                        if (!TextUtils.isEmpty(path)){
                                                            String htm = "javascript:appIatCallback('"+path+"')";
                                                            if (webView != null)
                                                                webView.evaluateJavascript(htm, new ValueCallback<String>() {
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
                                    }else if (type == 1){
                                        audioRecordDialog = new AudioRecordDialog(WebviewSurveyActivity.this);
                                        audioRecordDialog.setMiddlePath(finalMiddlePath);
                                        audioRecordDialog.setAudioRecordListener(new AudioRecordDialog.AudioRecordListener() {
                                            @Override
                                            public void audioRecordCommint(final String path, final String txt) {
                                                AppLog.e("录音结束，调用appIatCallback;"+path);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (!TextUtils.isEmpty(path)){
                                                            // The path and the text are inserted as two
                                                            // single-quoted arguments of appIatCallback.
                                                            String htm = "javascript:appIatCallback('"+path+"','"+txt+"')";
                                                            if (webView != null)
                                                                webView.evaluateJavascript(htm, new ValueCallback<String>() {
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

    /**
     * The member code is cached after the first successful lookup, so later QR shares skip the
     * network. A response code other than 200 does nothing, and a failed request shows a toast
     * through ToastUtil.showMsg.
     */
    private void searchAccount() {
        if (TextUtils.isEmpty(mMemberCode)) {
            subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String result) {
                    IAccountBean iAccountBean = gson.fromJson(result, IAccountBean.class);
                    if (iAccountBean.getCode() == 200) {
                        AccountBean bean = iAccountBean.getData();
                        mMemberCode = bean.getMemberCode();
                        String shareUrl = String.format(HttpInterface.QRCODE_INVITE, mMemberCode);
                        shareQrCode(shareUrl);
                    }
                }

                @Override
                public void fail(String result, int code, String msg) {
                    ToastUtil.showMsg(WebviewSurveyActivity.this, code, msg, true);
                }
            });
        } else {
            String shareUrl = String.format(HttpInterface.QRCODE_INVITE, mMemberCode);
            shareQrCode(shareUrl);
        }
    }
    /**
     * Forwards a page request through subjectService.jsInterface and answers the page. The result
     * is wrapped as {"action":action,"response":<result>} and sent through base64Replace. On
     * success it goes to callbackData or, when a marker is set, to callbackMethod, and the close
     * button is refreshed afterwards. Failures always go to callbackData.
     */
    private void jsRequset(final String action, final String method, final String url1, final Object data1, final String callbackMethod) {
        subjectService.jsInterface(url1, method, data1, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(final String result) {
                // Success replies are dropped when the activity is finishing or the webview has
                // already been released by onDestroy.
                if (!isFinishing()&& webView != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The server result must parse as a JSON object; anything else
                                // raises a JSONException and the page gets no reply.
                                JSONObject json = new JSONObject(result);
                                Map<String, Object> data =new HashMap();
                                data.put("action", action);
                                data.put("response", json);
                                JSONObject json2 = new JSONObject(data);
                                AppLog.e("js参数:" + json2.toString());
                                String jsonUF = ConfigUtil.base64Replace(json2.toString());
                                String htm = "";
                                if (TextUtils.isEmpty(callbackMethod)){
                                    htm = "javascript: callbackData('"+ jsonUF +"')";
                                }else {
                                    htm = "javascript: callbackMethod('"+ jsonUF +"')";
                                }
                                webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        AppLog.e("关闭按钮：jsRequset");
                                        closeShow();
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(final String result, int code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The failure body must also be a JSON object to reach the page;
                            // callbackMethod is not used on this path.
                            JSONObject json = new JSONObject(result);
                            Map<String, Object> map =new HashMap();
                            map.put("action", action);
                            map.put("response", json);
                            JSONObject json2 = new JSONObject(map);
                            String jsonUF = ConfigUtil.base64Replace(json2.toString());
                            final String htm = "javascript: callbackData('"+ jsonUF +"')";
                            AppLog.e("返回给JS结果:"+htm);
                            if (webView != null)
                                webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                    }
                                });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * A back key press is consumed and handled by back(); all other keys keep their default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//点击返回键
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation before leaving. Confirming sets RESULT_CANCELED and finishes; the
     * dialog is kept in a field so its own button can dismiss it.
     */
    private void logoffSurvey() {
        okCancelDialog = BottomDialog.getOkandCancelDialog(WebviewSurveyActivity.this, "确认退出问卷？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okCancelDialog.dismiss();
                setResult(RESULT_CANCELED);
                WebviewSurveyActivity.this.finish();
            }
        });
        okCancelDialog.show();
    }

    /**
     * Views bound in fingById; webView is set to null in onDestroy, which is why delayed code
     * checks it first.
     */
    LinearLayout titleBack,llContent,lyRight;
    TextView tvTitle,tvToback,tvRight;
    X5Webview webView;
    ImageView ivToback,ivToClose;
    FrameLayout flContent;
    FrameLayout fl_ad,fl_webView;
    View viewLineTop;

    /**
     * Binds the views and sets the default handlers for the title back button and the right area.
     * setupNavBarRightButton can later replace the right-area handler.
     */
    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (X5Webview) findViewById(R.id.webView);
        ivToback = (ImageView) findViewById(R.id.iv_toback);
        tvToback = (TextView) findViewById(R.id.tv_toback);
        flContent = findViewById(R.id.fl_content);
        llContent = findViewById(R.id.ll_content);
        lyRight = findViewById(R.id.ly_right);
        viewLineTop = findViewById(R.id.view_line_top);
        tvRight = findViewById(R.id.tv_right);
        ivToClose = findViewById(R.id.iv_toClose);
        fl_ad = findViewById(R.id.fl_ad);
        fl_webView = findViewById(R.id.fl_webView);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After completion the page finishes without calling setResult; before completion
                // the user must confirm exiting.
                if (isCompete){
                    finish();
                }else {
                    logoffSurvey();
                }
            }
        });

        lyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick())return;
                // Only a "权益值" page opens the detail page (H5_URL plus APP_CREDIT_DETAIL), whose
                // title init then paints red. Taps within ConfigUtil.isFastDoubleClick's window
                // are ignored.
                if ("权益值".equals(title)){//默认 权益值明细
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL")+HttpInterface.APP_CREDIT_DETAIL);
                    bundle.putString(ConstantUtil.PARAM_DATA, "权益值明细");
                    gotoIntent(WebviewSurveyActivity.class,bundle);
                } else if (pageType == 0) {
                    // In task mode the right area opens the refresh, close and feedback sheet
                    // built in doDialogInit.
                    doDialog.show();
                } else {
                    // For other pages the current URL is shared as a link, type 0; page-title
                    // pages use the webview's current title as the share title.
                    IShareBean bean = new IShareBean();
                    bean.setType(0);//url分享
                    if ("H5title".equals(title)) {
                        bean.setTitle(webView.getTitle());
                    } else {
                        bean.setTitle(title);
                    }
                    bean.setTargetUrl(url);
                    bean.setShareContent(shareContent);
                    UmengUtil.share(WebviewSurveyActivity.this, bean, umShareListener);
                }
            }
        });
    }

    /**
     * 返回
     */
    private void back() {
        // Refreshes the close button first, then checks in priority order: a pending reward dialog
        // blocks leaving, completion finishes with RESULT_OK, allowed history goes back one page,
        // and anything else asks for confirmation.
        closeShow();
        AppLog.e("isCompete状态："+isCompete);
        if (shouldRewardNextAlertDialog != null) {
            shouldRewardNextAlertDialog.show();
            return;
        }

        Intent data = new Intent();
        if (isCompete) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        // setBack(true) is set before goBack so that the webview can tell this navigation apart
        // from others; it is cleared again after one second.
        if (isGoBack && webView.canGoBack()) {//允许返回 可返回上一页
            AppLog.e("111111111111111111111111111111111111111111111");
            webView.setBack(true);//执行返回
            webView.goBack();//返回上一页面

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The webview may have been released by onDestroy within that second.
                    if (webView!=null) {
                        webView.setBack(false);
                    }
                }
            }, 1000);
        } else {
            logoffSurvey();
        }
    }

    private Dialog doDialog;
    /**
     * Built only for task pages. The sheet offers refresh (resume and reload the webview), close
     * (finish with no result set), feedback, and cancel.
     */
    private void doDialogInit() {
        View view = View.inflate(this, R.layout.dialog_task_do, null);
        doDialog = BottomDialog.getBottomDialog(this, view);
        view.findViewById(R.id.tv_task_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//刷新按钮
                doDialog.dismiss();
                if (webView != null) {
                    webView.onResume();
                    webView.reload();
                }
            }
        });
        view.findViewById(R.id.tv_task_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭按钮
                doDialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.tv_task_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//反馈按钮
                doDialog.dismiss();
                toFeedback();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消按钮
                doDialog.dismiss();
            }
        });
    }

    private String loadingUrlSave;
    /**
     * Once the storage helper reports true, the current screen image is captured through
     * AbFileCache and sent to HelpQuestionActivity together with the task bean and loadingUrlSave,
     * using request code 1. If storage is refused, nothing opens.
     */
    private void toFeedback() {
        Bundle bundle = new Bundle();
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean result) {
                if (result) {
                    bundle.putString(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, AbFileCache.GetandSaveCurrentImage(WebviewSurveyActivity.this));
                    bundle.putSerializable(ConstantUtil.PARAM_DATA2, mNewTaskBean);
                    bundle.putSerializable(ConstantUtil.PARAM_DATA3, loadingUrlSave);
                    Intent intent = new Intent(WebviewSurveyActivity.this,HelpQuestionActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 投票结果未通过时带结果返回
     *
     * @param bean
     */
    private void voteSuccess(CheckInResultBean bean) {
        // A successful vote leaves the page open; a failed one finishes with the custom result
        // code 2 and the bean under PARAM_DATA.
        if (!bean.isResult()) {
            Intent intent = new Intent();
            intent.putExtra(ConstantUtil.PARAM_DATA, bean);
            setResult(2, intent);
            finish();
        }
    }


    /**
     * 清除缓存
     */
    private void clearCookie() {
        // Called only from loadView, before any content loads, when PARAM_IS_CLEAR_COOKIE is set.
        AppLog.e("清除webview缓存");
        QbSdk.clearAllWebViewCache(this, true);
    }

    /**
     * Request 202 finishes the page only on RESULT_OK; permission results that use the same code
     * arrive through onRequestPermissionsResult, not here. Every result is then forwarded to
     * UMShareAPI so that share callbacks complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 202 && resultCode == RESULT_OK){
            finish();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e("webView onResume() :"+isReload);
        // When PARAM_IS_RELOAD is set, the page reloads on every return to the activity.
        if (isReload){
            webView.reload();
            AppLog.e("webView.reload()");
        }
        // Task pages mark a survey as in progress; onDestroy clears the same flag.
        if (pageType == 0) {
            SPUtils.getInstance().put("IS_SURVEY_DOING",true);//打开正在回答调研
        }


        // In page-title mode the webview's own title is offered; otherwise the fixed title, which
        // setUrlTitle ignores in that mode.
        if (webView.isGetTitle()){
            setUrlTitle(webView.getTitle());
        }else {
            setUrlTitle(title);
        }

        // A pending exit-intercept dialog is shown again whenever the user returns.
        if (shouldRewardNextAlertDialog != null&&!shouldRewardNextAlertDialog.isShowing()) {
            shouldRewardNextAlertDialog.show();
        }

        //覆盖剪切板内容
        if (!TextUtils.isEmpty(taskId)||null!=mNewTaskBean) {//如果是任务
            // For task pages, every return after the first replaces the clipboard with a fixed
            // notice string, so text copied in other apps cannot be pasted into the task.
            if (isFirstResume) {
                isFirstResume = false;
                return;
            }
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Creates a new text clip to put on the clipboard
                    ClipData clip = ClipData.newPlainText("label", "提示：禁止使用粘贴功能");
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != webView) {
            webView.clear(null);
        }
    }

    /**
     * Kept between the exchangeEndToWechatMiniApp action and the permission result for request
     * 202.
     */
    private ExchangeEndToWechatMiniAppBean exchangeEndToWechatMiniAppBean;
    /**
     * Parses the page payload into InvitePictureSaveBean; a null parse result does nothing. After
     * storage access is confirmed, the image at data.imgUrl is downloaded and shared.
     */
    private void shareNowMy(String data) {
        final InvitePictureSaveBean mBean = gson.fromJson(data, InvitePictureSaveBean.class);
        if (mBean == null) return;
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean result) {
                if (result) {
                    shareNowMySave(mBean.getData().getImgUrl());
                }
            }
        });
    }
    /**
     * Downloads the image to a new media path, announces the file to the media scanner so the
     * gallery can list it, and shares the local file as type 5. A download error posts -1, which
     * shows the save-failed toast.
     */
    private void shareNowMySave(String imgUrl){
        final String downPath = AbFileCache.getOutputMediaFilePath(this, 1);
        FileDownloader.getImpl().create(imgUrl)
                .setPath(downPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Uri uri = Uri.fromFile(new File(downPath));
                        // 通知图库更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        IShareBean bean = new IShareBean();
                        bean.setType(5);
                        bean.setLocalPicture(new File(downPath));
                        UmengUtil.share(WebviewSurveyActivity.this, bean, umShareListener);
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
     * Same parsing and storage check as shareNowMy, but the download only saves the image.
     */
    private void savePicLocal(String data) {
        final InvitePictureSaveBean mBean = gson.fromJson(data, InvitePictureSaveBean.class);
        if (mBean == null) return;
        rxPermissionsCunChuUtil.start(new OnResultListener() {
            @Override
            public void success(boolean result) {
                if (result) {
                    downFile(mBean.getData().getImgUrl());
                }
            }
        });
    }

    /**
     * On completion, the file is announced to the media scanner and message 0 shows the saved
     * toast; an error posts -1 for the failure toast.
     */
    private void downFile(String imgUrl){
        final String downPath = AbFileCache.getOutputMediaFilePath(this, 1);
        FileDownloader.getImpl().create(imgUrl)
                .setPath(downPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Uri uri = Uri.fromFile(new File(downPath));
                        // 通知图库更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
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
     * Runs the bridge's save and share requests on the main thread. Message codes: -1 save failed,
     * 0 saved, 1 shareNowMy, 2 savePicLocal, 3 jsAPPShare.
     */
    private class MyHandler extends Handler {
        private WeakReference<WebviewSurveyActivity> mainActivity;
        public MyHandler(WebviewSurveyActivity context) {
            mainActivity = new WeakReference<>(context);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final WebviewSurveyActivity activity = mainActivity.get();
            // Messages are dropped once the activity reference is gone or the activity is
            // finishing.
            if(activity != null&&!activity.isFinishing()) {
                switch (msg.what){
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
                        savePicLocal((String)msg.obj);
                        break;
                    case 3:
                        jsAPPShare();
                        break;
                }
            }
        }
    }
    /**
     * Fetches share settings from the server and shares them as type 6 with title, icon, subtitle
     * and URL. A non-200 response or a failed request does nothing.
     */
    private void jsAPPShare() {
        subjectService.appShare(getClass().getSimpleName(),new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                IAppShareBean responseBean = gson.fromJson(result, IAppShareBean.class);
                if (responseBean.getCode() == 200){
                    AppShareBean bean = responseBean.getData();
                    IShareBean iShareBean = new IShareBean();
                    iShareBean.setType(6);
                    iShareBean.setTitle(bean.getTitle());
                    iShareBean.setShareImage(bean.getIcon());
                    iShareBean.setShareContent(bean.getSub());
                    iShareBean.setTargetUrl(bean.getUrl());
                    UmengUtil.share(WebviewSurveyActivity.this,iShareBean,umShareListener);
                }
            }

            @Override
            public void fail(String result, int code, String msg) {
            }
        });
    }

    /**
     * Shares the formatted QR invite URL as an image, type 3.
     */
    private void shareQrCode(String url) {
        IShareBean iShareBean = new IShareBean();
        iShareBean.setType(3);
        iShareBean.setShareImage(url);
        UmengUtil.share(WebviewSurveyActivity.this,iShareBean,umShareListener);
    }
    /**
     * Landscape swaps FLAG_FORCE_NOT_FULLSCREEN for FLAG_FULLSCREEN, and portrait does the
     * reverse, so only one of the two flags is set at a time.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        switch (orientation){
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);// 清除非全屏的flag
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏的flag
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 清除全屏的flag
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//设置非全屏的flag
                break;
        }
    }
    /**
     * Loads the ad config for slot arguments (4,0), counts an exposure with
     * advertisementsInc(0,1,0,0,id), and stores exposeId for the later load and click counts. It
     * then requests a reward video whose callbacks go to adResultListener. A failed config request
     * does nothing.
     */
    private void showLotteryRewardVideo(){
        SubjectServiceImpl.getInstance().advertisementsConfigGeneral(4,0, new HttpRequestResponseListener.ResponseResult() {
            public void success(String result) {
                Gson gson = new Gson();
                BaseResponse<AdvertisementsConfigBean> data = gson.fromJson(result, new TypeToken<BaseResponse<AdvertisementsConfigBean>>() {}.getType());
                AdvertisementsConfigBean mAdvertisementsConfigBean = data.getData();
                SubjectServiceImpl.getInstance().advertisementsInc(0, 1, 0, 0, mAdvertisementsConfigBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void fail(String result, int code, String msg) {
                    }

                    @Override
                    public void success(String result) {
                    }
                });
                exposeId = mAdvertisementsConfigBean.getExposeId();
                AdvertisementsUtil.getInstance().getRewardScreenVideo(WebviewSurveyActivity.this, mAdvertisementsConfigBean.getPlatform(), mAdvertisementsConfigBean.getPosition(),
                        mAdvertisementsConfigBean.getExposeId() + "", mAdvertisementsConfigBean.getAppId(), true, adResultListener);
            }

            @Override
            public void fail(String result, int code, String msg) {
            }
        });
    }
    /**
     * Shared by both ad listeners, so the most recent showLotteryRewardVideo or
     * showLotteryResultFeed call decides which id later counts use.
     */
    int exposeId;
    /**
     * Set by adResultListener.result and read in closeAd to tell the page whether the video earned
     * its reward.
     */
    boolean isReward = false;
    /**
     * Reports reward-video events back to the page and the server. A successful load counts with
     * (0,0,1,0), a click with (0,0,0,1), a reward posts showLotteryRewardVideo with response 1,
     * and closing posts closeAd with 1 or 0 depending on isReward.
     */
    private ADResultListener adResultListener = new ADResultListener() {
        @Override
        public void loadRewardVideoAdSusscess(boolean boo) {
            AppLog.e("loadRewardVideoAdSusscess:"+boo);
            if (!boo){
                return;
            }
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 1, 0,exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void fail(String result, int code, String msg) {

                }

                @Override
                public void success(String result) {

                }
            });
        }

        @Override
        public void result(boolean boo, String msg, int from) {
            isReward = boo;
            AppLog.e("boolean:"+boo);
            if (boo){
                postMessage("showLotteryRewardVideo",1);
            }
        }

        @Override
        public void closeAd(){
            AppLog.e("closeAd():isReward："+isReward);
            if (isReward) {
                postMessage("closeAd",1);
            }else {
                postMessage("closeAd",0);
            }

        }

        @Override
        public void adClickListener(){
            AppLog.e("adClickListener()");
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 0, 1,exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void fail(String result, int code, String msg) {

                }

                @Override
                public void success(String result) {

                }
            });
        }
    };

    /**
     * Reports feed-ad events. A load tells the page 1 or 0; only a successful load makes fl_ad
     * visible and counts with (0,0,1,0). Closing hides and empties fl_ad, and a click counts with
     * (0,0,0,1).
     */
    private ADResultListener adBannerResultListener = new ADResultListener() {
        @Override
        public void loadRewardVideoAdSusscess(boolean boo) {
            AppLog.e("loadRewardVideoAdSusscess:"+boo);
            if (boo){
                postMessage("showLotteryResultFeed",1);
            }else {
                postMessage("showLotteryResultFeed",0);
            }
            if (!boo){
                return;
            }
            fl_ad.setVisibility(View.VISIBLE);
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 1, 0,exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void fail(String result, int code, String msg) {

                }

                @Override
                public void success(String result) {

                }
            });
        }

        @Override
        public void result(boolean boo, String msg, int from) {
            AppLog.e("boolean:"+boo);
        }

        @Override
        public void closeAd(){
            fl_ad.setVisibility(View.GONE);
            fl_ad.removeAllViews();
        }

        @Override
        public void adClickListener(){
            AppLog.e("adClickListener()");
            SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 0, 1,exposeId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void fail(String result, int code, String msg) {

                }

                @Override
                public void success(String result) {

                }
            });
        }
    };

    /**
     * Same flow as showLotteryRewardVideo with slot arguments (5,0), but the ad is placed in fl_ad
     * using the config's type, width and height, and its events go to adBannerResultListener.
     */
    private void showLotteryResultFeed(){
        SubjectServiceImpl.getInstance().advertisementsConfigGeneral(5,0, new HttpRequestResponseListener.ResponseResult() {
            public void success(String result) {
                Gson gson = new Gson();
                BaseResponse<AdvertisementsConfigBean> data = gson.fromJson(result, new TypeToken<BaseResponse<AdvertisementsConfigBean>>() {}.getType());
                AdvertisementsConfigBean mAdvertisementsConfigBean = data.getData();
                SubjectServiceImpl.getInstance().advertisementsInc(0, 1, 0, 0, mAdvertisementsConfigBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void fail(String result, int code, String msg) {
                    }

                    @Override
                    public void success(String result) {
                    }
                });
                exposeId = mAdvertisementsConfigBean.getExposeId();

                AdvertisementsUtil.getInstance().playDialogAd(WebviewSurveyActivity.this,fl_ad,mAdvertisementsConfigBean.getPlatform(),mAdvertisementsConfigBean.getPosition(),
                        mAdvertisementsConfigBean.getType(),mAdvertisementsConfigBean.getWidth(),mAdvertisementsConfigBean.getHeight(),adBannerResultListener);
            }

            @Override
            public void fail(String result, int code, String msg) {
            }
        });
    }
    /**
     * Sends {"action":action,"response":response} through base64Replace to callbackData on the UI
     * thread. For example, postMessage("closeAd",0) delivers the encoded form of
     * {"action":"closeAd","response":0}. This reply is wrapped in double quotes, unlike the single
     * quotes used elsewhere.
     */
    public void postMessage(String action,int response) {
            Map<String, Object> data =new HashMap();
            data.put("action", action);
            data.put("response", response);
            JSONObject json = new JSONObject(data);
            AppLog.e("js参数:"+json.toString());
            final String htm = "javascript:callbackData(\""+ ConfigUtil.base64Replace(json.toString()) +"\")";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLog.e("js参数:"+htm);
                    if (webView != null)
                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                AppLog.e("执行JS结果:"+value);
                            }
                        });
                }
            });
    }
}
