/*
 * Runs the app's launch sequence as a chain of callbacks, where each step starts the next from its
 * listener. loadView records OS and emulator info into ConfigHelp, drops duplicate task instances,
 * then gates on the stored privacy agreement before the version check. init fetches remote config
 * and either asks for READ_PHONE_STATE or skips it, then the OAID is obtained and the device is
 * registered. Routing afterwards goes to SplashActivity after an install or update, or to an ad
 * screen, MainActivity or LoginActivity via posters and usersAccount. State shared between steps
 * lives in SPUtils keys and MyApplication fields, so reordering steps changes what later steps
 * read.
 */
package com.cybevio.zhuandian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.api.utils.JCollectionAuth;

import com.android.volley.toolbox.Rsa;
import com.google.gson.Gson;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.cybevio.zhuandian.common.ad.CSJSplashActivity;
import com.cybevio.zhuandian.common.ad.qqad.QQOpenSplashActivity;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.dialog.PrivaceDialog;
import com.cybevio.zhuandian.dialog.VersionCheckDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.ConfigHelp;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IConfigBean;
import com.cybevio.zhuandian.model.IDevicesBean;
import com.cybevio.zhuandian.model.IMobileSecretBean;
import com.cybevio.zhuandian.model.IPostersBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.login.SplashActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.NotificationUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.PhoneNumberAuthHelperUtil;
import com.cybevio.zhuandian.view.TaskSample;

import io.reactivex.functions.Consumer;

public class WelcomeActivity extends UnBaseActivity {
    /**
     * Parsed posters response, assigned only in the posters success callback and read there to
     * pick the ad route.
     */
    private IPostersBean mPostersBean;
    /**
     * versionCode saved under INSTALL_VERSION by the previous run (0 if none), read in loadView
     * before uploadDeviceDoc overwrites the key, so it still holds the old value when compared
     * with versioncode.
     */
    private int install_version;
    private PrivaceDialog privaceDialog;
    /**
     * Filled from PackageInfo in uploadDeviceDoc; if the package lookup throws it keeps its prior
     * value, 0 on the first call.
     */
    private int versioncode = 0;
    public Gson gson = new Gson();
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    FrameLayout welcome_layout;
    LinearLayout ll_bottom;
    LinearLayout ll_m;
    /**
     * Created in loadView and recreated in getDeviceInfo when it is null or its isGranted call
     * throws.
     */
    private RxPermissions rxPermissions;
    /**
     * Rationale dialog shown under the system permission prompt; both subscribe callbacks in
     * getDeviceInfo dismiss it once the request settles.
     */
    private Dialog perDialog;

