package com.cybevio.zhuandian.ui.exchange;

import static com.cybevio.zhuandian.ui.exchange.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PrizeBrowseTest {
    private ApiServer api;

    @Before
    public void setUp() {
        api = ApiServer.shared();
        api.reset();
        Screens.fresh();
    }

    @Test
    public void exchangeTabListsPrizesByCategoryAndOpensDetail() {
        Screens.signIn(api, 1);
        PrizeActivity main = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("现金类", pager.getAdapter().getPageTitle(0));
        assertEquals("实物类", pager.getAdapter().getPageTitle(2));
        assertTrue(api.calls.contains("GET /v2/prizes"));

        Fragment cash = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> cash.getView() != null && ((GridView) cash.getView().findViewById(R.id.mRecyclerView)).getAdapter().getCount() >= 2);
        GridView grid = cash.getView().findViewById(R.id.mRecyclerView);
        View first = grid.getAdapter().getView(0, null, grid);
        grid.performItemClick(first, 0, 0);
        android.content.Intent detail = Screens.next(main);
        assertEquals(PrizeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra(ConstantUtil.PARAM_DATA, 0));
    }
}
