/*
 * Exercises the account-safety flows of the my tab against the stub server: binding a new phone in
 * two steps, binding an email, changing the password and changing the nickname. Each test opens
 * the screen through MyScreens, types into fields, taps and checks toasts. It then reads the
 * server state to confirm that a refused attempt changed nothing and an accepted one was stored.
 * Verification codes come from the server's sent-code list through codeSentTo, and a wrong code is
 * any value that differs from the real one. After a child screen finishes, the parent controller
 * is paused and resumed so it shows the new value.
 */
package com.cybevio.zhuandian.ui.my;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.MyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.my.account.AccountSafeActivity;
import com.cybevio.zhuandian.ui.my.account.BindEmailActivity;
import com.cybevio.zhuandian.ui.my.account.BindPhoneStep1Activity;
import com.cybevio.zhuandian.ui.my.account.BindPhoneStep2Activity;
import com.cybevio.zhuandian.ui.my.account.NameChangeActivity;
import com.cybevio.zhuandian.ui.my.account.PasswordChangeActivity;
import com.cybevio.zhuandian.ui.my.account.PhotoNameChangeActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        // Reset so each test starts from the same seed state, whatever the previous test changed.
        api.reset();
    }

    /**
     * Opens account safety from the my tab and waits for the seed phone number, so callers start
     * with the account loaded.
     */
    private ActivityController<AccountSafeActivity> accountSafe() {
        MainActivity main = openMyTab(api);
        tapRow(main, "账号安全");
        ActivityController<AccountSafeActivity> safe = follow(main, AccountSafeActivity.class);
        awaitText(safe.get(), R.id.tv_phone, "13800000001");
        return safe;
    }

    @Test
    public void bindANewPhoneInTwoSteps() {
        ActivityController<AccountSafeActivity> safe = accountSafe();
        tap(safe.get(), R.id.ly_phone);
        BindPhoneStep1Activity step1 = open(safe.get(), BindPhoneStep1Activity.class);
        // Step one is filled in with the current phone; submitting without a code is refused at
        // once, with no wait, so no request is involved.
        assertEquals("13800000001", text(step1, R.id.et_phone));
        tap(step1, R.id.btn_sure);
        assertEquals("请输入验证码", toast());

        tap(step1, R.id.tv_vertify);
        // The countdown starts at 60 seconds, and advancing the main looper by one second moves it
        // to 59.
        awaitText(step1, R.id.tv_vertify, "60s 后获取");
        later(1000);
        assertEquals("59s 后获取", text(step1, R.id.tv_vertify));
        String oldCode = codeSentTo(api, "13800000001");
        // A wrong code is 000000 unless that is the code that was sent, in which case it is
        // 111111.
        type(step1, R.id.et_verfity, oldCode.equals("000000") ? "111111" : "000000");
        tap(step1, R.id.btn_sure);
        awaitToast("验证码错误");
        // A wrong code must not move the flow on to step two.
        assertNull(shadowOf(step1).getNextStartedActivity());

        type(step1, R.id.et_verfity, oldCode);
        tap(step1, R.id.btn_sure);
        // Peek rather than get, so the intent stays queued for open to consume below.
        waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent toStep2 = shadowOf(step1).peekNextStartedActivity();
        // The verified old code is handed to step two as PARAM_DATA.
        assertEquals(oldCode, toStep2.getStringExtra(ConstantUtil.PARAM_DATA));
        BindPhoneStep2Activity step2 = open(step1, BindPhoneStep2Activity.class);

        // Each row holds a phone, a code and the expected toast: an empty phone, a number that
        // fails the format check, and a valid number with no code. All three are refused
        // synchronously.
        String[][] refused = {{"", "", "请输入手机号"}, {"23800000002", "", "手机号格式不正确"}, {"13900000002", "", "请输入验证码"}};
        for (String[] r : refused) {
            type(step2, R.id.et_phone, r[0]);
            type(step2, R.id.et_verfity, r[1]);
            tap(step2, R.id.btn_sure);
            assertEquals(r[2], toast());
        }
        // Asking for a code for the phone already on the account is refused as already bound.
        type(step2, R.id.et_phone, "13800000001");
        tap(step2, R.id.tv_vertify);
        awaitToast("该手机号已被绑定");

        type(step2, R.id.et_phone, "13900000002");
        tap(step2, R.id.tv_vertify);
        waitFor(() -> codeSentTo(api, "13900000002") != null);
        type(step2, R.id.et_verfity, codeSentTo(api, "13900000002"));
        tap(step2, R.id.btn_sure);
        awaitToast("修改成功");
        assertTrue(step2.isFinishing());
        // Step two finishes with RESULT_OK, which step one receives below and finishes on.
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        assertEquals("13900000002", api.userById(1).get("phone").getAsString());

        // Robolectric does not route step two's result back by itself, so it is delivered here
        // against the same intent.
        shadowOf(step1).receiveResult(toStep2, Activity.RESULT_OK, null);
        assertTrue(step1.isFinishing());
        // Pausing and resuming makes account safety reload and show the new phone.
        safe.pause().resume();
        awaitText(safe.get(), R.id.tv_phone, "13900000002");
    }

    @Test
    public void bindAnEmail() {
        ActivityController<AccountSafeActivity> safe = accountSafe();
        tap(safe.get(), R.id.ly_email);
        BindEmailActivity email = open(safe.get(), BindEmailActivity.class);
        type(email, R.id.et_phone, "not-an-email");
        tap(email, R.id.tv_vertify);
        assertEquals("邮箱格式输入错误", toast());
        // A malformed address is refused before any send request reaches the server.
        assertFalse(calls(api).contains("POST /v1/email/send"));

        type(email, R.id.et_phone, "me@example.com");
        tap(email, R.id.tv_vertify);
        awaitToast("发送成功");
        // Prefixing an x gives a code that can never equal the one that was sent.
        type(email, R.id.et_verfity, "x" + codeSentTo(api, "me@example.com"));
        tap(email, R.id.btn_sure);
        awaitToast("验证码错误");
        // The email stays empty after the wrong code.
        assertEquals("", api.userById(1).getAsJsonObject("account").get("email").getAsString());

        type(email, R.id.et_verfity, codeSentTo(api, "me@example.com"));
        tap(email, R.id.btn_sure);
        awaitToast("修改成功");
        assertTrue(email.isFinishing());
        safe.pause().resume();
        awaitText(safe.get(), R.id.tv_email, "me@example.com");
    }

    @Test
    public void changeThePassword() {
        ActivityController<AccountSafeActivity> safe = accountSafe();
        tap(safe.get(), R.id.ly_password_change);
        PasswordChangeActivity change = open(safe.get(), PasswordChangeActivity.class);
        assertEquals("13800000001", text(change, R.id.et_phone));
        tap(change, R.id.tv_vertify);
        waitFor(() -> codeSentTo(api, "13800000001") != null);
        String code = codeSentTo(api, "13800000001");

        type(change, R.id.et_verfity, code);
        // The padded text is nine characters long yet is refused as shorter than six, so the
        // length check applies to the trimmed text.
        type(change, R.id.et_password, "  12345  ");
        tap(change, R.id.btn_sure);
        assertEquals("密码长度不能少于6位", toast());
        type(change, R.id.et_password, "newpass1");
        type(change, R.id.et_verfity, code.equals("000000") ? "111111" : "000000");
        tap(change, R.id.btn_sure);
        awaitToast("验证码错误");
        // The seed password is unchanged after the wrong code.
        assertEquals("abc12345", api.userById(1).get("password").getAsString());

        type(change, R.id.et_verfity, code);
        tap(change, R.id.btn_sure);
        waitFor(change::isFinishing);
        assertEquals("newpass1", api.userById(1).get("password").getAsString());
    }

    @Test
    public void changeTheName() {
        MainActivity main = openMyTab(api);
        tap(main, R.id.ly_top);
        ActivityController<PhotoNameChangeActivity> info = follow(main, PhotoNameChangeActivity.class);
        awaitText(info.get(), R.id.tv_name, "测试用户");
        assertEquals("ZD0001", text(info.get(), R.id.tv_user_number));
        tap(info.get(), R.id.ly_name);
        NameChangeActivity name = open(info.get(), NameChangeActivity.class);
        assertEquals("测试用户", text(name, R.id.et_name));

        // A name made only of spaces is refused with a toast, and an empty name must not reach the
        // server either.
        type(name, R.id.et_name, "   ");
        tap(name, R.id.btn_sure);
        assertEquals("请输入昵称", toast());
        type(name, R.id.et_name, "");
        tap(name, R.id.btn_sure);
        assertFalse(calls(api).contains("POST /v1/users/nickname"));

        type(name, R.id.et_name, "新名字");
        // Backing out with an unsaved edit asks whether to discard it; cancelling keeps the screen
        // open, so the change can still be saved.
        tap(name, R.id.title_back);
        answer("您确定放弃修改？", R.id.dialog_cancle);
        assertFalse(name.isFinishing());
        tap(name, R.id.btn_sure);
        awaitToast("修改成功");
        assertTrue(name.isFinishing());
        info.pause().resume();
        awaitText(info.get(), R.id.tv_name, "新名字");
    }
}
