// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.nativ.NativeExpressADView: a
// "广告" box with a "×". render() reports render success; once rendered and on screen it reports
// exposure; a click on the box reports clicked; the "×" reports closed. It is a non-video ad
// (pattern type 1).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.stub.StandInViews;

public class NativeExpressADView extends FrameLayout {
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
    private boolean rendered;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSize.getWidth() > 0 ? Math.round(adSize.getWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = Math.round((adSize.getHeight() > 0 ? adSize.getHeight() : AUTO_HEIGHT_DP) * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        FrameLayout box = StandInViews.adBox(context);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
        StandInViews.addCorner(box, "×", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    NativeExpressADView.this.listener.onADClosed(NativeExpressADView.this);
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
                if (rendered && !exposed && !destroyed && isAttachedToWindow()) {
                    exposed = true;
                    listener.onADExposure(NativeExpressADView.this);
                }
            }
        });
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
                if (!destroyed && mediaListener != null) {
                    mediaListener.onVideoCached(NativeExpressADView.this);
                }
            }
        });
    }

    public void render() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || rendered) {
                    return;
                }
                rendered = true;
                listener.onRenderSuccess(NativeExpressADView.this);
                exposeLater();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
