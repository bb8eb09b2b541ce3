/*
 * Exercises the system settings and message settings screens reached from the My tab, against the
 * shared server's JSON state. The tests cover the version check, cache size and clearing, account
 * cancellation after a timed progress bar, and the subscription switches and option lists. Each
 * test first changes server state (versions, subscriptions) or device state (external cache,
 * notification permission) and then opens a screen. It then waits on the UI and asserts both what
 * the screen shows and what the server recorded, counting subscribe calls where a change must not
 * be sent.
 */
package com.cybevio.zhuandian.ui.my;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.MyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskNorAdapter;
import com.cybevio.zhuandian.help.SPUtils;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        // The server is shared across tests, so its state is reset before each one.
        api.reset();
    }

    private SystemSetActivity openSystemSettings(MainActivity main) {
        // The row is found by its visible text; open returns the activity that the tap started.
        tapRow(main, "系统设置");
        return open(main, SystemSetActivity.class);
    }

    @Test
    public void versionRowTellsWhetherANewerVersionIsOut() {
        MainActivity main = openMyTab(api);
        SystemSetActivity settings = openSystemSettings(main);
        assertEquals("1.0.0", text(settings, R.id.tv_version_current));
        // awaitText waits until the version answer has arrived and been shown.
        awaitText(settings, R.id.tv_version_update, "已是新版本");

        // A copy of the first version entry with version "2" is appended, and a new settings
        // screen is opened to ask again; it must now report a newer version.
        JsonObject newer = api.state.getAsJsonArray("versions").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("version", "2");
        api.state.getAsJsonArray("versions").add(newer);
        SystemSetActivity again = openSystemSettings(main);
        awaitText(again, R.id.tv_version_update, "有新版本");
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // 2048 zero bytes in the external cache; 2048 / 1024 gives the "2.00K" shown below.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Storage is marked mounted before the settings screen is opened.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openMyTab(api);
        SystemSetActivity settings = openSystemSettings(main);
        assertEquals("2.00K", text(settings, R.id.tv_cache));

        tap(settings, R.id.ly_cache_clear);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Both buttons of the confirmation dialog are checked by their labels before it is
        // answered by its message.
        assertEquals("取消", ((android.widget.TextView) ask.findViewById(R.id.dialog_cancle)).getText().toString());
        assertEquals("确定", ((android.widget.TextView) ask.findViewById(R.id.dialog_confirm)).getText().toString());
        answer("你确定清理缓存吗？", R.id.dialog_confirm);
        awaitToast("清除缓存成功");
        // After clearing, the size reads "0B" and the file itself is gone.
        assertEquals("0B", text(settings, R.id.tv_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void cancellingTheAccountDeletesItOnceTheProgressIsFull() {
        MainActivity main = openMyTab(api);
        SystemSetActivity settings = openSystemSettings(main);
        tap(settings, R.id.ly_acount_cancel);
        // Frames wait for the clock, so that the bar fills over its 3 s and not within one idle.
        ShadowChoreographer.setPaused(true);
        // Confirming starts the progress bar in the still-showing dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // At 2.9 s with frames paused the bar is not yet full, so no delete request may have been
        // sent.
        later(2900);
        assertFalse(calls(api).contains("POST /v1/users/delete"));
        ShadowChoreographer.setPaused(false);
        // Frames resume, and 600 ms more takes the total past the bar's 3 s.
        later(600);
        // peek leaves the started intent in place, so open below can still take it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The server has removed user 1 and dropped every token.
        assertNull(api.userById(1));
        assertTrue(api.tokens.isEmpty());

        SystemSetSuccessActivity done = open(settings, SystemSetSuccessActivity.class);
        // The stored login tokens are cleared to empty strings on the device too.
        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
        assertEquals("", SPUtils.getInstance().getString("REFRESH_TOKEN"));
        assertTrue(settings.isFinishing());
        tap(done, R.id.title_back);
        // Back from the success screen goes to MainActivity.
        assertEquals("MainActivity", started(done));
    }

    private static SwitchView sw(MessageSetActivity set, int id) {
        return set.findViewById(id);
    }

    private JsonObject subscription() {
        // The first subscription in server state, which these tests treat as user 1's.
        return api.state.getAsJsonArray("subscriptions").get(0).getAsJsonObject();
    }

    private int subscribeCalls() {
        // Counts exact matches of the subscribe POST in the server's call log.
        return Collections.frequency(calls(api), "POST /v1/users/subscribe");
    }

    /** Message settings from the My tab, with the system's notification permission as given. */
    private MessageSetActivity openMessageSettings(boolean notificationsAllowed) {
        // The permission is set before the My tab opens, so the message screen reads the given
        // value.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(notificationsAllowed);
        MainActivity main = openMyTab(api);
        tapRow(main, "消息设置");
        return open(main, MessageSetActivity.class);
    }

    @Test
    public void messageSettingsFollowThePermissionAndSendEachChange() {
        MessageSetActivity set = openMessageSettings(true);
        // The server had in-app notices off while the system allows them: the screen corrects it.
        waitFor(() -> set.findViewById(R.id.ly_nor).getVisibility() == View.VISIBLE);
        // The correction was saved, and the switches show email on, SMS off and in-app notices on.
        assertTrue(subscription().get("subscribeNotification").getAsBoolean());
        assertTrue(sw(set, R.id.sb_email).isOpened());
        assertFalse(sw(set, R.id.sb_message).isOpened());
        assertTrue(sw(set, R.id.sb_notify).isOpened());

        tap(set, R.id.sb_message);
        waitFor(() -> sw(set, R.id.sb_message).isOpened());
        // A single tap sends the SMS change.
        assertTrue(subscription().get("subscribeSms").getAsBoolean());

        // The baseline count; cancelling the email dialog must send nothing and leave the switch
        // on.
        int calls = subscribeCalls();
        tap(set, R.id.sb_email);
        answer("关闭电子邮件推送将导致不能通过邮件接收新任务进行快捷参与，确认关闭吗？", R.id.dialog_cancle);
        assertEquals(calls, subscribeCalls());
        assertTrue(sw(set, R.id.sb_email).isOpened());
        tap(set, R.id.sb_email);
        // The message was checked above, so null skips it and only confirms.
        answer(null, R.id.dialog_confirm);
        waitFor(() -> !sw(set, R.id.sb_email).isOpened());
        assertFalse(subscription().get("subscribeEmail").getAsBoolean());

        ListView tasks = set.findViewById(R.id.listview);
        // Tapping position 1 stores 2, and position 3 stores 4 below; the talk list's position 1
        // also stores 2.
        tasks.performItemClick(null, 1, 0);
        waitFor(() -> subscription().get("taskNotification").getAsInt() == 2);
        // The screen has the options again once their reload answered (not only was asked).
        waitFor(() -> calls + 2 == subscribeCalls() && ((TaskNorAdapter) tasks.getAdapter()).getSel() == 2);
        // Tapping the option that is already selected sends no request, so the count stays calls +
        // 2.
        tasks.performItemClick(null, 1, 0);
        assertEquals(calls + 2, subscribeCalls());
        tasks.performItemClick(null, 3, 0);
        // Position 3 asks for confirmation first.
        answer("不接收任务通知会导致您不能第一时间答卷赚钱，确认不接收吗？", R.id.dialog_confirm);
        waitFor(() -> subscription().get("taskNotification").getAsInt() == 4);
        ((ListView) set.findViewById(R.id.listview_talk)).performItemClick(null, 1, 0);
        waitFor(() -> subscription().get("talkNotification").getAsInt() == 2);
        // The option changes did not overwrite the email and SMS settings sent earlier.
        assertFalse(subscription().get("subscribeEmail").getAsBoolean());
        assertTrue(subscription().get("subscribeSms").getAsBoolean());

        tap(set, R.id.sb_notify);
        answer("关闭应用内推送将错过任务、奖品、金币、权益、活动等通知，确认关闭吗？", R.id.dialog_confirm);
        // Turning in-app notices off opens the system's notification settings for the app.
        Intent system = shadowOf(set).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
    }

    @Test
    public void smsSwitchIsSentWhileInAppNoticesAreOff() {
        // With the system permission off, the in-app switch cannot be on.
        MessageSetActivity set = openMessageSettings(false);
        // In-app notices stay off, so the option lists are never loaded.
        waitFor(() -> sw(set, R.id.sb_email).isOpened());
        tap(set, R.id.sb_message);
        // The SMS change is still sent and saved, and email stays on.
        waitFor(() -> subscription().get("subscribeSms").getAsBoolean() && sw(set, R.id.sb_message).isOpened());
        assertTrue(subscription().get("subscribeEmail").getAsBoolean());
    }
}
