package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PrizeDetailTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.fresh();
    }

    private PrizeDetailActivity open(Intent intent) {
        PrizeDetailActivity detail = Robolectric.buildActivity(PrizeDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_prize_title);
        await(() -> name.getText().length() > 0);
        return detail;
    }

    private PrizeDetailActivity open(int id) {
        return open(new Intent().putExtra(ConstantUtil.PARAM_DATA, id));
    }

    @Test
    public void exchangeButtonOpensTheExchangeScreenWithThePrize() {
        Screens.signIn(api, 1);
        PrizeDetailActivity detail = open(102);
        assertEquals("支付宝现金1元", ((TextView) detail.findViewById(R.id.tv_prize_title)).getText().toString());
        assertEquals("100", ((TextView) detail.findViewById(R.id.tv_prize_gold)).getText().toString());
        assertTrue(api.calls.contains("GET /v2/prizes/102"));
        detail.findViewById(R.id.btn_commit).performClick();
        Intent next = Screens.next(detail);
        assertEquals(PrizeExchangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, (int) ((PrizeBean) next.getSerializableExtra(ConstantUtil.PARAM_DATA)).getId());
    }

    @Test
    public void loginBanStockAndWarningDecideWhatTheButtonDoes() {
        // Logged out: the open endpoint serves the detail, the button asks for a login. The web
        // pages pass the id as text.
        PrizeDetailActivity guest = open(new Intent().putExtra(ConstantUtil.PARAM_DATA, "102"));
        assertTrue(api.calls.contains("GET /v1/prizes/102"));
        guest.findViewById(R.id.btn_commit).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next(guest).getComponent().getClassName());

        Screens.signIn(api, 1);
        api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1")
                .addProperty("exchangeBanUntil", System.currentTimeMillis() + 3 * 86400000L + 3600000L);
        PrizeDetailActivity banned = open(102);
        banned.findViewById(R.id.btn_commit).performClick();
        Dialog ban = Screens.dialog();
        assertTrue(Screens.texts(ban.getWindow().getDecorView()).contains("倒计时：3天1小时"));
        assertNull(Screens.next(banned));
        api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1").addProperty("exchangeBanUntil", 0);

        PrizeDetailActivity soldOut = open(202);
        soldOut.findViewById(R.id.btn_commit).performClick();
        assertEquals("当前奖品库存不足", Screens.toast());
        assertNull(Screens.next(soldOut));

        // A prize that needs the real name warns first; ticking "don't warn again" is kept.
        PrizeDetailActivity verified = open(101);
        verified.findViewById(R.id.btn_commit).performClick();
        Dialog warning = Screens.dialog();
        assertNull(Screens.next(verified));
        ((CheckBox) warning.findViewById(R.id.cb_wwarning)).setChecked(true);
        warning.findViewById(R.id.btn_sure).performClick();
        assertEquals(PrizeExchangeActivity.class.getName(), Screens.next(verified).getComponent().getClassName());
        PrizeDetailActivity again = open(101);
        again.findViewById(R.id.btn_commit).performClick();
        assertEquals(PrizeExchangeActivity.class.getName(), Screens.next(again).getComponent().getClassName());
    }
}
