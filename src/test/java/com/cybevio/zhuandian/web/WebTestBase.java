package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.view.KeyEvent;

import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apistub.ApiServer;

/** What every web-view test shares: the stand-in, the signed-in state, the page's side of the bridge. */
abstract class WebTestBase {
    ApiServer api;

    @Before
    public void setUpServer() {
        api = ApiServer.shared();
        api.reset();
    }

    /**
     * Signed in as the seed user, with the account loaded as the screens that open a web view
     * leave it (TaskDetailActivity, MainFragment) and H5_URL stored as the start screen stores it.
     */
    void signedIn() {
        JsonObject tokens = api.login(api.userById(1));
        SPUtils.getInstance().put("TOKEN", tokens.get("token").getAsString());
        SPUtils.getInstance().put("H5_URL", api.baseUrl());
        com.cybevio.zhuandian.http.HttpManager.getInstance().setLdcKey(
                api.state.getAsJsonObject("config").get("ldcKey").getAsString());
        MyApplication.getInstance().setmAccountBean(
                new Gson().fromJson(api.userById(1).get("account"), AccountBean.class));
    }

    /** The user granted all-files access in the system settings (what RxPermissionsCunChu asks for on R+). */
    static void allFilesAccess() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(),
                        android.app.AppOpsManager.MODE_ALLOWED);
    }

    int balance() {
        return api.userById(1).getAsJsonObject("account").get("balance").getAsInt();
    }

    /** The system WebView that X5 falls back to, inside the activity's X5Webview. */
    static ShadowWebView web(Activity activity) {
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(R.id.webView);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** Waits for the next script the app runs in the page that calls fn, and decodes its argument. */
    static JsonObject awaitCallback(Activity activity, String fn) {
        ShadowWebView web = web(activity);
        waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains(fn + "("));
        String js = web.getLastEvaluatedJavascript();
        String arg = js.substring(js.indexOf('(') + 2, js.lastIndexOf(')') - 1);
        String json = new String(Base64.decode(arg.replace('-', '+').replace('_', '/'), Base64.DEFAULT), StandardCharsets.UTF_8);
        return new JsonParser().parse(json).getAsJsonObject();
    }

    static void clearScripts(Activity activity) {
        ((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView())
                .evaluateJavascript("", null);
    }

    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String fetch(String url, int[] status) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        status[0] = c.getResponseCode();
        InputStream in = status[0] < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
