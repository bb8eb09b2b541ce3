package com.cybevio.zhuandian.ui.task;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apistub.ApiServer;

/**
 * The task tab (TaskFragment and its lists). MainActivity shows it from its task tab; here it is
 * hosted in a plain activity because MainActivity's first screen (MainFragment) cannot start yet.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {
    private ApiServer api;
    private FragmentActivity activity;
    private TaskFragment tab;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        signIn(api, 1);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> api.calls.stream().filter("GET /v2/tasks"::equals).count() >= 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> true);
    }

    /**
     * Lets the lists' last requests reach the server: one that came after the next test's reset
     * would be refused, and a refusal signs the app out.
     */
    @After
    public void settle() throws InterruptedException {
        int seen;
        do {
            seen = api.calls.size();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } while (api.calls.size() != seen);
    }

    @Test
    public void dailyListOpensAndIgnoresTasksAndShowsTheNotice() {
        TaskDailyFragment simple = page(TaskDailyFragment.class);
        waitFor(() -> rows(simple) == 3);
        // 2009 has ended and is not offered; the locked task only shows its tip.
        assertEquals("简单问卷A", task(simple, 0).getTitle());
        row(simple, 2).findViewById(R.id.cardview_item).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        CheckFastDoubleUtil.getINSTANCE().init();
        row(simple, 1).findViewById(R.id.cardview_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", ((TaskBean) detail.getSerializableExtra(ConstantUtil.PARAM_DATA)).getTaskId());

        ignoreFirst(simple);
        waitFor(() -> "任务忽略成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(simple));
        assertEquals("2001", api.state.getAsJsonArray("taskIgnores").get(0).getAsJsonObject().get("taskId").getAsString());

        // The notice bar (a list header) opens the notice, one row per line.
        View bar = simple.getView().findViewById(R.id.mListview);
        ListView list = (ListView) bar;
        View header = ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list);
        assertEquals("简单作答须知", ((TextView) header.findViewById(R.id.tv_task_notice)).getText().toString());
        header.findViewById(R.id.ly_task_notice).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(2, ((android.view.ViewGroup) notice.findViewById(R.id.ly_content)).getChildCount());
    }

    @Test
    public void challengeListReloadsAFullPageAfterItsLastRowIsIgnored() {
        ((ViewPager) tab.getView().findViewById(R.id.mViewPager)).setCurrentItem(4);
        TaskChallengeFragment challenge = page(TaskChallengeFragment.class);
        waitFor(() -> rows(challenge) == 2);
        assertTrue(task(challenge, 0).isChallengeInfo());
        // A task published meanwhile shows once the last row is gone.
        JsonObject fresh = api.state.getAsJsonArray("tasks").get(6).getAsJsonObject().deepCopy();
        fresh.addProperty("taskId", "4002");
        fresh.addProperty("title", "新淘金");
        api.state.getAsJsonArray("tasks").add(fresh);
        CheckFastDoubleUtil.getINSTANCE().init();
        row(challenge, 1).findViewById(R.id.btn_ingore).performClick();
        // The user reads the dialog before confirming (the list's reload has a 500 ms tap guard).
        CheckFastDoubleUtil.getINSTANCE().init();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> rows(challenge) == 2 && "新淘金".equals(task(challenge, 1).getTitle()));
    }

    @Test
    public void emptyNewTabIsRemoved() {
        // The tab probe: with the new task taken away the 新手 tab goes.
        api.reset();
        api.state.getAsJsonArray("tasks").remove(0);
        signIn(api, 1);
        TaskFragment again = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        waitFor(() -> api.calls.stream().filter("GET /v2/tasks"::equals).count() >= 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> true);
        assertEquals(4, ((ViewPager) again.getView().findViewById(R.id.mViewPager)).getAdapter().getCount());
    }

    @Test
    public void loadMoreAfterATabChangeGoesOnWhereTheListStood() {
        // The list's own first answer is in, so that it can't land among the pages below.
        TaskDailyFragment simple = page(TaskDailyFragment.class);
        waitFor(() -> rows(simple) == 3);
        copies(5000, 130);
        SmartRefreshLayout more = simple.getView().findViewById(R.id.refreshLayout);
        more.autoRefresh();   // pulled down: the first 40 rows, and load-more on again
        animated(() -> rows(simple) == 40 && more.getState() == RefreshState.None);
        more.autoLoadMore();
        animated(() -> rows(simple) == 80 && more.getState() == RefreshState.None);
        // The tab is shown (from the first tab: a tab further off would be dropped, and dropping a
        // TaskDailyFragment cancels every TaskDailyFragment request, this reload too): the rows it
        // showed are loaded again, new rows from the answer.
        Object first = task(simple, 0);
        ViewPager pager = tab.getView().findViewById(R.id.mViewPager);
        pager.setCurrentItem(1);
        animated(() -> task(simple, 0) != first && more.getState() == RefreshState.None);
        more.autoLoadMore();
        animated(() -> rows(simple) == 120);
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < rows(simple); i++) {
            ids.add(task(simple, i).getTaskId());
        }
        assertEquals(120, ids.size());
    }

    @Test
    public void dailyListReloadsAllItsPagesAfterItsLastRowIsIgnored() {
        TaskDailyFragment simple = page(TaskDailyFragment.class);
        waitFor(() -> rows(simple) == 3);
        copies(5000, 38);
        SmartRefreshLayout more = simple.getView().findViewById(R.id.refreshLayout);
        more.autoRefresh();
        animated(() -> rows(simple) == 40 && more.getState() == RefreshState.None);
        more.autoLoadMore();
        animated(() -> rows(simple) == 41 && more.getState() == RefreshState.None);
        for (JsonElement task : api.state.getAsJsonArray("tasks")) {
            task.getAsJsonObject().addProperty("ignore", true);
        }
        while (rows(simple) > 1) {
            int before = rows(simple);
            ignoreFirst(simple);
            waitFor(() -> rows(simple) < before);
        }
        // Tasks published meanwhile show once the last row is ignored: the two pages the list had.
        copies(6000, 60);
        ignoreFirst(simple);
        animated(() -> rows(simple) == 60);
    }

    private static void ignoreFirst(Fragment list) {
        CheckFastDoubleUtil.getINSTANCE().init();
        row(list, 0).findViewById(R.id.btn_ingore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    private void copies(int firstId, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject copy = api.state.getAsJsonArray("tasks").get(1).getAsJsonObject().deepCopy();
            copy.addProperty("taskId", String.valueOf(firstId + i));
            api.state.getAsJsonArray("tasks").add(copy);
        }
    }

    /** Waits while the refresh layout's header and footer animate. */
    private static void animated(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private <T extends Fragment> T page(Class<T> type) {
        waitFor(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static ListAdapter inner(Fragment f) {
        ListView list = f.getView().findViewById(R.id.mListview);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static int rows(Fragment f) {
        return inner(f).getCount();
    }

    private static View row(Fragment f, int i) {
        return inner(f).getView(i, null, f.getView().findViewById(R.id.mListview));
    }

    @SuppressWarnings("unchecked")
    private static TaskBean task(Fragment f, int i) {
        try {
            java.lang.reflect.Field field = f.getClass().getDeclaredField("list");
            field.setAccessible(true);
            return ((java.util.List<TaskBean>) field.get(f)).get(i);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
