/*
 * Static helpers used across the app: input checks for email, mobile numbers, empty strings and
 * image extensions; click throttling; path, random-digit and Base64 string helpers; and screen
 * launching. The three throttles delegate to the CheckFastDoubleUtil singleton, while isFastMain
 * keeps its own timestamp. bannerToActivity and toActivity route a banner URL or push jump key to
 * a screen. http URLs open in the in-app web view or an external chooser; other keys are matched
 * against fixed values. Some keys store a bottom-tab id in SPUtils before starting MainActivity,
 * and some read an id from the stored JPUSH_CONTENT JSON.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.toolbox.StringUtils;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.ui.card.CardActivity;
import com.cybevio.zhuandian.ui.main.NoticeDetailActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.FollowActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackDetailActivity;
import com.cybevio.zhuandian.ui.my.feedback.HelpAndFeedbackActivity;
import com.cybevio.zhuandian.ui.my.gold.GoldDetailActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.view.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtil {
    //邮箱
    public static final String PATTERN_EMAIL = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";


    /**
     * 返回当前操作系统是否为64位
     */
    public static boolean is64BitImpl() {

        // The VM runtime is queried by reflection, and any exception or error, such as a missing
        // class or method, leaves the result false.
        boolean is64Bit = false;
        try {
            Class vmClass = Class.forName("dalvik.system.VMRuntime");
            if (vmClass == null) {
                return false;
            }

            Method meth = vmClass.getDeclaredMethod("getRuntime");
            if (meth == null) {
                return false;
            }
            Object runtime = meth.invoke(null);
            if (runtime == null) {
                return false;
            }
            meth = vmClass.getDeclaredMethod("is64Bit");
            if (meth != null) {
                Object result = meth.invoke(runtime);
                if (result instanceof Boolean) {
                    is64Bit = (Boolean) result;
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return is64Bit;
    }

    // 获取邀请链接内容
    public static String getInvitation(String invite) {
        if (getEmptyStr(invite)) return "";
        // An empty value, null or the literal "null" yields an empty string instead of a formatted
        // invite link.
        return String.format(HttpInterface.SHARE_INVITE, invite);
    }


    // 打电话
    public static void callDirectly(Context context, String str) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + str));
        context.startActivity(intent);
    }

    //打电话给平台
    public static void callCustomerService(Context context) {
        callDirectly(context, "01012345678");
    }

    //验证邮箱
    public static boolean checkoutEmail(Context context, String email) {
        Pattern pattern = Pattern.compile(ConfigUtil.PATTERN_EMAIL);
        Matcher matcher = pattern.matcher(email == null ? "" : email);

        boolean matches = matcher.matches();
        // Emptiness is tested before format, so a missing email shows the enter-email toast and a
        // malformed one shows the format-error toast.
        if (email == null || "".equals(email)) {
            ToastUtils.showToast(context, "请输入邮箱");
            return false;
        } else if (!matches) {
            ToastUtils.showToast(context, "邮箱格式输入错误");
            return false;
        }
        return true;
    }

    /**
     * Applies the same rules as the Context overload but shows no toast.
     */
    public static boolean checkoutEmail(String email) {
        Pattern pattern = Pattern.compile(ConfigUtil.PATTERN_EMAIL);
        Matcher matcher = pattern.matcher(email == null ? "" : email);

        boolean matches = matcher.matches();
        if (email == null || "".equals(email)) {
            return false;
        } else if (!matches) {
            return false;
        }
        return true;
    }


    //验证手机号
    public static boolean checkMobile(String mobile) {
        // An 11-digit number starting with 1 and then 3 to 9: "13812345678" passes and
        // "12812345678" fails. A null argument throws when the matcher is built.
        String pattern = "^1[3-9]\\d{9}$";
        Pattern p = Pattern.compile(pattern);
        Matcher im = p.matcher(mobile);
        if (mobile.length() < 11) {
            return false;
        }
        return im.matches();
    }

    //复制到剪贴板
    public static void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) AppCtxUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored as plain text under the label "Label".
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    //跳转小红书
    public static void toXHSDetail(Activity activity, String id) {
        // The id is opened through a custom URI scheme; if no installed app handles it,
        // startActivity throws ActivityNotFoundException.
        String url = "xhsdiscover://item/" + id;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    // 防二次点击点击
    public static boolean isFastDoubleClick() {
        return CheckFastDoubleUtil.getINSTANCE().isFastDoubleClick();
    }

    // 防二次点击点击
    public static boolean isFastDoubleClick(long mis) {
        return CheckFastDoubleUtil.getINSTANCE().isFastDoubleClick(mis);
    }

    public static boolean isFastDoubleClick2(long mis) {
        return CheckFastDoubleUtil.getINSTANCE().isFastDoubleClick2(mis);
    }

    /**
     * Holds the timestamp of the 1000 ms guard in isFastMain, kept apart from the singleton's
     * three timestamps.
     */
    private static long lastMainTime;

    public static boolean isFastMain() {
        long time = System.currentTimeMillis();
        long timeD = time - lastMainTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastMainTime = time;
        return false;
    }

    //判断字符串是否为空
    public static boolean getEmptyStr(String changeStr) {
        // The literal text "null" counts as empty, as well as a real null and "".
        return changeStr == null || "".equals(changeStr) || "null".equals(changeStr);
    }

    public static String getRandomfour() {
        Random r = new Random();
        // nextInt(9000) gives 0 to 8999, so the result is 1000 to 9999 and always has four digits.
        int sixResult = r.nextInt(9000) + 1000;

        return "" + sixResult;
    }

    public static String getRandomTwelve() {
        Random r = new Random();
        // Each part is 100000 to 999999, and joining the two gives a 12-digit string with no
        // leading zero.
        int sixResult = r.nextInt(900000) + 100000;
        int sixResult1 = r.nextInt(900000) + 100000;
        return "" + sixResult + sixResult1;
    }


    //判断是否登录
    public static boolean isLogin() {
        // Logged-in status means only that a non-empty TOKEN is stored in SPUtils.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"))) {
            return false;
        }
        return true;
    }

    /**
     * 判断文件是否为图片
     */
    public static boolean isImage(String name) {
        boolean isImage = false;
        //获取当前文件的后缀名
        if (getEmptyStr(name)) return false;
        // Only the text after the last dot is compared, ignoring case. "photo.JPG" is true, a bare
        // "png" with no dot is also true, and "a." becomes ["a"] and is false.
        String[] nameapp = name.split("\\.");
        //获取文件名称的后缀名，判断是否为图片格式
        String endName = nameapp[nameapp.length - 1].toUpperCase();
        if (endName.equals("BMP") || endName.equals("JPG") || endName.equals("JPEG") || endName.equals("PNG")) {
            isImage = true;
        }
        return isImage;
    }

    /**
     * 获取路径中的文件名
     */
    public static String getPhotoFile(String path) {
        if (TextUtils.isEmpty(path)) return "";
        //获取图片名称
        String[] nameapps = path.split("/");
        String imageName = nameapps[nameapps.length - 1];
        return imageName;
    }


    public static String getEmptyStrValue(String image) {
        return getEmptyStr(image) ? "" : image;
    }

    //返回去掉空格的图片名称
    public static String getPictureNameFromPath(String mAddPath) {
        // There is no null check, so a null path throws. Surrounding spaces are trimmed from the
        // last segment.
        String[] imagePath = mAddPath.split("/");
        String imageNamesString = imagePath[imagePath.length - 1];
        return imageNamesString.trim();
    }

    public static String base64Replace(String content) {
        Pattern p = Pattern.compile("\r|\n");
        try {
            // Base64.DEFAULT inserts line breaks into long output; these are stripped before the
            // result is passed to StringUtils.base64Replace.
            String encode = Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
            String res = p.matcher(encode.trim()).replaceAll("");
            return StringUtils.base64Replace(res);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    // 判断页面是否摧毁
    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can test it without a separate null
        // check.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return true;
        else
            return false;
    }

    // banner跳转事件
    public static void bannerToActivity(Context context, boolean isInApp, String url, boolean isStart, String customerUrl) {
        // The "http" prefix also covers https. When isStart is false the URL opens in
        // WebviewActivity; when it is true it goes to an external viewer picked through a chooser.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {//是否为网址
            if (!isStart) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_URL, url);
                bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                //url 为要跳转的网址
                if (intent.resolveActivity(AppCtxUtils.getContext().getPackageManager()) != null) {
                    intent.resolveActivity(AppCtxUtils.getContext().getPackageManager());
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }
            }
        } else if (!TextUtils.isEmpty(url)) {
            // Any non-URL value is treated as a jump key, with customerUrl passed on as its data.
            ConfigUtil.toActivity(context, url, customerUrl);
        }
    }

    // 根据跳转类型打开对应页面
    public static void toActivity(Context context, String jump, String data) {
        // Keys matching no branch fall through and nothing is opened. For the task keys, the key
        // is stored under JPUSH_START and JPUSH_TASK along with the task tab id.
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        if ("simple".equals(jump) || "full_service".equals(jump) || "sample_only".equals(jump)
                || "rookie_task".equals(jump)
                || "daily_task".equals(jump)
                || "paipai_task".equals(jump)
                || "challenge_task".equals(jump)) {
            SPUtils.getInstance().put("JPUSH_START", jump);
            SPUtils.getInstance().put("JPUSH_TASK", jump);
            SPUtils.getInstance().put("MAIN_PARAM_PAGE_TYPE", R.id.layout_bottom_task);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("task".equals(jump)) {
            SPUtils.getInstance().put("MAIN_PARAM_PAGE_TYPE", R.id.layout_bottom_task);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("task_detail".equals(jump)) {//任务详情
            // The id comes from data when it is given, otherwise from the "id" field of
            // JPUSH_CONTENT. Invalid JSON or a missing id throws JSONException, which is caught,
            // and no screen opens.
            try {
                String id = "";
                if (TextUtils.isEmpty(data)) {
                    JSONObject dataJson = new JSONObject(SPUtils.getInstance().getString("JPUSH_CONTENT"));
                    id = dataJson.getString("id");
                } else {
                    id = data;
                }
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA2, id);
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("notice_detail".equals(jump)) {//公告详情页面

            try {
                JSONObject dataJson = new JSONObject(SPUtils.getInstance().getString("JPUSH_CONTENT"));
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, dataJson.getString("id"));
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("exchange".equals(jump)) {//兑换
            // This start has no NEW_TASK flag, so it needs an Activity context; the same holds for
            // the other branches without the flag.
            Intent intent = new Intent(context, ExchangeHistoryActivity.class);
            context.startActivity(intent);
        } else if ("exchange_prize".equals(jump)) {//兑换
            SPUtils.getInstance().put("MAIN_PARAM_PAGE_TYPE", R.id.layout_bottom_exchange);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("invite".equals(jump)) {//邀友赚钱
            Bundle bundle = new Bundle();
            // The URL is the stored H5_URL followed by APP_HOME_INVITE filled with the member
            // code, so an account bean must already be loaded.
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + String.format(HttpInterface.APP_HOME_INVITE, MyApplication.getInstance().getmAccountBean().getMemberCode()));
            bundle.putString(ConstantUtil.PARAM_DATA, "邀友赚钱");
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("point".equals(jump)) {//币明细
            Intent intent = new Intent(context, GoldDetailActivity.class);
            context.startActivity(intent);
        } else if ("credit".equals(jump)) {//权益值
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
            bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("card".equals(jump)) {//抽卡
            Intent intent = new Intent(context, CardActivity.class);
            context.startActivity(intent);
        } else if ("show".equals(jump) || "my".equals(jump)) {//榜单，我的

        } else if ("credit".equals(jump)) {//权益值
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
            bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("ticket".equals(jump)) {//工单
            // When JPUSH_CONTENT is stored, its id replaces data, and an empty id clears it.
            // Example: content with id "42" opens the feedback detail for "42". With no content,
            // the data argument is used. An empty result or a JSONException opens the
            // help-and-feedback list instead.
            String id = "";
            Bundle bundle = new Bundle();
            try {
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("JPUSH_CONTENT"))) {
                    JSONObject dataJson = new JSONObject(SPUtils.getInstance().getString("JPUSH_CONTENT"));
                    if (!TextUtils.isEmpty(dataJson.getString("id"))) {
                        data = dataJson.getString("id");
                    } else {
                        data = "";
                    }
                }
                id = data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(id)) {
                bundle.putString(ConstantUtil.PARAM_DATA, id);
                Intent intent = new Intent(context, FeedbackDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, HelpAndFeedbackActivity.class);

                context.startActivity(intent);
            }
        } else if ("exchange_info".equals(jump)) {
            // These last two keys open their screens without reading any data.
            Intent intent = new Intent(context, ExchangeInfoActivity.class);
            context.startActivity(intent);
        } else if ("exchange_public_follow".equals(jump)) {
            Intent intent = new Intent(context, FollowActivity.class);
            context.startActivity(intent);
        }
    }

}
