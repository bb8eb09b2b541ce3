/*
 * Hosts the task center screen: a ViewPager of five task pages (one TaskNewFragment, three
 * TaskDailyFragment instances for sub-modules 1 to 3, and one TaskChallengeFragment) under a
 * MagicIndicator tab strip whose titles come from mDataList. mDataList and mFragments are parallel
 * lists, so tab i labels page i, and every removal is made on both lists. After the pages are
 * built, five task-list requests run. Empty new-task or simple-task results remove those tabs, and
 * each successful result is passed to show(), which picks the page index kept in typeSel. setSel()
 * later applies typeSel, first letting a key passed to setPosition() override it, when the
 * fragment becomes visible or the simple-task response arrives.
 */
package com.cybevio.zhuandian.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.ITaskBean;
import com.cybevio.zhuandian.model.bean.PunishmentBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Fragment {
    LinearLayout titleBack;
    TextView tvTitle;

    MagicIndicator magicIndicator;
    private View view;

    ViewPager mViewPager;

    LinearLayout lyRight;
    TextView tvRight;

    LinearLayout ly_body;

    private List<String> mDataList;
    private FragmentManager mManager;
    private ViewPagerAdapter mAdapter;
    //当前被选中的
    private volatile int typeSel = -1;
    /**
     * Server-side task key handed in by setPosition(); selectPageByUrl() turns it into a tab index
     * once and then clears it.
     */
    private String typeSelByUrl = "";
    /**
     * Kept as a field so showXinTask() can remove this exact page from mFragments when there are
     * no new-user tasks.
     */
    private TaskNewFragment mTaskNewFragment;
    /**
     * The sub-module 1 page, kept so jianDanTask() can remove it by identity when the simple-task
     * list is empty.
     */
    private TaskDailyFragment taskDailyFragmentSample;
    private CommonNavigator commonNavigator;
    /**
     * Must be notified together with mAdapter after a removal, or the tab strip and the pages no
     * longer match.
     */
    private CommonNavigatorAdapter mCommonNavigatorAdapter;
    /**
     * Parallel to mDataList: the fragment at index i is shown under the title at index i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Guards show(), so concurrent list callbacks update typeSel and the pager one at a time.
     */
    private final Object lockObj = new Object();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.common_indicator2, null);
        fingById(view);
        // The body stays hidden until one of the task-list responses (simple, 乐调, 聚调 or 淘金) makes
        // it visible; the new-task response does not.
        ly_body.setVisibility(View.INVISIBLE);
        init();
        return view;
    }

    private void fingById(View view) {
        titleBack = (LinearLayout) view.findViewById(R.id.title_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        lyRight = (LinearLayout) view.findViewById(R.id.ly_right);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        ly_body = (LinearLayout) view.findViewById(R.id.ly_body);

    }

    private void init() {

        // Filled before setOnclick() because the tab strip adapter built there reads its titles
        // and count from this list.
        mDataList = new ArrayList<>();
        mDataList.add("新手任务");
        mDataList.add("简单任务");
        mDataList.add("乐调任务");
        mDataList.add("聚调任务");
        mDataList.add("淘金任务");
        mManager = getChildFragmentManager();
        mAdapter = new ViewPagerAdapter(mManager);
        mViewPager.setAdapter(mAdapter);
        setOnclick();
        onViewClicked();
        tvTitle.setText("任务中心");
        titleBack.setVisibility(View.GONE);
        lyRight.setVisibility(View.INVISIBLE);
        // Page order here must match the title order in mDataList above.
        mFragments.clear();
        mTaskNewFragment = new TaskNewFragment();
        mFragments.add(mTaskNewFragment);
        taskDailyFragmentSample = new TaskDailyFragment();
        taskDailyFragmentSample.setSubModule(1);
        TaskDailyFragment taskDailyFragmentSample2 = new TaskDailyFragment();
        taskDailyFragmentSample2.setSubModule(2);
        TaskDailyFragment taskDailyFragmentSample3 = new TaskDailyFragment();
        taskDailyFragmentSample3.setSubModule(3);
        mFragments.add(taskDailyFragmentSample);
        mFragments.add(taskDailyFragmentSample2);
        mFragments.add(taskDailyFragmentSample3);
        mFragments.add(new TaskChallengeFragment());
        mAdapter.notifyDataSetChanged();

        // On first creation typeSel is still -1; ViewPager clamps a negative index to the first
        // page.
        mViewPager.setCurrentItem(typeSel);
        AppLog.e("task typeSel："+typeSel);
        // Starts the list requests whose results prune empty tabs and choose the starting page.
        tabShow();
    }


    /**
     * Only stores the key; it takes effect the next time setSel() runs.
     */
    public void setPosition(String typeSelByUrl) {
        AppLog.e(" task :" + typeSelByUrl);
        this.typeSelByUrl = typeSelByUrl;
    }

    public void setOnclick() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps typeSel in step with swipes and tab clicks, so a later setSel() returns to
                // the page the user chose.
                typeSel = i;
                AppLog.e("typeSel onPageSelected:" + typeSel);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initMagicIndicator();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.e("task typeSel:"+typeSel);

        // The visibility hint can arrive before onCreateView(); with no pager yet there is nothing
        // to select.
        if (isVisibleToUser) {
            if (mViewPager != null) {
                setSel();
            }
        }
    }

    private void setSel() {
        // Runs 500 ms later on the looper of the calling thread, after any pending URL key has
        // been stored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectPageByUrl();
                // With no key, no user selection and no list result yet, the first page is used.
                if (typeSel == -1) {
                    typeSel = 0;
                }
                mViewPager.setCurrentItem(typeSel);
                // Passes the visible signal on to the chosen child page; typeSel must be a valid
                // index into mFragments here, or get() throws IndexOutOfBoundsException.
                mFragments.get(typeSel).setUserVisibleHint(true);

            }
        }, 500);
    }


    /**
     * Maps a server key to a tab title, then to an index. Example: "full_service" gives "乐调任务";
     * with all five tabs present that is index 2, but if the new-task tab was removed it becomes
     * index 1.
     */
    private void selectPageByUrl() {
        if (TextUtils.isEmpty(typeSelByUrl)) { //没传，不执行操作
            return;
        }
//      simple	“简单任务” full_service	“乐调任务” sample_only 	“聚调任务” rookie_task 	“新手任务” daily_task 	“日常任务” paipai_task “拍拍任务” challenge_task “淘金任务”
        String title = "";
        if ("simple".equals(typeSelByUrl)) {
            title = "简单任务";
        } else if ("full_service".equals(typeSelByUrl)) {
            title = "乐调任务";
        } else if ("sample_only".equals(typeSelByUrl)) {
            title = "聚调任务";
        } else if ("rookie_task".equals(typeSelByUrl)) {
            title = "新手任务";
        } else if ("daily_task".equals(typeSelByUrl)) {
            // "daily_task" shares the simple-task tab.
            title = "简单任务";
        } else if ("paipai_task".equals(typeSelByUrl)) {
            // No tab carries this title, so setSelByUrl() finds no match and typeSel is left
            // unchanged; unknown keys give an empty title with the same result.
            title = "拍拍任务";
        } else if ("challenge_task".equals(typeSelByUrl)) {
            title = "淘金任务";
        }
        setSelByUrl(title);
        // Cleared so the key is applied only once and later visibility changes keep the user's
        // page.
        typeSelByUrl = "";
    }

    /**
     * Linear search over the current, possibly pruned titles; when nothing matches, typeSel keeps
     * its previous value.
     */
    private void setSelByUrl(String title) {
        if (null == mDataList || mDataList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (title.equals(mDataList.get(i))) {
                typeSel = i;
                return;
            }
        }
    }

    public void onViewClicked() {
        // Clicking the right-hand header area loads the punishment article and opens it in
        // WebviewActivity.
        lyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectServiceImpl.getInstance().articlesPuniget(this.getClass().getSimpleName(),
                        new HttpRequestResponseListener.ResponseResult() {
                            @Override
                            public void success(String result) {
                                // The TypeToken keeps the generic argument, so Gson builds a
                                // PunishmentBean for data instead of a generic map.
                                Type type = new TypeToken<BaseResponse<PunishmentBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                BaseResponse<PunishmentBean> response = gson.fromJson(result, type);
                                if (response != null) {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    // The title and the HTML body go to WebviewActivity as two
                                    // extras.
                                    intent.putExtra(ConstantUtil.PARAM_DATA, response.getData().getTitle());
                                    intent.putExtra(ConstantUtil.PARAM_DATA_HTML, response.getData().getContent());
                                    getActivity().startActivity(intent);
                                }


                            }

                            // A failed request does nothing; the screen stays as it is.
                            @Override
                            public void fail(String message, int code, String detailMessage) {

                            }
                        }

                );

            }
        });
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from mFragments, so removals there change what the pager shows
            // once the adapter is notified.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged(),
            // so a removed fragment does not stay on screen at a shifted index.
            return POSITION_NONE;
        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);

        commonNavigator = new CommonNavigator(getActivity());
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count follows mDataList, so removing a title and notifying this adapter shrinks
                // the tab strip.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                // 10 dp of horizontal padding, converted to pixels for the current screen density.
                int dp = DisplayUtil.dip2px(getActivity(), 10);
                simplePagerTitleView.setPadding(dp, 0, dp, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#474F66"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4E53"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager also fires onPageSelected(), which updates typeSel.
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
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                // With MODE_EXACTLY the underline is drawn at the fixed 30 dp width instead of the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FE4E53"));
                indicator.setRoundRadius(5f);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weights give every tab the same share of the strip's width.
                return 1.0f;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scroll and selection events to the tab strip so the underline follows the
        // page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }


    /**
     * The five requests run in parallel and may finish in any order; each success calls show(), so
     * the final page can depend on which response comes last.
     */
    private void tabShow() {
        showXinTask();
        jianDanTask();
        leDiaoTask();
        juDiaoTask();
        jiXianTask();

    }

    private void showXinTask() {
        SubjectServiceImpl.getInstance().getTaskList(this.getClass().getSimpleName(),
                1, 0, 1, 10, 0, 0,
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        ITaskBean bean = MyApplication.getInstance().gson.fromJson(result, ITaskBean.class);
                        // No new-user tasks: the title and the page are removed together so the
                        // two lists stay aligned, then both adapters refresh.
                        if (bean.getData().getRecords().size() == 0) {
                            mFragments.remove(mTaskNewFragment);
                            mDataList.remove("新手任务");
                            mAdapter.notifyDataSetChanged();
                            mCommonNavigatorAdapter.notifyDataSetChanged();
                        } else {
                            // Reapplies the current selection, since typeSel may have changed
                            // while the request was running.
                            mViewPager.setCurrentItem(typeSel);
                        }
                        // Only the new-task count is real here; -1 marks the other counts as not
                        // supplied, so their branches in show() cannot fire.
                        show(bean.getData().getRecords().size(), -1, -1, -1, -1, -1);
                    }

                    @Override
                    public void fail(String message, int code, String detailMessage) {

                    }
                }
        );
    }

    private void jianDanTask() {
        SubjectServiceImpl.getInstance().getTaskList(this.getClass().getSimpleName(),
                2, 1, 1, 10, 0, 0,
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        ITaskBean bean = MyApplication.getInstance().gson.fromJson(result, ITaskBean.class);
                        // Same pruning as for new-user tasks, for the sub-module 1 page.
                        if (bean.getData().getRecords().size() == 0) {
                            mDataList.remove("简单任务");
                            mFragments.remove(taskDailyFragmentSample);
                            mAdapter.notifyDataSetChanged();
                            mCommonNavigatorAdapter.notifyDataSetChanged();
                        }
                        ly_body.setVisibility(View.VISIBLE);
                        show(-1, bean.getData().getRecords().size(), -1, -1, -1, -1);
                        // The only response that also schedules setSel(), so a URL key from
                        // setPosition() is applied after this list arrives.
                        setSel();
                    }

                    @Override
                    public void fail(String message, int code, String detailMessage) {

                    }
                }
        );
    }


    private void leDiaoTask() {
        SubjectServiceImpl.getInstance().getTaskList(this.getClass().getSimpleName(),
                2, 2, 1, 10, 0, 0,
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        ITaskBean bean = MyApplication.getInstance().gson.fromJson(result, ITaskBean.class);
                        // Unlike the new-task and simple-task responses, an empty result here
                        // removes no tab.
                        ly_body.setVisibility(View.VISIBLE);
                        show(-1, -1, bean.getData().getRecords().size(), -1, -1, -1);

                    }

                    @Override
                    public void fail(String message, int code, String detailMessage) {

                    }
                }
        );
    }

    private void juDiaoTask() {
        SubjectServiceImpl.getInstance().getTaskList(this.getClass().getSimpleName(),
                2, 3, 1, 10, 0, 0,
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        ITaskBean bean = MyApplication.getInstance().gson.fromJson(result, ITaskBean.class);
                        ly_body.setVisibility(View.VISIBLE);
                        show(-1, -1, -1, bean.getData().getRecords().size(), -1, -1);

                    }

                    @Override
                    public void fail(String message, int code, String detailMessage) {

                    }
                }
        );
    }


    private void paipaiTadk() {


    }

    private void jiXianTask() {
        SubjectServiceImpl.getInstance().getTaskList(this.getClass().getSimpleName(),
                4, 0, 1, 10, 0, 0,
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        ITaskBean bean = MyApplication.getInstance().gson.fromJson(result, ITaskBean.class);
                        // Passes the 淘金 count in the last slot; show() only uses it when nothing
                        // has set typeSel yet.
                        show(-1, -1, -1, -1, -1, bean.getData().getRecords().size());
                        ly_body.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void fail(String message, int code, String detailMessage) {

                    }
                }
        );
    }

    /**
     * Each caller fills one count and passes -1 for the rest. Counts of 0 or -1 change nothing.
     * New, simple and 乐调 counts above 0 always reset typeSel to 0, while 聚调 and 淘金 counts only
     * apply while typeSel is still -1. Example: 淘金 returns 3 records first, so typeSel becomes 2;
     * 聚调 then returns 2 but is skipped; a later 乐调 result with 5 records sets typeSel back to 0.
     */
    private void show(int newNum, int jianDanNum, int leDiaoNum, int juDiaoNum, int paiPaiNum, int jiXianNum) {
        synchronized (lockObj) {
            if (newNum > 0) {
                typeSel = 0;

                AppLog.e("typeSel  newNum:");
            }
            if (jianDanNum > 0) {
                typeSel = 0;
                AppLog.e("typeSel  jianDanNum:");
            }
            if (leDiaoNum > 0) {
                typeSel = 0;
                AppLog.e("typeSel  leDiaoNum:");
            }
            if (juDiaoNum > 0 && typeSel == -1) {
                typeSel = 1;
                AppLog.e("typeSel  juDiaoNum:");
            }
            if (paiPaiNum > 0 && typeSel == -1) {
                typeSel = 2;
                AppLog.e("typeSel  paiPaiNum:");
            }
            if (jiXianNum > 0 && typeSel == -1) {
                typeSel = 2;
                AppLog.e("typeSel  jiXianNum:"+typeSel);
            }


            // Moves the pager on every call, even when no branch fired, so a swipe made while
            // requests are still running can be overridden.
            mViewPager.setCurrentItem(typeSel);
            AppLog.e("typeSel:"+typeSel);
        }
    }
}
