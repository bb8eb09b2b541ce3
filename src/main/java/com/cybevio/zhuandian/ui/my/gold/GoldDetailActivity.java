/*
 * Shows a user's gold-coin account totals above a three-tab pager of record lists, each tab a
 * GoldDetailFragment loading one record type. loadView binds the views, then init builds the tabs,
 * the pager, the indicator and the pull-to-refresh wiring before it requests the account figures.
 * All tabs share one SmartRefreshLayout: pull gestures go to the fragment at typeSel, and each
 * fragment reports back through SearchResultListener so the activity can stop the spinners and
 * turn load-more on or off. mFragments, the pager adapter and typeSel must stay index-aligned,
 * because every lookup and cast uses the pager position.
 */
package com.cybevio.zhuandian.ui.my.gold;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.TitleBarView;
import com.cybevio.zhuandian.view.WrapContentHeightViewPager;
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
import java.util.List;

/**
 * 金币明细
 */
public class GoldDetailActivity extends BaseActivity {

    CollapsingToolbarLayout collapsingToolbar;
    MagicIndicator magicIndicator;
    AppBarLayout appbarLayout;
    WrapContentHeightViewPager mViewPager;
    SmartRefreshLayout refreshLayout;
    TitleBarView titleBar;
    TextView tvAmount;
    TextView tvBalance;
    TextView tvPay;
    ImageView ivBalance;
    ImageView ivFreeze;
    TextView tvFreeze;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter mCommonNavigatorAdapter;
    private List<String> mDataList;
    private FragmentManager mManager;
    private ViewPagerAdapter mAdapter;
    /**
     * Index-aligned with the titles in mDataList and with pager positions; instantiateItem
     * replaces entries with the fragment the pager actually shows.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Pager position of the selected tab (0 to 2), used to index mFragments; it is not the record
     * type passed to the fragment.
     */
    private int typeSel;
    private View view;

    @Override
    public void loadView() {

        setContentView(R.layout.activity_gold_detail);
        // Views must be bound before init runs, since init uses mViewPager, titleBar and
        // refreshLayout straight away.
        fingById();
        setStatusBarColor(2,0);
        init();
    }

