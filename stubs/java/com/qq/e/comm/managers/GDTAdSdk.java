// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.comm.managers.GDTAdSdk: start
// succeeds on the main thread once the app id has been given. No networking.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.stub.StandInViews;

public class GDTAdSdk {
    private static String sAppId;

    /**
     * Only the app id is kept and the context is ignored in this stub, unlike the real SDK, which
     * sets itself up with the context at this call.
     */
    public static void initWithoutStart(Context context, String appId) {
        sAppId = appId;
    }

    public static void start(final OnStartListener listener) {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(sAppId)) {
                    listener.onStartFailed(new IllegalStateException("initWithoutStart has not been called with an app id"));
                } else {
                    listener.onStartSuccess();
                }
            }
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
