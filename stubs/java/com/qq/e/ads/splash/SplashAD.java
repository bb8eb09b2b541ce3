// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.splash.SplashAD: fetchAndShowIn
// reports loaded, puts a full-size "广告" view with a "跳过" button into the container and reports
// present and, once on screen, exposure; it then counts down (reporting each tick) and dismisses at
// the end or on "跳过"; a click on the ad reports clicked. An empty placement id reports no ad.
// Everything comes on the main thread; no networking, the fetch delay is never reached. The splash
// view and its countdown are CountDownSplash's.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.stub.CountDownSplash;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    // An empty id is the only failure this stub reports; the real SDK also reports
                    // onNoAD when the fetch fails or no ad is served.
                    listener.onNoAD(new AdError(4001, "placement id is empty"));
                    return;
                }
                // The expiry here is always thirty minutes after the load, where the real SDK
                // takes it from the ad it fetched.
                listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
                show(container);
            }
        });
    }

    private void show(ViewGroup container) {
        CountDownSplash splash = new CountDownSplash(context) {
            @Override
            protected void onShown(int remainingSeconds) {
                listener.onADExposure();
                listener.onADTick(remainingSeconds * 1000L);
            }

            @Override
            protected void onTick(int remainingSeconds) {
                listener.onADTick(remainingSeconds * 1000L);
            }

            @Override
            protected void onClicked() {
                listener.onADClicked();
            }

            @Override
            protected void onEnded(boolean skipped) {
                listener.onADDismissed();
            }
        };
        container.removeAllViews();
        container.addView(splash.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
    }
}
