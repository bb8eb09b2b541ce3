/*
 * The first getInstance builds the wrapper, which gets the SDK's PhoneNumberAuthHelper with a
 * logging token listener and reads the secret from SPUtils. When a secret is present it also
 * configures the helper and starts the login page prefetch. getPhoneNumberAuthHelper hands the SDK
 * object out. clear detaches its listener and layouts, nulls the field and forgets the static
 * instance, so the next getInstance builds a new one. getInstance and the reset in clear lock the
 * same class monitor.
 */
package com.cybevio.zhuandian.view;

import android.text.TextUtils;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;

/**
 * Holds the one-tap login helper of the Aliyun number auth SDK for the whole app. It is made on
 * the main thread once the SDK secret is known (WelcomeActivity stores it in SP "MobileSecret"),
 * sets that secret and warms up the auth page so a later login opens at once. LoginActivity
 * installs its own listener and page config on it and calls clear() when it closes; the next
 * getInstance() then starts a fresh helper.
 */
public class PhoneNumberAuthHelperUtil {

    /** Milliseconds the SDK may take to prefetch the number for the auth page. */
    private static final int ACCELERATE_TIMEOUT = 5000;

    /**
     * Null until the first getInstance and again after clear on the current instance.
     */
    private static PhoneNumberAuthHelperUtil instance;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    private PhoneNumberAuthHelperUtil() {
        // Placeholder listener until a login screen sets its own; the SDK reports its start-up
        // checks through it.
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                AppLog.d("一键登录：" + ret);
            }

            @Override
            public void onTokenFailed(String ret) {
                AppLog.e("一键登录失败：" + ret);
            }
        };
        // The application context is passed, so the helper holds no activity.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(AppCtxUtils.getContext(), listener);
        String secret = SPUtils.getInstance().getString("MobileSecret");
        // With no secret, the helper is made but neither configured nor prefetched, and
        // getInstance keeps returning this instance until clear runs.
        if (!TextUtils.isEmpty(secret)) {
            mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
            // Prefetch results are only logged; a failure here does not stop a later login.
            mPhoneNumberAuthHelper.accelerateLoginPage(ACCELERATE_TIMEOUT, new PreLoginResultListener() {
                @Override
                public void onTokenSuccess(String vendor) {
                    AppLog.d("一键登录预取号成功：" + vendor);
                }

                @Override
                public void onTokenFailed(String vendor, String ret) {
                    AppLog.e("一键登录预取号失败：" + vendor + " " + ret);
                }
            });
        }
    }

    /**
     * Synchronized, so concurrent first calls still build only one instance.
     */
    public static synchronized PhoneNumberAuthHelperUtil getInstance() {
        if (instance == null) {
            instance = new PhoneNumberAuthHelperUtil();
        }
        return instance;
    }

    /**
     * The SDK helper; null once clear() has run on this instance.
     */
    public PhoneNumberAuthHelper getPhoneNumberAuthHelper() {
        return mPhoneNumberAuthHelper;
    }

    /**
     * Releases the helper: drops the screen's listener and registered layouts so they do not keep
     * the closed login screen alive.
     */
    public void clear() {
        // The null check makes a second clear a no-op for the helper.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
            // From here on this object's getPhoneNumberAuthHelper returns null, so callers must
            // call getInstance again.
            mPhoneNumberAuthHelper = null;
        }
        synchronized (PhoneNumberAuthHelperUtil.class) {
            // The static is only reset if it still points to this object, so clearing an older
            // instance late never discards a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
