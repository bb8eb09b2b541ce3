/*
 * Holds one message as received, including the fields that decide where a tap leads. The class
 * itself makes no choice between those fields and checks none of them. All strings start as null
 * and both flags as false.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 消息
 *
 * One message. A tap opens talkUrl when set, else url: a web address (isUrl true, in an outside
 * browser when browser is set) or a jump key with paramId.
 */
public class MessageBean {
    private String title;
    private String content;
    private String createTime;
    private String url;
    /**
     * Named isUrl, like MessageFlashBean, so isUrl() does not clash with getUrl().
     */
    private boolean isUrl;
    private boolean browser;
    /**
     * Jump parameter kept as text; null unless set.
     */
    private String paramId;
    /**
     * Relative page of a talk task, appended to the H5 base address.
     */
    private String talkUrl;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUrl() {
        return isUrl;
    }

    /**
     * Named setIsUrl rather than setUrl because setUrl already sets the url string; isUrl and
     * setIsUrl both act on the isUrl field.
     */
    public void setIsUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }

    /**
     * Defaults to false, so an unset value means no outside browser.
     */
    public boolean isBrowser() {
        return browser;
    }

    public void setBrowser(boolean browser) {
        this.browser = browser;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getTalkUrl() {
        return talkUrl;
    }

    public void setTalkUrl(String talkUrl) {
        this.talkUrl = talkUrl;
    }
}
