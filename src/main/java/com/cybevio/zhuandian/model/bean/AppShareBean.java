/*
 * Holds the four texts of a link share as the server sends them, all plain strings that stay null
 * when absent.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: App 分享内容
 *
 * Title, icon URL, summary text and target URL used to build a link share.
 */
public class AppShareBean {
    private String title;
    /**
     * Icon image URL, used as the share thumbnail.
     */
    private String icon;
    /**
     * Summary text of the share.
     */
    private String sub;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
