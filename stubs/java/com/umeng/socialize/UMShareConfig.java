// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareConfig: options handed to
// UMShareAPI.setShareConfig.
package com.umeng.socialize;

/**
 * Stores only the re-authorization flag; the setter returns this, so calls can be chained.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /**
     * Whether getPlatformInfo authorizes again each time instead of reusing an earlier sign-in.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean isNeed) {
        this.needAuthOnGetUserInfo = isNeed;
        return this;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
