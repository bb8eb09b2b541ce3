/*
 * Covers the launch path through WelcomeActivity. It covers the agreement dialog and its links,
 * declining and accepting, and the config request and device registration with its push ID. It
 * also covers routing to the guide, the main screen, a splash screen chosen by the poster, or
 * login. Each test sets preferences and server state, then calls launch() and reads the next
 * started intent. The server's call log and device records show which requests were made and in
 * what order.
 */
package com.cybevio.zhuandian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.SplashAdActivity;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.WebviewActivity2;
import com.cybevio.zhuandian.WelcomeActivity;
import com.cybevio.zhuandian.common.ad.CSJSplashActivity;
import com.cybevio.zhuandian.common.ad.qqad.QQOpenSplashActivity;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.dialog.PrivaceDialog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.jpush.PushMessageService;
import com.cybevio.zhuandian.model.bean.PostersBean;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.login.SplashActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** The agreement, start-up config and device registration, and the routing. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest extends StartTestBase {

    /**
     * The label's character range is located and the ClickableSpan that covers it is called
     * directly, as a tap on that link would. A label that has no span throws here.
     */
    private static void tapLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(label);
        text.getSpans(at, at + label.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void firstLaunchAsksForTheAgreementAndAcceptingGoesOnToTheGuide() throws Exception {
        // With fresh preferences, a launch starts with the agreement dialog.
        WelcomeActivity welcome = launch();
        PrivaceDialog dialog = showing(PrivaceDialog.class);
        TextView content = dialog.findViewById(R.id.dialog_content);

        tapLink(content, "《用户协议》");
        Intent agreement = nextStarted();
        assertEquals(WebviewActivity2.class.getName(), className(agreement));
        // Each link opens the web screen with its own path on H5_URL and the link name as the
        // title extra.
        assertEquals(HttpInterface.H5_URL + "/agreement", agreement.getStringExtra(ConstantUtil.PARAM_URL));
        assertEquals("用户协议", agreement.getStringExtra(ConstantUtil.PARAM_DATA));
        Thread.sleep(600); // past the double-tap guard
        tapLink(content, "《隐私政策》");
        Intent privacy = nextStarted();
        assertEquals(HttpInterface.H5_URL + "/privacy", privacy.getStringExtra(ConstantUtil.PARAM_URL));
        assertEquals("隐私政策", privacy.getStringExtra(ConstantUtil.PARAM_DATA));
        // Nothing reaches the server before consent.
        assertTrue(api.calls.isEmpty());

        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("IS_PRIVACE_AGREEMENT"));
        // A new install: the version check, config and device registration, then the guide pages.
        assertEquals(SplashActivity.class.getName(), className(nextStarted()));
        assertTrue(welcome.isFinishing());
        // After consent, the version check and then the config request are the first two calls, in
        // that order.
        assertEquals(Arrays.asList("GET /v1/versions/check", "GET /v1/config"), api.calls.subList(0, 2));
        assertEquals("1", device(0).get("os").getAsString());
        // The id the server assigned is saved under DEVICE_ID.
        assertEquals(device(0).get("id").getAsInt(), SPUtils.getInstance().getInt("DEVICE_ID"));
        // The analytics SDK's init finds the share SDK it expects and toasts nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declineClosesTheAppAndTheDialogComesOnlyUntilAccepted() {
        WelcomeActivity declined = launch();
        showing(PrivaceDialog.class).findViewById(R.id.dialog_cancel).performClick();
        assertTrue(declined.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IS_PRIVACE_AGREEMENT"));
        // Declining sends nothing to the server and stores no consent.
        assertTrue(api.calls.isEmpty());

        // Because consent was not saved, the next launch asks again.
        launch();
        showing(PrivaceDialog.class).findViewById(R.id.dialog_confirm).performClick();
        assertEquals(SplashActivity.class.getName(), className(nextStarted()));

        // The dialog count is taken after acceptance, so the later launch is checked to add none.
        long asked = shownCount(PrivaceDialog.class);
        WelcomeActivity later = launch();
        // No dialog: an installed version without a token and without a poster goes to the main screen.
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertEquals(asked, shownCount(PrivaceDialog.class));
        assertTrue(later.isFinishing());
    }

    @Test
    public void startRegistersTheDeviceWithItsPushIdAndRefreshesConfigAndAccount() {
        TestSupport.signIn(api, 1);
        // An installed version is recorded, so the signed-in launch goes to the main screen and
        // not to the guide.
        SPUtils.getInstance().put("INSTALL_VERSION", 1);
        // The registration ID arrives through the app's push receiver with the push SDK's action
        // and extra; the device record later carries it as both tokens.
        new PushMessageService().onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));

        WelcomeActivity welcome = launch();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(welcome.isFinishing());
        // These fields come from requests that finish after the main screen has started, so the
        // test waits for them.
        settle(() -> device(0).has("notificationToken") && api.userById(1).has("restarts"));

        JsonObject device = device(0);
        assertEquals("reg-1", device.get("deviceToken").getAsString());
        assertEquals("4", device.get("deviceTokenType").getAsString());
        assertEquals("reg-1", device.get("notificationToken").getAsString());
        assertEquals(1, device.get("userId").getAsInt());
        assertEquals(device.get("id").getAsInt(), SPUtils.getInstance().getInt("DEVICE_ID"));
        // Config values from the server are copied into preferences.
        assertEquals(api.baseUrl(), SPUtils.getInstance().getString("H5_URL"));
        assertEquals("/card/lottery", SPUtils.getInstance().getString("URL_CARD_LOTTERY"));
        assertEquals("ldc-key-1", SPUtils.getInstance().getString("LDCKEY"));
        // The account request fills the application's account bean, and its member code is checked
        // here.
        assertEquals("ZD0001", MyApplication.getInstance().getmAccountBean().getMemberCode());
    }

    @Test
    public void configFailureOffersRetryAndExit() {
        agreedEarlier(true);
        // Without its config entry the server fails that request; the element is kept so it can be
        // put back.
        JsonElement config = api.state.remove("config");

        WelcomeActivity exited = launch();
        OkCancelDialog failed = showing(OkCancelDialog.class);
        assertEquals("发生错误", ((TextView) failed.findViewById(R.id.dialog_title)).getText().toString());
        Button exit = failed.findViewById(R.id.dialog_cancle);
        assertEquals("退出应用", exit.getText().toString());
        exit.performClick();
        assertTrue(exited.isFinishing());
        // No device was registered, so registration only happens after a successful config
        // request.
        assertEquals(0, api.state.getAsJsonArray("devices").size());

        WelcomeActivity retried = launch();
        Button retry = showing(OkCancelDialog.class).findViewById(R.id.dialog_confirm);
        assertEquals("立即重试", retry.getText().toString());
        // The config is put back before Retry is tapped, so the retried request succeeds.
        api.state.add("config", config);
        retry.performClick();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(retried.isFinishing());
        // Exactly one device exists after the retry, so the failed attempt left no duplicate
        // registration.
        assertEquals(1, api.state.getAsJsonArray("devices").size());
    }

    /** Where a start with an installed version goes for the cold-start poster the server has. */
    private Intent routeFor(Integer modules, Integer platform) {
        // Each route starts from a fresh server, so only the poster added here exists;
        // preferences, and with them consent, stay in place.
        api.reset();
        if (modules != null) {
            // hotStart 0 marks the poster for cold starts.
            poster(0, modules, platform);
        }
        WelcomeActivity welcome = launch();
        Intent next = nextStarted();
        assertTrue(welcome.isFinishing());
        return next;
    }

    @Test
    public void posterRoutesToItsSplashScreenOrStraightOn() {
        agreedEarlier(true);
        // modules 1 leads to the app's own splash-ad screen, with the poster bean carried as
        // PARAM_DATA.
        Intent card = routeFor(1, null);
        assertEquals(SplashAdActivity.class.getName(), className(card));
        PostersBean bean = (PostersBean) card.getSerializableExtra(ConstantUtil.PARAM_DATA);
        assertEquals(api.baseUrl() + "/poster.jpg", bean.getFile());

        // modules 2 with platform 1 leads to the CSJ splash screen, with the poster's position and
        // advertisementId as PARAM_DATA and PARAM_DATA2.
        Intent csj = routeFor(2, 1);
        assertEquals(CSJSplashActivity.class.getName(), className(csj));
        assertEquals("887", csj.getStringExtra(ConstantUtil.PARAM_DATA));
        assertEquals("5", csj.getStringExtra(ConstantUtil.PARAM_DATA2));
        // Platform 2 leads to the QQ splash screen; any other combination, including no poster at
        // all, goes straight to the main screen.
        assertEquals(QQOpenSplashActivity.class.getName(), className(routeFor(2, 2)));
        assertEquals(MainActivity.class.getName(), className(routeFor(2, 3)));
        assertEquals(MainActivity.class.getName(), className(routeFor(2, null)));
        assertEquals(MainActivity.class.getName(), className(routeFor(3, null)));
        assertEquals(MainActivity.class.getName(), className(routeFor(null, null)));

        // A hot-start poster is not shown on a cold start; a failed poster request goes on too.
        api.reset();
        poster(1, 1, null);
        assertEquals(MainActivity.class.getName(), className(routeFor(null, null)));
        // Removing the posters list makes the poster request fail, and the start still reaches the
        // main screen.
        api.state.remove("posters");
        WelcomeActivity welcome = launch();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void failedAccountCheckLogsInAndComesBackToTheStart() {
        TestSupport.signIn(api, 1);
        SPUtils.getInstance().put("INSTALL_VERSION", 1);
        JsonObject user = api.userById(1);
        JsonElement account = user.remove("account");
        // Replacing the account object with a string makes the server fail the account request.
        user.addProperty("account", "unreadable"); // the server fails on the account request

        WelcomeActivity welcome = launch();
        assertEquals(LoginActivity.class.getName(), className(nextStarted()));
        // The same login start is also recorded as a start-for-result, which is how the welcome
        // screen gets its answer back.
        ShadowActivity.IntentForResult login = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), className(login.intent));
        assertTrue(login.requestCode >= 0); // started for its result
        // The welcome screen stays open, waiting for the login result.
        assertFalse(welcome.isFinishing());

        // The login screen logs the user in and hands back RESULT_OK.
        user.add("account", account);
        // The account is restored first, so the check that follows a RESULT_OK can succeed.
        shadowOf(welcome).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(welcome.isFinishing());
        // Only one start follows the result, so the main screen is not opened twice.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
