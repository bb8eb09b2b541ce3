/*
 * Runs third-party sign-in from the login forms and the ALiLoginUtils authorisation against the
 * shared ApiServer, with the SIM absent. openForms opens LoginActivity and follows it to
 * LoginDoActivity, where each sign-in icon must first be unlocked by tapping the agreement
 * checkbox. The iv_qq account is already known and goes straight to MainActivity. The iv_weixin
 * account is new, so it must bind a phone with an SMS code on LoginAuthorizeActivity before the
 * user is signed in. After binding, SnsActivity can sign that account in directly. The
 * ALiLoginUtils test only checks that authorisation fetches its info from the server and reports
 * an error back to the listener.
 */
package com.cybevio.zhuandian.ui.login;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.login.Screens.app;
import static com.cybevio.zhuandian.ui.login.Screens.shownForm;
import static com.cybevio.zhuandian.ui.login.Screens.smsCode;
import static com.cybevio.zhuandian.ui.login.Screens.tap;
import static com.cybevio.zhuandian.ui.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ALiLoginUtils;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/** WeChat and QQ through the Umeng sign-in stand-in, binding a phone, and Alipay authorisation. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private ApiServer api;
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.sim(false);
    }

    @After
    public void tearDown() {
        screens.destroyAll();
    }

    private LoginDoActivity openForms() {
        LoginActivity login = screens.open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        // With no SIM the login forwards to the forms straight away.
        return screens.follow(login, LoginDoActivity.class);
    }

    private static String startedClass(Activity activity) {
        // Peeks instead of taking the intent, so the started intent stays in place for a later
        // follow.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void qqLoginOfAKnownAccountGoesToMain() {
        LoginDoActivity loginDo = openForms();
        tap(loginDo.findViewById(R.id.iv_qq));
        // Until the agreement is ticked the icon only shows this toast and signs nobody in.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The checkbox lives in the form fragment that is visible now, so it is looked up through
        // shownForm.
        tap(shownForm(loginDo).findViewById(R.id.tv_agreen));
        tap(loginDo.findViewById(R.id.iv_qq));
        waitFor(loginDo::isFinishing);
        assertEquals(Integer.valueOf(1), api.tokens.get(SPUtils.getInstance().getString("TOKEN")));
        assertEquals(MainActivity.class.getName(), startedClass(loginDo));
    }

    @Test
    public void wechatOfANewAccountBindsAPhoneFirst() {
        LoginDoActivity loginDo = openForms();
        tap(shownForm(loginDo).findViewById(R.id.tv_agreen));
        tap(loginDo.findViewById(R.id.iv_weixin));
        // Waits for the bind screen to start. The forms stay open and no token is stored yet.
        waitFor(() -> shadowOf(loginDo).peekNextStartedActivity() != null);
        assertFalse(loginDo.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
        LoginAuthorizeActivity bind = screens.follow(loginDo, LoginAuthorizeActivity.class);
        // PARAM_AUTHORIZE_TYPE 1 marks the bind screen as opened for this provider.
        assertEquals(1, bind.getIntent().getIntExtra(ConstantUtil.PARAM_AUTHORIZE_TYPE, 0));

        type(bind.findViewById(android.R.id.content), R.id.fe_phone, "13900000005");
        tap(bind.findViewById(R.id.tv_vertify_code));
        // Waits for the sent toast before reading the code, because smsCode returns null until the
        // server has recorded one. Screen 1 is the login screen.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind.findViewById(android.R.id.content), R.id.fe_vertify_code, smsCode(api, "13900000005", 1));
        tap(bind.findViewById(R.id.btn_commit));
        // The commit button is also gated by its own agreement checkbox.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(bind.findViewById(R.id.tv_agreen));
        tap(bind.findViewById(R.id.btn_commit));
        waitFor(bind::isFinishing);
        // The form underneath closes too and Main opens.
        assertTrue(loginDo.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(bind));
        int user = api.tokens.get(SPUtils.getInstance().getString("TOKEN"));
        // The user that the new token belongs to now has the bound phone in the server state.
        assertEquals("13900000005", api.userById(user).get("phone").getAsString());

        // Now known: SnsActivity signs the same WeChat account straight in.
        Intent sns = new Intent(app(), SnsActivity.class);
        // PARAM_DATA 1 picks the same provider as the bind above, so the now-known account signs
        // in without a bind step.
        sns.putExtra(ConstantUtil.PARAM_DATA, 1);
        SnsActivity direct = screens.open(SnsActivity.class, sns);
        waitFor(direct::isFinishing);
        assertEquals(Integer.valueOf(user), api.tokens.get(SPUtils.getInstance().getString("TOKEN")));
        assertEquals(MainActivity.class.getName(), startedClass(direct));
    }

    @Test
    public void alipayAuthorisationRunsOnTheServersAuthInfo() {
        TestSupport.signIn(api, 1);
        // A plain Activity is enough to host the ALiLoginUtils instance.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcome = new ArrayList<>();
        ALiLoginUtils.getInstance(screen).setAuthListener(new ALiLoginUtils.OnAlipayAuthListener() {
            @Override
            public void alipaySuccess(String uid) {
                outcome.add("success " + uid);
            }

            @Override
            public void alipayError() {
                outcome.add("error");
            }
        });
        ALiLoginUtils.getInstance(screen).startAuth();
        // The listener runs asynchronously, so the test waits until one outcome has arrived.
        waitFor(() -> !outcome.isEmpty());
        assertTrue(api.calls.contains("GET /v1/auth/alipay/info-str"));
        // Alipay's own AuthTask runs on that info; with no Alipay app here it is not authorised.
        assertEquals("[error]", outcome.toString());
    }
}
