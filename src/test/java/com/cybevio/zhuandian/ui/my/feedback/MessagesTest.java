/*
 * Robolectric tests of the message centre: the grouped list with unread counts, the
 * notification-settings banner and its remind interval, mark-all-read, and paging through one
 * group's messages, whose taps open a web page or a feedback ticket. Each test resets the shared
 * ApiServer, signs in and stores the server's base URL as H5_URL, so links built from messages
 * point back at it. Screens drives the taps and screen changes. comeBackTo re-runs the resume
 * path, so the list and the banner refresh from whatever server or SPUtils state the test has just
 * changed.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.click;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.clickRow;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.comeBackTo;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.follow;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.launch;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.text;
import static com.cybevio.zhuandian.ui.my.feedback.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.ui.message.MessageActivity;
import com.cybevio.zhuandian.ui.message.MessageDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * One day in milliseconds, 86,400,000; the L suffix keeps the product in long arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private ApiServer api;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.signIn(api, 1);
        // Message links are built on this base, which is why the expected talk URL below begins
        // with api.baseUrl().
        SPUtils.getInstance().put("H5_URL", api.baseUrl());
        // With 0 no earlier close holds the banner back, which the first test relies on when
        // notifications are off.
        SPUtils.getInstance().put("NOTIFY_DATE", 0L);   // SPUtils outlives a test's application
    }

    private void notificationsEnabled(boolean enabled) {
        // Robolectric's NotificationManager shadow decides what the screen reads as the app's
        // system notification switch.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(enabled);
    }

    /** MainFragment opens the list with no extras. */
    private MessageActivity openMessages() {
        MessageActivity screen = launch(MessageActivity.class, new Intent(context, MessageActivity.class));
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        // The server's data has three message groups; waiting for all three rows means the list
        // request has finished and layout has run.
        waitFor(() -> groups.getChildCount() == 3);
        return screen;
    }

    @Test
    public void groupsShowUnreadCountsTheBannerClosesAndAllRead() {
        notificationsEnabled(false);
        MessageActivity screen = openMessages();
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        assertEquals("消息", text(screen, R.id.tv_title));
        assertEquals(asList("系统通知", "任务消息", "反馈回复"), texts(groups, R.id.tv_message_title));
        assertEquals(asList("系统通知12", "新任务上线", "您的反馈有新回复"), texts(groups, R.id.tv_message_content));
        // Unread badges per group, in list order: two, one and one.
        assertEquals(asList("2", "1", "1"), texts(groups, R.id.tv_unreadCount));

        View banner = screen.findViewById(R.id.ly_notify_set);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.tv_notify_set));
        // The banner's settings link opens the system notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // Closing the banner hides it and stores the close time in NOTIFY_DATE, which the next
        // assertion requires to fall within the last day.
        click(screen.findViewById(R.id.iv_notify_del));
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(SPUtils.getInstance().getLong("NOTIFY_DATE", 0) > System.currentTimeMillis() - DAY);
        assertFalse(screen.isFinishing());

        click(screen.findViewById(R.id.ly_right));
        // Hidden badges are skipped by texts, so after mark-all-read this list becomes empty; the
        // server's userMessages then hold no unread entry.
        waitFor(() -> texts(groups, R.id.tv_unreadCount).isEmpty());
        assertEquals("全部已读", ShadowToast.getTextOfLatestToast());
        assertFalse(api.state.getAsJsonArray("userMessages").toString().contains("\"read\":false"));
        // A second tap with nothing unread shows the no-unread toast instead.
        click(screen.findViewById(R.id.ly_right));
        assertEquals(" 暂无未读消息", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.title_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGroupPagesItsMessagesReadsThemAndATapOpensWhatTheMessageNames() {
        MessageActivity screen = openMessages();
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        clickRow(groups, "系统通知");
        MessageDetailActivity detail = follow(screen, MessageDetailActivity.class);
        assertEquals("系统通知", text(detail, R.id.tv_title));
        ListView list = detail.findViewById(R.id.listView);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        // The ListView's adapter wraps the data adapter, so rows are counted on the wrapped one;
        // the first page holds 10 of the group's 12 messages.
        waitFor(() -> rows.getWrappedAdapter().getCount() == 10);
        assertEquals(asList("系统通知12"), texts(rows.getView(0, null, list), R.id.tv_message_title));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading the next page goes through the refresh layout's animations, hence waitAnimated;
        // 10 plus the remaining 2 makes 12.
        Screens.waitAnimated(() -> rows.getWrappedAdapter().getCount() == 12);
        // autoLoadMore returns false once the layout has been told there are no more pages.
        assertFalse(refresh.autoLoadMore());   // all 12 are in: no more pages

        // Back on the list, only the opened group has no unread messages left.
        comeBackTo(screen);
        // Opening 系统通知 read its two messages, so its badge is gone and only the other groups'
        // single counts remain.
        waitFor(() -> texts(groups, R.id.tv_unreadCount).equals(asList("1", "1")));

        // A talk message opens its H5 page; a "ticket" message opens that feedback.
        clickRow(groups, "任务消息");
        MessageDetailActivity talks = follow(screen, MessageDetailActivity.class);
        ListView talkList = talks.findViewById(R.id.listView);
        clickRow(talkList, "新任务上线");
        Intent page = shadowOf(talks).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The talk page URL is the H5 base plus the path that the message names, here task 88.
        assertEquals(api.baseUrl() + "/talk/task?id=88", page.getStringExtra(ConstantUtil.PARAM_URL));

        clickRow(groups, "反馈回复");
        MessageDetailActivity replies = follow(screen, MessageDetailActivity.class);
        ListView replyList = replies.findViewById(R.id.listView);
        clickRow(replyList, "您的反馈有新回复");
        FeedbackDetailActivity ticket = follow(replies, FeedbackDetailActivity.class);
        // The ticket screen loads the feedback the message points to; its title appears only after
        // that request returns.
        waitFor(() -> "签到金币未到账".equals(text(ticket, R.id.tv_feedback_title)));
    }

    @Test
    public void bannerOnlyWhenNotificationsAreOffAndTheRemindIntervalHasPassed() {
        // With notifications on, the banner stays hidden and the device notification setting is
        // never even requested from the server.
        notificationsEnabled(true);
        MessageActivity screen = openMessages();
        View banner = screen.findViewById(R.id.ly_notify_set);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(api.calls.contains("GET /v1/devices/notification"));

        notificationsEnabled(false);
        // Notifications off and the banner closed four days ago, past the three-day interval the
        // server returns, so resuming shows it again.
        SPUtils.getInstance().put("NOTIFY_DATE", System.currentTimeMillis() - 4 * DAY);
        comeBackTo(screen);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        // Closed two days ago, reminded every three days.
        SPUtils.getInstance().put("NOTIFY_DATE", System.currentTimeMillis() - 2 * DAY);
        comeBackTo(screen);
        waitFor(() -> banner.getVisibility() == View.GONE);

        JsonObject setting = api.state.getAsJsonArray("notificationSettings").get(0).getAsJsonObject();
        // Without notificationRemindDays in the server's setting, the banner shows again although
        // it was closed only two days ago.
        setting.remove("notificationRemindDays");
        comeBackTo(screen);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        // With the server-side notification flag false, the banner stays hidden whatever the
        // stored close time.
        setting.addProperty("notification", false);
        comeBackTo(screen);
        waitFor(() -> banner.getVisibility() == View.GONE);
    }
}
