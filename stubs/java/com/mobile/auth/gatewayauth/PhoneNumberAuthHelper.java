// Stand-in for the Aliyun one-tap number auth SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.
// There is no carrier here: the environment is always available, and getLoginToken shows a plain
// auth page (a full-screen dialog over the calling activity, with the layouts the app registered)
// and reports "page shown" (600001). Tapping the login button reports a token (600000,
// "mobile-token-" + a counter), which the API server stand-in accepts once at /v1/auth/mobile/get;
// the switch text reports 700001, back reports 700000. Every result reaches the TokenResultListener on the main thread as
// TokenRet JSON. An auth page needs the SDK info (setAuthSDKInfo) first.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String VENDOR = "CMCC";
    /**
     * These are a fixed masked number and fixed vendor terms and slogan, whatever SIM the device
     * holds. The SDK shows the masked number and terms of the carrier that actually serves the
     * token.
     */
    private static final String MASKED_NUMBER = "138****0000";
    private static final String VENDOR_PRIVACY = "中国移动认证服务条款";
    private static final String SLOGAN = "中国移动提供认证服务";
    private static final AtomicInteger TOKEN_COUNTER = new AtomicInteger();
    private static PhoneNumberAuthHelper sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private String sdkInfo;
    private Dialog authPage;
    private Button loginButton;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.tokenListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config == null ? new AuthUIConfig.Builder().create() : config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * The stand-in takes no view configs (only xml ones), so there is nothing to remove.
     */
    public void removeAuthRegisterViewConfig() {
    }

    /**
     * Reports 600024 (available) through onTokenSuccess, or 600017 through onTokenFailed when no SDK
     * info has been set.
     */
    public void checkEnvAvailable(int serviceType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(sdkInfo)) {
                    reportFailed(ResultCode.CODE_ERROR_ANALYZE_SDK_INFO, ResultCode.MSG_ERROR_ANALYZE_SDK_INFO);
                } else {
                    reportSuccess(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, ResultCode.MSG_ERROR_ENV_CHECK_SUCCESS, null);
                }
            }
        });
    }

    /**
     * This is true whenever SDK info is set. The SDK's check also needs a SIM and mobile data,
     * which this one never looks at.
     */
    public boolean checkEnvAvailable() {
        return !TextUtils.isEmpty(sdkInfo);
    }

    /**
     * Prefetches nothing; reports the vendor once the SDK info is set.
     */
    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(sdkInfo)) {
                    listener.onTokenFailed(VENDOR, result(ResultCode.CODE_ERROR_ANALYZE_SDK_INFO,
                            ResultCode.MSG_ERROR_ANALYZE_SDK_INFO, null));
                } else {
                    listener.onTokenSuccess(VENDOR);
                }
            }
        });
    }

    public void getLoginToken(final Context context, int timeout) {
        // The timeout is ignored: the page and its result come on the next main-thread turn. The
        // SDK fails with a timeout code when it gets nothing in time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(sdkInfo)) {
                    reportFailed(ResultCode.CODE_ERROR_ANALYZE_SDK_INFO, ResultCode.MSG_ERROR_ANALYZE_SDK_INFO);
                    return;
                }
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    reportFailed(ResultCode.CODE_ERROR_START_AUTHPAGE_FAIL, ResultCode.MSG_ERROR_START_AUTHPAGE_FAIL);
                    return;
                }
                showAuthPage((Activity) context);
                reportSuccess(ResultCode.CODE_START_AUTHPAGE_SUCCESS, ResultCode.MSG_START_AUTHPAGE_SUCCESS, null);
            }
        });
    }

    /**
     * The login button stays disabled ("loading") from a token until this is called.
     */
    public void hideLoginLoading() {
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }
    }

    public void quitLoginPage() {
        if (authPage != null && authPage.isShowing()) {
            authPage.dismiss();
        }
        authPage = null;
        loginButton = null;
    }

    private void reportToken() {
        if (loginButton != null) {
            loginButton.setEnabled(false);
        }
        reportSuccess(ResultCode.CODE_SUCCESS, ResultCode.MSG_SUCCESS,
                "mobile-token-" + TOKEN_COUNTER.incrementAndGet());
    }

    private void reportSuccess(String code, String msg, String token) {
        if (tokenListener != null) {
            tokenListener.onTokenSuccess(result(code, msg, token));
        }
    }

    private void reportFailed(String code, String msg) {
        if (tokenListener != null) {
            tokenListener.onTokenFailed(result(code, msg, null));
        }
    }

    private static String result(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setVendorName(VENDOR);
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setCarrierFailedResultData("");
        ret.setToken(token);
        return ret.toJsonString();
    }

    private void uiClick(String code, Context context, String json) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }

    private void showAuthPage(final Activity activity) {
        quitLoginPage();
        AuthUIConfig config = uiConfig;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        if (config.pageBackgroundDrawable != null) {
            page.setBackground(config.pageBackgroundDrawable);
        } else {
            page.setBackgroundColor(Color.WHITE);
        }
        for (AuthRegisterXmlConfig xmlConfig : xmlConfigs) {
            View registered = LayoutInflater.from(activity).inflate(xmlConfig.getLayoutId(), page, false);
            page.addView(registered);
            AbstractPnsViewDelegate delegate = xmlConfig.getDelegate();
            if (delegate != null) {
                delegate.setRootView(registered);
                delegate.onViewCreated(registered);
            }
        }
        if (!config.logoHidden) {
            int logoId = resourceId(activity, config.logoImgPath);
            if (logoId != 0) {
                ImageView logo = new ImageView(activity);
                logo.setImageResource(logoId);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(activity, config.logoWidth),
                        dp(activity, config.logoHeight));
                lp.topMargin = dp(activity, 40);
                page.addView(logo, lp);
            }
        }
        TextView number = new TextView(activity);
        number.setText(MASKED_NUMBER);
        number.setTextColor(config.numberColor);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.numberSize);
        page.addView(number, wrap(activity, 24));
        if (!config.sloganHidden) {
            TextView slogan = new TextView(activity);
            slogan.setText(SLOGAN);
            slogan.setTextColor(Color.GRAY);
            slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.sloganTextSize);
            page.addView(slogan, wrap(activity, 8));
        }
        loginButton = new Button(activity);
        loginButton.setText(config.logBtnText);
        loginButton.setTextColor(config.logBtnTextColor);
        int buttonBackground = resourceId(activity, config.logBtnBackgroundPath);
        if (buttonBackground != 0) {
            loginButton.setBackgroundResource(buttonBackground);
        }
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login button, the switch text and back report clicks here. The page has
                // no checkbox or protocol links, so the SDK's clicks for those never come, and
                // isChecked is always true.
                uiClick(ResultCode.CODE_ERROR_USER_LOGIN_BTN, activity, "{\"isChecked\":true}");
                reportToken();
            }
        });
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(activity, 48));
        buttonLp.topMargin = dp(activity, 32);
        buttonLp.leftMargin = dp(activity, 32);
        buttonLp.rightMargin = dp(activity, 32);
        page.addView(loginButton, buttonLp);
        if (!config.switchAccHidden) {
            TextView switchAcc = new TextView(activity);
            switchAcc.setText(config.switchAccText);
            switchAcc.setTextColor(config.switchAccTextColor);
            switchAcc.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.switchAccTextSize);
            switchAcc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uiClick(ResultCode.CODE_ERROR_USER_SWITCH, activity, "");
                    reportFailed(ResultCode.CODE_ERROR_USER_SWITCH, ResultCode.MSG_ERROR_USER_SWITCH);
                }
            });
            page.addView(switchAcc, wrap(activity, 16));
        }
        TextView privacy = new TextView(activity);
        privacy.setTextColor(config.privacyBaseColor);
        privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        privacy.setText(privacyText(config));
        page.addView(privacy, wrap(activity, 24));

        // A dialog over the calling activity stands in for the auth page. The SDK shows the page
        // in an activity of its own.
        authPage = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar);
        authPage.setContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        authPage.setCancelable(true);
        authPage.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                authPage = null;
                loginButton = null;
                uiClick(ResultCode.CODE_ERROR_USER_CANCEL, activity, "");
                reportFailed(ResultCode.CODE_ERROR_USER_CANCEL, ResultCode.MSG_ERROR_USER_CANCEL);
            }
        });
        authPage.show();
    }

    private static String privacyText(AuthUIConfig config) {
        StringBuilder text = new StringBuilder();
        if (config.privacyBefore != null) {
            text.append(config.privacyBefore);
        }
        text.append(config.vendorPrivacyPrefix).append(VENDOR_PRIVACY).append(config.vendorPrivacySuffix);
        if (!TextUtils.isEmpty(config.privacyOneName)) {
            text.append("、").append(config.privacyOneName);
        }
        if (!TextUtils.isEmpty(config.privacyTwoName)) {
            text.append("和").append(config.privacyTwoName);
        }
        return text.toString();
    }

    /**
     * A drawable or mipmap of the app, by name; 0 when there is none.
     */
    private static int resourceId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    private static LinearLayout.LayoutParams wrap(Context context, int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, topMarginDp);
        return lp;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
