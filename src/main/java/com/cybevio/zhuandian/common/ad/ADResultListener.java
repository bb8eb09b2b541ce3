/*
 * Callbacks through which the ad helpers report results, clicks, reward-video loading and closing.
 */
package com.cybevio.zhuandian.common.ad;

public interface ADResultListener {
    public void result(boolean success, String errorMSG,int click);
    public void adClickListener();
    public void loadRewardVideoAdSusscess(boolean padd);
    public void closeAd();
}
