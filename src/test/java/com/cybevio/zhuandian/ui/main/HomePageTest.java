package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/** Job 2: the home page (points, banners, rank, notices, recommended tasks) and its dialog chain. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        api.state.add("adConfigs", new com.google.gson.JsonArray());   // no ad placements
        MainTestSupport.clearState();
    }

    @Test
    public void homeShowsPointsBannersRankNoticesAndTasks() {
        MainActivity main = MainTestSupport.openHome(api);
        waitFor(() -> main.findViewById(R.id.ly_notify).getVisibility() == View.VISIBLE);
        assertEquals("1,200", MainTestSupport.text(main, R.id.tv_main_my_gold));
        assertEquals(View.VISIBLE, main.findViewById(R.id.convenientBanner).getVisibility());
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rangRecyclerView)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rangRecyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        ViewFlipper flipper = main.findViewById(R.id.view_flipper_notice);
        assertEquals(2, flipper.getChildCount());
        assertEquals("系统维护通知", ((TextView) flipper.getChildAt(0).findViewById(R.id.tv_notice_title)).getText().toString());

        // Quick start of a recommended task opens its detail.
        RecyclerView tasks = main.findViewById(R.id.mRecyclerView);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 1000);
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainTestSupport.idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void noticeOpensItsDetailAndClosingMarksAllRead() {
        MainActivity main = MainTestSupport.openHome(api);
        waitFor(() -> main.findViewById(R.id.ly_notify).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ly_notify).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        waitFor(() -> "系统维护通知".equals(((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString()));
        assertEquals("2026-12-01 10:00:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        main.findViewById(R.id.iv_notice_del).performClick();
        waitFor(() -> main.findViewById(R.id.ly_notify).getVisibility() == View.GONE);
        assertEquals(2, MainTestSupport.home(api, 1).getAsJsonArray("readNotices").size());
    }

    @Test
    public void homeDialogsComeInHomeCheckOrder() throws InterruptedException {
        JsonObject home = MainTestSupport.home(api, 1);
        JsonObject set = new JsonParser().parse("{agreement:true, inviterWhite:'您是受邀用户', novice:true,"
                + "tackIndexPopupVo:{title:'推荐任务', content:'完成可得500金币', taskId:'102'},"
                + "flashes:[{id:'f1', title:'活动提醒', content:'双倍金币周开始了'}]}").getAsJsonObject();
        set.entrySet().forEach(e -> home.add(e.getKey(), e.getValue()));
        JsonObject flash = home.getAsJsonArray("flashes").get(0).getAsJsonObject();
        // A login (or a return to the app) asks for the chain.
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
        MainActivity main = MainTestSupport.openHome(api);

        // 1: the agreement comes first; agreeing goes on to 8, the task pop-up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != agreement);
        assertFalse(home.get("agreement").getAsBoolean());
        Dialog task = ShadowDialog.getLatestDialog();
        assertEquals("完成可得500金币", ((TextView) task.findViewById(R.id.tv_content)).getText().toString());
        task.findViewById(R.id.tv_btn).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("102", detail.getStringExtra(ConstantUtil.PARAM_DATA2));
        waitFor(() -> home.get("tackIndexPopupVo").isJsonNull());

        // The next start: 9 (the inviter notice) comes before 3 (the flash).
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
        startAgain();
        waitFor(() -> ShadowDialog.getLatestDialog() != task && ShadowDialog.getLatestDialog().isShowing());
        Dialog inviter = ShadowDialog.getLatestDialog();
        assertEquals("您是受邀用户", ((TextView) inviter.findViewById(R.id.tv_content)).getText().toString());
        inviter.findViewById(R.id.dialog_confirm).performClick();

        // Then the flash; closing it marks it read, and the chain ends there (no novice dialog yet).
        home.addProperty("inviterWhite", "");
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
        startAgain();
        waitFor(() -> ShadowDialog.getLatestDialog() != inviter && ShadowDialog.getLatestDialog().isShowing());
        Dialog flashDialog = ShadowDialog.getLatestDialog();
        assertEquals("双倍金币周开始了", ((TextView) flashDialog.findViewById(R.id.tv_content)).getText().toString());
        flashDialog.findViewById(R.id.btn_close).performClick();
        waitFor(() -> flash.has("read"));
        assertTrue(home.get("novice").getAsBoolean());

        // With nothing else left, the novice dialog shows (once).
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
        startAgain();
        waitFor(() -> !home.get("novice").getAsBoolean());
        MainTestSupport.idle();
        assertTrue(ShadowDialog.getLatestDialog() != flashDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Another start of the main screen; the home refresh drops a call within 500 ms of the last. */
    private static void startAgain() throws InterruptedException {
        Thread.sleep(600);
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
