/*
 * Opens the prize list and the prize detail against ApiServer, checking how the list routes to a
 * detail and what the detail's exchange button does. The button's outcome depends on login, an
 * exchange ban, stock and a real-name warning, checked here in that order. Each case is set up by
 * editing the stored token or ApiServer's profile before a fresh detail opens.
 */
package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.started;
import static com.cybevio.zhuandian.ui.exchange.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/** Browsing prizes and the prize detail. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Screens.signedIn();
    }

    /**
     * The detail accepts the prize id as an int or a string extra. The runtime type of id picks
     * which putExtra is used, so an Integer must be passed for the int form.
     */
    private PrizeDetailActivity detail(Object id) {
        Intent intent = id instanceof String ? new Intent().putExtra(ConstantUtil.PARAM_DATA, (String) id)
                : new Intent().putExtra(ConstantUtil.PARAM_DATA, (int) id);
        PrizeDetailActivity detail = Robolectric.buildActivity(PrizeDetailActivity.class, intent).setup().get();
        // Waits for the prize title, which appears only after the detail request answers.
        await(() -> text(detail, R.id.tv_prize_title).length() > 0);
        return detail;
    }

    @Test
    public void prizeTabsListByCategoryAndATapOpensTheDetail() {
        PrizeActivity prizes = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        ViewPager pager = prizes.findViewById(R.id.mViewPager);
        // The pager's adapter is set after the categories load, so it is awaited before the count
        // and titles are read.
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("现金类", pager.getAdapter().getPageTitle(0));
        assertEquals("实物类", pager.getAdapter().getPageTitle(2));
        Fragment cash = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> cash.getView() != null
                && ((GridView) cash.getView().findViewById(R.id.mRecyclerView)).getAdapter().getCount() >= 2);
        GridView grid = cash.getView().findViewById(R.id.mRecyclerView);
        // Tapping item 0 must open prize 101, the first cash prize.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = Screens.next(prizes);
        assertEquals(PrizeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra(ConstantUtil.PARAM_DATA, 0));

        PrizeDetailActivity detail = detail(102);
        assertEquals("100", text(detail, R.id.tv_prize_gold));
        detail.findViewById(R.id.btn_commit).performClick();
        next = Screens.next(detail);
        assertEquals(PrizeExchangeActivity.class.getName(), next.getComponent().getClassName());
        // The detail hands the whole prize bean to the exchange screen, not just its id.
        assertEquals(102, (int) ((PrizeBean) next.getSerializableExtra(ConstantUtil.PARAM_DATA)).getId());
    }

    @Test
    public void loginBanStockAndWarningDecideWhatTheDetailButtonDoes() {
        // With the token cleared, the detail still loads the prize but treats the user as a guest.
        SPUtils.getInstance().put("TOKEN", "");
        PrizeDetailActivity guest = detail("102");  // the web pages pass the id as text
        // The string id still reaches the same endpoint as the int one.
        assertTrue(api.calls.contains("GET /v1/prizes/102"));
        guest.findViewById(R.id.btn_commit).performClick();
        assertEquals(LoginActivity.class.getName(), started(guest));

        // Signing in again also resets ApiServer, so the ban below lands on a fresh profile.
        Screens.signedIn();
        // 73 hours from now is 3 days and 1 hour, the countdown the ban dialog must show.
        Screens.profile(api).addProperty("exchangeBanUntil", System.currentTimeMillis() + 73 * 3600000L);
        PrizeDetailActivity banned = detail(102);
        banned.findViewById(R.id.btn_commit).performClick();
        assertTrue(Screens.dialogSays("倒计时：3天1小时"));
        assertNull(started(banned));
        // Lifted so that the details opened below are not banned.
        Screens.profile(api).addProperty("exchangeBanUntil", 0);

        PrizeDetailActivity soldOut = detail(202);
        soldOut.findViewById(R.id.btn_commit).performClick();
        // Prize 202 has no stock left, so the button only shows a toast.
        assertEquals("当前奖品库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(started(soldOut));

        // A prize that needs the real name warns first, until "don't warn again" is ticked.
        PrizeDetailActivity verified = detail(101);
        verified.findViewById(R.id.btn_commit).performClick();
        assertNull(started(verified));
        ((CheckBox) Screens.dialog().findViewById(R.id.cb_wwarning)).setChecked(true);
        Screens.dialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(PrizeExchangeActivity.class.getName(), started(verified));
        // A new detail of the same prize goes straight to the exchange screen.
        PrizeDetailActivity again = detail(101);
        again.findViewById(R.id.btn_commit).performClick();
        assertEquals(PrizeExchangeActivity.class.getName(), started(again));
    }
}
