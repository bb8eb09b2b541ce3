/*
 * Exercises the prize exchange screen as the prize detail opens it, against ApiServer with user 1
 * signed in. Each test first edits the seeded profile or account (Alipay account, consignee,
 * balance), then opens the screen through exchangeScreen. It then checks the refusals, the
 * computed totals and the records ApiServer keeps. Points are checked both in the account balance
 * and in the exchange record appended after the five seeded ones.
 */
package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.tap;
import static com.cybevio.zhuandian.ui.exchange.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PrizeExchangeTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = Screens.signedIn();
    }

    private JsonObject account() {
        // The live account object of user 1, so a change made here is seen by the next request.
        return api.userById(1).getAsJsonObject("account");
    }

    private JsonObject newRecord() {
        // The seed holds five exchanges, which missingItems checks stay at 5, so index 5 is the
        // first record a test creates.
        return api.state.getAsJsonArray("exchanges").get(5).getAsJsonObject();
    }

    private String sms() {
        return Screens.smsCode(api);
    }

    private void setAlipay(String account) {
        // Replaces the profile's alipay entry with the name 张三 and the given account. It must be
        // set before the screen opens, since the screen reads it on load.
        Screens.profile(api).add("alipay", new JsonParser().parse("{\"name\":\"张三\",\"alipay\":\"" + account + "\"}"));
    }

    /** The exchange screen as the prize detail opens it, once its check has answered. */
    private PrizeExchangeActivity exchangeScreen(int prizeId) {
        PrizeDetailActivity detail = Robolectric.buildActivity(PrizeDetailActivity.class,
                new Intent().putExtra(ConstantUtil.PARAM_DATA, prizeId)).setup().get();
        // The title appears only once the prize request answers; tapping earlier would act on no
        // prize.
        await(() -> text(detail, R.id.tv_prize_title).length() > 0);
        detail.findViewById(R.id.btn_commit).performClick();
        PrizeExchangeActivity screen = Screens.follow(detail, PrizeExchangeActivity.class);
        // The exchange button shows only after the screen's own check has answered, so tests never
        // tap a hidden button.
        await(() -> screen.findViewById(R.id.btn_exchange).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void awaitTotal(PrizeExchangeActivity screen, String total) {
        // The total is shown with thousands separators, 2000 as "2,000", so callers pass the
        // formatted text.
        await(() -> total.equals(text(screen, R.id.tv_prize_exchange_gold)));
    }

    @Test
    public void exchangeWithSmsCodeTakesThePointsAndShowsTheResult() {
        setAlipay("13800000001");
        PrizeExchangeActivity screen = exchangeScreen(102);
        assertEquals("确认兑换至支付宝账户吗？", text(screen, R.id.tv_title_type));
        // texts collects every visible text in the info view, so the holder's name is found
        // wherever the view puts it.
        assertTrue(Screens.texts(screen.findViewById(R.id.mExchangeInfoView)).contains("张三"));

        tap(screen.findViewById(R.id.btn_exchange));
        await(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.btn_identity_send) != null);
        Dialog code = Screens.dialog();
        code.findViewById(R.id.btn_identity_send).performClick();
        await(() -> Screens.smsCode(api) != null);
        EditText field = code.findViewById(R.id.et_identity_content);
        // Picks a code that cannot be the one sent: "111111" if the real code is "000000",
        // otherwise "000000".
        field.setText("000000".equals(sms()) ? "111111" : "000000");
        tap(code.findViewById(R.id.btn_identity_confirm));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(code.isShowing());
        // The wrong code leaves the dialog open and the balance at the seeded 1200.
        assertEquals(1200, account().get("balance").getAsInt());

        field.setText(sms());
        tap(code.findViewById(R.id.btn_identity_confirm));
        await(screen::isFinishing);
        assertEquals(PrizeResultSuccessActivity.class.getName(), Screens.started(screen));
        // Prize 102 costs 100, so 1200 becomes 1100, and the new record starts in state 0.
        assertEquals(1100, account().get("balance").getAsInt());
        assertEquals(102, newRecord().get("prizeId").getAsInt());
        assertEquals(0, newRecord().get("state").getAsInt());
    }

    @Test
    public void missingItemsAreRefusedInTheCodesOrderAndTheTotalFollowsTheCount() {
        // Without this flag, prize 101 shows its real-name warning dialog and the detail never
        // starts the exchange screen, as PrizeTest shows.
        SPUtils.getInstance().put("exchange_warn", true);
        PrizeExchangeActivity screen = exchangeScreen(101);
        tap(screen.findViewById(R.id.btn_exchange));
        // With neither Alipay nor real name set, the Alipay check answers first; setting Alipay
        // then uncovers the real-name refusal.
        assertEquals("请先设置\"支付宝兑换信息!\"", ShadowToast.getTextOfLatestToast());
        setAlipay("zs@example.com");
        // A new screen is needed because the first one read the profile before Alipay was set.
        PrizeExchangeActivity again = exchangeScreen(101);
        tap(again.findViewById(R.id.btn_exchange));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());

        // Nothing to mail: the total and the balance check still count every item.
        tap(again.findViewById(R.id.iv_prize_add));
        // Prize 101 costs 1000, so two items total 2000, which is above the 1200 balance, and the
        // shortage note shows. No exchange record is added.
        awaitTotal(again, "2,000");
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_gold_not).getVisibility());
        assertEquals(5, api.state.getAsJsonArray("exchanges").size());
    }

    @Test
    public void freightTotalQuantityAndBalanceRules() {
        // A mailing address is seeded so the screen can price freight for its region.
        Screens.profile(api).add("consignee", new JsonParser().parse("{\"name\":\"李四\",\"mobile\":\"13900000002\","
                + "\"province\":1,\"city\":72,\"district\":2799,\"street\":null,\"provinceName\":\"北京\","
                + "\"cityName\":\"朝阳区\",\"districtName\":\"三环以内\",\"address\":\"建国路1号\"}"));
        // 700 lies between the one-item and three-item totals, so the shortage note can be seen
        // turning on and off.
        account().addProperty("balance", 700);
        PrizeExchangeActivity screen = exchangeScreen(301);
        // One item: 300 points plus 50 freight gives 350.
        awaitTotal(screen, "350");
        assertEquals("50", text(screen, R.id.tv_mail_gold));

        // 3 left in stock: the plus stops there; freight grows by 10 an item.
        tap(screen.findViewById(R.id.iv_prize_add));
        // Two items: 600 plus 60 freight gives 660.
        awaitTotal(screen, "660");
        tap(screen.findViewById(R.id.iv_prize_add));
        // Three items: 900 plus 70 freight gives 970, above the 700 balance.
        awaitTotal(screen, "970");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_gold_not).getVisibility());
        tap(screen.findViewById(R.id.iv_prize_add));
        assertEquals("当前奖品库存不足", ShadowToast.getTextOfLatestToast());
        // The refused plus leaves the count at 3.
        assertEquals("3", text(screen, R.id.et_prize_exchange_num));
        tap(screen.findViewById(R.id.btn_exchange));
        // The button refuses 970 against the 700 balance, before any dialog opens.
        assertEquals("当前可用金币（金币余额-锁定金额）不足，努力赚钱吧", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.iv_prize_minus));
        awaitTotal(screen, "660");
        tap(screen.findViewById(R.id.iv_prize_minus));
        awaitTotal(screen, "350");
        tap(screen.findViewById(R.id.iv_prize_minus));
        // One is the minimum, so a minus at 1 is refused and the count stays.
        assertEquals("不可少于最低兑换数量", ShadowToast.getTextOfLatestToast());

        // Another region, another freight (Xinjiang adds 100).
        tap(screen.findViewById(R.id.fe_city).findViewById(R.id.et_content_name));
        Screens.pickRegion("新疆", "乌鲁木齐市", "天山区");
        // Xinjiang's freight is 100 more, 150 for one item, so 300 + 150 = 450, which fits in 700
        // and hides the note.
        awaitTotal(screen, "450");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_gold_not).getVisibility());

        // A cleared count is refused at the button; the screen stays.
        EditText count = screen.findViewById(R.id.et_prize_exchange_num);
        count.setText("");
        // Cleared so the assertion can only see a toast raised by this tap.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.btn_exchange));
        assertEquals("不可少于最低兑换数量", ShadowToast.getTextOfLatestToast());
        count.setText("1");
        // Refilling the count brings the same total back before the exchange.
        awaitTotal(screen, "450");

        tap(screen.findViewById(R.id.btn_exchange));
        await(screen::isFinishing);
        // 700 - 450 = 250. The record keeps the point total and the district picked last.
        assertEquals(250, account().get("balance").getAsInt());
        assertEquals(450, newRecord().get("point").getAsInt());
        assertEquals("天山区", newRecord().getAsJsonObject("address").get("districtName").getAsString());
        // The test reads prize 301 at index 4 of the seeded prizes; one more exchanged item brings
        // its count to 8.
        assertEquals(8, api.state.getAsJsonArray("prizes").get(4).getAsJsonObject().get("exchangedQuantity").getAsInt());
    }
}
