// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk: init and start
// succeed at once (reported on the main thread) and hand out one ad manager. No networking.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.qq.e.comm.stub.StandInViews;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;
    private static boolean sStarted;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /**
     * The fail callback is never called here, whereas the SDK calls it when initialisation fails.
     */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        init(context, config);
        sStarted = true;
        if (callback != null) {
            StandInViews.post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static void start(final Callback callback) {
        if (sConfig == null) {
            if (callback != null) {
                StandInViews.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.fail(4000, "TTAdSdk.init has not been called");
                    }
                });
            }
            return;
        }
        sStarted = true;
        if (callback != null) {
            StandInViews.post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static boolean isInitSuccess() {
        return sStarted;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
