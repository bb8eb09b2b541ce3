/*
 * Checks MainActivity's bottom tabs, its login checks and how it reacts to stored preference keys
 * on start or on back, using Robolectric and the ApiServer stub. Some tests sign in the seed user
 * first and others stay as a guest. Each stored key (JPUSH_START and JPUSH_CONTENT, MENU_START,
 * TO_MAIN_RESOURCE) must be used once and then reset to an empty string. MainTestSupport.tap
 * resets the app's fast-tap guard so that taps in a row each count. The QuZhuan test finds the
 * plain WebView in the view tree and calls its registered JavaScript interface by reflection.
 */
package com.cybevio.zhuandian.ui.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import apistub.ApiServer;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.exchange.PrizeDetailActivity;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bottom tabs, their login checks, the stored jumps (push, shortcut, page) and back;
 * the QuZhuan tab's page and bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * The shared stub, reset for every test.
     */
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        // Run after the stub reset, because app singletons from earlier tests in this JVM would
        // otherwise leak into this one.
        MainTestSupport.clearState();
    }

    @Test
    public void loggedOutTabsNeedLoginForTaskAndMyButNotForExchange() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner request shows that the guest's home refresh has run.
        waitFor(() -> api.calls.contains("GET /v1/banners"));
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_left).isSelected());
        // A guest's points show the "--" placeholder.
        assertEquals("--", ((TextView) main.findViewById(R.id.tv_main_my_gold)).getText().toString());

        // A plain click is enough here, since clearState has just reset the tap guard; the next
        // taps go through tap.
        main.findViewById(R.id.layout_bottom_task).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_my));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_exchange));
        MainTestSupport.idle();
        // The exchange tab opens for a guest: it becomes selected, home is deselected and no login
        // screen is started.
        assertTrue(main.findViewById(R.id.layout_bottom_exchange).isSelected());
        assertFalse(main.findViewById(R.id.layout_bottom_left).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Back on the home tab, a guest's empty notice flipper stays still (flipping none crashes).
        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_left));
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_left).isSelected());
        // With no notices, the flipper must not be flipping.
        assertFalse(((android.widget.ViewFlipper) main.findViewById(R.id.view_flipper_notice)).isFlipping());
    }

    @Test
    public void pushAndShortcutJumpsOpenTheirTabOrScreenOnce() {
        signIn(api, 1);
        // A pushed notice opens its detail with the pushed id.
        SPUtils.getInstance().put("JPUSH_START", "notice_detail");
        SPUtils.getInstance().put("JPUSH_CONTENT", "{\"id\":\"12\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(12, notice.getIntExtra(ConstantUtil.PARAM_DATA, 0));
        // The start key is emptied once used, so a later start does not open the notice again.
        assertEquals("", SPUtils.getInstance().getString("JPUSH_START"));

        // The invite jump opens the invite page for this member.
        waitFor(() -> com.cybevio.zhuandian.MyApplication.getInstance().getmAccountBean() != null);
        main.toActivity("invite");
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra(ConstantUtil.PARAM_URL), invite.getStringExtra(ConstantUtil.PARAM_URL)
                .endsWith("/home/invite20200623?memberCode=ZD0001"));

        // Logged in, the tabs switch without a login.
        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_quzhuan));
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_quzhuan).isSelected());
        assertFalse(main.findViewById(R.id.layout_bottom_left).isSelected());
        // Logged in, switching to the QuZhuan tab starts no login screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The exchange shortcut (a trampoline) restarts the main screen on the exchange tab.
        com.cybevio.zhuandian.ui.common.menu.AppMenuExchangeActivity shortcut = Robolectric
                .buildActivity(com.cybevio.zhuandian.ui.common.menu.AppMenuExchangeActivity.class).setup().get();
        // The trampoline starts the main screen, and the test builds that main screen from the
        // same intent.
        Intent restart = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        MainTestSupport.idle();
        assertTrue(again.findViewById(R.id.layout_bottom_exchange).isSelected());
        // MENU_START is empty afterwards, so the exchange jump happens only once.
        assertEquals("", SPUtils.getInstance().getString("MENU_START"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back only shows the toast and leaves the screen running.
        back(main);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After more than 2 s the next press only warns again; one within 2 s ends the process.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // The second back calls System.exit. This manager turns the exit into a SecurityException
        // that carries the status, so the JVM keeps running. checkPermission is left empty so
        // installing and later removing the manager is allowed.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            fail("the second back did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so that later tests run without the exit trap.
            System.setSecurityManager(before);
        }
        // The screen is already finishing when the exit is reached.
        assertTrue(main.isFinishing());

        // Opened from a message, back just closes the screen.
        MainActivity fromMessage = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set after setup, so the key is read only when back is pressed; that back then just
        // finishes the screen and empties the key.
        SPUtils.getInstance().put("TO_MAIN_RESOURCE", "TO_MAIN_RESOURCE_MESSAGE");
        back(fromMessage);
        assertTrue(fromMessage.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("TO_MAIN_RESOURCE"));
    }

    private static void back(MainActivity main) {
        // Sends only the key-down event for back.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The system WebView that the X5 view falls back to. */
    private static WebView systemWebView(View view) {
        // A depth-first search that returns the first WebView in the tree, or null when there is
        // none.
        WebView found = view instanceof WebView ? (WebView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = systemWebView(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void quZhuanTabLoadsTheTalkPageAndItsBridgeOpensAppScreens() throws Exception {
        signIn(api, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTestSupport.idle();
        main.findViewById(R.id.layout_bottom_quzhuan).performClick();
        MainTestSupport.idle();
        // Searched from the root view, since the web view sits outside the tab button itself.
        WebView web = systemWebView(main.findViewById(R.id.layout_bottom_quzhuan).getRootView());
        // Only the last five characters of the loaded URL are compared, so the server address does
        // not matter.
        assertEquals("/talk", shadowOf(web).getLastLoadedUrl().substring(shadowOf(web).getLastLoadedUrl().length() - 5));

        // The bridge is registered under the name "APP". Its class is not referenced here, so
        // JsToApp is found and called by reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("APP");
        java.lang.reflect.Method jsToApp = bridge.getClass().getMethod("JsToApp", String.class);
        // The message's data field is itself a JSON string, which is why its quotes are escaped
        // twice; the numeric id 7 reaches the prize screen as the string "7".
        jsToApp.invoke(bridge, "{\"action\":\"openExchangeDetailPage\",\"data\":\"{\\\"id\\\":7}\"}");
        MainTestSupport.idle();
        Intent prize = shadowOf(main).getNextStartedActivity();
        assertEquals(PrizeDetailActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals("7", prize.getStringExtra(ConstantUtil.PARAM_DATA));

        // The classroom action opens its url in WebviewActivity.
        jsToApp.invoke(bridge, "{\"action\":\"openKnowledgeClassroom\",\"data\":\"{\\\"url\\\":\\\"https://h5.example/class\\\"}\"}");
        MainTestSupport.idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/class", page.getStringExtra(ConstantUtil.PARAM_URL));
    }
}
