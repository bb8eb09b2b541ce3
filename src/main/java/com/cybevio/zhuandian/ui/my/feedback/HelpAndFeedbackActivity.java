/*
 * Hosts two tabs, a help page from HelpFragment and a "my feedback" page from FeedBackMyFragment,
 * switched by a ViewPager with a MagicIndicator strip above it. loadView binds the views, attaches
 * the pager adapter, adds a floating ChatView that opens FeedbackCreateActivity in create mode,
 * and then calls initMagicIndicator, which builds the tab titles and underline and links them to
 * the pager. Tab labels come from CHANNELS and pages from mFragments, and both are read by index,
 * so they must keep the same order and length.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.view.ChatView;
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

public class HelpAndFeedbackActivity extends BaseActivity {

    /**
     * Tab labels, "Help Center" then "My Feedback"; index 0 must match the first fragment added in
     * ViewPagerAdapter and index 1 the second.
     */
    private static final String[] CHANNELS = new String[]{"帮助中心", "我的反馈"};
    LinearLayout titleBack;
    TextView tvTitle;
    MagicIndicator magicIndicator;
    ViewPager mViewPager;

    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Taken from the activity during field initialization, before loadView runs.
     */
    private FragmentManager mManager = getSupportFragmentManager();
    /**
     * Filled by the ViewPagerAdapter constructor; each new adapter would append two more fragments
     * to this same list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPagerAdapter mAdapter;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_help_and_feedback);
        fingById();


        tvTitle.setText("帮助与反馈");

        // Creating the adapter also creates both fragments and stores them in mFragments.
        mAdapter = new ViewPagerAdapter(mManager);

        mViewPager.setAdapter(mAdapter);

        // Held only as a local; its click starts new feedback in create mode, the same as on the
        // other help screens.
        ChatView chatView = new ChatView(this);
        chatView.show();
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_FEEDBACK_TYPE,ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
                gotoIntent(FeedbackCreateActivity.class,bundle);
            }
        });

        initMagicIndicator();
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initMagicIndicator() {

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on and every title weight at 1.0, the two tabs split the strip width
        // equally.
        commonNavigator.setAdjustMode(true);   // 自适应
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // 文本为 设置的按钮名字
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#474F66"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4E53"));
                // A tap moves the pager to that index; the bind call at the end keeps the strip in
                // step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline has a fixed 30 dp width and 4 dp height, uses an accelerating
                // start and a decelerating end interpolator, and shares the selected title's red.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));    // 设置指示器高度
                indicator.setLineWidth(UIUtil.dip2px(context, 30));    // 设置指示器宽
                // 设置指示器样式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FE4E53"));
                indicator.setRoundRadius(5);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {    // 这里可以设置 每一个按钮的宽度
                return 1.0f;
            }
        });
        // The navigator is attached first and then bound, so pager scrolls and page changes drive
        // the strip.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Declared as an inner class so its constructor can fill the activity's mFragments; getItem
     * and getCount read that same list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments.add(new HelpFragment());
            mFragments.add(new FeedBackMyFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
