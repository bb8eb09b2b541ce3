/*
 * Shows one paged list of cards from the subject service, with pull-to-refresh and load-more.
 * pagerType, set through setType, is sent with each benefits3 request. current is the last page
 * asked for: refresh resets it to 1, load-more increments it, and a failed load-more steps it
 * back. Each successful response replaces the list (page 1) or appends to it, then updates the
 * empty view, the footer and whether load-more stays enabled.
 */
package com.cybevio.zhuandian.ui.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.CardAdapter;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IBenefitsBean;
import com.cybevio.zhuandian.model.bean.BenefitsBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseFragment {
    private ISubjectService subjectService;
    private CardAdapter mCardAdapter;
    ListView mRecyclerView;
    TextView tvEmpty;
    LinearLayout lyEmpty;
    /**
     * 1-based number of the last page requested; with size it also sets how much
     * setUserVisibleHint reloads.
     */
    private int current = 1;
    private int size = 10;
    private List<BenefitsBean> list;
    SmartRefreshLayout refreshLayout;
    private int pagerType;
    private View view_footer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_list, null);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        tvEmpty = view.findViewById(R.id.tv_empty);
        lyEmpty = view.findViewById(R.id.ly_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        subjectService = SubjectServiceImpl.getInstance();
        list = new ArrayList<>();
        tvEmpty.setText("暂无可用卡券");
        lyEmpty.setVisibility(View.GONE);
        // The footer stays hidden until a response shows there is no more data and the list holds
        // more than 3 items.
        mRecyclerView.addFooterView(view_footer = View.inflate(getActivity(), R.layout.view_footer, null));

        view_footer.setVisibility(View.INVISIBLE);
        mCardAdapter = new CardAdapter(getActivity(), list);
        mRecyclerView.setAdapter(mCardAdapter);
        mCardAdapter.notifyDataSetChanged();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                // Turned back on because reaching the end of the data turns it off.
                refreshLayout.setEnableLoadMore(true);//启用加载

                search(current, size);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current++;
                search(current, size);
            }
        });
        // Initial load of page 1.
        search(current, size);
        return view;
    }

    /**
     * Must be called before any request, since pagerType goes into every search call.
     */
    public void setType(int type) {
        pagerType = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads everything loaded so far in one request. With current 3 and size 10 this asks
        // for page 1 with size 30, so the list is cleared and refilled with up to 30 items while
        // current stays 3.
        if (isVisibleToUser) {
            //刷新
            AppLog.e("setUserVisibleHint()");
            search(1, current * size);
        }
    }

    private void search(int pageCurrent, int pageSize) {
        // setUserVisibleHint can arrive before onCreateView has run; the service is still null
        // then, so the call is skipped.
        if (subjectService == null) {
            return;
        }
        view_footer.setVisibility(View.INVISIBLE);
        subjectService.benefits3(getClass().getSimpleName(), pagerType, pageCurrent, pageSize, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // The response may arrive after the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                IBenefitsBean IBenefitsBean = gson.fromJson(result, IBenefitsBean.class);
                if (pageCurrent == 1) {
                    list.clear();
                    // On a first-page response with data not active, a placeholder entry with
                    // STATE_EMPTY and this page's type goes at the top, before any records.
                    if (!IBenefitsBean.getData().isActive()) {
                        //未激活时插入一个空条目
                        BenefitsBean benefitsBean = new BenefitsBean();
                        benefitsBean.setBenefitState(mCardAdapter.STATE_EMPTY);
                        benefitsBean.setType(pagerType);
                        list.add(benefitsBean);
                    }
                }

                if (IBenefitsBean.getData().getList() != null && IBenefitsBean.getData().getList().getRecords() != null) {
                    list.addAll(IBenefitsBean.getData().getList().getRecords());
                }
                // Only reached when data is active and no records came back.
                if (list.size() == 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_man_bg));
                } else {
                    // End of data is when this response had no records or total is no greater than
                    // list.size(). Example: total 25, size 10: after page 3 the list holds 25, so
                    // load-more is turned off.
                    if (IBenefitsBean.getData().getList() == null || IBenefitsBean.getData().getList().getRecords() == null || IBenefitsBean.getData().getList().getRecords().size() == 0
                            || IBenefitsBean.getData().getList().getTotal() <= list.size()) {
                        //没有数据了
                        if (list.size() > 3) {
                            view_footer.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setEnableLoadMore(false);//禁止加载
                    }

                    lyEmpty.setVisibility(View.GONE);
                    refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }
                // Ends whichever refresh or load-more animation is running.
                mCardAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();//传入false表示加载失败
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }

            @Override
            public void fail(String result, int code, String header) {
                // Steps back only when this failed page is still the one current points to: if
                // page 3 fails with current at 3, current returns to 2 so the next load-more asks
                // for page 3 again. Failures of page 1, including reloads from setUserVisibleHint,
                // leave current alone.
                if (pageCurrent > 1 && pageCurrent == current) {
                    current--;
                }
                refreshLayout.finishLoadMore();//传入false表示加载失败
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are tagged with the class's simple name, which both CardFragment pages share,
        // and this cancels by that tag.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
