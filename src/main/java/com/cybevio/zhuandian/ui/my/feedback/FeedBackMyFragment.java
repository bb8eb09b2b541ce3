/*
 * Shows feedback records as a paged list that supports pull-to-refresh and load-more, fetched
 * through the subject service's ticketsMy call. onCreateView binds the views and builds the
 * adapter over a shared list, and init then wires item clicks and the refresh listeners. Every
 * fetch goes through search, which tags its request with the class's simple name so that onDestroy
 * can cancel it by the same tag. Load-more, refresh and resume all read or write the shared
 * current field and the list.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.FeedbackMyAdapter;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IFeedBackMyBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMyFragment extends BaseFragment {
    private ISubjectService subjectService;
    /**
     * The adapter is given this same list object, so search changes it in place and then notifies
     * the adapter. Assigning a new list here would leave the adapter showing stale data.
     */
    private List<IFeedBackMyBean.FeedBackMyBean> list;
    private FeedbackMyAdapter mFeedbackMyAdapter;

    private boolean isRefersh;
    /**
     * current is a 1-based page index and size is the page size. A refresh resets current to 1 and
     * load-more increments it.
     */
    private int current=1;
    private int size=10;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    TextView tvEmpty;
    LinearLayout pageEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_help, null);
        fingById(view);
        subjectService= SubjectServiceImpl.getInstance();
        // The list must exist before the adapter is built, because the adapter is given the list
        // at construction.
        list=new ArrayList<>();
        mFeedbackMyAdapter=new FeedbackMyAdapter(getActivity(), list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mFeedbackMyAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 15), DisplayUtil.dip2px(getActivity(), 12), 0));
        // init must run after fingById and the adapter setup, because it uses tvEmpty, the adapter
        // and refreshLayout.
        init();
        return view;
    }


    private void init(){
        tvEmpty.setText("当前没有反馈");
        isRefersh=true;
        mFeedbackMyAdapter.setRecyclerItemClickListener(new FeedbackMyAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                // position is used to index list directly, so list must match what the adapter
                // shows. The record id is passed to the detail screen as a string.
                bundle.putString(ConstantUtil.PARAM_DATA,list.get(position).getId()+"");
                gotoIntent(FeedbackDetailActivity.class,bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before requesting it and appends the results. A failed
                // request rolls current back.
                current++;
                search(current,size,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current=1;
                search(current,size,true);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, reloads page 1 with a size of current*size so every page loaded so far comes
        // back in one request and replaces the list. For example, after two load-mores current is
        // 3, so records 1-30 are fetched; the current field itself is not reset here.
        search(1,(int)current*size,true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * These parameters shadow the fields current and size, which is why fail reaches the field as
     * FeedBackMyFragment.this.current.
     */
    private void search(int current,int size,boolean refresh){
        isRefersh=refresh;
        subjectService.ticketsMy(this.getClass().getSimpleName(),current,size,new HttpRequestResponseListener.ResponseResult(){
            @Override
            public void success(String result) {
                IFeedBackMyBean bean=gson.fromJson(result,IFeedBackMyBean.class);
                // When records are null or empty, the list is left unchanged, even on a refresh,
                // and only the empty-page and load-more state below are updated.
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    if (refresh) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getRecords());
                    mFeedbackMyAdapter.notifyDataSetChanged();
                }
                if (list.size() == 0) {
                    pageEmpty.setVisibility(View.VISIBLE);
                } else {
                    pageEmpty.setVisibility(View.GONE);
                }
                // Load-more stays enabled while the server total exceeds the items held. For
                // example, with a total of 25, holding 10 after page 1 keeps it on, and holding 25
                // after page 3 turns it off.
                if (bean.getData().getTotal() > list.size()) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner is left running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void fail(String result, int resultCode, String exceptionMessage) {
                // Only a load-more rolls back its increment. A refresh, including the one run from
                // onResume, leaves current unchanged on failure.
                if (!refresh) {
                    FeedBackMyFragment.this.current--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
    private void fingById(View view) {
        tvEmpty= (TextView) view.findViewById(R.id.tv_empty);
        pageEmpty= (LinearLayout) view.findViewById(R.id.page_empty);
        mRecyclerView= (RecyclerView) view.findViewById(R.id.mRecyclerView);
        refreshLayout= (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same simple-name tag that search passes to ticketsMy, so pending requests for
        // this fragment are cancelled.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());//取消所有这个类
    }
}
