// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD:
// loadAD reports loaded and cached on the main thread (an empty placement id reports an error);
// showAD shows a full-screen "广告" page over the activity with a "关闭" button and reports shown
// and exposed; after a short "video" it reports the video complete and the reward (with a
// transaction id); a click on the page reports clicked; "关闭" reports closed. No networking.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.stub.StandInViews;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private static final int VIDEO_MILLIS = 1000;
    /**
     * A loaded ad may be shown within this time, as the SDK's ads expire.
     */
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private ServerSideVerificationOptions verificationOptions;
    private long loadedAt;
    private boolean loaded;
    private boolean shown;
    private boolean completed;
    private boolean closed;
    private Dialog page;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void loadAD() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onError(new AdError(4001, "placement id is empty"));
                    return;
                }
                loaded = true;
                loadedAt = SystemClock.elapsedRealtime();
                extraInfo.put("request_id", UUID.randomUUID().toString());
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /**
     * 0: video, 1: page.
     */
    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    /**
     * -1: not known.
     */
    public int getECPM() {
        return -1;
    }

    /**
     * Milliseconds.
     */
    public int getVideoDuration() {
        return VIDEO_MILLIS;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * Loaded, not yet shown and not expired.
     */
    public boolean isValid() {
        return loaded && !shown && SystemClock.elapsedRealtime() - loadedAt < VALID_MILLIS;
    }

    /**
     * An ad plays once; the page needs an Activity, as the SDK's own ad screen does.
     */
    public void showAD() {
        if (shown) {
            return;
        }
        if (!(context instanceof Activity)) {
            StandInViews.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new AdError(4014, "reward video needs an Activity to show"));
                }
            });
            return;
        }
        shown = true;
        FrameLayout box = StandInViews.adBox(context);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed) {
                    listener.onADClick();
                }
            }
        });
        StandInViews.addCorner(box, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        page = StandInViews.fullScreen((Activity) context, box);
        page.show();
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    listener.onADShow();
                    listener.onADExpose();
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
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put(ServerSideVerificationOptions.TRANS_ID, UUID.randomUUID().toString());
        listener.onReward(reward);
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (page != null && page.isShowing()) {
            page.dismiss();
        }
        listener.onADClose();
    }
}
