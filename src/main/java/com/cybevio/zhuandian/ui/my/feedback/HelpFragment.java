/*
 * Shows a pull-to-refresh list of help categories and opens the question list for the tapped
 * category. onCreateView binds the views, builds the list that backs the adapter, then calls init,
 * which wires the refresh and item-click listeners and starts the first load. searchData refills
 * that same list from the categories response, and both of its callbacks end the refresh spinner.
 * Every request is tagged with the class's simple name, so onDestroy can cancel any still pending.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.HelpAdapter;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ICategoriesBean;
import com.cybevio.zhuandian.model.bean.CategoriesBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment {
    private HelpAdapter mHelpAdapter;
    /**
     * This exact instance is handed to HelpAdapter, and searchData only clears and refills it in
     * place. Assigning a new list would leave the adapter drawing the old one.
     */
    private List<CategoriesBean> list;
    private ISubjectService subjectService;
    RecyclerView mRecyclerView;
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, null);
        // Views must be bound before the RecyclerView and refreshLayout are used below, otherwise
        // these fields are still null.
        fingById(view);
        subjectService = SubjectServiceImpl.getInstance();
        list = new ArrayList<>();
        mHelpAdapter = new HelpAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mHelpAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 15), DisplayUtil.dip2px(getActivity(), 12), 0));
        // init runs only after the adapter exists, because it registers a click listener on
        // mHelpAdapter and then loads data into the list.
        init();
        return view;
    }

    private void init() {
        // Only pull-down refresh is active; the finishLoadMore calls in the callbacks have no
        // paging to stop.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchData();
            }
        });
        mHelpAdapter.setRecyclerItemClickListener(new HelpAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter draws, so the bean sent matches the
                // tapped row; putSerializable needs CategoriesBean to be Serializable.
                bundle.putSerializable(ConstantUtil.PARAM_DATA, list.get(position));
                gotoIntent(HelpQuestionActivity.class, bundle);
            }
        });
        searchData();
    }

    private void searchData() {
        // The tag is "HelpFragment", the same string onDestroy passes to requestCancel.
        subjectService.categories(getClass().getSimpleName(), 21, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                // The list is cleared before parsing, so if getData() returns null the list is
                // left empty.
                list.clear();
                ICategoriesBean iCategoriesBean = gson.fromJson(json, ICategoriesBean.class);
                if (iCategoriesBean.getData() != null) {
                    list.addAll(iCategoriesBean.getData());
                }
                mHelpAdapter.notifyDataSetChanged();
                // On the first load no refresh is in progress, so finishing it is just a no-op for
                // the spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void fail(String url, int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Failure leaves the list untouched, so rows from the last good load stay visible.
                ToastUtil.showMsg(getActivity(), code, msg, true);
            }
        });
    }

    private void fingById(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
