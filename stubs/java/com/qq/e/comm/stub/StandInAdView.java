// Part of the stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e: what its banner and
// native express ad views share. No networking.
package com.qq.e.comm.stub;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An ad view that shows a "广告" box with a "×": a click on the box reports clicked, the "×"
 * reports closed, and once the ad is ready and the view on screen it reports exposure, once per
 * ready ad. After destroy() nothing more is reported.
 */
public abstract class StandInAdView extends FrameLayout {
    private boolean ready;
    private boolean exposed;
    private boolean destroyed;

    protected StandInAdView(Context context) {
        super(context);
    }

    protected abstract void onBoxClicked();

    protected abstract void onCloseClicked();

    protected abstract void onExposed();

    /**
     * Puts the box into this view, filling it.
     */
    protected void addBox() {
        FrameLayout box = StandInViews.adBox(getContext());
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    onBoxClicked();
                }
            }
        });
        StandInViews.addCorner(box, "×", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    onCloseClicked();
                }
            }
        });
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A new ad is ready: it has not been exposed yet.
     */
    protected void setReady() {
        ready = true;
        exposed = false;
    }

    protected boolean isReady() {
        return ready;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeLater();
    }

    protected void exposeLater() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (ready && !exposed && !destroyed && isAttachedToWindow()) {
                    exposed = true;
                    onExposed();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
