/*
 * Loads one native express (template) ad through the GDT SDK, places it in a container and reports
 * the outcome to an ADResultListener. play builds a NativeExpressAD with the size from getMyADSize
 * and video options, then requests a single ad. onADLoaded replaces any previous ad view and
 * either renders at once or, for a video ad while preloading is on, leaves attaching and rendering
 * to onVideoCached in the media listener. Success is signalled from onRenderSuccess rather than on
 * load, and failure from onNoAD. The field nativeExpressADView is the state that the load callback
 * and the media listener share.
 */
package com.cybevio.zhuandian.common.ad.qqad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.help.AppLog;

import java.util.List;

public class QQADNEUtil implements NativeExpressAD.NativeExpressADListener {
    private String TAG = "QQADUtil";
    private Context context;
    private int click;
    private ADResultListener mADResultListener;
    private ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * adWidth and adHeight are read only when isAdFullWidth or isAdAutoHeight is false,
     * respectively.
     */
    private Integer adWidth;
    private Integer adHeight;
    /**
     * When true and the loaded ad is a video, attaching is deferred until the video is cached.
     * onADLoaded resets it to false for any non-video ad, so later loads render immediately.
     */
    private boolean isPreloadVideo;
    /**
     * Attached only to video ads (pattern type 2). Apart from onVideoCached, its callbacks only
     * log, using getVideoInfo to format the player state.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            Log.i(TAG, "onVideoCached");
            // with preloading, the ad view is only attached and rendered once its video is cached
            if (isPreloadVideo && nativeExpressADView != null) {
                // Uses the nativeExpressADView field rather than the adView argument, and clears
                // the container first so the cached ad is its only child.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };
    private boolean isAdAutoHeight = true;
    private boolean isAdFullWidth = true;


    public QQADNEUtil(Context context, ViewGroup container, ADResultListener adResultListener) {
        this.context = context;
        this.container = container;
        mADResultListener = adResultListener;
    }

    /**
     * Each call builds a new NativeExpressAD. The previously shown ad view is destroyed only when
     * the next ad finishes loading.
     */
    public void play(String posID) {
        nativeExpressAD = new NativeExpressAD(context, getMyADSize(), posID,
                this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setMinVideoDuration(0);
        nativeExpressAD.setMaxVideoDuration(60);

        // Requests exactly one ad, which is why onADLoaded reads only the first element of the
        // list.
        nativeExpressAD.loadAD(1);
        AppLog.e("\u4f18\u91cf\u6c47\u4fe1\u606f\u6d41\u5e7f\u544a\uff1a" + posID);
    }

    /**
     * With both flags at their default of true, this yields new ADSize(-1, -2).
     */
    private ADSize getMyADSize() {
        // -1: full width, -2: automatic height
        int width = isAdFullWidth ? -1 : adWidth;
        int height = isAdAutoHeight ? -2 : adHeight;
        return new ADSize(width, height);
    }

    /**
     * Only destroys the current ad view. It does not remove it from the container or clear the
     * field.
     */
    public void clear() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        click = 1;
        mADResultListener.adClickListener();

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        mADResultListener.closeAd();

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adViews) {
        // The order matters: the old view is destroyed before the field is overwritten, then the
        // container is made visible and emptied, so only the new ad can appear.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        nativeExpressADView = adViews.get(0);
        // pattern type 2 is a video ad
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener);
            if (isPreloadVideo) {
                nativeExpressADView.preloadVideo();
            }
        } else {
            isPreloadVideo = false;
        }
        // Covers non-video ads and video ads without preloading. Preloaded videos are attached
        // later in onVideoCached.
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // The background and the success report are applied only after the template has rendered,
        // not when the ad data arrived.
        container.setBackground(context.getResources().getDrawable(R.drawable.shape_ad_bg));

        mADResultListener.loadRewardVideoAdSusscess(true);
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        // Empties the container before reporting failure, so a stale ad is not left visible.
        container.removeAllViews();
        AppLog.e("onNoAD: code+" + adError.getErrorCode() + "; msg:" + adError.getErrorMsg());
        mADResultListener.loadRewardVideoAdSusscess(false);
    }

    /**
     * Builds a string such as {state:S,duration:D,position:P} from the player's getters. A null
     * player yields null, which the log concatenation prints as "null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoInfo = new StringBuilder();
            videoInfo.append("{")
                    .append("state:")
                    .append(videoPlayer.getVideoState())
                    .append(",")
                    .append("duration")
                    .append(":")
                    .append(videoPlayer.getDuration())
                    .append(",")
                    .append("position")
                    .append(":")
                    .append(videoPlayer.getCurrentPosition())
                    .append("}");
            return videoInfo.toString();
        }
        return null;
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }
}
