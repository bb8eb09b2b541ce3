// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI, the entry point of share and
// third-party sign-in. Only the instance getter the app calls at start-up.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }
}
