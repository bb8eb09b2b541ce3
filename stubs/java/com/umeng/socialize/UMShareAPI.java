// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI, the entry point of share and
// third-party sign-in. No WeChat or QQ app exists here: getPlatformInfo signs in at once and
// reports a profile whose code and openid the API server stand-in accepts
// ("sns-code-<platform>", "openid-<platform>", the platform being the SHARE_MEDIA name in lower
// case, e.g. weixin or qq).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    /** Umeng common's init looks this field up to tell a share SDK new enough for it (9.3.x+). */
    private static boolean isZyb;

    private static UMShareAPI sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    /**
     * The context is ignored in this stub; the real entry point uses it to set the SDK up on first
     * use.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    /**
     * Signs in to the platform and fetches the user's profile: onStart at once, then onComplete
     * with ACTION_GET_PROFILE on the main thread. The profile map is a HashMap (Serializable), as
     * callers hand it on in a Bundle. The stand-in authorizes on every call, whatever the share
     * config says.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (platform == null) {
                    listener.onError(null, UMAuthListener.ACTION_GET_PROFILE,
                            new IllegalArgumentException("no platform"));
                    return;
                }
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile(platform));
            }
        });
    }

    /**
     * Results of the platform apps' screens come back here; none are started by the stand-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.ROOT);
        String name = platform.getShowWord() + "用户";
        HashMap<String, String> data = new HashMap<>();
        data.put("code", "sns-code-" + key);
        data.put("openid", "openid-" + key);
        data.put("uid", "openid-" + key);
        data.put("unionid", "unionid-" + key);
        data.put("name", name);
        data.put("screen_name", name);
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        data.put("gender", "");
        data.put("province", "");
        data.put("city", "");
        return data;
    }
}
