/*
 * Carries the two strings a mini program launch needs, with no checks here; both stay null until
 * set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 兑换完成后跳转微信小程序
 *
 * Sent by the web page: the mini program's original id (userName) and the page path to open in it.
 * An empty userName means the app's own mini program.
 */
public class ExchangeEndToWechatMiniAppBean {
    private String userName;
    /**
     * Page path inside that mini program; null until set.
     */
    private String path;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
