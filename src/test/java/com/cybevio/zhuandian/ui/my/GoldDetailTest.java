/*
 * Checks the gold detail screen of the my tab: the totals at the top, the three record tabs held
 * in a ViewPager, and paging through records with pull-up load-more. Each tab's adapter is asked
 * to create and bind a row directly, so positions off screen can be checked without scrolling.
 * Expected values come from the stub server's seed records, or from records a test adds to
 * pointRecords before the screen opens.
 */
package com.cybevio.zhuandian.ui.my;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static com.cybevio.zhuandian.ui.my.MyScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.my.gold.GoldDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GoldDetailTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
    }

    private GoldDetailActivity openGoldDetail() {
        MainActivity main = openMyTab(api);
        tap(main, R.id.ly_gold_detail);
        return open(main, GoldDetailActivity.class);
    }

    /** The list of the tab at the index (余额, 全部, 锁定). */
    private static RecyclerView list(GoldDetailActivity detail, int tab) {
        ViewPager pager = detail.findViewById(R.id.mViewPager);
        // getView must not be null here, so the fragment that getItem returns has to be the one
        // already attached to the pager.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.mRecyclerView);
    }

    private static int rows(GoldDetailActivity detail, int tab) {
        return list(detail, tab).getAdapter().getItemCount();
    }

    /** Row at position of the tab's list, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(GoldDetailActivity detail, int tab, int position) {
        RecyclerView list = list(detail, tab);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a fresh holder of the position's view type and binds it, so the row need not be
        // laid out or visible.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsDetailShowsTotalsAndEachTabsRecords() {
        GoldDetailActivity detail = openGoldDetail();
        // The totals use thousands separators; the test waits on the first one because it arrives
        // from the server.
        awaitText(detail, R.id.tv_amount, "1,500");
        assertEquals("1,200", MyScreens.text(detail, R.id.tv_balance));
        assertEquals("300", MyScreens.text(detail, R.id.tv_pay));
        assertEquals("0", MyScreens.text(detail, R.id.tv_freeze));
        // The pager opens on index 1, the middle tab.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.mViewPager)).getCurrentItem());

        // On the middle tab, five rows are four records plus a footer; the other two tabs show
        // three records and one record, with no footer.
        waitFor(() -> rows(detail, 1) == 5 && rows(detail, 0) == 3 && rows(detail, 2) == 1);
        View spent = row(detail, 1, 0);
        assertEquals("兑换奖品", text(spent, R.id.tv_info));
        // Spending shows a minus sign in red, and earning below shows a plus sign in green.
        assertEquals("-300", text(spent, R.id.tv_quantity));
        assertEquals(ContextCompat.getColor(detail, R.color.red), ((TextView) spent.findViewById(R.id.tv_quantity)).getCurrentTextColor());
        assertEquals("金币余额", text(spent, R.id.tv_gold_label));
        assertEquals("1,200", text(spent, R.id.tv_balance));
        View locked = row(detail, 1, 1);
        // A locking record labels its balance as the locked amount and shows that amount in place
        // of the gold balance.
        assertEquals("锁定金额", text(locked, R.id.tv_gold_label));
        assertEquals("-300", text(locked, R.id.tv_balance));
        View earned = row(detail, 1, 2);
        assertEquals("+1,000", text(earned, R.id.tv_quantity));
        assertEquals(ContextCompat.getColor(detail, R.color.green), ((TextView) earned.findViewById(R.id.tv_quantity)).getCurrentTextColor());
        assertEquals("1,500", text(earned, R.id.tv_balance));
        // Position 4 is the footer row: the content is hidden and the footer view is shown.
        View footer = row(detail, 1, 4);
        assertEquals(View.GONE, footer.findViewById(R.id.ly_content).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.view_footer).getVisibility());

        // Three records or fewer end without a footer row.
        assertEquals("兑换奖品", text(row(detail, 0, 0), R.id.tv_info));
        assertEquals("兑换奖品锁定", text(row(detail, 2, 0), R.id.tv_info));
    }

    @Test
    public void pointsDetailLoadsTheNextPageWhenPulledUp() {
        // More than a page on every tab: each tab's answer leaves load-more on.
        JsonArray records = api.state.getAsJsonArray("pointRecords");
        for (int i = 1; i <= 90; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", 1);
            // Even-numbered records get screen 9 and odd ones get screen 2, so each value holds 45
            // of the 90 added records.
            r.addProperty("screen", i % 2 == 0 ? 9 : 2);
            r.addProperty("quantity", 10);
            r.addProperty("balance", 1200);
            r.addProperty("info", "记录 " + i);
            r.addProperty("gmtCreate", "2024-02-01 08:00:00");
            records.add(r);
        }
        GoldDetailActivity detail = openGoldDetail();
        // Each tab's first answer ends the shared footer's spinner: pull up once all three are in.
        waitFor(() -> rows(detail, 1) == 40 && rows(detail, 0) == 40 && rows(detail, 2) == 40);
        // The last added record comes first in the list.
        assertEquals("记录 90", text(row(detail, 1, 0), R.id.tv_info));
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        // autoLoadMore starts the pull-up, and the two-second idles let its animation and request
        // finish.
        assertTrue(refresh.autoLoadMore());
        later(2000);
        waitFor(() -> rows(detail, 1) == 80);
        // Page two starts at record 50, forty records below record 90.
        assertEquals("记录 50", text(row(detail, 1, 40), R.id.tv_info));
        later(2000);
        assertTrue(refresh.autoLoadMore());
        later(2000);
        waitFor(() -> rows(detail, 1) == 95);
        // Ninety added records plus four seed records make 94, so row 93 is the last seed record
        // and row 94 the footer, shown once nothing is left to load.
        assertEquals("注册奖励", text(row(detail, 1, 93), R.id.tv_info));
        assertEquals(View.VISIBLE, row(detail, 1, 94).findViewById(R.id.view_footer).getVisibility());
    }

    @Test
    public void noRecordsShowsTheEmptyHint() {
        // Replacing the seed list with an empty array leaves every tab without records.
        api.state.add("pointRecords", new JsonArray());
        GoldDetailActivity detail = openGoldDetail();
        ViewPager pager = detail.findViewById(R.id.mViewPager);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor(() -> page.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", ((TextView) page.findViewById(R.id.tv_empty)).getText().toString());
    }
}
