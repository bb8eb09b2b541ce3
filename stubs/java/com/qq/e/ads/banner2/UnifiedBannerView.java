// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.banner2.UnifiedBannerView: loadAD
// fills the view with a "广告" box and a "×" and reports the ad received (an empty placement id
// reports no ad); once on screen it reports exposure; a click on the box reports clicked; the "×"
// empties the banner and reports closed. No networking, no rotation. The box, its clicks and the
// exposure are StandInAdView's.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.stub.StandInAdView;
import com.qq.e.comm.stub.StandInViews;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends StandInAdView {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds = 30;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Seconds between automatic refreshes, 0 for none; the stand-in never refreshes.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(4001, "placement id is empty"));
                    return;
                }
                removeAllViews();
                addBox();
                setReady();
                listener.onADReceive();
                exposeLater();
            }
        });
    }

    @Override
    protected void onBoxClicked() {
        listener.onADClicked();
    }

    @Override
    protected void onCloseClicked() {
        removeAllViews();
        listener.onADClosed();
    }

    @Override
    protected void onExposed() {
        listener.onADExposure();
    }

    @Override
    public void destroy() {
        super.destroy();
        removeAllViews();
    }
}
