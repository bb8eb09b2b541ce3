// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA: the share and sign-in
// platforms the app uses, each with the name the share board shows.
package com.umeng.socialize.bean;

/**
 * Lists only four platforms, and getShowWord returns each one's display name unchanged.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /**
     * The platform's name as shown to the user.
     */
    public String getShowWord() {
        return showWord;
    }
}
