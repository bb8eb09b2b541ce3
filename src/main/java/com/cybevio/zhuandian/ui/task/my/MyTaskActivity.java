/*
 * Hosts a two-page ViewPager of task lists, with a tab strip above it and a filter popup that only
 * the second page uses. loadView builds the views first, then the pager adapter, whose constructor
 * fills mFragments with the two fragments, and then the popup, so later callbacks can index that
 * list. Selecting a page records it in tagSel and shows the filter button only on page 1, and
 * onResume re-sends the visible hint to that page. Filter values chosen in the popup are kept in
 * dateF, dateT, canyu and shenhe and handed to the history fragment.
 */
package com.cybevio.zhuandian.ui.task.my;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.TaskPopupWindow;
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

public class MyTaskActivity extends BaseActivity {
    /**
     * Tab titles in page order; mDataList wraps this array, so the strip's count and labels must
     * match the two fragments the adapter adds.
     */
    private final static String[] CHANNELS = new String[]{"进行中", "已参与"};
    LinearLayout titleBack;
    TextView tvTitle;
    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    ImageView ivToback;
    TextView tvToback;
    LinearLayout titleRight;
    /**
     * Last filter chosen in the popup, starting empty and null; taskSure writes these and the
     * filter button passes them back through setValue, so the popup reopens showing the current
     * filter.
     */
    String dateF = "";
    String dateT = "";
    Integer canyu = null;
    Integer shenhe = null;
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private FragmentManager mManager = getSupportFragmentManager();
    /**
     * Pages in position order; the adapter reads it in getItem and getCount and rewrites entries
     * in instantiateItem, while taskSure and onResume index it directly.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    /**
     * Position of the selected page, 0 until onPageSelected runs; onResume uses it to pick which
     * fragment to refresh.
     */
    private int tagSel;
    private TaskPopupWindow mTaskPopupWindow;

    View view_gray_screen;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_task_my);
        fingById();
        // Creating the adapter is what adds both fragments to mFragments, so this must happen
        // before anything indexes that list.
        mAdapter = new ViewPagerAdapter(mManager);
        mViewPager.setAdapter(mAdapter);
        // The gray overlay starts hidden; the filter button shows it and the popup's dismiss
        // listener hides it again.
        view_gray_screen.setVisibility(View.GONE);
        setOnclick();
        tvTitle.setText("任务记录");
        // Page 0 is shown first and has no filter, so the filter button starts invisible, matching
        // what onPageSelected does for position 0.
        titleRight.setVisibility(View.INVISIBLE);
        mTaskPopupWindow = new TaskPopupWindow(this);
        mTaskPopupWindow.setTopicPopUpListener(new TaskPopupWindow.TopicPopUpListener() {
            @Override
            public void taskSure(String dateFrom, String dateTo, Integer canyu, Integer shenhe) {
                // Stores the new filter and reloads only the history page at index 1; the
                // in-progress page does not receive these values.
                if(mFragments != null && mFragments.size() > 0){
                    dateF = dateFrom;
                    dateT = dateTo;
                    MyTaskActivity.this.canyu = canyu;
                    MyTaskActivity.this.shenhe = shenhe;

                    ((TaskHistoryFragment)mFragments.get(1)).onRefreshSel(dateFrom, dateTo, MyTaskActivity.this.canyu, MyTaskActivity.this.shenhe);
                }

            }
        });
        mTaskPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_gray_screen.setVisibility(View.GONE);
            }
        });



    }

    public void setOnclick() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the history page at position 1 can be filtered, so the filter button is
                // hidden on page 0 and shown on the other page.
                if(position == 0){
                    titleRight.setVisibility(View.INVISIBLE);
                }else{
                    titleRight.setVisibility(View.VISIBLE);
                }
                tagSel = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip is built after the page listener is added, and ViewPagerHelper.bind inside
        // it ties the strip to the same pager.
        initMagicIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sending setUserVisibleHint(true) to the current page makes a fragment that reloads on
        // that hint, such as TaskGetListFragment, fetch fresh data each time the activity returns
        // to the foreground.
        if(mFragments.size() > 1){
            mFragments.get(tagSel).setUserVisibleHint(true);
        }

    }

    /**
     * viewPager适配器
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The constructor fills the activity's mFragments list with the in-progress page at 0 and
         * the history page at 1, so getCount reports 2.
         */
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments.add(new TaskGetListFragment());
            mFragments.add(new TaskHistoryFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment the FragmentManager already holds, for
            // example one restored after the activity was recreated, instead of the one from
            // getItem; writing it back into mFragments makes taskSure and onResume reach the
            // instance actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * 查找控件等信息
     */
    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        ivToback = (ImageView) findViewById(R.id.iv_toback);
        tvToback = (TextView) findViewById(R.id.tv_toback);
        titleRight = (LinearLayout) findViewById(R.id.title_right);

        view_gray_screen = findViewById(R.id.view_gray_screen);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view_gray_screen.setVisibility(View.VISIBLE);
                // The overlay was made visible first and is hidden again only by the popup's
                // dismiss listener; setValue pre-fills the popup with the last applied filter.
                mTaskPopupWindow.show(titleRight);
                mTaskPopupWindow.setValue(dateF, dateT, canyu, shenhe);
            }
        });
    }

    /**
     * 顶部magic选择栏
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with a title weight of 1 for every tab splits the strip's width
        // equally between the two titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#474F66"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4E53"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, which then fires onPageSelected and
                        // updates the filter button.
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
                // Line size is given in dp and converted to pixels: 4 dp high and 30 dp wide.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setMode(2);
                indicator.setColors(Color.parseColor("#FE4E53"));
                indicator.setRoundRadius(5);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int i) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator so the line
        // and title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


}
