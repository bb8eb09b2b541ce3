// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: shown as a
// full-screen "广告" page over the activity with a "关闭" button. Showing reports onAdShow; after a
// short "video" it reports onVideoComplete and the reward (verified); a click on the page reports
// onAdVideoBarClick; "关闭" reports onAdClose (after onSkippedVideo when the video had not ended).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.stub.StandInViews;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_HAS_VIDEO_COMPLETE_REWARD = "reward_extra_key_has_video_complete_reward";
    public static final int REWARD_TYPE_DEFAULT = 0;
    private static final long VIDEO_MILLIS = 1000;

    private final AdSlot adSlot;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private Dialog page;
    private boolean shown;
    private boolean completed;
    private boolean closed;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setShowDownLoadBar(boolean show) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public int getRewardVideoAdType() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * An ad plays once; later calls do nothing.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        FrameLayout box = StandInViews.adBox(activity);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed && interactionListener != null) {
                    interactionListener.onAdVideoBarClick();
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
                if (!closed && interactionListener != null) {
                    interactionListener.onAdShow();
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
        if (interactionListener == null) {
            return;
        }
        String rewardName = adSlot.getRewardName() == null ? "" : adSlot.getRewardName();
        interactionListener.onVideoComplete();
        interactionListener.onRewardVerify(true, adSlot.getRewardAmount(), rewardName, 0, "");
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
        extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, adSlot.getRewardAmount());
        extra.putBoolean(REWARD_EXTRA_KEY_HAS_VIDEO_COMPLETE_REWARD, true);
        interactionListener.onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
    }

    private void close() {
        if (closed) {
            return;
        }
        if (!completed && interactionListener != null) {
            interactionListener.onSkippedVideo();
        }
        closed = true;
        if (page != null && page.isShowing()) {
            page.dismiss();
        }
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    /**
     * Both reward callbacks are called; implement either.
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                    int errorCode, String errorMsg) {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }
    }
}
