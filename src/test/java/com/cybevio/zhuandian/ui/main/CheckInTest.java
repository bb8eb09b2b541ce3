package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.CheckInDialog;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import apistub.ApiServer;

/** Job 3: the daily check-in from the home page. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        api.state.add("adConfigs", new com.google.gson.JsonArray());   // no ad placements
        MainTestSupport.clearState();
    }

    private static Dialog checkIn(MainActivity main) {
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject account() {
        return api.userById(1).getAsJsonObject("account");
    }

    @Test
    public void checkInAddsTheDaysPointsOnceADay() {
        MainActivity main = MainTestSupport.openHome(api);
        Dialog dialog = checkIn(main);
        MainTestSupport.idle();
        assertEquals(1210, account().get("balance").getAsInt());
        assertEquals("已签到", MainTestSupport.text(main, R.id.tv_checkin));
        assertEquals("已连续签到1天，今日+10金币", ((TextView) dialog.findViewById(R.id.tv_checkin_content)).getText().toString());
        ViewGroup days = dialog.findViewById(R.id.ly_days);
        assertEquals(2, days.getChildCount());
        assertEquals(4, ((ViewGroup) days.getChildAt(0)).getChildCount());
        assertEquals(3, ((ViewGroup) days.getChildAt(1)).getChildCount());

        // Closing reloads the points on the home page.
        dialog.findViewById(R.id.iv_close).performClick();
        waitFor(() -> "1,210".equals(MainTestSupport.text(main, R.id.tv_main_my_gold)));

        // A second check-in the same day is refused and adds nothing.
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(1210, account().get("balance").getAsInt());
    }

    @Test
    public void streakGoesOnFromYesterdayAndStartsAgainAfterAGap() {
        JsonObject state = MainTestSupport.home(api, 1).getAsJsonObject("checkin");
        state.addProperty("lastDate", LocalDate.now().minusDays(1).toString());
        state.addProperty("streak", 4);
        MainActivity main = MainTestSupport.openHome(api);
        Dialog dialog = checkIn(main);
        MainTestSupport.idle();
        // Day 5 gives 50 points and 1 credit, and the tip turns to the next credit day.
        assertEquals(1250, account().get("balance").getAsInt());
        assertEquals(101, account().get("credit").getAsInt());
        assertEquals("权益值+1", ShadowToast.getTextOfLatestToast());
        assertEquals("连续签到7天权益值+2", ((TextView) dialog.findViewById(R.id.tv_checkin_content)).getText().toString());

        // The task box opens the day's task.
        dialog.findViewById(R.id.iv_go).performClick();
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("101", task.getStringExtra(ConstantUtil.PARAM_DATA2));
        assertFalse(dialog.isShowing());

        // A day missed: the streak starts again at day 1.
        state.addProperty("lastDate", LocalDate.now().minusDays(2).toString());
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        waitFor(() -> account().get("balance").getAsInt() == 1260);
        assertEquals(1, state.get("streak").getAsInt());
        waitFor(dialog::isShowing);
    }
}
