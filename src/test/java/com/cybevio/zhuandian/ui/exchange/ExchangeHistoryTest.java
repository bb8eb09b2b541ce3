/*
 * Drives the exchange history screen under Robolectric against a stub API server. Each test signs
 * in, opens the history through the history link on PrizeResultSuccessActivity, and waits until
 * the list holds at least five rows. It then inspects rows freshly built from the list's adapter
 * and checks the stub server's state after each action. The tests cover the status labels and
 * cancel refunds, opening details with card codes and parcel tracking, the report and share
 * actions, and a claim that needs a bound WeChat account before it asks WeChat for a transfer.
 */
package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static com.cybevio.zhuandian.ui.exchange.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.event.WXEvent;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeHistoryTest {
    private ApiServer api;

    @Before
    public void setUp() {
        // Each test starts signed in, and keeps the server handle so it can read the server's
        // state after the screen acts.
        api = Screens.signedIn();
    }

    /**
     * The list loads here, so a test that changes server data, such as the extra order added
     * below, must do so before calling this.
     */
    private ExchangeHistoryActivity history() {
        PrizeResultSuccessActivity result = Robolectric.buildActivity(PrizeResultSuccessActivity.class).setup().get();
        result.findViewById(R.id.tv_exchange_history).performClick();
        ExchangeHistoryActivity history = Screens.follow(result, ExchangeHistoryActivity.class);
        await(() -> list(history).getAdapter().getCount() >= 5);
        return history;
    }

    private static ListView list(ExchangeHistoryActivity history) {
        return history.findViewById(R.id.mRecyclerView);
    }

    private static View row(ExchangeHistoryActivity history, int i) {
        // A null convertView makes the adapter inflate a new row from its current data on each
        // call, which is why the tests fetch rows again after every await instead of holding one.
        return list(history).getAdapter().getView(i, null, list(history));
    }

    private static String status(ExchangeHistoryActivity history, int i) {
        // Returns the first text found under the row's status view.
        return Screens.texts(row(history, i).findViewById(R.id.tv_status)).get(0);
    }

    @Test
    public void historyShowsStatesAndCancelGivesThePointsBack() {
        ExchangeHistoryActivity history = history();
        // The expected label for each row, in the order the server's exchanges are listed; row 1
        // (未通过) offers no cancel.
        String[] labels = {"待审核", "未通过", "领取", "已 发", "已 发"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], status(history, i));
        }
        assertEquals(View.GONE, row(history, 1).findViewById(R.id.tv_exchage_cancel).getVisibility());

        // Cancelling row 0 through the confirm dialog must set its label to 已撤销, bring the balance
        // to 1300 and set exchangedQuantity back to 0 on the second prize in the server's list.
        row(history, 0).findViewById(R.id.tv_exchage_cancel).performClick();
        Screens.dialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> "已撤销".equals(status(history, 0)));
        assertEquals(1300, api.userById(1).getAsJsonObject("account").get("balance").getAsInt());
        assertEquals(0, api.state.getAsJsonArray("prizes").get(1).getAsJsonObject().get("exchangedQuantity").getAsInt());
    }

    @Test
    public void detailShowsCardCodesAndMailTrackAndRowsReportAndShare() {
        // The oldest order: a parcel sent, with no tracking yet.
        JsonArray exchanges = new JsonArray();
        exchanges.add(new JsonParser().parse("{\"id\":9000,\"userId\":1,\"prizeId\":301,\"name\":\"数据线\","
                + "\"picture\":\"\",\"point\":350,\"quantity\":1,\"type\":13,\"state\":1,\"gmtCreate\":\"2026-10-01 08:00:00\"}"));
        // The extra order is placed first in the server's array, and the screen shows it as row 5,
        // the last of six.
        exchanges.addAll(api.state.getAsJsonArray("exchanges"));
        api.state.add("exchanges", exchanges);
        ExchangeHistoryActivity history = history();
        row(history, 4).findViewById(R.id.tv_exchange_detail).performClick();
        await(() -> Screens.texts(row(history, 4)).contains("K7Q2-M9X4-P3D8"));
        // Row 4's detail shows the card code, and tapping the card key icon copies it and confirms
        // with a toast.
        row(history, 4).findViewById(R.id.iv_cardKey).performClick();
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        row(history, 3).findViewById(R.id.tv_exchange_detail).performClick();
        await(() -> Screens.texts(row(history, 3)).contains("已签收"));
        // The parcel's row, drawn in the view that showed the track, shows none of it.
        row(history, 5).findViewById(R.id.tv_exchange_detail).performClick();
        await(() -> row(history, 5).findViewById(R.id.ly_content).getVisibility() == View.VISIBLE);
        // Row 3's view, which showed the track, is passed as convertView for row 5, so zero
        // children in ly_content means the reused view drops the old track.
        View parcel = list(history).getAdapter().getView(5, row(history, 3), list(history));
        assertEquals(0, ((android.view.ViewGroup) parcel.findViewById(R.id.ly_content)).getChildCount());

        row(history, 1).findViewById(R.id.icon_admin).performClick();
        Intent report = Screens.next(history);
        assertEquals(FeedbackCreateActivity.class.getName(), report.getComponent().getClassName());
        // The report opens FeedbackCreateActivity with this row's exchange id, 9004, and type 4.
        assertEquals(9004, report.getIntExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_ID, 0));
        assertEquals(4, report.getIntExtra("PARAM_TYPE", 0));

        // The main screen has loaded the account by then; the link carries the member code.
        MyApplication.getInstance().setmAccountBean(new Gson().fromJson(
                api.userById(1).getAsJsonObject("account"), AccountBean.class));
        row(history, 4).findViewById(R.id.iv_share).performClick();
        AlertDialog board = (AlertDialog) Screens.dialog();
        // The share board is an AlertDialog list, and picking item 0 must end in the success
        // toast.
        board.getListView().performItemClick(null, 0, 0);
        await(() -> "分享成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void claimAsksWeChatForTheTransferAndShowsItsAnswer() {
        ExchangeHistoryActivity history = history();
        // The first claim is made with no WeChat binding, so a dialog asks the user to bind first.
        tap(row(history, 2).findViewById(R.id.tv_status));
        await(() -> Screens.dialogSays("请先绑定微信后再领取"));

        // Adding an sns entry with app 1 to the profile binds the account. The next claim then
        // makes the server record a transfer bill under 9003, and the toast reports that WeChat is
        // not installed.
        Screens.profile(api).getAsJsonArray("sns").add(new JsonParser().parse(
                "{\"app\":1,\"appUserId\":\"openid-weixin\",\"nickname\":\"微信用户\",\"avatar\":\"\"}"));
        Screens.dialog().dismiss();
        tap(row(history, 2).findViewById(R.id.tv_status));
        await(() -> api.state.getAsJsonObject("transferBills").has("9003"));
        await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's answer (its callback screen posts it): not confirmed.
        EventBus.getDefault().post(new WXEvent(-2));
        // The answer dialog must show the exchange_wx_result2 text for result code -2.
        assertTrue(Screens.dialogSays(history.getString(R.string.exchange_wx_result2)));
    }
}
