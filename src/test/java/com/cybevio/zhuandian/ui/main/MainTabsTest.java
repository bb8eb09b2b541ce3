package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/** Job 1: the bottom tabs, the login checks of the tabs, the stored jumps and back. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        MainTestSupport.clearState();
    }

    @Test
    public void loggedOutTabsNeedLoginForTaskAndMyButNotForExchange() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> api.calls.contains("GET /v1/banners"));
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_left).isSelected());
        assertEquals("--", ((TextView) main.findViewById(R.id.tv_main_my_gold)).getText().toString());

        main.findViewById(R.id.layout_bottom_task).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_my));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_exchange));
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_exchange).isSelected());
        assertFalse(main.findViewById(R.id.layout_bottom_left).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedInTabsSwitchFragments() {
        signIn(api, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> api.calls.contains("GET /v1/users/account"));
        MainTestSupport.idle();
        main.findViewById(R.id.layout_bottom_quzhuan).performClick();
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_quzhuan).isSelected());
        assertFalse(main.findViewById(R.id.layout_bottom_left).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());
        MainTestSupport.tap(main.findViewById(R.id.layout_bottom_left));
        MainTestSupport.idle();
        assertTrue(main.findViewById(R.id.layout_bottom_left).isSelected());
    }

    @Test
    public void pushAndShortcutJumpsOpenTheirTabOrScreenOnce() {
        signIn(api, 1);
        // A pushed notice opens its detail with the pushed id.
        SPUtils.getInstance().put("JPUSH_START", "notice_detail");
        SPUtils.getInstance().put("JPUSH_CONTENT", "{\"id\":\"12\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(12, notice.getIntExtra(ConstantUtil.PARAM_DATA, 0));
        assertEquals("", SPUtils.getInstance().getString("JPUSH_START"));

        // The invite jump opens the invite page for this member.
        waitFor(() -> main.findViewById(R.id.layout_bottom_left) != null
                && com.cybevio.zhuandian.MyApplication.getInstance().getmAccountBean() != null);
        main.toActivity("invite");
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra(ConstantUtil.PARAM_URL), invite.getStringExtra(ConstantUtil.PARAM_URL)
                .endsWith("/home/invite20200623?memberCode=ZD0001"));

        // The exchange shortcut (a trampoline) restarts the main screen on the exchange tab.
        com.cybevio.zhuandian.ui.common.menu.AppMenuExchangeActivity shortcut = Robolectric
                .buildActivity(com.cybevio.zhuandian.ui.common.menu.AppMenuExchangeActivity.class).setup().get();
        Intent restart = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        MainTestSupport.idle();
        assertTrue(again.findViewById(R.id.layout_bottom_exchange).isSelected());
        assertEquals("", SPUtils.getInstance().getString("MENU_START"));
    }

    @Test
    public void firstBackOnlyWarns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Opened from a message, back just closes the screen.
        SPUtils.getInstance().put("TO_MAIN_RESOURCE", "TO_MAIN_RESOURCE_MESSAGE");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("TO_MAIN_RESOURCE"));
    }
}
