/*
 * Runs two ways a signed-in user ends up on the login screen and checks that both clear the stored
 * tokens. The first test signs out from AccountSafeActivity through a confirm dialog. The second
 * test leaves the client's tokens in place, clears them on the server so the account request is
 * refused, and expects the app to clear them itself. Both tests share one reset ApiServer and a
 * Screens helper that destroys every screen it opened after each test. The SIM is set absent, so
 * the login screen forwards to LoginDoActivity instead of offering one-tap login.
 */
package com.cybevio.zhuandian.ui.login;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.login.Screens.app;
import static com.cybevio.zhuandian.ui.login.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.my.account.AccountSafeActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/** Logging out, and a session the server no longer knows; both end on the login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private ApiServer api;
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        api = ApiServer.shared();
        // The shared server keeps state across tests, so it is reset before each one.
        api.reset();
        Screens.sim(false);
    }

    @After
    public void tearDown() {
        screens.destroyAll();
    }

    @Test
    public void logoutRevokesTheSessionAndOpensLogin() {
        TestSupport.signIn(api, 1);
        String token = SPUtils.getInstance().getString("TOKEN");
        AccountSafeActivity safe = screens.open(AccountSafeActivity.class, new Intent(app(), AccountSafeActivity.class));
        // Waits for the account request so the screen has loaded before the sign-out button is
        // tapped.
        waitFor(() -> api.calls.contains("GET /v1/users/account"));
        tap(safe.findViewById(R.id.btn_logoff));
        Dialog sure = ShadowDialog.getLatestDialog();
        tap(sure.findViewById(R.id.dialog_confirm));
        // The token is cleared after the server answers, so the test polls for it rather than
        // reading it at once.
        waitFor(() -> SPUtils.getInstance().getString("TOKEN").isEmpty());
        assertEquals("", SPUtils.getInstance().getString("REFRESH_TOKEN"));
        // The server's token map no longer holds the old access token, so the session was revoked
        // on the server as well.
        assertFalse(api.tokens.containsKey(token));
        LoginActivity login = screens.follow(safe, LoginActivity.class);
        // Signing out starts the login with PARAM_DATA set to true.
        assertTrue(login.getIntent().getBooleanExtra(ConstantUtil.PARAM_DATA, false));
        // The signed-in screens behind it close, so back cannot return to them.
        assertTrue(safe.isFinishing());
        // With no SIM the login goes straight to the forms, so the chain ends on LoginDoActivity.
        screens.follow(login, LoginDoActivity.class);
    }

    @Test
    public void aSessionTheServerRefusesClearsTokensAndOpensLogin() {
        TestSupport.signIn(api, 1);
        // Only the server forgets the session, so the account request made when the screen opens
        // is the one that gets refused.
        api.tokens.clear();
        AccountSafeActivity safe = screens.open(AccountSafeActivity.class, new Intent(app(), AccountSafeActivity.class));
        // Waits until some screen is started, then checks that both tokens were cleared before the
        // login opened.
        waitFor(() -> shadowOf(safe).peekNextStartedActivity() != null);
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
        assertEquals("", SPUtils.getInstance().getString("REFRESH_TOKEN"));
        screens.follow(safe, LoginActivity.class);
    }
}