    private Animation mFadeIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Builds the screen, then starts the flow: privacy gate first, then checkVerson, which leads
     * on to init.
     */
    @Override
    public void loadView() {
        setContentView(R.layout.activity_welcome);
        findById();

        // Runs before the task-root check, so OS and emulator values are set even when this
        // instance closes at once; the emulator check is reduced to "2" for emulator or "1"
        // otherwise and passed through Rsa.encryptByPublic before it is stored.
        ConfigHelp.setOs(String.valueOf(AppCtxUtils.getOS()));
        ConfigHelp.setZd(Rsa.encryptByPublic(EmulatorDetectUtil.isEmulatorFromAll(AppCtxUtils.getContext())?"2":"1"));
        //如果不是根Activity
        if (!isTaskRoot()) {
            // A second instance, for example from tapping the launcher icon while the app's task
            // already exists, leaves so the running task is shown instead of restarting the launch
            // flow.
            finish();
            return;
        }
        //获取当前屏幕高
        DisplayUtil.getScreenHeight(AppCtxUtils.getContext());

        rxPermissions = new RxPermissions(this);
        // Example: nothing stored gives 0, and a current versionCode of 12 later differs from it,
        // so the device step routes to SplashActivity instead of posters.
        install_version = SPUtils.getInstance().getInt("INSTALL_VERSION", 0);
        // Until the agreement is accepted, the dialog's click handler is the only path forward; a
        // previous acceptance goes straight to the version check.
        if (!SPUtils.getInstance().getBoolean("IS_PRIVACE_AGREEMENT", false)) {
            privaceDialog = new PrivaceDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privaceDialog.dismiss();
                    // Push collection authorization and the saved flag come before
                    // MyApplication.init() and checkVerson, and the flag makes the next launch
                    // skip this dialog.
                    JCollectionAuth.setAuth(WelcomeActivity.this, true);
                    SPUtils.getInstance().put("IS_PRIVACE_AGREEMENT", true);
                    MyApplication.getInstance().init();
                    checkVerson();
                }
            });
            privaceDialog.show();
        } else {
            checkVerson();
        }
    }


    /**
     * init runs when the checker reports nothing to show, or when a shown version dialog is
     * closed; while that dialog stays open the launch flow waits here.
     */
    private void checkVerson() {
        VersionCheckDialog versionCheckDialog = new VersionCheckDialog(this, new VersionCheckDialog.VersionResultListener() {
            @Override
            public void result(boolean show) {
                if (!show) {
                    init();
                }
            }

            @Override
            public void close() {
                init();
            }
        });
        versionCheckDialog.start();
    }

    private void findById() {
        welcome_layout = findViewById(R.id.welcome_layout);
        ll_bottom = findViewById(R.id.ll_bottom);
        ll_m = findViewById(R.id.ll_m);
    }

    /**
     * Must run before the permission request so the explanation sits beneath the system prompt;
     * the dialog is kept in perDialog so the permission callbacks can dismiss it.
     */
    private void initPer() {
        perDialog = BottomDialog.getLabelDialog(this, "读取设备通话状态和识别码权限使用说明", "用于获取设备唯一标识，供问卷推送及市场研究使用。");
        perDialog.show();
    }


    /**
     * API 26 and later reject TYPE_PHONE for app overlays and TYPE_APPLICATION_OVERLAY does not
     * exist before that, so the type is picked by SDK level.
     */
    public int getSupportedWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }



    /**
     * Requests remote config keyed by this class's simple name; success stores it and picks the
     * device step, while failure offers a retry that calls init again.
     */
    private void init() {
        //权限校验后
        SubjectServiceImpl.getInstance().config(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                // Gson returns null for an empty body, and that case is sent to the same fail
                // handler with retCode 0, so the retry dialog shows the raw json as its message.
                IConfigBean mIConfigBean = new Gson().fromJson(json, IConfigBean.class);
                if (mIConfigBean == null) {
                    fail(json, 0, "");
                    return;
                }
                if (mIConfigBean != null) {
                    //刷新MyApplication config
                    MyApplication.getInstance().setmConfigBean(mIConfigBean.getData());
                    SPUtils.getInstance().put("H5_URL", mIConfigBean.getData().getH5Url());
                    SPUtils.getInstance().put("URL_CARD_LOTTERY", mIConfigBean.getData().getLotteryCardV2());
                    SPUtils.getInstance().put("URL_CARD_INCOME", mIConfigBean.getData().getIncomeCard());
                    // The config object goes to MyApplication, three page URLs go to SPUtils, and
                    // ldcKey goes to HttpManager, all before any later request in the flow is
                    // sent.
                    HttpManager.getInstance().setLdcKey(mIConfigBean.getData().getLdcKey());
                }
                AppLog.e("obtainAuthorization:"+mIConfigBean.getData().isObtainAuthorization());
                //判断是申请获取权限开关？
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When obtainAuthorization is false the permission step is skipped and the
                        // flow goes straight to OAID lookup and device upload.
                        if (mIConfigBean.getData().isObtainAuthorization()) {
                            getDeviceInfo();
                        } else {
                            uploadDevice();
                        }
                    }
                });

            }

            @Override
            public void fail(String result, int retCode, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Showing a dialog on a finishing or destroyed activity fails because its
                        // window is gone, so the error dialog is only built while the screen is
                        // alive.
                        if (!isFinishing()&&!isDestroyed()){
                            OkCancelDialog okCancelDialog = new OkCancelDialog(WelcomeActivity.this);
                            okCancelDialog.setValue("发生错误", result, "立即重试", "退出应用", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    okCancelDialog.dismiss();
                                    //重新执行方法
                                    init();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    okCancelDialog.dismiss();
                                    finish();
                                }
                            });
                            // Not cancelable, so back or an outside touch cannot close it and
                            // leave the flow with no request pending; only retry or exit moves on.
                            okCancelDialog.setCancelable(false);
                            okCancelDialog.show();
                        }

                    }
                });
            }
        });
        // Written as soon as the config request is sent, without waiting for its result.
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
    }


    private void getDeviceInfo() {
        //页面已退出，不再进行任何操作,将无法弹窗
        if (isFinishing() || isDestroyed()) {
            return;
        }
        //获取设备权限时间
        long readPhoneStateTime = SPUtils.getInstance().getLong("READ_PHONE_STATE_TIME", 0);
        // READ_PHONE_STATE_TIME is stamped whatever the outcome of the permission step; 0 means it
        // never ran, so the prompt is shown, and otherwise compareWithNowHour(time, 1) returning
        // false skips the prompt and uploads directly.
        if (readPhoneStateTime != 0 && !DateUtil.compareWithNowHour(readPhoneStateTime, 1)) {
            uploadDevice();
            return;
        }

        // 1.权限校验
        runOnUiThread(() -> {
            try {
                // 再次检查页面状态，防止在runOnUiThread排队期间页面被销毁
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // 确保rxPermissions已初始化
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                // 检查设备信息权限
                boolean isGranted = false;
                // Exceptions from RxPermissions are caught here and treated as not granted, so the
                // flow falls through to the request branch instead of stopping.
                try {
                    isGranted = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
                } catch (NullPointerException | IllegalStateException e) {
                    AppLog.e("RxPermissions error: " + e.getMessage());
                    // 重新初始化rxPermissions
                    rxPermissions = new RxPermissions(this);
                    // 不要再次检查权限，直接走默认逻辑
                    isGranted = false;
                }

                // Grant, denial, request error and unexpected exception all stamp the time and
                // call uploadDevice, so a refusal never blocks the launch.
                if (isGranted) {
                    //权限已授予
                    SPUtils.getInstance().put("READ_PHONE_STATE_TIME", System.currentTimeMillis());
                    uploadDevice();
                } else {
                    //权限未授予
                    initPer();
                    // The request emits one Boolean for the single permission; the answer is only
                    // logged, and both callbacks dismiss the rationale and continue the same way.
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (perDialog != null) {
                                        perDialog.dismiss();
                                    }
                                    AppLog.e("imei信息权限：" + aBoolean);
                                    SPUtils.getInstance().put("READ_PHONE_STATE_TIME", System.currentTimeMillis());
                                    uploadDevice();
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    AppLog.e("Permission request error: " + throwable.getMessage());
                                    if (perDialog != null) {
                                        perDialog.dismiss();
                                    }
                                    SPUtils.getInstance().put("READ_PHONE_STATE_TIME", System.currentTimeMillis());
                                    uploadDevice();
                                }
                            });
                }
            } catch (Exception e) {
                // getDeviceInfo方法异常
                AppLog.e("getDeviceInfo exception: " + e.getMessage());
                SPUtils.getInstance().put("READ_PHONE_STATE_TIME", System.currentTimeMillis());
                uploadDevice();
            }
        });
    }

    //传入设备流程
    private void uploadDevice() {
        AppLog.e("oaid uploadDevice()");

        // The OAID arrives asynchronously; the listener stores it on MyApplication before calling
        // uploadDeviceDoc, so device registration always sees it. Inside the anonymous listener,
        // this is the listener object, which is what the synchronized block locks.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                synchronized (this) {
                    MyApplication.getInstance().OAID = oaid;
                    AppLog.e("友盟oaid:" + oaid);
                    uploadDeviceDoc();
                }
            }
        });

    }

    /**
     * Collects build, version and identifier data, registers the device, and in parallel fetches
     * the mobile secret; routing continues from the devices callback.
     */
    private void uploadDeviceDoc() {
        AppLog.e("uploadDeviceDoc");
        String mode = android.os.Build.MODEL; // 手机型号
        String brand = android.os.Build.BRAND;//手机厂商
        String version = android.os.Build.VERSION.RELEASE;//android系统版本号

        PackageManager packageManager = getPackageManager();
        int idType = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versioncode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String imeiStr = "";
        // Below API 26 imeiStr stays empty and is sent as such.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            imeiStr = MyApplication.getInstance().getIMEI(this);
        }
        NotificationManagerCompat.from(this);

        //设备型号最长为24位
        if (mode.length() > 24) {
            mode = mode.substring(0, 23);
        }


        // Saved now, so on the next launch install_version equals versioncode unless the app was
        // updated in between.
        SPUtils.getInstance().put("INSTALL_VERSION", versioncode);

        String androidId = AppCtxUtils.getAndroid_ID();
        String meid = MyApplication.getInstance().meid;
        String oaid = MyApplication.getInstance().OAID;
        String imei = MyApplication.getInstance().imei;
        //设备标识依次取极光推送id、imei、meid、oaid、android_id
        String deviceId = SPUtils.getInstance().getString("jpush_regid");
        AppLog.e("极光推送id：" + deviceId);
        String idRemark;
        if (!TextUtils.isEmpty(deviceId)) {
            idType = 4;
            idRemark = "使用极光推送id代替";
        } else if (!TextUtils.isEmpty(imei)) {
            idRemark = "使用imei代替";
            idType = 1;
            deviceId = imei;
        } else if (!TextUtils.isEmpty(meid)) {
            idType = 6;
            idRemark = "使用meid代替";
            deviceId = meid;
        } else if (!TextUtils.isEmpty(MyApplication.getInstance().OAID)) {
            deviceId = MyApplication.getInstance().OAID;
            idType = 3;
            idRemark = "使用oaid代替";
        } else if (!TextUtils.isEmpty(androidId)) {
            idType = 5;
            idRemark = "使用android_id代替";
            deviceId = androidId;
        } else {
            deviceId = "";
            idRemark = "";
        }

        //生成设备标识
        SubjectServiceImpl.getInstance().devices(deviceId, idType, imeiStr, meid, oaid, androidId, version,
                brand, mode, NotificationUtil.isPermissionOpen(this), idRemark, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {

                // The device record is handed to HttpManager before routing, so requests made by
                // the next screen can use it; taskSample is created once and reused afterwards.
                IDevicesBean mIDevicesBean = gson.fromJson(json, IDevicesBean.class);
                //刷新mDoc
                HttpManager.getInstance().setDevice(mIDevicesBean.getData());
                //开启在线时间
                if (MyApplication.getInstance().taskSample == null)
                    MyApplication.getInstance().taskSample = new TaskSample();
                MyApplication.getInstance().taskSample.start(0.0, 0.0);
                // Example: stored 0 or 11 against current 12 opens SplashActivity; 12 against 12
                // goes to posters. updateJSID runs after either call.
                if (install_version != versioncode) {
                    toSplashView();
                } else {
                    posters();
                }
                //更新极光id
                updateJSID();
            }

            @Override
            public void fail(String result, int retCode, String msg) {
                //登录已过期
                if ("com.android.volley.AuthFailureError".equals(result)) {
                    gotoIntent(LoginActivity.class, null);
                }
                ToastUtil.showShortToast(msg);
                finish();

            }
        });


        //mobileSecrect 秘钥获取
        SubjectServiceImpl.getInstance().mobileSecrect(new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                IMobileSecretBean mIMobileSecretBean = gson.fromJson(json, IMobileSecretBean.class);
                SPUtils.getInstance().put("MobileSecret", mIMobileSecretBean.getData().getSecret());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //用于秒登
                        PhoneNumberAuthHelperUtil.getInstance();
                    }
                });


            }

            @Override
            public void fail(String result, int retCode, String msg) {
                mLoadDialog.dismiss();
            }
        });
    }

    /**
     * Sends the stored push registration id only when one exists; success is ignored and failure
     * only shows a toast, so the launch flow never waits on it.
     */
    private void updateJSID() {
        //更新推送id
        String jpushRegId = SPUtils.getInstance().getString("jpush_regid", "");
        AppLog.e("极光推送id:" + jpushRegId);
        if (!TextUtils.isEmpty(jpushRegId)) {
            SubjectServiceImpl.getInstance().notificationToken(jpushRegId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String json) {

                }

                @Override
                public void fail(String result, int retCode, String msg) {
                    ToastUtil.showShortToast(msg);
                }
            });
        }
    }


    /**
     * Fetches splash ad settings with type 0. Code 200 with modules 1 opens SplashAdActivity;
     * modules 2 with platform 1 or 2 opens the matching SDK splash screen; every other case,
     * including a failed request, goes to the account step.
     */
    private void posters() {
        //开屏广告配置
        SubjectServiceImpl.getInstance().posters(getClass().getSimpleName(), 0, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {

                mPostersBean = gson.fromJson(json, IPostersBean.class);
                // When the code is not 200, the flow goes straight on to the account step.
                if (mPostersBean.getCode() == 200) {
                    // 广告配置  modules 1:卡片广告 2:开屏广告
                    if (mPostersBean.getData() != null
                            && mPostersBean.getData().getModules() != null) {

                        if (mPostersBean.getData().getModules() == 1) {
                            Bundle bundle = new Bundle();
                            // The whole data object is passed as one Serializable, so
                            // SplashAdActivity takes over the rest of the routing.
                            bundle.putSerializable(ConstantUtil.PARAM_DATA, mPostersBean.getData());
                            gotoIntent(SplashAdActivity.class, bundle);
                            // Zero transitions on both sides of finish remove the slide between
                            // this screen and the ad screen.
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }else if (mPostersBean.getData().getModules() == 2) {
                            Bundle bundle = new Bundle();
                            //打开开屏广告 平台 1：穿山甲，2：广点通
                            if (mPostersBean.getData().getPlatform()==null)
                                toMainSkip();
                            else if (mPostersBean.getData().getPlatform() == 1){
                                // Both ad screens get the position under PARAM_DATA and the
                                // advertisement id under PARAM_DATA2.
                                bundle.putString(ConstantUtil.PARAM_DATA, mPostersBean.getData().getPosition());
                                bundle.putString(ConstantUtil.PARAM_DATA2, mPostersBean.getData().getAdvertisementId());
                                gotoIntent(CSJSplashActivity.class, bundle);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }
                            else if (mPostersBean.getData().getPlatform() == 2){
                                AppLog.e("播放优量汇广告");
                                bundle.putString(ConstantUtil.PARAM_DATA, mPostersBean.getData().getPosition());
                                bundle.putString(ConstantUtil.PARAM_DATA2, mPostersBean.getData().getAdvertisementId());
                                gotoIntent(QQOpenSplashActivity.class, bundle);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }
                            else
                                toMainSkip();
                            return;
                        }else {
                            toMainSkip();
                            return;
                        }


                    } else {
                        toMainSkip();
                    }

                } else {
                    toMainSkip();
                }

            }

            @Override
            public void fail(String result,int retCode,String msg) {
                ToastUtil.showShortToast(msg);
                toMainSkip();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Keeps the segment after the last "/", e.g. "img/a/b.png" gives "b.png"; a path with no "/"
     * is returned whole, and "a/b/" gives "b" because split drops trailing empty parts.
     */
    private String getFileName(String path) {
        String[] arr = path.split("/");
        return arr[arr.length - 1];
    }

    /**
     * Every route that skips the ads converges here.
     */
    private void toMainSkip() {
        //已登录跳到用户登录事件
        usersAccount();
    }

    /**
     * Without a TOKEN the user goes straight to MainActivity; with one, the account is reloaded
     * first and MainActivity opens only on code 200.
     */
    private void usersAccount() {
        String token = SPUtils.getInstance().getString("TOKEN");

        if (TextUtils.isEmpty(token)) {
            gotoIntent(MainActivity.class, null);
            finish();
        } else {
            SubjectServiceImpl.getInstance().usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String json) {
                    IAccountBean mIAccountBean = gson.fromJson(json, IAccountBean.class);
                    if (mIAccountBean.getCode() == 200) {
                        AccountBean mAccountBean = mIAccountBean.getData();
                        //刷新MyApplication account
                        MyApplication.getInstance().setmAccountBean(mAccountBean);
                        gotoIntent(MainActivity.class, null);
                        finish();
                    }
                }

                @Override
                public void fail(String result, int retCode, String msg) {
                    // On failure the login screen opens; its RESULT_OK comes back to onActivityResult.
                    startActivityForResult(new Intent(WelcomeActivity.this, LoginActivity.class), 1);
                }
            });
        }



    }



    /**
     * Taken after a first install or a versionCode change, instead of the ad step.
     */
    private void toSplashView() {

            gotoIntent(SplashActivity.class,null);
            finish();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login re-enters usersAccount, which reads TOKEN again and tries the account
        // request once more.
        if (resultCode == Activity.RESULT_OK) {
            toMainSkip();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only starts the target; callers call finish themselves when this screen should close.
     */
    @Override
    public void gotoIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }
    /**
     * Every finish call, including the early exit in loadView, drops the exit animation because
     * the transition is overridden right after super.finish.
     */
    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(0, 0);
    }
}
