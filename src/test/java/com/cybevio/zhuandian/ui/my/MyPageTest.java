/*
 * Checks the my tab of the main screen and the screens it reaches: the account summary, where each
 * menu row and button leads, the personal-info survey gate, account safety with log-out, and the
 * about page's dial and browser links. Navigation is checked through the short class name of the
 * next started activity, using the MyScreens helpers for taps and row lookup. Tests change the
 * stub's state directly between taps to steer what the app does next.
 */
package com.cybevio.zhuandian.ui.my;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.MyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.my.account.AccountSafeActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
    }

    @Test
    public void myTabShowsTheAccountAndOpensEachScreen() {
        MainActivity main = openMyTab(api);
        assertEquals("测试用户", text(main, R.id.tv_user_name));
        assertEquals("1,200", text(main, R.id.tv_my_gold));
        assertEquals("100", text(main, R.id.tv_main_quanyi_num));
        assertEquals("+5", text(main, R.id.tv_main_quanyi_value));

        // Pairs of row label and expected screen; the label also serves as the assertion message.
        // The two agreement rows open different web view screens.
        String[][] rows = {{"账号安全", "AccountSafeActivity"}, {"兑换信息", "ExchangeInfoActivity"},
                {"帮助反馈", "HelpAndFeedbackActivity"}, {"消息设置", "MessageSetActivity"},
                {"系统设置", "SystemSetActivity"}, {"用户协议", "WebviewActivity2"}, {"隐私政策", "WebviewActivity"}};
        for (String[] row : rows) {
            tapRow(main, row[0]);
            assertEquals(row[0], row[1], started(main));
        }
        int[][] buttons = {{R.id.ly_top}, {R.id.ly_gold_detail}, {R.id.ly_my_task}, {R.id.ly_my_card},
                {R.id.ly_my_exchange}, {R.id.ly_credit}, {R.id.ly_my_invite}, {R.id.iv_set}};
        String[] screens = {"PhotoNameChangeActivity", "GoldDetailActivity", "MyTaskActivity", "CardActivity",
                "ExchangeHistoryActivity", "WebviewActivity", "WebviewActivity", "AccountSafeActivity"};
        ((RecyclerView) main.findViewById(R.id.mRecycleListView)).scrollToPosition(0);
        later(20);
        for (int i = 0; i < screens.length; i++) {
            // buttons and screens are parallel arrays, so each tap must start the screen at the
            // same index.
            tap(main, buttons[i][0]);
            assertEquals(screens[i], started(main));
        }
    }

    @Test
    public void personalInfoOpensTheSurveyUntilItIsDone() {
        MainActivity main = openMyTab(api);
        tapRow(main, "个人信息");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent survey = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), survey.getComponent().getClassName());
        // While the basic survey is not done, the row opens the survey page in a web view under
        // the stub's base URL.
        assertEquals(api.baseUrl() + "/survey/basic", survey.getStringExtra(ConstantUtil.PARAM_URL));
        assertEquals("完善资料", survey.getStringExtra(ConstantUtil.PARAM_DATA));

        // Marking user 1 as done and storing an H5 base makes the same row open the user page
        // under that base.
        api.state.getAsJsonObject("infoSurveys").getAsJsonObject("basic").getAsJsonArray("doneBy").add(new JsonPrimitive(1));
        SPUtils.getInstance().put("H5_URL", "https://h5.example");
        tapRow(main, "个人信息");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://h5.example/user", shadowOf(main).getNextStartedActivity().getStringExtra(ConstantUtil.PARAM_URL));
    }

    @Test
    public void accountSafetyShowsPhoneAndEmailAndLogsOut() {
        MainActivity main = openMyTab(api);
        // Changed on the server before account safety opens, so the screen has to fetch it.
        api.userById(1).getAsJsonObject("account").addProperty("email", "a@b.cn");
        tapRow(main, "账号安全");
        AccountSafeActivity safe = open(main, AccountSafeActivity.class);
        awaitText(safe, R.id.tv_phone, "13800000001");
        assertEquals("a@b.cn", text(safe, R.id.tv_email));

        // The token from before log-out, kept to check that the server drops it.
        String token = SPUtils.getInstance().getString("TOKEN");
        tap(safe, R.id.btn_logoff);
        answer("是否确认退出？", R.id.dialog_confirm);
        // Log-out clears both stored tokens, removes the token from the server, and opens login
        // with the PARAM_DATA flag set.
        waitFor(() -> SPUtils.getInstance().getString("TOKEN").isEmpty());
        assertTrue(SPUtils.getInstance().getString("REFRESH_TOKEN").isEmpty());
        assertFalse(api.tokens.containsKey(token));
        Intent login = shadowOf(safe).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(ConstantUtil.PARAM_DATA, false));
    }

    @Test
    public void accountSafetyWithoutEmailOffersToBindOne() {
        MainActivity main = openMyTab(api);
        tap(main, R.id.iv_set);
        AccountSafeActivity safe = open(main, AccountSafeActivity.class);
        // The seed account has no email, so the field offers to bind one.
        awaitText(safe, R.id.tv_email, "绑定");
    }

    @Test
    public void aboutDialsBothNumbersAndOpensABrowserOnlyWhenOneIsThere() {
        MainActivity main = openMyTab(api);
        tapRow(main, "系统设置");
        SystemSetActivity settings = open(main, SystemSetActivity.class);
        tap(settings, R.id.ly_abort);
        AboutActivity about = open(settings, AboutActivity.class);

        tap(about, R.id.tv_telephone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Both numbers use ACTION_DIAL, which opens the dialer and needs no call permission.
        assertEquals("tel:02400000000", dial.getDataString());
        tap(about, R.id.tv_telephone2);
        assertEquals("tel:01000000000", shadowOf(about).getNextStartedActivity().getDataString());

        tap(about, R.id.tv_bottom);
        // With no app to handle the link, tapping the bottom text starts nothing.
        assertNull(shadowOf(about).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for this exact view intent makes one browser available, and the
        // next tap then wraps the intent in a chooser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        tap(about, R.id.tv_bottom);
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://beian.miit.gov.cn", target.getDataString());
    }
}
