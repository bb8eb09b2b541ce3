/*
 * Shows a paged grid of prizes for one category and opens a prize's details on tap. onCreateView
 * sets up the grid with a footer and loads page 1. Pull-to-refresh resets current to 1 and
 * load-more advances it, and both go through searchData. Each success replaces the list on page 1
 * or appends to it, ends the refresh animations, turns load-more off once all records are in, and
 * reports the list size to an optional ResultListener. A failed request steps current back by one.
 */
package com.cybevio.zhuandian.ui.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.PrizeAdapter;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IPrizeBean;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class PrizeFragment extends BaseFragment {
    GridViewWithHeaderAndFooter mRecyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout lyEmpty;
    ImageView ivEmpty;
    TextView tvEmpty;

    private View view;
    private View view_footer;
    private PrizeAdapter prizeAdapter;
    private List<PrizeBean> list;
    /**
     * One-based page number sent with the next request.
     */
    private int current = 1;
    private int size = 100;
    /**
     * Category read from the fragment arguments and sent with every request.
     */
    private int category;

    private ISubjectService subjectService;
    private ResultListener mResultListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_prize, null);
        mRecyclerView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.mRecyclerView);
        ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        lyEmpty = (LinearLayout) view.findViewById(R.id.ly_empty);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        list = new ArrayList<>();
        // Arguments must be set before the view is created; the category is 0 when the key is
        // absent.
        category = getArguments().getInt(ConstantUtil.PARAM_DATA,0);
        view_footer = View.inflate(getActivity(), R.layout.view_prize_footer, null);
        subjectService = SubjectServiceImpl.getInstance();
        prizeAdapter = new PrizeAdapter(getActivity(), list);
        // Kept invisible, though still laid out, until the last page is reached with more than
        // nine items.
        view_footer.setVisibility(View.INVISIBLE);
        mRecyclerView.addFooterView(view_footer);
        mRecyclerView.setAdapter(prizeAdapter);
        prizeAdapter.notifyDataSetChanged();

        lyEmpty.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; fail steps it back so a retry asks for the same
                // page.
                current++;
                searchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the success callback clears the list; load-more is re-enabled
                // because an earlier last page may have turned it off.
                current = 1;
                refreshLayout.setEnableLoadMore(true);
                searchData();
            }
        });

        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the footer view also receives clicks
                if(position >= list.size()) return;
                Bundle bundle = new Bundle();
                // Passed as an int, which PrizeDetailActivity reads when no String extra is
                // present.
                bundle.putInt(ConstantUtil.PARAM_DATA, list.get(position).getId());
                gotoIntent(PrizeDetailActivity.class, bundle);
            }
        });
        AppLog.e("PrizeFragment 3333333333333333333");

        searchData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.e("奖品列表刷新 onResume");
    }

    /**
     * autoRefresh goes through onRefresh, so this reloads from page 1; it does nothing before
     * onCreateView has set refreshLayout.
     */
    public void refreshData(){
        if(refreshLayout != null) refreshLayout.autoRefresh();
    }

    private void searchData() {
        // Does nothing until onCreateView has inflated the footer.
        if(view_footer == null) return;
        view_footer.setVisibility(View.INVISIBLE);
        boolean isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
        subjectService.prizes(getClass().getSimpleName(), category, current, size, isLogin, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String jsonObject) {
                IPrizeBean bean = gson.fromJson(jsonObject,IPrizeBean.class);
                // Page 1 replaces the list; later pages append to it.
                if(current == 1){
                    list.clear();
                }
                list.addAll(bean.getData().getRecords());
                prizeAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The last page is reached when a page comes back empty or the list holds the
                // total. For example, with total 25 and size 100, page 1 returns 25 records and 25
                // <= 25, so load-more is turned off, and since 25 > 9 the footer shows.
                if(bean.getData().getRecords().size()==0 || bean.getData().getTotal() <= list.size()){
                    if(list.size()>9){
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
                if(mResultListener != null) mResultListener.onResilt(list.size());
            }

            @Override
            public void fail(String jsonObject, int stateCode, String message) {
                // Undo the page advance so the next load-more retries the same page.
                current--;
                ToastUtil.showMsg(getActivity(), stateCode, message, true);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            AppLog.e("奖品列表刷新 onHiddenChanged");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests under this class's simple-name tag, the one given to prizes.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }

    public void setResultListener(ResultListener listener){
        mResultListener = listener;
    }

    /**
     * Notified with the number of prizes held in the list after each successful load.
     */
    public interface ResultListener{
        void onResilt(int size);

    }
}
