// Stand-in for the Umeng share SDK's com.umeng.socialize.PlatformConfig: the app keys of the share
// and sign-in platforms, and the FileProvider authority they read shared files through. The
// values are kept; no platform is contacted.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String weixinFileProvider;
    private static String qqAppId;
    private static String qqAppKey;
    private static String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
