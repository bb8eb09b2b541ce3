/*
 * Bundles the three strings the transfer confirmation is built from. They are stored and returned
 * as given with no checks, and each is null until set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 微信转账领取参数
 *
 * What the WeChat transfer confirmation needs: merchant id, app id and the package info of the
 * transfer bill.
 */
public class ExchangesTransferBean {
    private String mchid;
    private String appId;
    /**
     * Opaque to this class and passed along unchanged.
     */
    private String packageInfo;

    public String getMchid() {
        return mchid;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }
}
