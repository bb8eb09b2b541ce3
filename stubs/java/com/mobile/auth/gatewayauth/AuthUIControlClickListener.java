// Stand-in for the Aliyun one-tap number auth SDK's
// com.mobile.auth.gatewayauth.AuthUIControlClickListener: clicks on the auth page, by result code.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
