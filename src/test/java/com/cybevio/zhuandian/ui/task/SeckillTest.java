/*
 * Drives the home page's seckill strip end to end against the stub API server. It signs in, waits
 * for MainActivity's TaskSeckillView to appear, opens the one packet the banner offers through its
 * confirm dialog, and then follows the started TaskDetailActivity intent. Two detail screens for
 * the same packet then try to grab it, and a third screen tries another packet id outside its
 * window. The number of taskPicks rows the server holds is what proves only one grab landed.
 */
package com.cybevio.zhuandian.ui.task;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.view.TaskSeckillView;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/** The home page's seckill red packets (TaskSeckillView): grabbed in their window, once. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTest {
    /**
     * Shared stub server, reset in setUp so that the taskPicks count checked below starts from the
     * seeded state in each test.
     */
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        api.state.add("adConfigs", new com.google.gson.JsonArray());   // no ad placements
    }

    /**
     * Builds a detail screen and waits until its button shows the label it has before any grab.
     * That means the detail fetch is in, so a later click reaches the grab path and not a
     * half-loaded screen.
     */
    private static TaskDetailActivity detail(Intent intent) {
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        waitFor(() -> "领取任务".equals(((TextView) detail.findViewById(R.id.btn_add)).getText().toString()));
        return detail;
    }

    /**
     * Resets the double-tap guard first, so a click that follows another soon after is not
     * swallowed. The click goes to ly_add, the layout around the button, not to btn_add itself.
     */
    private static void grab(TaskDetailActivity detail) {
        CheckFastDoubleUtil.getINSTANCE().init();
        detail.findViewById(R.id.ly_add).performClick();
    }

    @Test
    public void redPacketIsGrabbedInItsWindowOnce() {
        signIn(api, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskSeckillView seckill = main.findViewById(R.id.seckillView);
        waitFor(() -> seckill.getVisibility() == View.VISIBLE);
        // Only the packet whose window is open is offered (not the ended or the coming one).
        Banner<?, ?> banner = seckill.findViewById(R.id.banner);
        assertEquals(1, banner.getRealCount());
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Page views exist there
        // only after a layout pass, hence the wait for children.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        View page = pages.getChildAt(0);
        assertEquals("限时红包问卷", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.performClick();
        // The packet opens through a confirm dialog; only its confirm makes MainActivity start the
        // detail screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("5001", open.getStringExtra(ConstantUtil.PARAM_DATA2));

        // Two screens of the packet: the first grabs it, the second is refused.
        TaskDetailActivity first = detail(open);
        // new Intent(open) copies the extras, so both screens show packet 5001 and both reach the
        // grab-ready state before either one grabs.
        TaskDetailActivity second = detail(new Intent(open));
        grab(first);
        waitFor(() -> "立即参与".equals(((TextView) first.findViewById(R.id.btn_add)).getText().toString()));
        grab(second);
        waitFor(() -> "您已领取过该任务".equals(ShadowToast.getTextOfLatestToast()));
        // Still one pick: the server refused the second grab, so the toast was not only a check on
        // the client.
        assertEquals(1, api.state.getAsJsonArray("taskPicks").size());

        // A packet whose window has closed cannot be grabbed.
        TaskDetailActivity ended = detail(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(ConstantUtil.PARAM_DATA2, "5002"));
        grab(ended);
        waitFor(() -> "不在秒杀时间内".equals(ShadowToast.getTextOfLatestToast()));
        // The refused grab added no pick, leaving the count at 1.
        assertEquals(1, api.state.getAsJsonArray("taskPicks").size());
    }
}
