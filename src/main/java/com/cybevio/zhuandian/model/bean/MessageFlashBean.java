/*
 * Holds one popup message as plain fields. The choice of dialog depends on three fields together,
 * so setting isUrl alone does not bring up the month dialog.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 闪屏消息 / 报告弹窗
 *
 * Used both for the flash message and for the trait score report on the home check. When isUrl is
 * true and url and month are set, a month dialog that opens the url is shown instead of the plain
 * message dialog.
 */
public class MessageFlashBean {
    /**
     * Sent back to the server when the message is marked read.
     */
    private String id;
    /**
     * title and content are shown as given; both are null until set.
     */
    private String title;
    private String content;
    /**
     * The getter is isUrl(), like CheckInResultBean.isNew(), so it does not clash with getUrl().
     */
    private boolean isUrl;
    private String url;
    /**
     * Month the report covers, kept as the raw string from the server.
     */
    private String month;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isUrl() {
        return isUrl;
    }

    /**
     * Named setIsUrl rather than setUrl because setUrl already writes the url string.
     */
    public void setIsUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returned as the raw string; any month formatting is left to the reader.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
