/*
 * Runs the one-tap phone-number login on LoginActivity with the SIM set ready, which is what makes
 * the app offer one-tap login. Each test opens the login, waits for the auth page dialog to show
 * its one-tap button, and then taps a button on that page or presses back. One test checks that
 * the stored tokens map to user 1 in the server state and that a one-tap token fails when it is
 * used again. Another checks where the app goes when the page is left, which depends on
 * PARAM_FROM_WEBVIEW. The last test checks that the "other number" button falls back to the forms
 * and passes their result on.
 */
package com.cybevio.zhuandian.ui.login;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.login.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManagerTest;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/** One-tap phone-number login on LoginActivity (the number-auth SDK stand-in's page). */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    private ApiServer api;
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.sim(true);
    }

    @After
    public void tearDown() {
        screens.destroyAll();
    }

    private LoginActivity openLogin(boolean fromWebview) {
        Intent intent = new Intent(app(), LoginActivity.class);
        intent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW, fromWebview);
        // PARAM_FROM_WEBVIEW decides whether leaving the auth page opens MainActivity or only
        // closes the login.
        return screens.open(LoginActivity.class, intent);
    }

    /** The SDK's auth page, once it is up. */
    private static Dialog authPage() {
        // The page is shown asynchronously, so this polls until the latest dialog is showing and
        // has the one-tap button in its view tree.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一键登录") != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The back key on the SDK's page. */
    private static void back(Dialog page) {
        page.onBackPressed();
        // Idling the main looper runs the finish and start calls that the back handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null.
     * contentEquals also compares styled CharSequence text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String startedClass(Activity activity) {
        // This consumes the started intent, so a second call returns the next one, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void oneTapLoginStoresTokensAndReturnsOk() {
        LoginActivity login = openLogin(false);
        Dialog page = authPage();
        // Showing the page alone makes no token exchange; the exchange starts only with the tap.
        assertFalse(api.calls.contains("POST /v1/auth/mobile/get"));
        find(page.getWindow().getDecorView(), "一键登录").performClick();
        waitFor(login::isFinishing);
        assertFalse(page.isShowing());
        assertTrue(api.calls.contains("POST /v1/auth/mobile/secrect"));
        // The carrier's number for this SIM is the seed user's.
        assertEquals(Integer.valueOf(1), api.tokens.get(SPUtils.getInstance().getString("TOKEN")));
        assertEquals(Integer.valueOf(1), api.refreshTokens.get(SPUtils.getInstance().getString("REFRESH_TOKEN")));
        // The token lifetime is stored under "expired" as 7200.
        assertEquals(7200L, SPUtils.getInstance().getLong("expired", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A one-tap token is good once.
        String used = api.state.getAsJsonArray("mobileTokensUsed").get(0).getAsString();
        HttpManagerTest.Outcome again = new HttpManagerTest.Outcome();
        com.cybevio.zhuandian.service.impl.SubjectServiceImpl.getInstance().mobileGet(used, again);
        waitFor(() -> again.code != null);
        assertEquals(1007, (int) again.code);
    }

    @Test
    public void leavingTheAuthPageGoesToMainUnlessAWebViewAsked() {
        LoginActivity login = openLogin(false);
        back(authPage());
        assertTrue(login.isFinishing());
        // Not from a web view: back finishes the login and opens MainActivity.
        assertEquals(MainActivity.class.getName(), startedClass(login));

        LoginActivity fromWeb = openLogin(true);
        back(authPage());
        assertTrue(fromWeb.isFinishing());
        // From a web view: back only finishes the login and starts nothing.
        assertNull(startedClass(fromWeb));

        LoginActivity back = openLogin(false);
        Dialog page = authPage();
        page.findViewById(R.id.title_back).performClick();
        // The title back button hides the page and finishes the login at once, before the looper
        // is idled.
        assertFalse(page.isShowing());
        assertTrue(back.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(back));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no token exchange was made and no token was stored.
        assertFalse(api.calls.contains("POST /v1/auth/mobile/get"));
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
    }

    @Test
    public void otherNumberFallsBackToTheForms() {
        LoginActivity login = openLogin(true);
        find(authPage().getWindow().getDecorView(), "其他手机号登录").performClick();
        // The forms are started for a result, so the login can receive their answer.
        Intent form = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(LoginDoActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getBooleanExtra(ConstantUtil.PARAM_FROM_WEBVIEW, false));
        // The form's answer is passed on to whoever opened the login.
        shadowOf(login).receiveResult(form, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
