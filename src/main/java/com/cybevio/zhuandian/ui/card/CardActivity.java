/*
 * Shows a two-tab screen where a ViewPager holds two CardFragment pages and a MagicIndicator tab
 * strip above it tracks and switches them. loadView inflates the layout and finds the views, then
 * setOnclick wires the page listener, builds the adapter (which fills mFragments), builds the tab
 * strip and hooks up the back button. indexSel records the selected page so onResume can send that
 * page's fragment a visible hint, which in CardFragment reloads its list. Tab titles come from
 * CHANNELS by index, so their order must match the order in which the adapter adds fragments.
 */
package com.cybevio.zhuandian.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.view.magicindicator.MagicIndicator;
import com.cybevio.zhuandian.view.magicindicator.ViewPagerHelper;
import com.cybevio.zhuandian.view.magicindicator.buildins.UIUtil;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.cybevio.zhuandian.view.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardActivity extends BaseActivity {

    /**
     * Tab labels indexed like mFragments: index 0 titles the fragment given type 2 and index 1 the
     * fragment given type 1.
     */
    private final static String[] CHANNELS = new String[]{"抽奖卡", "收益劵"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPagerAdapter mAdapter;
    TextView tvTitle;
    ViewPager mViewPager;
    MagicIndicator magicIndicator;
    private LinearLayout title_back;
    private FragmentManager mManager;
    /**
     * Shared by the adapter and onResume; it stays empty until the ViewPagerAdapter constructor
     * adds both fragments.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Starts at 0, so before any swipe onResume targets the first page; only onPageSelected
     * changes it.
     */
    private int indexSel;
    @Override
    public void loadView() {
        setContentView(R.layout.common_indicator);
        tvTitle = findViewById(R.id.tv_title);
        title_back = findViewById(R.id.title_back);
        magicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.mViewPager);
        tvTitle.setText("卡券专区");
        // Assigned before setOnclick because the adapter is built from this manager.
        mManager = getSupportFragmentManager();
        setOnclick();
    }
    public void setOnclick(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also fires after a tab tap, since the tap calls setCurrentItem.
                indexSel = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Constructing the adapter is what puts the two fragments into mFragments, so this must
        // run before anything reads that list.
        mAdapter = new ViewPagerAdapter(mManager);
        mViewPager.setAdapter(mAdapter);
        initMagicIndicator();

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * On every resume, re-sends setUserVisibleHint(true) to the selected page's fragment.
     * CardFragment answers with a single request covering every page loaded so far, so the visible
     * list is reloaded whenever the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mFragments!=null){
            if(mFragments.get(indexSel)!=null){
                mFragments.get(indexSel).setUserVisibleHint(true);
            }
        }

    }

    /**
     * Pages come from mFragments rather than being created in getItem, so their count and order
     * are fixed by this constructor.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            CardFragment cardFragment=new CardFragment();
            CardFragment cardFragment1=new CardFragment();

            // The first page gets type 2 and the second type 1; CardFragment sends this value with
            // each request.
            cardFragment.setType(2);
            cardFragment1.setType(1);
            mFragments.add(cardFragment);
            mFragments.add(cardFragment1);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager can return a fragment it already holds instead of calling
            // getItem, for example after recreation. Writing that instance back keeps mFragments
            // pointing at the fragment actually on screen, so onResume sends the hint to the live
            // one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2 for the two CHANNELS entries, matching the adapter's two pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Adds 28dp of horizontal padding on each side of every title.
                int padding = DisplayUtil.dip2px(CardActivity.this, 28);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#474F66"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4E53"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the pager to this tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
                // The indicator line is 4dp tall and 30dp wide.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setMode(2);
                indicator.setColors(Color.parseColor("#FE4E53"));
                indicator.setRoundRadius(5);
                return indicator;
            }
            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weights give both titles the same share of the width.
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the tab strip to the pager so that paging moves the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
