// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: shown as a
// full-screen "广告" page over the activity with a "关闭" button. Showing reports onAdShow; after a
// short "video" it reports onVideoComplete and the reward (verified); a click on the page reports
// onAdVideoBarClick; "关闭" reports onAdClose (after onSkippedVideo when the video had not ended).
// The page and its timing are RewardVideoPage's.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.comm.stub.RewardVideoPage;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_HAS_VIDEO_COMPLETE_REWARD = "reward_extra_key_has_video_complete_reward";
    public static final int REWARD_TYPE_DEFAULT = 0;

    private final AdSlot adSlot;
    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Ignored here; in the SDK it sets whether the download bar shows during the video.
     */
    public void setShowDownLoadBar(boolean show) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * Always 0 here, whatever the ad.
     */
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
        new RewardVideoPage() {
            @Override
            protected void onShown() {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            protected void onClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdVideoBarClick();
                }
            }

            @Override
            protected void onCompleted() {
                complete();
            }

            @Override
            protected void onSkipped() {
                if (interactionListener != null) {
                    interactionListener.onSkippedVideo();
                }
            }

            @Override
            protected void onClosed() {
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
            }
        }.show(activity);
    }

    private void complete() {
        if (interactionListener == null) {
            return;
        }
        String rewardName = adSlot.getRewardName() == null ? "" : adSlot.getRewardName();
        interactionListener.onVideoComplete();
        // The reward is always verified here, with the slot's amount and name (an empty name when
        // none was set) and error code 0, whereas the SDK's check can refuse it.
        interactionListener.onRewardVerify(true, adSlot.getRewardAmount(), rewardName, 0, "");
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
        extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, adSlot.getRewardAmount());
        extra.putBoolean(REWARD_EXTRA_KEY_HAS_VIDEO_COMPLETE_REWARD, true);
        interactionListener.onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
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
