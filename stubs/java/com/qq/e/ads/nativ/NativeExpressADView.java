// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.nativ.NativeExpressADView: a
// "广告" box with a "×". render() reports render success; once rendered and on screen it reports
// exposure; a click on the box reports clicked; the "×" reports closed. It is a non-video ad
// (pattern type 1). The box, its clicks and the exposure are StandInAdView's.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.stub.StandInAdView;
import com.qq.e.comm.stub.StandInViews;

public class NativeExpressADView extends StandInAdView {
    private static final int AUTO_HEIGHT_DP = 150;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData() {
        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public <T> T getProperty(Class<T> type) {
            return null;
        }
    };
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSize.getWidth() > 0 ? Math.round(adSize.getWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = Math.round((adSize.getHeight() > 0 ? adSize.getHeight() : AUTO_HEIGHT_DP) * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        addBox();
    }

    @Override
    protected void onBoxClicked() {
        listener.onADClicked(this);
    }

    @Override
    protected void onCloseClicked() {
        listener.onADClosed(this);
    }

    @Override
    protected void onExposed() {
        listener.onADExposure(this);
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * There is no video to fetch, so it is cached at once.
     */
    public void preloadVideo() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && mediaListener != null) {
                    mediaListener.onVideoCached(NativeExpressADView.this);
                }
            }
        });
    }

    public void render() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed() || isReady()) {
                    return;
                }
                setReady();
                listener.onRenderSuccess(NativeExpressADView.this);
                exposeLater();
            }
        });
    }
}
