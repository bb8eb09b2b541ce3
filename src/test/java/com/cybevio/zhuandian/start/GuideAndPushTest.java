/*
 * Drives the first-launch guide pager with synthesized finger drags, and feeds JPush intents
 * straight into PushMessageService.onReceive. It checks what each case starts, stores in SPUtils
 * and reports to the stub server. The guide activity is built from the intent that launch started,
 * and every started intent is taken from the queue with nextStarted before the next check. That
 * way each assertion sees only the intent its own step caused.
 */
package com.cybevio.zhuandian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.jpush.PushMessageService;
import com.cybevio.zhuandian.ui.login.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The guide pages, and push registration, messages and tapped notifications. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndPushTest extends StartTestBase {

    /** A finger drag across the pager: to the next page (left) or the previous one. */
    private void swipe(ViewPager pager, boolean left) {
        // Width and height come from the pager's laid-out size, so the drag scales with the
        // screen.
        float w = pager.getWidth();
        float y = pager.getHeight() / 2f;
        float from = left ? w * 0.9f : w * 0.1f;
        // Ten moves of 8% cover 80% of the width, 16 ms apart, e.g. w = 1080 goes from 972 to 108;
        // that is well past the touch slop and fast enough to flip one page.
        float step = (left ? -w : w) * 0.08f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, from + i * step, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, from + 10 * step, y, 0));
        // Gives the page scroll time to finish before the current item is read.
        settleFor(400);
    }

    @Test
    public void guidePagesSwipeAndTheirStartSkipAndPullPastTheEndOpenTheMainScreen() {
        agreedEarlier(false);
        launch();
        Intent guideIntent = nextStarted();
        SplashActivity guide = Robolectric.buildActivity(SplashActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View dots = guide.findViewById(R.id.splash_dot);
        // Four pages, with one dot per page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) dots).getChildCount());

        // Three left drags step through pages 1, 2 and 3.
        for (int page = 1; page <= 3; page++) {
            swipe(pager, true);
            assertEquals(page, pager.getCurrentItem());
        }
        // The dots are hidden on the last page and shown again once the user drags back to page 2.
        assertEquals(View.GONE, dots.getVisibility());
        swipe(pager, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, dots.getVisibility());
        swipe(pager, true);
        // Returning to the last page opens nothing; only pulling past it does.
        assertNull(shadowOf(app).getNextStartedActivity());

        swipe(pager, true); // pulling past the last page, twice: the main screen opens once
        swipe(pager, true);
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertNull(shadowOf(app).getNextStartedActivity());

        guide.findViewById(R.id.tv_start).performClick();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        // The start button opens the main screen but leaves the guide open, whereas skip opens it
        // and finishes the guide.
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.rl_welcome_skip).performClick();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(guide.isFinishing());
    }

    private static Intent opened(String extras) {
        // A notification-opened intent carrying its JSON payload in EXTRA_EXTRA, in the form the
        // receiver reads.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    private JsonArray clicks() {
        return api.state.getAsJsonArray("notificationClicks");
    }

    @Test
    public void tappedNotificationOpensTheMainScreenWithItsTargetAndIsReported() {
        PushMessageService receiver = new PushMessageService();
        String extras = "{\"target\":\"task_detail\",\"id\":\"9\",\"notificationId\":\"55\"}";
        receiver.onReceive(app, opened(extras));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), className(main));
        // The mask checks that both flags are set and ignores any others.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, main.getFlags() & flags);
        assertEquals("task_detail", SPUtils.getInstance().getString("JPUSH_START"));
        assertEquals(extras, SPUtils.getInstance().getString("JPUSH_CONTENT"));
        // Reporting happens off the main flow, so the test waits for the record; a plain
        // notification is reported with its notificationId and type 1.
        settle(() -> clicks().size() == 1);
        assertEquals("55", clicks().get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, clicks().get(0).getAsJsonObject().get("type").getAsInt());

        // An event id is reported in place of the notification id; a sub-target waits for Main.
        receiver.onReceive(app, opened("{\"target\":\"daily_task\",\"subTarget\":\"talkTask\","
                + "\"notificationEventId\":\"7\",\"notificationId\":\"56\"}"));
        // Takes this tap's main-screen intent off the queue so the later check sees only the next
        // one.
        nextStarted();
        settle(() -> clicks().size() == 2);
        JsonObject event = clicks().get(1).getAsJsonObject();
        assertEquals("7", event.get("id").getAsString());
        assertEquals(2, event.get("type").getAsInt());
        assertEquals("talkTask", SPUtils.getInstance().getString("JPUSH_TASK"));

        // Extras that are not JSON still open the main screen; nothing is reported.
        receiver.onReceive(app, opened("not json"));
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        // Waits a while so that any report would have arrived, then checks that the count is still
        // 2.
        settleFor(200);
        assertEquals(2, clicks().size());
    }

    @Test
    public void registrationIdIsKeptAndACustomMessageIsPassedOn() {
        PushMessageService receiver = new PushMessageService();
        // The registration id is kept under jpush_regid.
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-2"));
        assertEquals("reg-2", SPUtils.getInstance().getString("jpush_regid"));

        receiver.onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "新任务上线"));
        // The last broadcast sent is taken, since earlier ones may already be in the list; it must
        // carry the message text in its msg extra.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent message = sent.get(sent.size() - 1);
        assertEquals("com.jiguang.demo.message", message.getAction());
        assertEquals("新任务上线", message.getStringExtra("msg"));
    }
}
