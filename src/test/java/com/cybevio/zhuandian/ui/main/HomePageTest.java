/*
 * Drives the main screen's home tab under Robolectric against the shared ApiServer stub, with the
 * seed user signed in, and checks what the stub's state puts on screen. Tests change the per-user
 * home JSON that MainTestSupport.home returns, both to seed content and to see what the app writes
 * back, such as read notices or cleared pop-up flags. The dialog-chain test sets MEASSAGE_FLASH
 * before every start so the main screen asks for the chain. It uses startAgain, nextDialog and
 * lastStarted to walk through one dialog per start. Where the app does not clear a dialog's flag
 * on the server, the test clears it itself so the next start moves on.
 */
package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.exchange.PrizeExchangeActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

import java.time.Duration;

/** The home page (points, banners, rank, notices, recommended tasks) and its dialog chain. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * The process-wide stub; every test resets it so that state and recorded calls do not carry
     * over.
     */
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        // Added after reset so the key sits on the fresh state rather than being dropped by it.
        api.state.add("adConfigs", new com.google.gson.JsonArray());   // no ad placements
        // Cleared after the stub is ready, so the idle inside clearState runs no work against
        // stale server state.
        MainTestSupport.clearState();
    }

    @Test
    public void homeShowsPointsBannersRankNoticesAndTasks() {
        MainActivity main = MainTestSupport.openHome(api);
        // The notice row turning visible shows that the home data has arrived; the points text is
        // compared in its formatted form, with the grouping comma.
        waitFor(() -> main.findViewById(R.id.ly_notify).getVisibility() == View.VISIBLE);
        assertEquals("1,200", MainTestSupport.text(main, R.id.tv_main_my_gold));
        assertEquals(View.VISIBLE, main.findViewById(R.id.convenientBanner).getVisibility());
        // The rank adapter is set only after its data arrives, so the count waits for it.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rangRecyclerView)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rangRecyclerView)).getAdapter().getItemCount());
        // A grid entry opens its page at the full address the server gives.
        RecyclerView rank = main.findViewById(R.id.rangRecyclerView);
        // A RecyclerView binds no rows until it is measured and laid out, and without this
        // findViewHolderForAdapterPosition returns null; a 1000 by 1000 box is enough for the
        // first rows.
        rank.measure(0, 0);
        rank.layout(0, 0, 1000, 1000);
        rank.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_item).performClick();
        // getNextStartedActivity takes the intent off the activity's queue. The expected URL is
        // the stub's base URL plus the entry's path, which shows that relative entries get the
        // server address in front.
        assertEquals(api.baseUrl() + "/novice", shadowOf(main).getNextStartedActivity().getStringExtra(ConstantUtil.PARAM_URL));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        ViewFlipper flipper = main.findViewById(R.id.view_flipper_notice);
        // The flipper holds one child per notice, and the first child carries the first notice's
        // title.
        assertEquals(2, flipper.getChildCount());
        assertEquals("系统维护通知", ((TextView) flipper.getChildAt(0).findViewById(R.id.tv_notice_title)).getText().toString());

        // Quick start of a recommended task opens its detail.
        RecyclerView tasks = main.findViewById(R.id.mRecyclerView);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 1000);
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The task start is posted, so the looper must run before the started intent can be read.
        MainTestSupport.idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void noticeOpensItsDetailAndClosingMarksAllRead() {
        MainActivity main = MainTestSupport.openHome(api);
        waitFor(() -> main.findViewById(R.id.ly_notify).getVisibility() == View.VISIBLE);
        // A tap on the notice row opens the notice detail; that detail is then built from the same
        // intent to check what it loads.
        main.findViewById(R.id.ly_notify).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        // The detail fetches its notice after setup, so the test waits for the title before it
        // checks the time text.
        waitFor(() -> "系统维护通知".equals(((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString()));
        assertEquals("2026-12-01 10:00:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        // Closing the notice bar hides it and reports both notices as read, which leaves two
        // entries in the user's readNotices on the server.
        main.findViewById(R.id.iv_notice_del).performClick();
        waitFor(() -> main.findViewById(R.id.ly_notify).getVisibility() == View.GONE);
        assertEquals(2, MainTestSupport.home(api, 1).getAsJsonArray("readNotices").size());
    }

    @Test
    public void invitePanelOpensTheMembersInvitePageUntilClosed() {
        MainActivity main = MainTestSupport.openHome(api);
        main.findViewById(R.id.iv_main_tz).performClick();
        // Read from the application queue, because earlier main-screen starts can leave their own
        // intents queued there.
        Intent invite = lastStarted();
        assertEquals(WebviewActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("邀友赚钱", invite.getStringExtra(ConstantUtil.PARAM_DATA));
        // The invite URL carries the signed-in member's code as a query parameter.
        assertTrue(invite.getStringExtra(ConstantUtil.PARAM_URL).endsWith("/home/invite20200623?memberCode=ZD0001"));

        // Closed, it stays closed on later starts.
        main.findViewById(R.id.fl_main_tz_close).performClick();
        // After the close tap the panel is not shown on this screen.
        assertFalse(main.findViewById(R.id.iv_main_tz).isShown());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh main screen has no such view at all, so the closed state is kept beyond this
        // activity instance.
        assertEquals(null, again.findViewById(R.id.iv_main_tz));
    }

    @Test
    public void homeDialogsComeInHomeCheckOrder() throws InterruptedException {
        // The live server-side object; every change made to it here is what the stub serves on the
        // next request.
        JsonObject home = MainTestSupport.home(api, 1);
        // Gson's lenient parser takes the unquoted keys and single-quoted strings. Each key
        // switches on one dialog of the chain.
        JsonObject set = new JsonParser().parse("{agreement:true, inviterWhite:'您是受邀用户', novice:true,"
                + "tackIndexPopupVo:{title:'推荐任务', content:'完成可得500金币', taskId:'102'},"
                + "drainage:true, drainageButton:'去兑换', drainageInfo:'1000金币可换话费', drainagePrizeId:7,"
                + "traitScoreReport:{id:'r1', isUrl:true, url:'https://h5.example/report', month:'2026-11'},"
                + "cloudGoldRushRemind:{remind:'云淘金任务开抢了', taskId:'103'}, exchangeUser:'您的兑换已到账',"
                + "flashes:[{id:'f1', title:'活动提醒', content:'双倍金币周开始了'},"
                + "{id:'f2', isUrl:true, url:'https://h5.example/efficiency', month:'2026-10'}]}").getAsJsonObject();
        // Merged into the user's existing home state, so these keys replace any seeded values.
        set.entrySet().forEach(e -> home.add(e.getKey(), e.getValue()));
        // Held so the test can see the app add a read flag to this exact entry.
        JsonObject flash = home.getAsJsonArray("flashes").get(0).getAsJsonObject();
        // A login (or a return to the app) asks for the chain.
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
        MainActivity main = MainTestSupport.openHome(api);

        // 1: the agreement comes first; agreeing goes on to 8, the task pop-up.
        Dialog agreement = nextDialog(null);
        agreement.findViewById(R.id.btn_confirm).performClick();
        // Agreeing swaps in the next dialog; on the server the agreement flag must then be false.
        waitFor(() -> ShadowDialog.getLatestDialog() != agreement);
        assertFalse(home.get("agreement").getAsBoolean());
        Dialog task = ShadowDialog.getLatestDialog();
        assertEquals("完成可得500金币", ((TextView) task.findViewById(R.id.tv_content)).getText().toString());
        // The pop-up's button opens the task with id 102 in PARAM_DATA2, and the server then sets
        // tackIndexPopupVo to JSON null.
        task.findViewById(R.id.tv_btn).performClick();
        assertEquals("102", lastStarted().getStringExtra(ConstantUtil.PARAM_DATA2));
        waitFor(() -> home.get("tackIndexPopupVo").isJsonNull());

        // Each later start shows the next one. 7: the drainage offer opens its prize (and is taken).
        Dialog drainage = nextDialog(startAgain());
        assertEquals("1000金币可换话费", ((TextView) drainage.findViewById(R.id.tv_title)).getText().toString());
        drainage.findViewById(R.id.tv_exchage).performClick();
        Intent prize = lastStarted();
        assertEquals(PrizeExchangeActivity.class.getName(), prize.getComponent().getClassName());
        // The prize id, a number in the JSON, arrives in the intent as the string "7".
        assertEquals("7", prize.getStringExtra(ConstantUtil.PARAM_DATA2));
        waitFor(() -> !home.get("drainage").getAsBoolean());

        // 9 (the inviter notice) comes before 11 and 3.
        Dialog inviter = nextDialog(startAgain());
        assertEquals("您是受邀用户", ((TextView) inviter.findViewById(R.id.tv_content)).getText().toString());
        inviter.findViewById(R.id.dialog_confirm).performClick();
        // The app leaves this flag on the server, so the test clears it to let the next start move
        // past dialog 9.
        home.addProperty("inviterWhite", "");

        // 11: the month's quality report, read once shown; a tap opens it.
        Dialog report = nextDialog(startAgain());
        // The report's month field is split at the dash into the year text and the month text.
        assertEquals("2026", ((TextView) report.findViewById(R.id.tv_year)).getText().toString());
        assertEquals("11", ((TextView) report.findViewById(R.id.tv_mouth)).getText().toString());
        // The report counts as read as soon as it is shown, before any tap.
        waitFor(() -> home.get("traitScoreReport").isJsonNull());
        ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("https://h5.example/report", lastStarted().getStringExtra(ConstantUtil.PARAM_URL));
        // The first child of the dialog's content frame is its root view; a tap on it opens the
        // report page and closes the dialog.
        assertFalse(report.isShowing());

        // 12: the gold-rush remind opens its task.
        Dialog remind = nextDialog(startAgain());
        assertEquals("云淘金任务开抢了", ((TextView) remind.findViewById(R.id.dialog_content)).getText().toString());
        remind.findViewById(R.id.dialog_confirm).performClick();
        Intent rush = lastStarted();
        assertEquals(TaskDetailActivity.class.getName(), rush.getComponent().getClassName());
        assertEquals("103", rush.getStringExtra(ConstantUtil.PARAM_DATA2));
        // Cleared by the test, as with the inviter notice, so this dialog does not come back.
        home.add("cloudGoldRushRemind", com.google.gson.JsonNull.INSTANCE);

        // 3: the flash; closing it marks it read. One with a page and a month is the efficiency report.
        Dialog flashDialog = nextDialog(startAgain());
        assertEquals("双倍金币周开始了", ((TextView) flashDialog.findViewById(R.id.tv_content)).getText().toString());
        flashDialog.findViewById(R.id.btn_close).performClick();
        // Closing the flash adds a read key to that flash entry on the server.
        waitFor(() -> flash.has("read"));
        // The second flash has a page and a month, so it shows as the efficiency report and not as
        // a plain flash.
        Dialog efficiency = nextDialog(startAgain());
        assertEquals("10", ((TextView) efficiency.findViewById(R.id.tv_mouth)).getText().toString());
        ((ViewGroup) efficiency.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent page = lastStarted();
        assertEquals("https://h5.example/efficiency", page.getStringExtra(ConstantUtil.PARAM_URL));
        // The efficiency page opens with type 2, and afterwards its flash entry is marked read as
        // well.
        assertEquals(2, page.getIntExtra("PARAM_TYPE", 0));
        waitFor(() -> home.getAsJsonArray("flashes").get(1).getAsJsonObject().has("read"));
        // The novice dialog was switched on from the start but is still pending, since every other
        // dialog comes first.
        assertTrue(home.get("novice").getAsBoolean());

        // 10: the exchange tip (once a day) opens the exchange history.
        Dialog tip = nextDialog(startAgain());
        assertEquals("您的兑换已到账", ((TextView) tip.findViewById(R.id.dialog_content)).getText().toString());
        // The tip's go button opens the exchange history.
        tip.findViewById(R.id.tv_go).performClick();
        assertEquals(ExchangeHistoryActivity.class.getName(), lastStarted().getComponent().getClassName());

        // With the tip shown today and nothing else left, the novice dialog shows (once).
        startAgain();
        waitFor(() -> !home.get("novice").getAsBoolean());
        // Any showing dialog other than the tip counts as the novice dialog.
        nextDialog(tip);
    }

    /** The next dialog shown after the given one. */
    private static Dialog nextDialog(Dialog previous) {
        // All three checks are needed. The latest dialog can still be the previous one, and a
        // dismissed dialog stays the latest until another one is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The screen started last (earlier starts of the main screen start screens of their own). */
    private static Intent lastStarted() {
        // Reads the application-level queue, which collects starts from every activity instance.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent last = null;
        // Drains the whole queue, so later calls see only newer starts; the result is null when
        // nothing was started.
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    /**
     * Another start of the main screen (a return that asks for the chain); the home refresh drops
     * a call within 500 ms of the last. Answers the dialog shown until then.
     */
    private static Dialog startAgain() throws InterruptedException {
        // Taken before the restart, so the caller can wait for a dialog other than this one.
        Dialog shown = ShadowDialog.getLatestDialog();
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
        // The main screen's resume guard (1 s) and the home refresh guard (500 ms) drop a start
        // that comes sooner, on the wall clock and on the looper's.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A new instance is built while earlier ones are left running, which is why started
        // intents are read from the application queue.
        Robolectric.buildActivity(MainActivity.class).setup();
        return shown;
    }
}
