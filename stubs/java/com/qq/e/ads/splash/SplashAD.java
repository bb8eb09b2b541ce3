// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.splash.SplashAD: fetchAndShowIn
// reports loaded, puts a full-size "广告" view with a "跳过" button into the container and reports
// present and, once on screen, exposure; it then counts down (reporting each tick) and dismisses at
// the end or on "跳过"; a click on the ad reports clicked. An empty placement id reports no ad.
// Everything comes on the main thread; no networking, the fetch delay is never reached.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.stub.StandInViews;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final int COUNT_DOWN_SECONDS = 3;
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private FrameLayout splashView;
    private TextView skipView;
    private int remainingSeconds = COUNT_DOWN_SECONDS;
    private boolean exposed;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (dismissed || !splashView.isAttachedToWindow()) {
                return;
            }
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                dismiss();
            } else {
                skipView.setText(skipText());
                listener.onADTick(remainingSeconds * 1000L);
                handler.postDelayed(this, 1000);
            }
        }
    };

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
                    listener.onNoAD(new AdError(4001, "placement id is empty"));
                    return;
                }
                listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
                show(container);
            }
        });
    }

    private void show(ViewGroup container) {
        splashView = StandInViews.adBox(context);
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dismissed) {
                    listener.onADClicked();
                }
            }
        });
        skipView = StandInViews.addCorner(splashView, skipText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onOnScreen();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(tick);
            }
        });
        container.removeAllViews();
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
    }

    private String skipText() {
        return "跳过 " + remainingSeconds;
    }

    private void onOnScreen() {
        if (dismissed || !splashView.isAttachedToWindow()) {
            return;
        }
        if (!exposed) {
            exposed = true;
            listener.onADExposure();
            listener.onADTick(remainingSeconds * 1000L);
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
    }
}
