/*
 * Runs the daily check-in from the home page of MainActivity against the server's state for user
 * 1, with no ad placements configured. Each test taps the check-in box on the home page and reads
 * the CheckInDialog, while account() reads the balance and credit straight from the server state.
 * The tests set the server's check-in record, its lastDate, streak and isNew fields, before or
 * between taps to pick a branch: first check-in, a repeated check-in on the same day, a streak
 * continued or broken, or a new-member multiplier. The last test opens a poll, so check-in detours
 * through a vote page in WebviewActivity. There it drives the JavaScript bridge and decodes the
 * answers the app sends back to the page.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.CheckInDialog;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import apistub.ApiServer;

/** The daily check-in from the home page. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        // An empty adConfigs array keeps ads out of the check-in flow.
        api.state.add("adConfigs", new com.google.gson.JsonArray());   // no ad placements
        MainTestSupport.clearState();
    }

    private static Dialog checkIn(MainActivity main) {
        // MainTestSupport.tap is used so the tap is not dropped as too quick after the previous
        // one.
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject account() {
        // Reads the live server state, so each call shows the balance after the latest request.
        return api.userById(1).getAsJsonObject("account");
    }

    @Test
    public void checkInAddsTheDaysPointsOnceADay() {
        MainActivity main = MainTestSupport.openHome(api);
        Dialog dialog = checkIn(main);
        MainTestSupport.idle();
        // The balance rises by the day's 10 points, to 1210.
        assertEquals(1210, account().get("balance").getAsInt());
        assertEquals("已签到", MainTestSupport.text(main, R.id.tv_checkin));
        assertEquals("已连续签到1天，今日+10金币", ((TextView) dialog.findViewById(R.id.tv_checkin_content)).getText().toString());
        ViewGroup days = dialog.findViewById(R.id.ly_days);
        // The seven days are laid out as two rows, of four and three.
        assertEquals(2, days.getChildCount());
        assertEquals(4, ((ViewGroup) days.getChildAt(0)).getChildCount());
        assertEquals(3, ((ViewGroup) days.getChildAt(1)).getChildCount());

        // Closing reloads the points on the home page.
        dialog.findViewById(R.id.iv_close).performClick();
        // The home page shows the reloaded balance with a thousands separator, so 1210 reads
        // "1,210".
        waitFor(() -> "1,210".equals(MainTestSupport.text(main, R.id.tv_main_my_gold)));

        // A second check-in the same day is refused and adds nothing.
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        // The server refuses the repeat: only a toast appears, the dialog does not show again, and
        // the balance stays at 1210.
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(1210, account().get("balance").getAsInt());
    }

    @Test
    public void streakGoesOnFromYesterdayAndStartsAgainAfterAGap() {
        JsonObject state = MainTestSupport.home(api, 1).getAsJsonObject("checkin");
        // A check-in yesterday with a streak of 4 makes today day 5.
        state.addProperty("lastDate", LocalDate.now().minusDays(1).toString());
        state.addProperty("streak", 4);
        MainActivity main = MainTestSupport.openHome(api);
        Dialog dialog = checkIn(main);
        MainTestSupport.idle();
        // Day 5 gives 50 points and 1 credit, and the tip turns to the next credit day.
        assertEquals(1250, account().get("balance").getAsInt());
        // The day-5 reward takes the balance from 1200 to 1250 (+50) and the credit to 101 (+1).
        assertEquals(101, account().get("credit").getAsInt());
        assertEquals("权益值+1", ShadowToast.getTextOfLatestToast());
        assertEquals("连续签到7天权益值+2", ((TextView) dialog.findViewById(R.id.tv_checkin_content)).getText().toString());

        // The task box opens the day's task.
        dialog.findViewById(R.id.iv_go).performClick();
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        // PARAM_DATA2 carries the id of the day's task, here "101".
        assertEquals("101", task.getStringExtra(ConstantUtil.PARAM_DATA2));
        assertFalse(dialog.isShowing());

        // A day missed: the streak starts again at day 1.
        state.addProperty("lastDate", LocalDate.now().minusDays(2).toString());
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        waitFor(() -> account().get("balance").getAsInt() == 1260);
        assertEquals(1, state.get("streak").getAsInt());
        // The dialog shows again for the new check-in.
        waitFor(dialog::isShowing);
    }

    @Test
    public void aNewMembersDayRollsToItsMultipleAndAddsTheMultipliedPoints() {
        MainTestSupport.home(api, 1).getAsJsonObject("checkin").addProperty("isNew", true);
        MainActivity main = MainTestSupport.openHome(api);
        // Animation frames run only as the test moves the clock (else they run the 2 s reel out at once).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        // As the dialog shows, today's card rolls its "?" reel.
        boolean[] rolling = new boolean[1];
        waitFor(() -> {
            // A millisecond a turn: a layout pass waits for a frame (and holds back the answers
            // posted to the main thread) until the clock moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof CheckInDialog && shown.isShowing()) {
                // Reads the reel's visibility in the first turn the dialog is showing, before the
                // clock moves far enough for the reel to stop.
                rolling[0] = firstRow(shown).getChildAt(0).findViewById(R.id.scrollNum).getVisibility() == View.VISIBLE;
                return true;
            }
            return false;
        });
        assertTrue(rolling[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新人7天签到大翻倍", ((TextView) dialog.findViewById(R.id.tv_checkin_title)).getText().toString());
        assertEquals("12.01 - 12.31", ((TextView) dialog.findViewById(R.id.tv_activity_day)).getText().toString());
        // The days to come show "?"; today's card lands on the multiplied points.
        assertEquals(View.VISIBLE, firstRow(dialog).getChildAt(1).findViewById(R.id.tv_multiple).getVisibility());
        // Running the rest of the queue lets the reel finish: the reel hides and the card shows
        // the points.
        MainTestSupport.idle();
        View today = firstRow(dialog).getChildAt(0);
        assertEquals(View.GONE, today.findViewById(R.id.scrollNum).getVisibility());
        assertEquals("30", ((TextView) today.findViewById(R.id.tv_day_gold)).getText().toString());
        // The multiplied day-1 reward is 30, so the balance goes from 1200 to 1230.
        assertEquals(1230, account().get("balance").getAsInt());
    }

    private static ViewGroup firstRow(Dialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.ly_days)).getChildAt(0);
    }

    @Test
    public void aCheckInWithAnOpenPollGoesThroughTheVotePageBackToTheDialog() {
        JsonObject poll = api.state.getAsJsonObject("main").getAsJsonArray("polls").get(0).getAsJsonObject();
        // With the poll open, tapping check-in opens the vote page first instead of showing the
        // dialog.
        poll.addProperty("open", true);
        MainActivity main = MainTestSupport.openHome(api);
        MainTestSupport.tap(main.findViewById(R.id.ly_checkin));
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult vote = shadowOf(main).getNextStartedActivityForResult();
        // Request code 1 identifies the vote page when its result comes back.
        assertEquals(1, vote.requestCode);
        assertTrue(vote.intent.getStringExtra(ConstantUtil.PARAM_URL).endsWith("/vote?pollId=p1"));
        // The day's points have already been added before the vote page opens.
        assertEquals(1210, account().get("balance").getAsInt());

        // The vote page sends the choice through the app; "都不需要" stands alone.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, vote.intent).setup().get();
        // JSBOOK is an inner class, so it is created on the page instance, which is what a page
        // script would call.
        WebviewActivity.JSBOOK bridge = page.new JSBOOK();
        bridge.appPostData("{\"action\":\"vote\",\"url\":\"/v1/polls/p1/vote\",\"method\":\"post\",\"data\":{\"oids\":[\"o1\",\"o3\"]}}");
        // The first choice is rejected with code 400. The second is accepted with code 200, and
        // the option counts in the server state change.
        assertEquals(400, callback(page).getAsJsonObject("response").get("code").getAsInt());
        bridge.appPostData("{\"action\":\"vote\",\"url\":\"/v1/polls/p1/vote\",\"method\":\"post\",\"data\":{\"oids\":[\"o1\",\"o2\"]}}");
        JsonObject answer = callback(page).getAsJsonObject("response");
        assertEquals(200, answer.get("code").getAsInt());
        assertEquals(13, poll.getAsJsonArray("options").get(0).getAsJsonObject().get("votes").getAsInt());
        assertEquals(2, poll.getAsJsonArray("options").get(2).getAsJsonObject().get("votes").getAsInt());

        // The page reports the vote and shows its result; back returns the check-in to the home page.
        JsonObject done = new JsonObject();
        done.addProperty("action", "voteSuccess");
        done.addProperty("data", answer.get("data").toString());
        // The data is passed as a JSON string inside the message, not as a nested object.
        bridge.JsToApp(done.toString());
        MainTestSupport.idle();
        // Reporting the vote keeps the page open to show the result.
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Back finishes the page with result code 2, and that result is handed to MainActivity as
        // if it had returned.
        assertEquals(2, shadowOf(page).getResultCode());
        shadowOf(main).receiveResult(vote.intent, 2, shadowOf(page).getResultIntent());
        // Receiving code 2 brings back the check-in dialog for the check-in already recorded.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已连续签到1天，今日+10金币",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_checkin_content)).getText().toString());
    }

    /** The answer the app hands to the page's callbackData (base64 of {action, response}). */
    private static JsonObject callback(WebviewActivity page) {
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        org.robolectric.shadows.ShadowWebView web = shadowOf(view);
        // Waits for a callbackData(...) call among the scripts the page has run.
        waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains("callbackData("));
        String js = web.getLastEvaluatedJavascript();
        // Replaces the last evaluated script with an empty one, so the next call to this method
        // waits for a new callback instead of reading this one again.
        view.evaluateJavascript("", null);
        // Drops the parenthesis and the quote on each side of the argument. For example,
        // callbackData('abc') gives abc.
        String arg = js.substring(js.indexOf('(') + 2, js.lastIndexOf(')') - 1);
        // The argument is URL-safe base64, so '-' and '_' are turned back into '+' and '/' before
        // it is decoded with DEFAULT.
        return new JsonParser().parse(new String(android.util.Base64.decode(arg.replace('-', '+').replace('_', '/'),
                android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
