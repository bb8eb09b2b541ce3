// Part of the stand-ins for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, and the Pangle (CSJ)
// ad SDK, com.bytedance.sdk.openadsdk: the page both their reward video ads show. No networking.
package com.qq.e.comm.stub;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen "广告" page over the activity with a "关闭" button. Once shown it reports shown;
 * after a short "video" it reports completed; a click on the page reports clicked; "关闭" reports
 * skipped (when the video had not ended) and then closed. Nothing is reported after the close.
 */
public abstract class RewardVideoPage {
    /**
     * How long the "video" plays.
     */
    public static final int VIDEO_MILLIS = 1000;

    private Dialog page;
    private boolean completed;
    private boolean closed;

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onCompleted();

    /**
     * Closing before the video has completed, before onClosed.
     */
    protected abstract void onSkipped();

    protected abstract void onClosed();

    public void show(Activity activity) {
        FrameLayout box = StandInViews.adBox(activity);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed) {
                    onClicked();
                }
            }
        });
        StandInViews.addCorner(box, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        page = StandInViews.fullScreen(activity, box);
        page.show();
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    onShown();
                }
            }
        });
        StandInViews.postDelayed(new Runnable() {
            @Override
            public void run() {
                complete();
            }
        }, VIDEO_MILLIS);
    }

    private void complete() {
        if (closed || completed) {
            return;
        }
        completed = true;
        onCompleted();
    }

    private void close() {
        if (closed) {
            return;
        }
        if (!completed) {
            onSkipped();
        }
        closed = true;
        if (page != null && page.isShowing()) {
            page.dismiss();
        }
        onClosed();
    }
}
