/*
 * Loads the prize screen as a chain of three prize requests for types 1, 2 and 3, each started
 * only from the previous one's success callback, so a failed request stops the chain and no tabs
 * are built. Each request that returns records appends that type's tab title to mDataList in type
 * order. After the third, ViewPagerAdapter turns those titles into validTypes and one cached
 * PrizeFragment per type, and the indicator is bound to the pager. typeSel holds the selected tab
 * position across these steps. proShow swaps the tab area for a prompt whenever the type-1 count
 * is zero and HttpManager.isHonor() is false.
 */
package com.cybevio.zhuandian.ui.exchange;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IPrizeBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.UmengUtil;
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
import java.util.HashMap;
import java.util.List;

public class PrizeListFragment extends BaseFragment {

    LinearLayout titleBack;
    TextView tvTitle;
    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    LinearLayout llTabContent;

    LinearLayout llUploadUi;
    TextView tvGoApplet;
    ImageView btnGoApplet;

    private boolean isBack;
    /**
     * Caches one PrizeFragment per prize type so the adapter and updateCurrentPage reach the same
     * instance.
     */
    private HashMap<Integer, PrizeFragment> fragmentHashMap = new HashMap<>();

    /**
     * Tab position, not prize type; it is mapped to a type through the adapter's validTypes.
     */
    private int typeSel;
    private ViewPagerAdapter mAdapter;
    private FragmentManager mManager;
    private List<String> mDataList;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.common_indicator_exchange, null);
        titleBack = view.findViewById(R.id.title_back);
        tvTitle = view.findViewById(R.id.tv_title);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        mViewPager = view.findViewById(R.id.mViewPager);
        llTabContent = view.findViewById(R.id.ll_tab_content);
        llUploadUi = view.findViewById(R.id.ll_upload_ui);
        tvGoApplet = view.findViewById(R.id.tv_go_applet);
        btnGoApplet = view.findViewById(R.id.btn_go_applet);
        mManager = getChildFragmentManager();
        if (getArguments() != null) {
            // A true flag shows the back button; a missing flag leaves isBack false.
            isBack = getArguments().getBoolean(ConstantUtil.PARAM_DATA, false);
        }
        if (isBack) {
            titleBack.setVisibility(View.VISIBLE);
            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the host activity, since this fragment has no back stack of its own.
                    getActivity().finish();
                }
            });
        } else {
            titleBack.setVisibility(View.GONE);
        }
        // The page title depends on an HttpManager flag.
        if (HttpManager.getInstance().isXiaoMi()) {
            tvTitle.setText("奖品");
        } else {
            tvTitle.setText("兑换");
        }
        mDataList = new ArrayList<>();
        AppLog.e("");
        // Starts the request chain; the tabs and pager appear only after all three requests
        // succeed.
        searchData();
        return view;
    }

    /**
     * Refreshes the fragment behind the selected tab; with validTypes [2, 3] (no type-1 records)
     * and typeSel 0, the type-2 fragment is refreshed. The size check skips a typeSel beyond the
     * adapter's page count.
     */
    public void updateCurrentPage() {
        // 页签位置对应的奖品类型
        if (mAdapter != null && typeSel < mAdapter.validTypes.size()) {
            int type = mAdapter.validTypes.get(typeSel);
            if (fragmentHashMap.containsKey(type)) {
                fragmentHashMap.get(type).refreshData();
            }
        }
    }

    /**
     * 搜索数据 // type 奖品类型，1：现金类，2：虚拟类，3：实物类
     */
    private void searchData() {
        // Skips the requests when the view has not been created.
        if (mViewPager == null) {
            return;
        }
        // The login flag passed to each request is true only when a non-empty token is stored.
        boolean isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
        // Type 1 request; the two numbers after the type are the same in all three requests.
        SubjectServiceImpl.getInstance().prizes(getClass().getSimpleName(), 1, 1, 10, isLogin, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                IPrizeBean bean = gson.fromJson(result, IPrizeBean.class);
                // Only this first step clears the titles, so a new run of the chain starts from an
                // empty list.
                mDataList.clear();
                int size = 0;
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    mDataList.add("现金类");
                    size = bean.getData().getRecords().size();

                }
                // Shows the prompt or the tabs from the type-1 record count, which is 0 when
                // records are null or empty.
                proShow(size);
                // The next step runs only from this success callback.
                searchD2();
            }

            @Override
            public void fail(String errorResult, int errorCode, String errorMessage) {
            }
        });
    }

    private void searchD2() {
        boolean isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
        SubjectServiceImpl.getInstance().prizes(getClass().getSimpleName(), 2, 1, 10, isLogin, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // An empty type-2 result adds no tab and still continues the chain.
                IPrizeBean bean = gson.fromJson(result, IPrizeBean.class);
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    mDataList.add("虚拟类");
                }
                searchD3();
            }

            @Override
            public void fail(String errorResult, int errorCode, String errorMessage) {
            }
        });
    }


    private void searchD3() {
        boolean isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
        SubjectServiceImpl.getInstance().prizes(getClass().getSimpleName(), 3, 1, 10, isLogin, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                IPrizeBean bean = gson.fromJson(result, IPrizeBean.class);
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    mDataList.add("实物类");
                }

                // The adapter is built once and reads mDataList only in its constructor, so later
                // runs reuse the page set from the first run.
                if (mAdapter == null) {
                    mAdapter = new ViewPagerAdapter(mManager);
                }
                // Avoids resetting an adapter that is already attached.
                if (mViewPager.getAdapter() != mAdapter) {
                    mViewPager.setAdapter(mAdapter);
                }
                setOnclick();
                AppLog.e("setCurrentItem typeSel:" + typeSel);

                // Posted so the restore of typeSel (0 on first load) runs on a later pass of the
                // UI thread's queue.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(typeSel);
                    }
                });

                // With a single tab the indicator is hidden; with two or three tabs it is shown.
                if (mDataList.size() == 1) {// 如果只有一个页签，隐藏
                    magicIndicator.setVisibility(View.GONE);
                } else {
                    magicIndicator.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void fail(String errorResult, int errorCode, String errorMessage) {

            }
        });

    }

    public void setOnclick() {
        // A page change updates typeSel and refreshes the newly shown fragment.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                typeSel = i;
                AppLog.e("onPageSelected typeSel:" + typeSel);
                updateCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The indicator is built after the adapter so it can bind to a pager that already has
        // pages.
        initMagicIndicator();
    }

    /**
     * type 奖品类型，1：现金类，2：虚拟类，3：实物类
     */
    private PrizeFragment getFragment(int type) {
        // Returns the cached fragment for a type, so each type has one instance.
        if (fragmentHashMap.containsKey(type)) {
            return fragmentHashMap.get(type);
        }
        PrizeFragment taskFragment = new PrizeFragment();
        Bundle bundle = new Bundle();
        // The prize type reaches the fragment through its arguments under PARAM_DATA.
        bundle.putInt(ConstantUtil.PARAM_DATA, type);
        taskFragment.setArguments(bundle);
        // Only the type-1 fragment reports a count back, so the prompt is re-evaluated as its list
        // changes.
        if (type == 1) {
            taskFragment.setResultListener(new PrizeFragment.ResultListener() {
                @Override
                public void onResilt(int count) {
                    proShow(count);
                }
            });
        }
        fragmentHashMap.put(type, taskFragment);
        return taskFragment;
    }

    // 返回0的时候显示上传UI
    private void proShow(int count) {
        //count 是现金
        if (!HttpManager.getInstance().isHonor()
                && count == 0) {//count==0时，显示前往小程序的提示
            // Hides the tabs and shows the mini-program prompt in their place.
            llTabContent.setVisibility(View.GONE);
            llUploadUi.setVisibility(View.VISIBLE);
            String txt = "请前往 “weizhuan”小程序查看奖品";
            SpannableString spannableString = new SpannableString(txt);
            //高亮字体
            int start = txt.indexOf("weizhuan");
            // Skips styling when the word is absent from the text.
            if (start != -1) {
                spannableString.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(getContext(), R.color.red))
                        , start, start + "weizhuan".length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //加粗
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + "weizhuan".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvGoApplet.setText(spannableString);
            btnGoApplet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button opens the mini program through UmengUtil.
                    UmengUtil.skipToMiniWXDoc(PrizeListFragment.this.getActivity());
                }
            });
        } else {
            // Any nonzero count, or a true isHonor(), shows the tabs and hides the prompt.
            llTabContent.setVisibility(View.VISIBLE);
            llUploadUi.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the collected titles into pages in fixed type order 1, 2, 3, keeping validTypes and
     * fragmentList index-aligned with the indicator titles.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Integer> validTypes = new ArrayList<>();
        private List<PrizeFragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

            // Membership in mDataList decides which types get pages; a missing title means no
            // page.
            if (mDataList.contains("现金类")) {
                validTypes.add(1);
            }
            if (mDataList.contains("虚拟类")) {
                validTypes.add(2);
            }
            if (mDataList.contains("实物类")) {
                validTypes.add(3);
            }

            for (Integer typ : validTypes) {
                PrizeFragment f = getFragment(typ);
                fragmentList.add(f);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Position i holds the fragment for validTypes[i].
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return validTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // type 奖品类型，1：现金类，2：虚拟类，3：实物类
            int typ = validTypes.get(position);
            // Maps the stored type back to the same title the request chain added.
            switch (typ) {
                case 1:
                    return "现金类";
                case 2:
                    return "虚拟类";
                case 3:
                    return "实物类";
                default:
                    return "";
            }
        }
    }

    /***
     * 判断传入的字符串是否包含任一页签标题
     */
    private boolean isGetTitle(String type) {
        if (mDataList == null)
            return false;
        for (int i = 0; i < mDataList.size(); i++) {
            if (type.contains(mDataList.get(i))) {
                return true;
            }
        }
        return false;
    }

    private void initMagicIndicator() {
        // Skips building the indicator when the fragment is detached or its activity is closing.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the title list, which has the same order and size as the adapter's pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                // 28 dp of horizontal padding on each title, converted to pixels.
                int padding = DisplayUtil.dip2px(getActivity(), 28);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#474F66"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4E53"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                // MODE_EXACTLY keeps the line at the fixed 30 dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FE4E53"));
                indicator.setRoundRadius(5F);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties indicator scrolling and selection to the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
