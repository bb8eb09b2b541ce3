// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTAdManager: makes the ad
// loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Gives a fixed text, unlike the Pangle SDK, which reports the version of the SDK in use.
     */
    public String getSDKVersion() {
        return "stand-in";
    }
}
