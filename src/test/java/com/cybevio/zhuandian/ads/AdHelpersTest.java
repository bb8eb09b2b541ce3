/*
 * Exercises the ad helpers against ApiServer's shared in-memory state, reset before each test,
 * with a plain AppCompatActivity as host. Each test drives the looper with waitFor or idle and
 * then reads the counters in the adExposures and advertisements arrays of api.state to see what
 * the app reported. Events records ADResultListener callbacks as strings in arrival order, so
 * assertions can check which ones happened.
 */
package com.cybevio.zhuandian.ads;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.common.AdvertisementsUtil;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.dialog.CheckInAdDialog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/** Reward video, banner and native ads through the app's ad helpers, counted by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private ApiServer api;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        // A bare activity is enough to host the dialogs and ad containers; setup() leaves it
        // resumed and visible.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads the i-th exposure record kept by the server.
     */
    private JsonObject exposure(int i) {
        return api.state.getAsJsonArray("adExposures").get(i).getAsJsonObject();
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward, running every task due within that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the ad helpers reported, in order. */
    static class Events implements ADResultListener {
        final List<String> list = new ArrayList<>();

        @Override
        public void result(boolean success, String msg, int click) {
            list.add("result " + success + " " + msg);
        }

        @Override
        public void adClickListener() {
            list.add("click");
        }

        @Override
        public void loadRewardVideoAdSusscess(boolean ok) {
            list.add("loaded " + ok);
        }

        @Override
        public void closeAd() {
            list.add("close");
        }
    }

    @Test
    public void checkInRewardVideoIsCountedAndTheRewardChainsUntilTheDailyPlaysRunOut() {
        TestSupport.signIn(api, 1);
        // Limiting the first ad config to one play a day is what makes the final dialog hide its
        // confirm button.
        api.state.getAsJsonArray("adConfigs").get(0).getAsJsonObject().addProperty("dailyLimit", 1);
        new CheckInAdDialog(activity, 3, "签到成功 +10").showF();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("签到成功 +10", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // The banner in the first dialog creates the first exposure record, for module 1 and the
        // signed-in user 1.
        waitFor(() -> exposure(0).get("bannerExpose").getAsInt() == 1);
        assertEquals(1, exposure(0).get("modules").getAsInt());
        assertEquals(1, exposure(0).get("userId").getAsInt());

        View again = dialog.findViewById(R.id.dialog_confirm);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        // Pressing confirm opens the video as a new dialog, which is now the latest one.
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // expose and click both reach 1 before anything in the video is pressed.
        waitFor(() -> exposure(0).get("expose").getAsInt() == 1 && exposure(0).get("click").getAsInt() == 1);
        ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
        waitFor(() -> exposure(0).get("adClick").getAsInt() == 1);
        assertEquals(1, api.state.getAsJsonArray("advertisements").get(2).getAsJsonObject().get("clickCount").getAsInt());

        // the video ends with the reward: the next dialog tells of it; the day's one play is used up
        idle(2);
        waitFor(() -> ShadowDialog.getLatestDialog() != page && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("看视频奖励已到账", ((TextView) reward.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, reward.findViewById(R.id.dialog_confirm).getVisibility());
        assertEquals(2, api.state.getAsJsonArray("adExposures").size());
    }

    @Test
    public void bannerAndNativeAdsShowForBothPlatformsAndReportClicks() {
        // Each pair is {platform, type}, covering every combination of 1 and 2 passed to
        // playDialogAd.
        int[][] cases = {{1, 1}, {1, 2}, {2, 1}, {2, 2}};
        for (int[] c : cases) {
            // A fresh container per case keeps the child check from seeing an earlier case's ad.
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            Events events = new Events();
            AdvertisementsUtil.getInstance().playDialogAd(activity, container, c[0], "945000001", c[1], 300, 200, events);
            waitFor(() -> events.list.contains("loaded true"));
            assertTrue("platform " + c[0] + " type " + c[1], container.getChildCount() > 0);
            View ad = container.getChildAt(0);
            // Descends through first children until a view has a click listener, so the click
            // lands where the ad view installed it.
            while (ad instanceof ViewGroup && !ad.hasOnClickListeners() && ((ViewGroup) ad).getChildCount() > 0) {
                ad = ((ViewGroup) ad).getChildAt(0);
            }
            ad.performClick();
            // idle(0) runs tasks that are already due without moving the clock, so a click handled
            // through the looper is delivered.
            idle(0);
            assertTrue("platform " + c[0] + " type " + c[1] + " " + events.list, events.list.contains("click"));
        }
        Events wrong = new Events();
        // With platform 3 the listener gets one failed result, and nothing is loaded or clicked.
        AdvertisementsUtil.getInstance().playDialogAd(activity, new FrameLayout(activity), 3, "945000001", 1, 300, 200, wrong);
        assertEquals("[result false platform参数错误]", wrong.list.toString());
    }

    @Test
    public void countersRefuseUnknownAdsAndRecords() {
        List<String> msgs = new ArrayList<>();
        HttpRequestResponseListener.ResponseResult l = new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                msgs.add("ok " + result);
            }

            @Override
            public void fail(String result, int code, String msg) {
                msgs.add(code + " " + msg);
            }
        };
        // Each call answers through exactly one callback, so waiting on the message count orders
        // the four requests.
        SubjectServiceImpl.getInstance().advertisementsScreenInc(0, 2, 1, 0, "99", l);
        waitFor(() -> msgs.size() == 1);
        SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 0, 1, 4242, l);
        waitFor(() -> msgs.size() == 2);
        SubjectServiceImpl.getInstance().advertisementsScreenInc(0, 2, 1, 0, "5", l);
        waitFor(() -> msgs.size() == 3);
        // The third call succeeded and created the first exposure record, whose id the fourth call
        // sends.
        int id = exposure(0).get("id").getAsInt();
        // a click sent with another ad's record is refused, and counts nothing
        SubjectServiceImpl.getInstance().advertisementsScreenInc(id, 2, 0, 1, "6", l);
        waitFor(() -> msgs.size() == 4);
        assertEquals("400 广告不存在", msgs.get(0));
        assertEquals("400 曝光记录不存在", msgs.get(1));
        // The success body carries the new record's id as its data.
        assertTrue(msgs.get(2).contains("\"data\":" + id));
        assertEquals("400 曝光记录与广告不符", msgs.get(3));
        // The refused click leaves the record's adClick at 0.
        assertEquals(0, exposure(0).get("adClick").getAsInt());
    }
}
