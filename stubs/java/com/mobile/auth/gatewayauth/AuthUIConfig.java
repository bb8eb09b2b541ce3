// Stand-in for the Aliyun one-tap number auth SDK's com.mobile.auth.gatewayauth.AuthUIConfig: the
// look of the auth page. The stand-in page draws the texts, colours, sizes, logo, button background
// and page background set here; the offsets, animations, status bar and protocol web page settings
// are accepted and not drawn.
package com.mobile.auth.gatewayauth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    String privacyBefore = "登录即同意";
    String privacyOneName = null;
    String privacyOneUrl = null;
    String privacyTwoName = null;
    String privacyTwoUrl = null;
    int privacyBaseColor = Color.GRAY;
    int privacyProtocolColor = Color.BLUE;
    Drawable pageBackgroundDrawable = null;
    boolean logoHidden = false;
    String logoImgPath = null;
    int logoWidth = 90;
    int logoHeight = 90;
    boolean sloganHidden = false;
    int sloganTextSize = 12;
    int numberSize = 17;
    int numberColor = Color.BLACK;
    String logBtnText = "本机号码一键登录";
    int logBtnTextColor = Color.WHITE;
    String logBtnBackgroundPath = null;
    boolean switchAccHidden = false;
    String switchAccText = "切换到其他方式";
    int switchAccTextSize = 14;
    int switchAccTextColor = Color.BLUE;
    String vendorPrivacyPrefix = "《";
    String vendorPrivacySuffix = "》";

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setPrivacyBefore(String privacyBefore) {
            config.privacyBefore = privacyBefore;
            return this;
        }

        public Builder setAppPrivacyOne(String privacyOneName, String privacyOneUrl) {
            config.privacyOneName = privacyOneName;
            config.privacyOneUrl = privacyOneUrl;
            return this;
        }

        public Builder setAppPrivacyTwo(String privacyTwoName, String privacyTwoUrl) {
            config.privacyTwoName = privacyTwoName;
            config.privacyTwoUrl = privacyTwoUrl;
            return this;
        }

        public Builder setAppPrivacyColor(int privacyBaseColor, int privacyProtocolColor) {
            config.privacyBaseColor = privacyBaseColor;
            config.privacyProtocolColor = privacyProtocolColor;
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable pageBackgroundDrawable) {
            config.pageBackgroundDrawable = pageBackgroundDrawable;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            config.logoHidden = logoHidden;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            config.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            config.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            config.logoHeight = logoHeight;
            return this;
        }

        public Builder setSloganHidden(boolean sloganHidden) {
            config.sloganHidden = sloganHidden;
            return this;
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            config.sloganTextSize = sloganTextSize;
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            config.numberSize = numberSize;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            config.numberColor = numberColor;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            config.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            config.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String logBtnBackgroundPath) {
            config.logBtnBackgroundPath = logBtnBackgroundPath;
            return this;
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            config.switchAccHidden = switchAccHidden;
            return this;
        }

        public Builder setSwitchAccText(String switchAccText) {
            config.switchAccText = switchAccText;
            return this;
        }

        public Builder setSwitchAccTextSize(int switchAccTextSize) {
            config.switchAccTextSize = switchAccTextSize;
            return this;
        }

        public Builder setSwitchAccTextColor(int switchAccTextColor) {
            config.switchAccTextColor = switchAccTextColor;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPrefix) {
            config.vendorPrivacyPrefix = vendorPrivacyPrefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySuffix) {
            config.vendorPrivacySuffix = vendorPrivacySuffix;
            return this;
        }

        /**
         * Ignored in this stub, which draws no title bar; in the SDK this hides the auth page's
         * navigation bar.
         */
        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        /**
         * Ignored in this stub, which draws no privacy checkbox; in the SDK this sets whether the
         * checkbox starts checked.
         */
        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        /**
         * Ignored here; in the SDK this hides the privacy checkbox on the auth page.
         */
        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        /**
         * This and setUncheckedImgPath are ignored here; in the SDK they set the checkbox images.
         */
        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setWebNavTextSize(int size) {
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String path) {
            return this;
        }

        public Builder setProtocolLayoutGravity(int gravity) {
            return this;
        }

        public Builder setProtocolGravity(int gravity) {
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
