// Stand-in for the Aliyun one-tap number auth SDK's com.mobile.auth.gatewayauth.ResultCode: the
// result codes (and messages) the stand-in reports, with the SDK's values.
package com.mobile.auth.gatewayauth;

/**
 * Only a few of the SDK's result codes are declared here; the SDK defines many more.
 */
public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_START_AUTHPAGE_FAIL = "600002";
    public static final String CODE_ERROR_ANALYZE_SDK_INFO = "600017";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    public static final String CODE_ERROR_USER_SWITCH = "700001";
    public static final String CODE_ERROR_USER_LOGIN_BTN = "700002";

    public static final String MSG_SUCCESS = "获取token成功";
    public static final String MSG_START_AUTHPAGE_SUCCESS = "唤起授权页成功";
    public static final String MSG_ERROR_START_AUTHPAGE_FAIL = "唤起授权页失败";
    public static final String MSG_ERROR_ANALYZE_SDK_INFO = "AppID、Appkey解析失败";
    public static final String MSG_ERROR_ENV_CHECK_SUCCESS = "终端支持认证";
    public static final String MSG_ERROR_USER_CANCEL = "用户取消操作";
    public static final String MSG_ERROR_USER_SWITCH = "用户切换其他登录方式";
    public static final String MSG_ERROR_USER_LOGIN_BTN = "点击登录按钮事件";
}
