/*
 * Bootstraps the app process: the static block installs the default pull-to-refresh header and
 * footer, and onCreate starts third-party SDKs only in the main process and only after the stored
 * privacy flag is true. Otherwise push data collection is switched off until init() runs. An
 * activity lifecycle callback counts started activities to detect leaving and returning to the
 * app. On each return it restarts the timed task and may run a version check that leads to a
 * hot-start ad. It also holds shared session state (location, account, config, a Gson instance)
 * behind the static instance.
 */
package com.cybevio.zhuandian;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.cybevio.zhuandian.dialog.VersionCheckDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.ConfigBean;
import com.cybevio.zhuandian.util.UmengUtil;
import com.cybevio.zhuandian.view.MyClassicsFooter;
import com.cybevio.zhuandian.view.MyClassicsHeader;
import com.cybevio.zhuandian.view.TaskSample;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyApplication extends MultiDexApplication implements CameraXConfig.Provider  {
    /**
     * Assigned in onCreate, so it is null before the Application is created.
     */
    public static MyApplication instance;
    public String imei = "";
    public String OAID = "";
    public String meid = "";
    /**
     * Set by getIMEIQ as a reason prefix plus the name of the fallback ID source it chose.
     */
    private String imeiFailReason;
    private ConfigBean mConfigBean;
    private AccountBean mAccountBean;
    private double latitude, longitude;
    public TaskSample taskSample;
    //是否初始化过第三方sdk
    private boolean isSDKsInitialized = false;
    static {//下拉刷新样式设置
        // Runs once when the class loads, before any activity can build a SmartRefreshLayout, so
        // every such layout gets these header and footer views unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MyClassicsHeader(context);
            }
        });
        //设置默认全局刷新Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new MyClassicsFooter(context);
            }
        });
    }
    public static MyApplication getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        AppCtxUtils.init(this);//初始化utils包
        // Set before init() runs, because init() reaches taskSample through getInstance().
        instance = this;
        gson = new Gson();
        // Null if the process cannot be resolved, and then the equals check below is false and all
        // setup is skipped.
        String curProcessName = getProcessName(this);
        AppLog.e("Application onCreate - 进程名: " + curProcessName);
        //application 会在多个进程中启动 需要做判断
        if (getPackageName().equals(curProcessName)) {
            //初始化 app 前后切换监听
            initBackgroundCallBack();
            if (SPUtils.getInstance().getBoolean("IS_PRIVACE_AGREEMENT",false)) {
                init();//初始化三方库
            }else{
                // Until the user accepts the privacy agreement, push data collection stays
                // disabled. init() later turns it on before starting push.
                JCollectionAuth.setAuth(AppCtxUtils.getContext(), false);

            }

        }
        // Clears any flag left over from a previous session so the first background/foreground
        // cycle is handled normally.
        isOtherApp = false;
    }
    /**
     * 根据Pid得到进程名
     */
    private static String getProcessName(Context context) {
        String processName = null;
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            // This loop always exits after one pass; it works as a block that can be left early
            // with break when the service or the process list is null.
            while (true) {
                if (am == null)
                    break;
                List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
                if (l == null)
                    break;
                Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
                while (i.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = (i.next());
                    // Matches this process by pid, so a secondary process gets its own name rather
                    // than the package name.
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }
    //Sdk初始化
    public void init(){
        // Guard so repeated calls, whether from onCreate or elsewhere, start the SDKs only once
        // for the life of the process.
        if(isSDKsInitialized){
            return;
        }
        AppLog.e("isSDKsInitialized:" + isSDKsInitialized);
        isSDKsInitialized = true;
        MultiDex.install(this);
        //初始化 filedownloader
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(20_000) // set connection timeout.
                        .readTimeout(20_000)) // set read timeout.
                ).commit();
        HttpManager.init(this);
        // 创建计时任务
        if (getInstance().taskSample == null) {
            getInstance().taskSample = new TaskSample();
        }

        // preInit must precede init. The share API is obtained between the two calls.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "");
        UMShareAPI.get(this);
        UMConfigure.init(this,
                UMConfigure.DEVICE_TYPE_PHONE,
                "");

        AppLog.e("友盟初始化：MyApplication");
        //记录友盟初始化成功的状态值
        SPUtils.getInstance().put("UMENG_INIT", 1);
        UmengUtil.platformConfig();
        UMConfigure.setLogEnabled(false);
        Tencent.setIsPermissionGranted(true);
        tencentX5Init();

        // Collection is authorised before JPushInterface.init so push starts with consent already
        // recorded.
        JCollectionAuth.setAuth(AppCtxUtils.getContext(), true);
        JPushInterface.init(this);
    }
    private void tencentX5Init(){
        //x5内核初始化
        QbSdk.PreInitCallback cb=new QbSdk.PreInitCallback(){
            @Override
            public void onCoreInitFinished() {}
            @Override
            public void onViewInitFinished(boolean b) {  }
        };
        // The callbacks are empty, so X5 core and view loading finish without any follow-up here.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        //控制Tbs内核加载
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // Gives CameraX the default Camera2-based configuration through CameraXConfig.Provider.
        return Camera2Config.defaultConfig();
    }


    private long mAppStopTimeMillis;

    /**
     * Number of started but not yet stopped activities; zero means none is visible.
     */
    private int appCount;
    // 其他应用如拨打电话的处理
    private boolean isOtherApp;
    // app是否在后台
    private boolean isRunInBackground;

    public void setIsOtherApp(boolean isOtherApp) {
        this.isOtherApp = isOtherApp;
    }
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                //处理多个应用交替执行时不断回调1、回到前台
                if (isRunInBackground) {
                    // Example: the user presses Home and the last activity stops (count 1 to 0,
                    // isRunInBackground true). On return, onActivityStarted sees count 0, calls
                    // back2App, then raises the count to 1.
                    if (appCount == 0) {
                        isRunInBackground = false;
                        back2App(activity);
                    }
                }
                // Incremented after the check, so the check sees 0 only for the first activity to
                // start after a stop.
                appCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When a new activity opens, it starts (count 2) before the old one stops (count
                // 1), so in that order the count does not reach 0.
                appCount--;
                //此处是否进入后台不可靠，因为当打开一个新的Activity时，旧的Activity会先调用onstop.
                //在调用onstartActivity,所以会出现都会执行2、返回后台
                if (appCount == 0) {
                    // Records when the last visible activity stopped.
                    mAppStopTimeMillis = System.currentTimeMillis();
                    leaveApp(activity);
                }
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
    // 1、回到前台
    private void back2App(Activity activity) {

        AppLog.e("热启动：" + isRunInBackground + ";isOtherApp:" + isOtherApp);

        // Consumes the flag: a return flagged as coming from another app skips the timer, the
        // version check and the message flag reset.
        if (isOtherApp) {
            isOtherApp = false;
            return;
        }
        // 增加计时任务开始
        if (taskSample != null) {
            // Restarts the timed task with the last location stored through the setters.
            taskSample.start(longitude, latitude);
            // The check runs only after privacy consent and not while the stored survey flag is
            // set. The survey flag is read without an explicit default.
            if (SPUtils.getInstance().getBoolean("IS_PRIVACE_AGREEMENT", false)
                    && activity!=null && !SPUtils.getInstance().getBoolean("IS_SURVEY_DOING")){
                //检测升级
                {// a new dialog each time, bound to the activity now in front
                    mVersionCheckDialog = new VersionCheckDialog(activity, new VersionCheckDialog.VersionResultListener() {
                        @Override
                        public void result(boolean isNewVersion) {
                            // The hot-start ad is shown when no new version is found or when the
                            // dialog is closed. When a new version is found, no ad is shown here.
                            if(!isNewVersion){
                                taskSample.hotStartAd(activity);
                            }
                        }

                        @Override
                        public void close() {
                            taskSample.hotStartAd(activity);
                        }
                    });
                }
                //开始检测
                mVersionCheckDialog.start();
            }
        }
        //初始化已阅读消息状态
        SPUtils.getInstance().put("MEASSAGE_FLASH",true);
    }
    private VersionCheckDialog mVersionCheckDialog;

    // 2、返回后台
    private void leaveApp(Activity activity) {
        //拨号等其他应用的返回处理逻辑
        if (!isOtherApp) {
            // A departure flagged as another app (for example a phone call) leaves
            // isRunInBackground false, so the matching return does not call back2App. The flag is
            // cleared either way.
            isRunInBackground = true;
        }
        isOtherApp = false;
        AppLog.e("leaveApp Stopped isOtherApp:" + isOtherApp + ";appCount：" + appCount);
    }
    /**
     * 读取 imei 与 meid，返回值始终为空串
     */
    public String getIMEI(Context mContext) {
        try {
            Object mTelephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager==null || "".equals(mTelephonyManager)){
                return "";
            }
            TelephonyManager tpm = (TelephonyManager)mTelephonyManager;
            // Reads the IDs only when READ_PHONE_STATE is granted. Any Throwable is swallowed, so
            // imei and meid keep their earlier values if a call throws.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED
                    ) {//可执行
                imei = tpm.getImei();
                meid = tpm.getMeid();
                tpm.getDeviceId();

                AppLog.e("获取DeviceId");
            }
        } catch (Throwable e) {
        }
        return "";
    }
    /**
     * Picks a fallback device ID in order: OAID, then the stored push registration ID, then
     * Android ID. type 1 and 2 choose the reason prefix and any other value gives the generic one.
     * Example: type 2 with an empty OAID and a stored regid of "abc" returns "abc" with reason
     * "权限未授权，使用极光推送id代替".
     */
    private String getIMEIQ(int type) {
        String _imeiFailReason = "";
        if (type == 1) {
            _imeiFailReason = "android10以上系统，";
        } else if (type == 2) {
            _imeiFailReason = "权限未授权，";
        } else {
            _imeiFailReason = "其他原因，";
        }

        // OAID is used only when it is non-empty and does not contain "0000".
        if (!TextUtils.isEmpty(OAID) && !OAID.contains("0000")) {
            imeiFailReason = _imeiFailReason + "使用oaid代替";
            return OAID;
        }

        // 离线推送 id
        String jPushID = SPUtils.getInstance().getString("jpush_regid");
        if (!TextUtils.isEmpty(jPushID)) {
            imeiFailReason = _imeiFailReason + "使用极光推送id代替";
            return jPushID;
        }
        imeiFailReason = _imeiFailReason + "使用android_id代替";
        return AppCtxUtils.getAndroid_ID();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public AccountBean getmAccountBean() {
        return mAccountBean;
    }

    public void setmAccountBean(AccountBean mAccountBean) {
        // A null account or one with an empty member code is ignored, so the previously stored
        // account is kept.
        if (mAccountBean != null && !TextUtils.isEmpty(mAccountBean.getMemberCode())) {
            this.mAccountBean = mAccountBean;
        }
    }

    public ConfigBean getmConfigBean() {
        return mConfigBean;
    }

    public void setmConfigBean(ConfigBean mConfigBean) {
        this.mConfigBean = mConfigBean;
    }

    /**
     * Created in onCreate and shared across the process; it is null before then.
     */
    public Gson gson;
}
