/*
 * Handles JPush receiver callbacks, most of which only log. onMessage rebroadcasts a custom
 * message's text inside the app. onNotifyMessageOpened parses the tapped notification's extras
 * JSON and writes target, subTarget or talkUrl, plus the raw extras, into SPUtils under JPUSH_
 * keys. It then reports the click to the server through notificationClick and brings MainActivity
 * to the front. onRegister keeps the registration id under "jpush_regid".
 */
package com.cybevio.zhuandian.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageService extends JPushMessageReceiver {

    private static final String TAG = "PushMessageService";
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // The custom message text is rebroadcast under this action in the "msg" extra. Only
        // receivers in this app registered for that action get it.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // The outer catch swallows any Throwable, so a failure in parsing, storing or launching is
        // dropped silently and the method returns normally.
        try {
            String notificationExtras = message.notificationExtras;
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知" + notificationExtras);
            //打开自定义的Activity
            try {
                // Malformed extras throw JSONException, which the inner catch absorbs, and
                // MainActivity is still started below.
                JSONObject jsonObject = new JSONObject(notificationExtras);

                //任务类型
                String target = "";
                // Each key is written only when present. A notification without it leaves the
                // value stored by an earlier notification in place.
                if(jsonObject.has("target")){
                    target = jsonObject.getString("target");
                    SPUtils.getInstance().put("JPUSH_START", target);
                }
                //任务id
                String subTarget = "";
                // talkUrl is read only when subTarget is absent. When both are present, only
                // JPUSH_TASK is written.
                if (jsonObject.has("subTarget")) {
                    subTarget = jsonObject.getString("subTarget");
                    SPUtils.getInstance().put("JPUSH_TASK", subTarget);
                } else {
                    String talkUrl = "";
                    if (jsonObject.has("talkUrl")) {
                        talkUrl = jsonObject.getString("talkUrl");
                        SPUtils.getInstance().put("JPUSH_TALKURL", talkUrl);
                    }
                }

                // The full extras string is stored on every successful parse, after the individual
                // keys.
                SPUtils.getInstance().put("JPUSH_CONTENT", notificationExtras);

                // The click report runs before the activity launch. Its own JSONException is
                // caught inside notificationClick.
                notificationClick(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
            // context. CLEAR_TOP brings an existing MainActivity forward and finishes anything
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The three known button extras only produce different log lines. Any other value falls
        // through to the undefined-button log.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // Each new registration id overwrites the previous value under the same key.
        SPUtils.getInstance().put("jpush_regid", registrationId);
        AppLog.e("极光推送id PushMessageReceiver："+registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * This and the following operator-result callbacks delegate unchanged to JPushMessageReceiver.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base handling runs first and the result is then logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }


    /**
     * Picks the click id from the extras, preferring notificationEventId (type 2) over
     * notificationId (type 1). For example, {"notificationId":"7"} sends notificationClick("7", 1,
     * …). Both callbacks only log.
     */
    private void notificationClick(JSONObject jsonObject){
        try {
            String clickId = "";
            //1 通知点击
            //2 事件点击
            int clickType = 0;
            if (jsonObject.has("notificationEventId")) {
                clickId = jsonObject.getString("notificationEventId");
                clickType = 2;
            } else if(jsonObject.has("notificationId")) {
                clickId = jsonObject.getString("notificationId");
                clickType = 1;
            }

            // With neither key present, or an empty id, nothing is sent, so clickType 0 never
            // reaches the server.
            if(!TextUtils.isEmpty(clickId)){
                SubjectServiceImpl.getInstance().notificationClick(clickId, clickType, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String strResult) {
                        AppLog.e("success:" + strResult);
                    }

                    @Override
                    public void fail(String strMsg, int result, String errMsg) {
                        AppLog.e("fail:" + strMsg);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
