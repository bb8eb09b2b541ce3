// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD:
// loadAD reports loaded and cached on the main thread (an empty placement id reports an error);
// showAD shows a full-screen "广告" page over the activity with a "关闭" button and reports shown
// and exposed; after a short "video" it reports the video complete and the reward (with a
// transaction id); a click on the page reports clicked; "关闭" reports closed. No networking.
// The page and its timing are RewardVideoPage's.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.stub.RewardVideoPage;
import com.qq.e.comm.stub.StandInViews;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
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
        return RewardVideoPage.VIDEO_MILLIS;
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
        new RewardVideoPage() {
            @Override
            protected void onShown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            protected void onClicked() {
                listener.onADClick();
            }

            @Override
            protected void onCompleted() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put(ServerSideVerificationOptions.TRANS_ID, UUID.randomUUID().toString());
                listener.onReward(reward);
            }

            @Override
            protected void onSkipped() {
            }

            @Override
            protected void onClosed() {
                listener.onADClose();
            }
        }.show((Activity) context);
    }
}
