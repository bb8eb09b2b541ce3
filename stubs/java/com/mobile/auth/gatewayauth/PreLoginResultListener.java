// Stand-in for the Aliyun one-tap number auth SDK's
// com.mobile.auth.gatewayauth.PreLoginResultListener (result of accelerateLoginPage).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
