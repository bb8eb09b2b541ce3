/*
 * platformConfig stores the WeChat and QQ keys and FileProvider authority in the Umeng
 * PlatformConfig, which the later share and sign-in calls depend on. share builds a ShareAction
 * from an IShareBean. It picks a UMWeb link or a UMImage picture, with images chosen by thumbImage
 * or pictureImage. The WeChat calls all go through createWXAPI, which checks that WeChat is
 * installed and registers the app id. They then send a WXLaunchMiniProgram or WXOpenBusinessView
 * request; a false sendReq becomes a log line and a toast. Failures end in a toast or a silent
 * return.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.model.IShareBean;
import com.cybevio.zhuandian.model.bean.ExchangeEndToWechatMiniAppBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Third-party platforms: the Umeng share and sign-in platforms, and the WeChat calls that
 * Umeng does not cover (opening a mini program, confirming a merchant transfer).
 */
public class UmengUtil {

    //微信开放平台
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    //QQ互联
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    /**
     * Original id (gh_...) of the app's own mini program, where the prizes are shown.
     */
    private static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    /**
     * miniprogramType of the released version of a mini program.
     */
    private static final int MINI_PROGRAM_TYPE_RELEASE = 0;
    /**
     * Business type of WeChat's page where the user confirms receiving a merchant transfer.
     */
    private static final String BUSINESS_MERCHANT_TRANSFER = "requestMerchantTransfer";

    /**
     * Registers the app keys of the share and sign-in platforms. Called once after the Umeng SDK
     * is initialised.
     */
    public static void platformConfig() {
        // Android 11 and later only let WeChat and QQ read shared files through the app's
        // FileProvider.
        String fileProvider = AppCtxUtils.getContext().getPackageName() + ".fileprovider";
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        // One authority, the package name plus ".fileprovider", is given to both WeChat and QQ.
        PlatformConfig.setWXFileProvider(fileProvider);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setQQFileProvider(fileProvider);
    }

