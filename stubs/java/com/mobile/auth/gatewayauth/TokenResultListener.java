// Stand-in for the Aliyun one-tap number auth SDK's com.mobile.auth.gatewayauth.TokenResultListener:
// each call carries a TokenRet as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
