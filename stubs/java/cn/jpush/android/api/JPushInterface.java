// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. Calls are accepted and do
// nothing more; no push connection is made.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /**
     * The launcher icon badge; there is no badge to set here.
     */
    public static void setBadgeNumber(Context context, int num) {
    }
}
