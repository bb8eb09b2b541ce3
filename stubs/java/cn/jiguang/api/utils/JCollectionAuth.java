// Stand-in for the JiGuang (JPush) SDK's cn.jiguang.api.utils.JCollectionAuth, the data-collection
// switch. The call is accepted and does nothing more.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    /**
     * The flag is dropped here; the SDK stores it to allow or stop its data collection.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
