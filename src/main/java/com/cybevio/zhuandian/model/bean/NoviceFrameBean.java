/*
 * Holds a shown flag and a URL for the novice prompt; the flag starts false and the URL null until
 * set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 新手提示
 */
public class NoviceFrameBean {

    private boolean hasShow;
    private String noviceUrl;

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public String getNoviceUrl() {
        return noviceUrl;
    }

    public void setNoviceUrl(String noviceUrl) {
        this.noviceUrl = noviceUrl;
    }
}
