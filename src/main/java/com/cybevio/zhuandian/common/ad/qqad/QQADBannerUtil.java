/*
 * Shows one banner ad from the GDT SDK inside a caller-supplied container and passes the SDK's
 * events on to an ADResultListener. play calls getBanner, which removes and destroys any earlier
 * banner view, builds a new one sized to the screen width, and then starts loading. The SDK
 * answers through onADReceive or onNoAD. The context must be an Activity, because it is cast both
 * for the banner constructor and for reading the display size.
 */
package com.cybevio.zhuandian.common.ad.qqad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.help.AppLog;

public class QQADBannerUtil implements UnifiedBannerADListener {
    private Context context;
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    private ADResultListener mADResultListener;
    private int click;
    private int width;

    public QQADBannerUtil(Context context, ViewGroup bannerContainer, int width, ADResultListener adResultListener) {
        this.context = context;
        this.bannerContainer = bannerContainer;
        this.width = width;
        mADResultListener = adResultListener;
    }

    public void play(String posID) {
        getBanner(posID).loadAD();
    }

    /**
     * Removes every child of the container, not only the banner, and destroys the view so that a
     * later play starts from nothing.
     */
    public void clear() {
        bannerContainer.removeAllViews();
        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    /**
     * Keeps at most one banner alive: the old view is detached and destroyed before its
     * replacement is built, so repeated play calls never stack banners in the container.
     */
    private UnifiedBannerView getBanner(String posID) {
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        // a refresh interval of 0 disables automatic rotation
        bv = new UnifiedBannerView((Activity) context, posID, this);
        bv.setRefresh(0);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    /**
     * For example, a screen 1080 pixels wide gives 1080 by Math.round(1080 / 6.4f) =
     * Math.round(168.75) = 169 pixels.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(screenSize);

        // full screen width with a 6.4:1 aspect ratio
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void onADClicked() {
        click = 1;
        mADResultListener.adClickListener();
    }

    @Override
    public void onADClosed() {
        mADResultListener.closeAd();
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADReceive() {

        // Success is reported, and the container gets its ad background, only once an ad has
        // actually arrived.
        mADResultListener.loadRewardVideoAdSusscess(true);
        bannerContainer.setBackground(context.getResources().getDrawable(R.drawable.shape_ad_bg));
    }

    @Override
    public void onNoAD(AdError error) {
        AppLog.e("\u4f18\u91cf\u6c47\uff1a" + error.getErrorMsg());
        mADResultListener.loadRewardVideoAdSusscess(false);
        // On failure the container is emptied so that no blank banner area stays on screen.
        bannerContainer.removeAllViews();
    }
}