    private void init(){
        mDataList = new ArrayList<>();
        mDataList.add("余额");
        mDataList.add("全部");
        mDataList.add("锁定");
        mManager = getSupportFragmentManager();
        mAdapter = new ViewPagerAdapter(mManager);
        mViewPager.setAdapter(mAdapter);
        titleBar.setTitle("金币明细");
        titleBar.setWhite();
        titleBar.setBackgroundColor(getResources().getColor(R.color.text_black));
        // Tab order differs from type order: position 0 loads type 1, position 1 loads type 0 and
        // position 2 loads type 2, in step with the titles in mDataList.
        mFragments.add(getFragment(1));
        mFragments.add(getFragment(0));
        mFragments.add(getFragment(2));
        mAdapter.notifyDataSetChanged();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                typeSel = position;
                // Load-more follows whether the newly shown tab already has all its records,
                // because the previous tab may have left the shared layout in the opposite state.
                boolean isComplete = ((GoldDetailFragment) mFragments.get(position)).getIsComplete();
                if (isComplete){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                AppLog.e("更换页面 position："+position+";IsComplete:"+isComplete);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initMagicIndicator();
        // Starts on the middle tab (type 0). typeSel is set directly so that onLoadMore and
        // onRefresh reach the right fragment even if no page-change callback fires.
        typeSel = 1;
        mViewPager.setCurrentItem(1);
        AppLog.e("typeSel："+typeSel);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ((GoldDetailFragment) mFragments.get(typeSel)).onLoadMoreData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enabled before reloading so that a tab which reached its end can page again;
                // the fragment's result callback then sets the final state.
                refreshlayout.setEnableLoadMore(true);
                ((GoldDetailFragment) mFragments.get(typeSel)).onRefreshLoad();
            }
        });
        getUsersAccount();
    }

    /**
     * Builds a tab fragment for one record type and ties its completion callback to the shared
     * refreshLayout. Any of the three fragments can call back, including ones not on screen, so
     * the load-more state reflects whichever fragment answered last until a page change resets it.
     * Both finish calls run on every result, success or failure, so whichever spinner is active
     * stops.
     */
    private GoldDetailFragment getFragment(int type) {
        GoldDetailFragment fragment = new GoldDetailFragment();
        fragment.setType(type ,new GoldDetailFragment.SearchResultListener() {
            @Override
            public void result(boolean b) {
                if (b){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        return fragment;
    }

    private void fingById(){
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        appbarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        mViewPager = (WrapContentHeightViewPager) findViewById(R.id.mViewPager);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        ivBalance = (ImageView) findViewById(R.id.iv_balance);
        ivFreeze = (ImageView) findViewById(R.id.iv_freeze);
        tvFreeze = (TextView) findViewById(R.id.tv_freeze);

        // The info icons only show an explanatory toast and change no state.
        ivBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShortToast("超过半年未登录，金币自动清零");
            }
        });
        ivFreeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShortToast("表示当前已提交兑换，但暂未审核奖品的金币数");
            }
        });
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(this);
        // Adjust mode, together with the equal title weights from getTitleWeight, spreads the
        // titles across the full width.
        commonNavigator.setAdjustMode(true);
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                int padding = DisplayUtil.dip2px(AppCtxUtils.getContext(),10);
                simplePagerTitleView.setPadding(padding,0,padding,0);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#474F66"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4E53"));
                // Each title is a third of the screen wide, one slot for each entry of the
                // three-entry mDataList.
                simplePagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(AppCtxUtils.getContext()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each click listener jumps to its own tab; the binding
                        // in ViewPagerHelper then keeps the indicator in step.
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
                indicator.setLineHeight(UIUtil.dip2px(context, 10));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setYOffset(UIUtil.dip2px(context,10));
                indicator.setMode(2);
                indicator.setColors(Color.parseColor("#26FE4E53"));
                indicator.setRoundRadius(UIUtil.dip2px(context, 7));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scroll and selection events to the indicator, so the highlight follows
        // swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    /**
     * Pager adapter backed by mFragments; getItem hands out the prebuilt fragments and creates
     * none of its own.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            return mFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may return a fragment restored by the FragmentManager
            // without calling getItem, so the list entry is replaced to keep later casts and calls
            // pointed at the instance on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged, such as the one in init after
            // mFragments is filled, re-create every page from the list.
            return POSITION_NONE;
        }
    }

    /*请求数据*/
    public void getUsersAccount(){
        // Fetches the account totals using this class's simple name as the request tag, the same
        // tag onDestroy cancels.
        SubjectServiceImpl.getInstance().usersAccount(this.getClass().getSimpleName(),new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                IAccountBean iAccountBean = gson.fromJson(result, IAccountBean.class);

                // Only code 200 updates the header; any other code leaves the four text views
                // unchanged and shows no message.
                if (iAccountBean.getCode() == 200){
                    AccountBean accountBean = iAccountBean.getData();
                    String amount = FormatNumUtil.formatString(""+accountBean.getAmount());
                    String balance = FormatNumUtil.formatString(""+accountBean.getBalance());
                    // The paid-out figure is derived: amount minus balance, each taken through
                    // intValue first so fractions are dropped; for example, amount 120 and balance
                    // 80 give 40, formatted like the other values.
                    String pay = FormatNumUtil.formatString(""+(accountBean.getAmount().intValue()-accountBean.getBalance().intValue()));

                    tvAmount.setText(amount);
                    tvBalance.setText(balance);
                    tvPay.setText(pay);
                    tvFreeze.setText(FormatNumUtil.formatString(""+accountBean.getFreeze()));

                }
            }

            @Override
            public void fail(String result, int code, String info) {
                ToastUtil.showMsg(GoldDetailActivity.this,code,info,true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under the tag that getUsersAccount used; each fragment cancels
        // its own tag in its own onDestroy.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
