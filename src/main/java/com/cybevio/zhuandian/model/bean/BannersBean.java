/*
 * Maps one banner, rank entry or bottom image: the image, title and target, plus booleans that
 * choose how the target opens and what the opened page offers. All the booleans are primitives. An
 * entry whose body omits them therefore opens in-app, needs a login, has no share button, closes
 * directly and shows no new mark.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 首页横幅 / 排行入口 / 底部图片
 *
 * One banner entry. url is either a web address (isUrl true) or a jump key that is posted on
 * EventBus (isUrl false).
 */
public class BannersBean {
    /**
     * Image URL.
     */
    private String file;
    private String title;
    /**
     * Read together with isUrl: the same text is either an address or a jump key.
     */
    private String url;
    /**
     * Named isUrl, like MessageFlashBean, so the getter isUrl() does not clash with getUrl().
     */
    private boolean isUrl;
    /**
     * Open the url in an outside browser instead of the in-app web view.
     */
    private boolean browser;
    /**
     * The entry opens without a login.
     */
    private boolean noneLogin;
    /**
     * The web page shows a share button.
     */
    private boolean share;
    /**
     * Share text for the web page.
     */
    private String info;
    /**
     * The web page goes back through its history before closing.
     */
    private boolean goBack;
    /**
     * Shows the "new" mark on a rank entry.
     */
    private boolean updateRemind;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the flag, not the url; getUrl() returns the address.
     */
    public boolean isUrl() {
        return isUrl;
    }

    /**
     * Named setIsUrl, not setUrl, because setUrl already sets the url string.
     */
    public void setIsUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }

    public boolean isBrowser() {
        return browser;
    }

    public void setBrowser(boolean browser) {
        this.browser = browser;
    }

    public boolean isNoneLogin() {
        return noneLogin;
    }

    public void setNoneLogin(boolean noneLogin) {
        this.noneLogin = noneLogin;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isGoBack() {
        return goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    public boolean isUpdateRemind() {
        return updateRemind;
    }

    public void setUpdateRemind(boolean updateRemind) {
        this.updateRemind = updateRemind;
    }
}
