/*
 * Holds what the web-view tests share. Before each test it resets the ApiServer and FileProvider's
 * cached roots. It provides a signed-in state written into SPUtils, HttpManager and MyApplication,
 * storage and permission grants, the survey intent, and helpers that move between activities and
 * answer the gallery. settle advances the main looper in steps and starts FileDownloader's service
 * by hand, because Robolectric only records started services. The bridge helpers read the last
 * script the app evaluated in the page and decode its Base64 argument.
 */
package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;

import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apistub.ApiServer;

/** What every web-view test shares: the stand-in, the signed-in state, the page's side of the bridge. */
abstract class WebTestBase {
    /**
     * Shared server, reset before each test; subclasses read its state, its calls log and its base
     * URL.
     */
    ApiServer api;

    @Before
    public void setUpServer() throws Exception {
        api = ApiServer.shared();
        // Resets before any activity is built, so server state from an earlier test does not carry
        // over.
        api.reset();
        // FileProvider keeps its roots in a static map, which outlives a test's storage folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is private and static, so it is reached by reflection; after the clear, roots
        // are read again for this test's folders.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Signed in as the seed user, with the account loaded as the screens that open a web view
     * leave it (TaskDetailActivity, MainFragment) and H5_URL stored as the start screen stores it.
     */
    void signedIn() {
        // Logs user 1 in on the server and keeps the token it issued; the user must exist in the
        // server's state.
        JsonObject tokens = api.login(api.userById(1));
        SPUtils.getInstance().put("TOKEN", tokens.get("token").getAsString());
        // H5 pages resolve against the server's base URL.
        SPUtils.getInstance().put("H5_URL", api.baseUrl());
        // The ldc key is taken from the server's config, so the app and the server use the same
        // one.
        com.cybevio.zhuandian.http.HttpManager.getInstance().setLdcKey(
                api.state.getAsJsonObject("config").get("ldcKey").getAsString());
        // The account bean is parsed from the server's own user record, so the app's account
        // matches what the server holds.
        MyApplication.getInstance().setmAccountBean(
                new Gson().fromJson(api.userById(1).get("account"), AccountBean.class));
    }

    /** The user granted all-files access in the system settings (what RxPermissionsCunChu asks for on R+). */
    static void allFilesAccess() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        int uid = app.getApplicationInfo().uid;
        // The app op is set for this uid and package, so the package manager is first told that
        // the uid belongs to the package.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(),
                        android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** Mounted storage with all-files access, and the image permission PictureSelector's callers ask for. */
    static void storageAndPhotos() {
        // Mounted first, so the writes that follow find external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        allFilesAccess();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** The intent TaskDetailActivity.toTaskWeb() builds for task 7 ("立即参与"). */
    Intent surveyIntent(boolean displayTitle) {
        // Task 7 with the number, title and user agent that the survey tests assert.
        TaskBean task = new TaskBean();
        task.setId(7);
        task.setTaskId("7");
        task.setTaskNo("T007");
        task.setTitle("日常消费习惯调研");
        task.setType(1);
        task.setUrl(api.baseUrl() + "/survey/7");
        task.setUserAgent("Mozilla/5.0 zhuandian-survey");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebviewSurveyActivity.class);
        intent.putExtra("is_clear_cookie", false);
        intent.putExtra("is_copy", false);
        intent.putExtra("horizontal", false);
        intent.putExtra(ConstantUtil.PARAM_USERAGENT, task.getUserAgent());
        // displayTitle swaps the title extra for H5title; otherwise the task number shows as the
        // title.
        intent.putExtra(ConstantUtil.PARAM_DATA, displayTitle ? "H5title" : task.getTaskNo());
        intent.putExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK, false);
        intent.putExtra(ConstantUtil.PARAM_URL, task.getUrl());
        intent.putExtra("PARAM_ID", task.getTaskNo());
        // The whole task goes along as a Serializable, besides its id and title.
        intent.putExtra(ConstantUtil.PARAM_TASK, task);
        intent.putExtra(ConstantUtil.PARAM_TASK_ID, task.getTaskId());
        intent.putExtra("PARAM_TYPE", 0);
        intent.putExtra(ConstantUtil.PARAM_TASK_TITLE, task.getTitle());
        return intent;
    }

    /** Starts, as the system does, the activity that `from` started last, which must be of the type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second follow reads the next one; a
        // null intent fails the equality with a message instead of throwing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        // Builds and resumes the new activity from that very intent, so its extras are the ones
        // the previous screen set.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The user picks a photo (a small file of the camera's folder) in the gallery that `from` opened. */
    static File pickPhoto(Activity from, String name, String content) throws Exception {
        Intent picker = shadowOf(from).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker == null ? null : picker.getComponent().getClassName());
        // Written under DCIM/Camera on external storage, so storage must be mounted first, as
        // storageAndPhotos does.
        File photo = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Hands the file back as the gallery's result, then idles so the caller's result listener
        // has run before returning.
        TestSupport.handBack(TestSupport.media(photo));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return photo;
    }

    /**
     * Created on the first start request within a test and reused for later ones.
     */
    private ServiceController<FileDownloadService.SharedMainProcessService> downloads;

    /** waitFor with the clock running, doing the system's part for FileDownloader's service. */
    void settle(BooleanSupplier condition) {
        // Each poll advances the main looper 20 ms, so delayed posts and progress ticks get to
        // run.
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Robolectric only records a startService; each poll delivers at most one recorded
            // intent by hand.
            Intent service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                if (downloads == null) {
                    downloads = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create();
                }
                // withIntent sets the intent before onStartCommand runs, with flags 0 and startId
                // 1.
                downloads.withIntent(service).startCommand(0, 1);
            }
            return condition.getAsBoolean();
        });
    }

    int balance() {
        // Reads user 1's balance from the server's state, not from the app.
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
        // Polls until the last evaluated script contains the function name and an opening
        // parenthesis; an older script with the same name already satisfies this, hence
        // clearScripts.
        waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains(fn + "("));
        String js = web.getLastEvaluatedJavascript();
        // Cuts off the call and one quote character on each side: for cb('abc') the argument is
        // abc.
        String arg = js.substring(js.indexOf('(') + 2, js.lastIndexOf(')') - 1);
        // Maps URL-safe Base64 back to the standard alphabet before decoding, for example - to +
        // and _ to /.
        String json = new String(Base64.decode(arg.replace('-', '+').replace('_', '/'), Base64.DEFAULT), StandardCharsets.UTF_8);
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * Evaluating an empty script replaces the last evaluated one, so the next awaitCallback cannot
     * match an older reply.
     */
    static void clearScripts(Activity activity) {
        ((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView())
                .evaluateJavascript("", null);
    }

    static void back(Activity activity) {
        // Only ACTION_DOWN is sent; the idle afterwards runs any dialog or finish the key posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String fetch(String url, int[] status) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        status[0] = c.getResponseCode();
        // Status 400 and up is read from the error stream, which can be null without a body; the
        // code is returned to the caller in status[0].
        InputStream in = status[0] < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
