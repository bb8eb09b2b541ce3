// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.banner2.UnifiedBannerView: loadAD
// fills the view with a "广告" box and a "×" and reports the ad received (an empty placement id
// reports no ad); once on screen it reports exposure; a click on the box reports clicked; the "×"
// empties the banner and reports closed. No networking, no rotation.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.stub.StandInViews;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds = 30;
    private boolean received;
    private boolean exposed;
    private boolean destroyed;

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
                if (destroyed) {
                    return;
                }
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(4001, "placement id is empty"));
                    return;
                }
                showBox();
                received = true;
                exposed = false;
                listener.onADReceive();
                exposeLater();
            }
        });
    }

    private void showBox() {
        removeAllViews();
        FrameLayout box = StandInViews.adBox(getContext());
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    listener.onADClicked();
                }
            }
        });
        StandInViews.addCorner(box, "×", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    removeAllViews();
                    listener.onADClosed();
                }
            }
        });
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeLater();
    }

    private void exposeLater() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (received && !exposed && !destroyed && isAttachedToWindow()) {
                    exposed = true;
                    listener.onADExposure();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
