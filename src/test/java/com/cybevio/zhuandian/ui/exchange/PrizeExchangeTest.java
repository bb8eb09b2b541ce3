package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PrizeExchangeTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.fresh();
        Screens.signIn(api, 1);
    }

    private JsonObject profile() {
        return api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1");
    }

    private JsonObject account() {
        return api.userById(1).getAsJsonObject("account");
    }

    private int records() {
        return api.state.getAsJsonArray("exchanges").size();
    }

    /** The exchange screen as the prize detail opens it, once its check has answered. */
    private PrizeExchangeActivity exchangeScreen(int prizeId) {
        PrizeDetailActivity detail = Robolectric.buildActivity(PrizeDetailActivity.class,
                new Intent().putExtra(ConstantUtil.PARAM_DATA, prizeId)).setup().get();
        await(() -> ((TextView) detail.findViewById(R.id.tv_prize_title)).getText().length() > 0);
        detail.findViewById(R.id.btn_commit).performClick();
        PrizeExchangeActivity screen = Screens.follow(detail, PrizeExchangeActivity.class);
        await(() -> screen.findViewById(R.id.btn_exchange).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangeWithSmsCodeTakesThePointsAndShowsTheResult() {
        JsonObject alipay = new JsonObject();
        alipay.addProperty("name", "张三");
        alipay.addProperty("alipay", "13800000001");
        profile().add("alipay", alipay);
        PrizeExchangeActivity screen = exchangeScreen(102);
        assertEquals("确认兑换至支付宝账户吗？", text(screen, R.id.tv_title_type));
        assertTrue(Screens.texts(screen.findViewById(R.id.mExchangeInfoView)).contains("张三"));

        tap(screen.findViewById(R.id.btn_exchange));
        await(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.btn_identity_send) != null);
        Dialog code = Screens.dialog();
        assertEquals(records(), 5);
        code.findViewById(R.id.btn_identity_send).performClick();
        await(() -> api.state.getAsJsonObject("smsCodes").has("13800000001#4"));
        ((EditText) code.findViewById(R.id.et_identity_content)).setText("000000".equals(sms()) ? "111111" : "000000");
        tap(code.findViewById(R.id.btn_identity_confirm));
        await(() -> "验证码错误".equals(Screens.toast()));
        assertTrue(code.isShowing());

        ((EditText) code.findViewById(R.id.et_identity_content)).setText(sms());
        tap(code.findViewById(R.id.btn_identity_confirm));
        await(screen::isFinishing);
        assertEquals(PrizeResultSuccessActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertEquals(1100, account().get("balance").getAsInt());
        JsonObject record = api.state.getAsJsonArray("exchanges").get(5).getAsJsonObject();
        assertEquals(102, record.get("prizeId").getAsInt());
        assertEquals(0, record.get("state").getAsInt());
    }

    private String sms() {
        return api.state.getAsJsonObject("smsCodes").get("13800000001#4").getAsString();
    }

    @Test
    public void missingItemsAreRefusedInTheCodesOrder() {
        com.cybevio.zhuandian.help.SPUtils.getInstance().put("exchange_warn", true);
        PrizeExchangeActivity screen = exchangeScreen(101);
        tap(screen.findViewById(R.id.btn_exchange));
        assertEquals("请先设置\"支付宝兑换信息!\"", Screens.toast());
        JsonObject alipay = new JsonObject();
        alipay.addProperty("name", "张三");
        alipay.addProperty("alipay", "zs@example.com");
        profile().add("alipay", alipay);
        PrizeExchangeActivity again = exchangeScreen(101);
        tap(again.findViewById(R.id.btn_exchange));
        assertEquals("请先完成实名认证", Screens.toast());
        assertEquals(5, records());
    }

    @Test
    public void freightTotalQuantityAndBalanceRules() {
        JsonObject home = new JsonParser().parse("{\"name\":\"李四\",\"mobile\":\"13900000002\",\"province\":1,"
                + "\"city\":72,\"district\":2799,\"street\":null,\"provinceName\":\"北京\",\"cityName\":\"朝阳区\","
                + "\"districtName\":\"三环以内\",\"streetName\":null,\"address\":\"建国路1号\"}").getAsJsonObject();
        profile().add("consignee", home);
        account().addProperty("balance", 700);
        PrizeExchangeActivity screen = exchangeScreen(301);
        await(() -> screen.findViewById(R.id.ly_mail).getVisibility() == View.VISIBLE);
        assertEquals("50", text(screen, R.id.tv_mail_gold));
        assertEquals("350", text(screen, R.id.tv_prize_exchange_gold));

        // Stock left is 3: the plus stops there.
        tap(screen.findViewById(R.id.iv_prize_add));
        await(() -> "660".equals(text(screen, R.id.tv_prize_exchange_gold)));
        tap(screen.findViewById(R.id.iv_prize_add));
        await(() -> "970".equals(text(screen, R.id.tv_prize_exchange_gold)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_gold_not).getVisibility());
        tap(screen.findViewById(R.id.iv_prize_add));
        assertEquals("当前奖品库存不足", Screens.toast());
        assertEquals("3", text(screen, R.id.et_prize_exchange_num));
        tap(screen.findViewById(R.id.btn_exchange));
        assertEquals("当前可用金币（金币余额-锁定金额）不足，努力赚钱吧", Screens.toast());
        tap(screen.findViewById(R.id.iv_prize_minus));
        await(() -> "660".equals(text(screen, R.id.tv_prize_exchange_gold)));
        tap(screen.findViewById(R.id.iv_prize_minus));
        await(() -> "350".equals(text(screen, R.id.tv_prize_exchange_gold)));
        tap(screen.findViewById(R.id.iv_prize_minus));
        assertEquals("不可少于最低兑换数量", Screens.toast());

        // Another region: the freight follows it.
        EditText city = screen.findViewById(R.id.fe_city).findViewById(R.id.et_content_name);
        tap(city);
        for (String area : new String[]{"新疆", "乌鲁木齐市", "天山区"}) {
            ListView list = Screens.dialog().findViewById(R.id.listView);
            await(() -> Screens.withText(list, area) != null || list.getAdapter().getCount() > 0
                    && area.equals(((com.cybevio.zhuandian.view.city.AddressSelector.Area) list.getAdapter().getItem(0)).getName()));
            int at = 0;
            while (!area.equals(((com.cybevio.zhuandian.view.city.AddressSelector.Area) list.getAdapter().getItem(at)).getName())) {
                at++;
            }
            list.performItemClick(null, at, at);
        }
        await(() -> "450".equals(text(screen, R.id.tv_prize_exchange_gold)));
        assertEquals("新疆 乌鲁木齐市 天山区", city.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_gold_not).getVisibility());

        tap(screen.findViewById(R.id.btn_exchange));
        await(screen::isFinishing);
        assertEquals(250, account().get("balance").getAsInt());
        JsonObject record = api.state.getAsJsonArray("exchanges").get(5).getAsJsonObject();
        assertEquals(450, record.get("point").getAsInt());
        assertEquals("天山区", record.getAsJsonObject("address").get("districtName").getAsString());
        assertEquals(8, api.state.getAsJsonArray("prizes").get(4).getAsJsonObject().get("exchangedQuantity").getAsInt());
    }
}
