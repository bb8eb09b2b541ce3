// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. Calls are accepted and do
// nothing more; no push connection is made. The action and extra names are those under which the
// SDK hands events to the app's receiver (see JPushMessageReceiver.onReceive).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * Does nothing here; the SDK's init starts its push service and registers the device.
     */
    public static void init(Context context) {
    }

    /**
     * The launcher icon badge; there is no badge to set here.
     */
    public static void setBadgeNumber(Context context, int num) {
    }
}
