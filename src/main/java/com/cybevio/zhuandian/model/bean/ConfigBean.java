/*
 * Carries configuration values as plain fields: a web URL, an authorization flag, several card and
 * key strings, and four display switches for ad banner, invite, exchange and task. Every accessor
 * simply reads or writes one field, so unset switches read as false and unset strings as null.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 配置信息
 */
public class ConfigBean {
    /**
     * Kept as a raw string; no URL parsing or checking happens here.
     */
    private String h5Url;
    private boolean obtainAuthorization;

    private String incomeCard;
    private String lotteryCardV2;
    /**
     * Stored and returned as given; nothing in this class reads, checks or transforms it.
     */
    private String ldcKey;
    private boolean showAdBanner;//显示广告
    private boolean showInvite;//显示邀请
    private boolean showExchange;//显示兑换
    private boolean showTask;//显示任务

    public boolean isShowTask() {
        return showTask;
    }

    public void setShowTask(boolean showTask) {
        this.showTask = showTask;
    }

    public boolean isShowExchange() {
        return showExchange;
    }

    public void setShowExchange(boolean showExchange) {
        this.showExchange = showExchange;
    }

    public boolean isShowInvite() {
        return showInvite;
    }

    public void setShowInvite(boolean showInvite) {
        this.showInvite = showInvite;
    }

    public boolean isShowAdBanner() {
        return showAdBanner;
    }

    /**
     * Whatever the parameter is called, its value becomes the ad banner switch that isShowAdBanner
     * returns.
     */
    public void setShowAdBanner(boolean abTestNew) {
        this.showAdBanner = abTestNew;
    }

    public String getLdcKey() {
        return ldcKey;
    }

    public void setLdcKey(String ldcKey) {
        this.ldcKey = ldcKey;
    }

    public String getLotteryCardV2() {
        return lotteryCardV2;
    }

    public void setLotteryCardV2(String lotteryCardV2) {
        this.lotteryCardV2 = lotteryCardV2;
    }

    public String getIncomeCard() {
        return incomeCard;
    }

    public void setIncomeCard(String incomeCard) {
        this.incomeCard = incomeCard;
    }

    public boolean isObtainAuthorization() {
        return obtainAuthorization;
    }

    public void setObtainAuthorization(boolean obtainAuthorization) {
        this.obtainAuthorization = obtainAuthorization;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
