/*
 * Walks the SMS-code and password forms against a freshly reset ApiServer, starting from a login
 * screen that has no one-tap route. openForms opens LoginActivity, keeps the intent it started for
 * a result, and launches LoginDoActivity from it. At the end of a test the form's result code is
 * fed back to LoginActivity to check that it finishes. Tokens written to SPUtils are checked
 * against ApiServer's token maps, and SMS codes are read back from ApiServer by phone and purpose,
 * while the Screens instance lets tearDown destroy what was opened.
 */
package com.cybevio.zhuandian.ui.login;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.login.Screens.app;
import static com.cybevio.zhuandian.ui.login.Screens.field;
import static com.cybevio.zhuandian.ui.login.Screens.shownForm;
import static com.cybevio.zhuandian.ui.login.Screens.smsCode;
import static com.cybevio.zhuandian.ui.login.Screens.tap;
import static com.cybevio.zhuandian.ui.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apistub.ApiServer;

/** The SMS-code and password forms of LoginDoActivity, reached from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormsTest {
    /**
     * The toast each form shows when committing before the agreement is ticked.
     */
    private static final String AGREE_FIRST = "请先阅读并同意《用户协议》和《隐私政策》";
    private ApiServer api;
    private final Screens screens = new Screens();
    private LoginActivity login;
    /**
     * The intent LoginActivity started for a result. Feeding the form's result back under it lets
     * the login screen react as it would on return.
     */
    private Intent formIntent;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        // No sign-in follows the reset, so every test starts without a session in ApiServer.
        api.reset();
    }

    @After
    public void tearDown() {
        screens.destroyAll();
    }

    /** A screen without one-tap login (no SIM) opens the login, which goes on to the forms. */
    private LoginDoActivity openForms(boolean fromWebview) {
        // Without a SIM, the login screen skips one-tap login and goes on to the forms.
        Screens.sim(false);
        Intent intent = new Intent(app(), LoginActivity.class);
        intent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW, fromWebview);
        login = screens.open(LoginActivity.class, intent);
        // peek leaves the request in Robolectric's queue, so follow can still take it.
        formIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        return screens.follow(login, LoginDoActivity.class);
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private boolean called(String call) {
        return api.calls.contains(call);
    }

    private int userOfStoredToken() {
        // Both stored tokens must map to the same user in ApiServer. When neither is known, both
        // lookups are null, the check passes and -1 is returned.
        Integer id = api.tokens.get(SPUtils.getInstance().getString("TOKEN"));
        assertEquals(id, api.refreshTokens.get(SPUtils.getInstance().getString("REFRESH_TOKEN")));
        return id == null ? -1 : id;
    }

    @Test
    public void smsCodeLoginStoresTokensAndGoesToMain() {
        LoginDoActivity loginDo = openForms(false);
        View form = shownForm(loginDo);
        assertNotNull(form.findViewById(R.id.tv_vertify_code));
        type(form, R.id.fe_phone, "13900000002");
        // The agreement is ticked here, but the code request itself does not check it, as
        // smsFormRefusesBadInput shows.
        tap(form.findViewById(R.id.tv_agreen));
        TextView getCode = form.findViewById(R.id.tv_vertify_code);
        tap(getCode);
        waitForToast("验证码已发送");
        // After sending, the button counts down from 60 s and ignores taps.
        assertEquals("60s 后获取", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // 61 seconds of looper time run the countdown out, and the button becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // Purpose 1 is the login code for this phone.
        type(form, R.id.fe_vertify_code, smsCode(api, "13900000002", 1));
        tap(form.findViewById(R.id.btn_commit));
        waitFor(loginDo::isFinishing);
        // A number seen for the first time is a new member.
        assertEquals(2, userOfStoredToken());
        // The new member's code follows its id, so user 2 gets ZD0002.
        assertEquals("ZD0002", MyApplication.getInstance().getmAccountBean().getMemberCode());
        assertEquals(MainActivity.class.getName(), shadowOf(loginDo).getNextStartedActivity().getComponent().getClassName());
        // LoginActivity finishes only once it receives the form's result.
        shadowOf(login).receiveResult(formIntent, shadowOf(loginDo).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsFormRefusesBadInput() {
        LoginDoActivity loginDo = openForms(false);
        View form = shownForm(loginDo);
        tap(form.findViewById(R.id.tv_vertify_code));
        // Empty and malformed phones are refused before any request is made; 12800000002 fails the
        // number check.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.fe_phone, "12800000002");
        tap(form.findViewById(R.id.tv_vertify_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(called("POST /v1/auth/sms/send"));

        type(form, R.id.fe_phone, "13800000001");
        tap(form.findViewById(R.id.tv_vertify_code));
        waitForToast("验证码已发送");
        tap(form.findViewById(R.id.btn_commit));
        // With the code sent but not typed, commit refuses. With the code typed but the agreement
        // unticked, it refuses again and sends no login request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.fe_vertify_code, smsCode(api, "13800000001", 1));
        tap(form.findViewById(R.id.btn_commit));
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        assertFalse(called("POST /auth/sms/login"));

        tap(form.findViewById(R.id.tv_agreen));
        String right = smsCode(api, "13800000001", 1);
        // A code that cannot be the sent one: "000001" if the sent code is "000000", otherwise
        // "000000".
        type(form, R.id.fe_vertify_code, right.equals("000000") ? "000001" : "000000");
        tap(form.findViewById(R.id.btn_commit));
        waitForToast("验证码错误");
        // A wrong code stores no token and keeps the form open.
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
        assertFalse(loginDo.isFinishing());
        // The code sent still holds after a wrong try, once.
        type(form, R.id.fe_vertify_code, right);
        tap(form.findViewById(R.id.btn_commit));
        waitFor(loginDo::isFinishing);
        // 13800000001 is the seeded user 1, so no new member is created.
        assertEquals(1, userOfStoredToken());
    }

    @Test
    public void passwordLoginFromWebviewReturnsThereAndSwitchKeepsPhoneAndTick() {
        LoginDoActivity loginDo = openForms(true);
        View codeForm = shownForm(loginDo);
        type(codeForm, R.id.fe_phone, "13800000001");
        tap(codeForm.findViewById(R.id.tv_agreen));
        // Switching forms carries the typed phone and the ticked agreement over to the password
        // form.
        tap(codeForm.findViewById(R.id.btn_login_account));
        View passwordForm = shownForm(loginDo);
        assertNotNull(passwordForm.findViewById(R.id.fe_password));
        assertEquals("13800000001", field(passwordForm, R.id.fe_phone).getText().toString());
        assertTrue(((CheckBox) passwordForm.findViewById(R.id.cb_agreen)).isChecked());

        // Back to the code form and again: what was typed on either side goes along.
        type(passwordForm, R.id.fe_phone, "13800000009");
        tap(passwordForm.findViewById(R.id.btn_login_vertify));
        assertEquals(codeForm, shownForm(loginDo));
        assertEquals("13800000009", field(codeForm, R.id.fe_phone).getText().toString());
        // This tap unticks the agreement on the code form, and the password form then copies it as
        // unticked.
        tap(codeForm.findViewById(R.id.tv_agreen));
        tap(codeForm.findViewById(R.id.btn_login_account));
        assertEquals(passwordForm, shownForm(loginDo));
        assertFalse(((CheckBox) passwordForm.findViewById(R.id.cb_agreen)).isChecked());
        tap(passwordForm.findViewById(R.id.tv_agreen));

        type(passwordForm, R.id.fe_phone, "13800000001");
        type(passwordForm, R.id.fe_password, "abc1234");
        tap(passwordForm.findViewById(R.id.btn_commit));
        // abc1234 is not user 1's password abc12345, so login is refused and no token is stored.
        waitForToast("账号或密码错误");
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));

        type(passwordForm, R.id.fe_password, "abc12345");
        tap(passwordForm.findViewById(R.id.btn_commit));
        waitFor(loginDo::isFinishing);
        assertEquals(1, userOfStoredToken());
        // Opened from a web view: back there with RESULT_OK, through LoginActivity, and no Main.
        assertNull(shadowOf(loginDo).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(loginDo).getResultCode());
        shadowOf(login).receiveResult(formIntent, shadowOf(loginDo).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void passwordResetThenLoginWithTheNewPassword() {
        LoginDoActivity loginDo = openForms(false);
        View codeForm = shownForm(loginDo);
        tap(codeForm.findViewById(R.id.tv_agreen));
        tap(codeForm.findViewById(R.id.btn_login_account));
        View passwordForm = shownForm(loginDo);
        type(passwordForm, R.id.fe_phone, "13900000003");
        tap(passwordForm.findViewById(R.id.tv_forget_pass));
        Dialog reset = ShadowDialog.getLatestDialog();
        assertTrue(reset.isShowing());
        View page = reset.getWindow().getDecorView();
        // The reset dialog opens prefilled with the phone typed in the form.
        assertEquals("13900000003", field(page, R.id.fe_phone).getText().toString());
        tap(page.findViewById(R.id.tv_vertify_code));
        // 13900000003 has no account, so no code is sent.
        waitForToast("该手机号未注册");

        type(page, R.id.fe_phone, "13800000001");
        tap(page.findViewById(R.id.tv_vertify_code));
        waitForToast("验证码已发送");
        // Purpose 2 is the reset code.
        String code = smsCode(api, "13800000001", 2);
        type(page, R.id.fe_vertify_code, code);
        type(page, R.id.fe_password, "new12");
        tap(page.findViewById(R.id.btn_commit));
        // Five characters is under the six-character minimum, and this is refused before the code
        // is checked.
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        type(page, R.id.fe_password, "new12345");
        type(page, R.id.fe_vertify_code, code.equals("000000") ? "000001" : "000000");
        tap(page.findViewById(R.id.btn_commit));
        waitForToast("验证码错误");
        // A wrong code leaves user 1's password as seeded.
        assertEquals("abc12345", api.userById(1).get("password").getAsString());
        type(page, R.id.fe_vertify_code, code);
        tap(page.findViewById(R.id.btn_commit));
        waitForToast("密码已重置，请使用新密码登录");
        assertFalse(reset.isShowing());
        assertEquals("new12345", api.userById(1).get("password").getAsString());
        // A successful reset closes the dialog, changes the password in ApiServer, and puts the
        // reset's phone back into the password form.
        assertEquals("13800000001", field(passwordForm, R.id.fe_phone).getText().toString());

        // Nothing is typed before this commit, yet it logs in user 1, so the form already holds
        // what the reset left.
        tap(passwordForm.findViewById(R.id.btn_commit));
        waitFor(loginDo::isFinishing);
        assertEquals(1, userOfStoredToken());
    }
}
