/*
 * Runs Alipay authorization. startAuth fetches an auth info string from the server, then authV2
 * hands it to the Alipay SDK's AuthTask on a background thread. The result map is posted to
 * mHandler, which reports either the user id or a failure to the registered listener. One shared
 * instance is kept: getInstance creates it, together with the service, on first use and swaps in
 * the latest context on every call. handleMessage calls the listener directly, so setAuthListener
 * needs to be called before authorization completes.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAlipayInfoBean;
import com.cybevio.zhuandian.model.bean.AuthResult;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import java.util.Map;

public class ALiLoginUtils {
    private static ALiLoginUtils INSTANCE;

    /**
     * Message code for results posted by the auth thread; the handler ignores any other code.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static ISubjectService subjectService;
    private Context context;

    public ALiLoginUtils(Context mContext) {
        this.context = mContext;
    }

    /**
     * The context from the latest call replaces the one held by the instance. authV2 casts it to
     * Activity, so callers must pass an Activity.
     */
    public static ALiLoginUtils getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ALiLoginUtils(context);
            subjectService = SubjectServiceImpl.getInstance();
        }
        INSTANCE.context = context;
        return INSTANCE;
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread creating the instance, so
     * the instance must be created on a thread with a looper, such as the main thread. The
     * listener callbacks then run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    Log.e("ALiLoginActivity", "=====resultStatus=====" + resultStatus);
                    Log.e("ALiLoginActivity", "=====resultCode=====" + resultCode);

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The user id comes from the parsed result map and is passed to the
                        // listener.
                        mOnAlipayAuthListener.alipaySuccess(authResult.getUserId());
                        AppLog.e("ALiLoginActivity" + "授权成功");
                    } else {
                        mOnAlipayAuthListener.alipayError();
                        AppLog.e("ALiLoginActivity" + "授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void startAuth() {
        subjectService.alipayInfo(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String message) {
                IAlipayInfoBean alipayInfo = new Gson().fromJson(message, IAlipayInfoBean.class);
                // The response's data field is the auth info string that the SDK expects.
                authV2(alipayInfo.getData());
            }

            @Override
            public void fail(String error, int code, String message) {
                // On failure, a toast shows the code and message, and authV2 is never reached.
                ToastUtil.showMsg(context, code, message, true);
            }
        });
    }

    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask((Activity) context);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                AppLog.e("支付宝授权信息：" + result.get("resultStatus"));

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // AuthTask.authV2 blocks until the user finishes, so the result is handed back
                // through mHandler rather than delivered on this thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    public void setAuthListener(OnAlipayAuthListener mOnAlipayAuthListener) {
        this.mOnAlipayAuthListener = mOnAlipayAuthListener;
    }

    public interface OnAlipayAuthListener {
        void alipaySuccess(String uid);

        void alipayError();
    }

    private OnAlipayAuthListener mOnAlipayAuthListener;

}
