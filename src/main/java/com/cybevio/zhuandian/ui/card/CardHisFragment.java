/*
 * Shows a paged history list of cards with pull-to-refresh and load-more, following the same
 * paging flow as CardFragment. The difference is that requests go through benefits, responses are
 * parsed as IBenefitsBean1 with records directly under data, and no placeholder entry is added.
 * pagerType picks the empty-state text and is passed to the adapter, so setType must run before
 * onCreateView.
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
import com.cybevio.zhuandian.adapter.CardHisAdapter;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IBenefitsBean1;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class CardHisFragment extends BaseFragment {
    private ISubjectService subjectService;
    private CardHisAdapter mCardAdapter;
    ListView mRecyclerView;
    TextView tvEmpty;
    LinearLayout lyEmpty;
    /**
     * 1-based number of the last page requested; refresh resets it, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int current = 1;
    private int size = 10;
    private List<IBenefitsBean1.BenefitsBean> list;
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
        list = new ArrayList<>();
        subjectService = SubjectServiceImpl.getInstance();
        lyEmpty.setVisibility(View.GONE);
        // The adapter receives the pagerType value as it stands when the view is created.
        mCardAdapter = new CardHisAdapter(getActivity(), list, pagerType);
        mRecyclerView.addFooterView(view_footer = View.inflate(getActivity(), R.layout.view_footer, null));

        view_footer.setVisibility(View.INVISIBLE);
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
        search(current, size);
        // Type 1 gets one empty-state message and every other type gets the other.
        if (pagerType == 1) {
            tvEmpty.setText("暂无使用记录");
        } else {
            tvEmpty.setText("暂无失效卡券");
        }
        return view;
    }

    public void setType(int type) {
        pagerType = type;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads all pages loaded so far as one page-1 request of current * size items; a call
        // before onCreateView is stopped by the null check in search.
        if (isVisibleToUser) {
            //刷新
            search(1, current * size);
        }
    }

    private void search(int pageCurrent, int pageSize) {
        if (subjectService == null) {
            return;
        }
        view_footer.setVisibility(View.INVISIBLE);
        subjectService.benefits(getClass().getSimpleName(), pagerType, pageCurrent, pageSize, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // A first-page response replaces the list and any other page appends to it.
                if (pageCurrent == 1) {
                    list.clear();
                }
                IBenefitsBean1 IBenefitsBean = gson.fromJson(result, IBenefitsBean1.class);
                // The list is filled before the activity check, so that check only guards the view
                // updates below.
                list.addAll(IBenefitsBean.getData().getRecords());
                if (getActivity() == null) {
                    return;
                }
                if (list.size() == 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_man_bg));
                } else {
                    // End of data is when this page returned no records or total is no greater
                    // than list.size(). Load-more is then turned off, and the footer is shown only
                    // when the list holds more than 3 items.
                    if (IBenefitsBean.getData().getRecords().size() == 0
                            || IBenefitsBean.getData().getTotal() <= list.size()) {
                        if (list.size() > 3) {
                            view_footer.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setEnableLoadMore(false);//禁止加载
                    }
                    lyEmpty.setVisibility(View.GONE);
                    refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }
                mCardAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();//传入false表示加载失败
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }

            @Override
            public void fail(String result, int code, String header) {
                // Steps back only when this failed page is still the latest one requested, so the
                // next load-more asks for the same page again.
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
        // Cancels requests carrying this class's simple name, the tag search uses for every
        // request.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