    /**
     * Platform for a sign-in or bind type as sent to the server: 2 is QQ, 1 is WeChat, and any
     * other value (0 when none was passed) also falls back to WeChat.
     */
    public static SHARE_MEDIA getShareMedia(int type) {
        // Example: getShareMedia(2) is QQ, while 1, 0 and 5 all give WEIXIN, since case 1 shares
        // the default branch.
        switch (type) {
            case 2:
                return SHARE_MEDIA.QQ;
            case 1:
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    /**
     * Opens the share board (WeChat, Moments, QQ, Qzone) for the bean. A bean with a target URL
     * is shared as a link whose thumbnail is its image, or the app icon when it has none; any
     * other bean is shared as a picture, taken from its bitmap, its local file or its image URL,
     * in that order.
     */
    public static void share(Activity activity, IShareBean bean, UMShareListener listener) {
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }
        // Only these four platforms appear on the board; the listener receives the result for
        // whichever one is picked.
        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(listener);
        // The target URL alone decides between link and picture sharing; the bean's type is only
        // used in the log below.
        if (!TextUtils.isEmpty(bean.getTargetUrl())) {
            UMWeb web = new UMWeb(bean.getTargetUrl());
            // An empty title falls back to the app's label, loaded through appName.
            web.setTitle(TextUtils.isEmpty(bean.getTitle()) ? appName(activity) : bean.getTitle());
            // An empty description is sent as a single space, not an empty string.
            web.setDescription(TextUtils.isEmpty(bean.getShareContent()) ? " " : bean.getShareContent());
            web.setThumb(thumbImage(activity, bean));
            shareAction.withMedia(web);
        } else {
            UMImage image = pictureImage(activity, bean);
            // Null only when the bean has no bitmap, no existing local file and no image URL; the
            // board is not opened then.
            if (image == null) {
                AppLog.e("UmengUtil.share: nothing to share, type=" + bean.getType());
                ToastUtil.showShortToast("分享内容为空");
                return;
            }
            shareAction.withMedia(image);
        }
        // open only shows the board; nothing is shared until the user picks a platform.
        shareAction.open();
    }

    /**
     * Opens the mini program page the exchange result page asked for, or the app's own mini
     * program when the page named none.
     */
    public static void shareToMiniWX(Activity activity, ExchangeEndToWechatMiniAppBean bean) {
        if (activity == null || bean == null) {
            return;
        }
        // The bean's path is passed either way; launchMiniProgram leaves req.path unset when it is
        // empty.
        String userName = TextUtils.isEmpty(bean.getUserName()) ? WX_MINI_PROGRAM_ID : bean.getUserName();
        launchMiniProgram(activity, userName, bean.getPath());
    }

    /**
     * Opens the home page of the app's own mini program, where prizes are looked up.
     */
    public static void skipToMiniWXDoc(Activity activity) {
        if (activity == null) {
            return;
        }
        // A null path leaves req.path unset, so the mini program opens at its default page.
        launchMiniProgram(activity, WX_MINI_PROGRAM_ID, null);
    }

    /**
     * Opens WeChat's page where the user confirms receiving a merchant transfer the server has
     * created. WeChat's answer comes back to the app's WeChat callback screen.
     *
     * @param mchid       merchant id of the transfer
     * @param appId       WeChat app id the transfer was made for
     * @param packageInfo package value of the transfer bill
     */
    public static void wxExhangeTransfer(String mchid, String appId, String packageInfo) {
        // An empty appId falls back to WX_APP_ID, and the same id is both registered and sent in
        // the query.
        String wxAppId = TextUtils.isEmpty(appId) ? WX_APP_ID : appId;
        IWXAPI api = createWXAPI(AppCtxUtils.getContext(), wxAppId);
        if (api == null) {
            return;
        }
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = BUSINESS_MERCHANT_TRANSFER;
        // Each value is URL-encoded so an '&' or '=' inside it cannot split the query; a null
        // value becomes an empty parameter, e.g. "mchId=&appId=...".
        req.query = "mchId=" + encode(mchid) + "&appId=" + encode(wxAppId) + "&package=" + encode(packageInfo);
        // extInfo is a JSON string; with MINI_PROGRAM_TYPE_RELEASE it reads {"miniProgramType":
        // 0}.
        req.extInfo = "{\"miniProgramType\": " + MINI_PROGRAM_TYPE_RELEASE + "}";
        // false means the request was not handed to WeChat; true says nothing about whether the
        // user confirmed.
        if (!api.sendReq(req)) {
            AppLog.e("wxExhangeTransfer: sendReq failed");
            ToastUtil.showShortToast("打开微信失败");
        }
    }

    private static void launchMiniProgram(Context context, String userName, String path) {
        // Always uses the app's own WeChat app id, whichever mini program userName names.
        IWXAPI api = createWXAPI(context, WX_APP_ID);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // An empty path is left unset rather than sent as an empty string.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        // Always opens the released version, never a trial or development build.
        req.miniprogramType = MINI_PROGRAM_TYPE_RELEASE;
        if (!api.sendReq(req)) {
            AppLog.e("launchMiniProgram: sendReq failed, userName=" + userName + ", path=" + path);
            ToastUtil.showShortToast("打开小程序失败");
        }
    }

    /**
     * Returns null, after telling the user, when WeChat is not installed.
     */
    private static IWXAPI createWXAPI(Context context, String appId) {
        // The application context keeps the API object from holding a screen; false turns off the
        // SDK's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast("请先安装微信");
            return null;
        }
        // The id is registered each time an API object is built, so callers need no separate
        // registration step.
        api.registerApp(appId);
        return api;
    }

    private static UMImage thumbImage(Activity activity, IShareBean bean) {
        // Thumbnail order: bitmap, then image URL, then the launcher icon resource. A link share
        // therefore always has a thumbnail, and the local file is not used for it.
        if (bean.getShareImageBitmap() != null) {
            return new UMImage(activity, bean.getShareImageBitmap());
        }
        if (!TextUtils.isEmpty(bean.getShareImage())) {
            return new UMImage(activity, bean.getShareImage());
        }
        return new UMImage(activity, activity.getApplicationInfo().icon);
    }

    private static UMImage pictureImage(Activity activity, IShareBean bean) {
        if (bean.getShareImageBitmap() != null) {
            return new UMImage(activity, bean.getShareImageBitmap());
        }
        // The local file counts only if it still exists; a missing file falls through to the image
        // URL.
        if (bean.getLocalPicture() != null && bean.getLocalPicture().exists()) {
            return new UMImage(activity, bean.getLocalPicture());
        }
        if (!TextUtils.isEmpty(bean.getShareImage())) {
            return new UMImage(activity, bean.getShareImage());
        }
        return null;
    }

    private static String appName(Context context) {
        // Loads the app's label through the PackageManager for use as a link title.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Form encoding: spaces become '+', and non-ASCII characters become percent escapes of
            // their UTF-8 bytes.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8, so this branch only satisfies the checked exception; it would
            // send the raw value.
            return value;
        }
    }
}
