/*
 * A Robolectric test of the my-tasks screen. A task pick added to ApiServer fills the in-progress
 * tab, a start date picked on the date wheels filters the history tab, an end date before the
 * start is refused, reset brings every row back, and a history row opens its detail. The helpers
 * wait until a pager fragment's view exists and count data rows past the list's header wrapper.
 * Others collect NumberPickers from a dialog and click a view by its text.
 */
package com.cybevio.zhuandian.ui.task;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.task.my.MyTaskActivity;
import com.cybevio.zhuandian.ui.task.my.TaskGetListFragment;
import com.cybevio.zhuandian.ui.task.my.TaskHistoryDetailActivity;
import com.cybevio.zhuandian.ui.task.my.TaskHistoryFragment;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/** My tasks (MyTaskActivity, opened from the My tab): in progress, history, filter, history detail. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        signIn(api, 1);
    }

    @Test
    public void inProgressHistoryFilterAndDetail() {
        // A pick of task 2002 for user 1 gives the in-progress tab exactly one row.
        api.state.getAsJsonArray("taskPicks").add(new JsonParser().parse("{\"userId\":1,\"taskId\":\"2002\",\"deposit\":10}"));
        MyTaskActivity my = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        TaskGetListFragment doing = fragment(my, TaskGetListFragment.class);
        // inner counts only the wrapped adapter's data rows, leaving out any header or footer
        // views.
        waitFor(() -> inner(doing).getCount() == 1);
        // Resets the app's double-tap guard so the card tap below is not dropped as a repeat.
        CheckFastDoubleUtil.getINSTANCE().init();
        // The card inside a freshly built row view is tapped directly; its listener starts the
        // task detail.
        inner(doing).getView(0, null, list(doing)).findViewById(R.id.cardview_item).performClick();
        assertEquals(TaskDetailActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) my.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Moving the pager to page 1 makes it create the history fragment, which fragment waits
        // for.
        TaskHistoryFragment history = fragment(my, TaskHistoryFragment.class);
        waitFor(() -> inner(history).getCount() == 2);

        // Filter: from 2024-06-01 (picked on the date wheels), no end date.
        my.findViewById(R.id.title_right).performClick();
        // The filter opens as a PopupWindow, reached through the application's shadow.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(R.id.ly_date_from).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels are collected depth-first; here index 0, 1 and 2 hold year, month and day, as
        // their displayed values show.
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // setValue takes an index into the displayed values, so each wanted label's position is
        // looked up first.
        wheels.get(0).setValue(java.util.Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf("2024"));
        wheels.get(1).setValue(java.util.Arrays.asList(wheels.get(1).getDisplayedValues()).indexOf("06"));
        wheels.get(2).setValue(java.util.Arrays.asList(wheels.get(2).getDisplayedValues()).indexOf("01"));
        // The confirm button is found by its text anywhere in the picker's view tree.
        click(picker.getWindow().getDecorView(), "确定");
        assertEquals("2024-06-01", ((TextView) content.findViewById(R.id.tv_date_from)).getText().toString());
        content.findViewById(R.id.btn_sure).performClick();
        // With only a start date set, one of the two history rows remains.
        waitFor(() -> inner(history).getCount() == 1);

        // An end before the start is refused and the popup stays.
        my.findViewById(R.id.title_right).performClick();
        ((TextView) content.findViewById(R.id.tv_date_to)).setText("2024-05-01");
        // The end date is written straight into the TextView the filter reads; being earlier than
        // the start, confirming shows the error and keeps the one row.
        content.findViewById(R.id.btn_sure).performClick();
        // The app's toast uses its own layout, so the message is read from its tv_dialog_content.
        View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        assertEquals("截止时间不能小于起始时间", ((TextView) toast.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals(1, inner(history).getCount());
        // Reset clears the dates again: both rows come back.
        content.findViewById(R.id.btn_reset).performClick();
        content.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> inner(history).getCount() == 2);

        // A ListView position, counting any header rows, not an index into the data.
        list(history).performItemClick(null, 1, 0);
        Intent next = shadowOf(my).getNextStartedActivity();
        assertEquals(TaskHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        TaskHistoryDetailActivity detail = Robolectric.buildActivity(TaskHistoryDetailActivity.class, next).setup().get();
        // Waiting for the recorded response request first means the detail's fields are checked
        // only after it was made.
        waitFor(() -> api.calls.contains("GET /v2/responses/1"));
        waitFor(() -> "审核通过".equals(((TextView) detail.findViewById(R.id.tv_audit)).getText().toString()));
        assertEquals("60", ((TextView) detail.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("已完成", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
    }

    private static <T extends Fragment> T fragment(MyTaskActivity my, Class<T> type) {
        waitFor(() -> {
            for (Fragment f : my.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, since list reads from getView().
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached only if the fragment left the manager between the wait and this lookup.
        throw new AssertionError(type);
    }

    private static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.mListview);
    }

    private static ListAdapter inner(Fragment f) {
        return ((HeaderViewListAdapter) list(f).getAdapter()).getWrappedAdapter();
    }

    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // A NumberPicker is taken whole; only other view groups are searched further.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // Returns whether the click was handled; an unhandled match lets the search go on to
            // later views.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
