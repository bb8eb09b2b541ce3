/*
 * Shows a paged list of task-history records with pull-to-refresh and load-more, filtered by a
 * date range, a state and an audit value. onCreateView builds the list, empty view and footer,
 * then setOnClick wires the refresh listener and item clicks and starts the first load. Every load
 * goes through onRefreshLoad, which calls getTaskResponses tagged with the class's simple name.
 * Its success callback parses the JSON, replaces or appends to the shared list, and updates the
 * empty view, footer and load-more switch. The fields current and size hold the paging position
 * shared by refresh, load-more, filter changes and visibility reloads, and onDestroy cancels
 * requests under the same tag.
 */
package com.cybevio.zhuandian.ui.task.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskHistoryAdapter;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ITaskHistoryBean;
import com.cybevio.zhuandian.model.bean.TaskHisBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskHistoryFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;
    private ListView xListView;
    private TaskHistoryAdapter mPaiPaiTaskHistoryAdapter;
    private View view_footer;
    /**
     * Backing list owned by this fragment and shared with the adapter, so changes show only after
     * notifyDataSetChanged.
     */
    private List<TaskHisBean> list;
    /**
     * 1-based number of the last requested page: load-more advances it, while refresh and
     * onRefreshSel reset it to 1.
     */
    private int current = 1;
    private int size = 10;
    private ISubjectService subjectService;

    private LinearLayout ly_empty;
    private TextView tv_empty;

    /**
     * Filter values passed unchanged to every request; they stay null until onRefreshSel sets
     * them.
     */
    private Integer state;
    private String minParticipateInDate, maxParticipateInDate;
    private Integer audit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.task_list, null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        view_footer = View.inflate(getActivity(), R.layout.view_footer, null);

        list = new ArrayList<>();
        subjectService = SubjectServiceImpl.getInstance();

        xListView = view.findViewById(R.id.mListview);
        ly_empty = view.findViewById(R.id.ly_empty);
        ly_empty.setVisibility(View.GONE);
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无任务记录");

        mPaiPaiTaskHistoryAdapter = new TaskHistoryAdapter(getActivity(), list);
        xListView.addFooterView(view_footer);
        // The footer starts hidden and is shown only once every record is loaded and more than
        // four rows are listed.
        view_footer.setVisibility(View.INVISIBLE);
        xListView.setAdapter(mPaiPaiTaskHistoryAdapter);
        mPaiPaiTaskHistoryAdapter.notifyDataSetChanged();

        /**
         * 加载监听
         */
        setOnClick();

        return view;
    }

    private void setOnClick() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back in fail, so a failed
                // load-more retries that page on the next pull.
                current++;
                size = 10;
                onRefreshLoad(current, size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                size = 10;
                refreshLayout.setEnableLoadMore(true);
                onRefreshLoad(current, size);
            }
        });

        // The first load runs as soon as the listeners are set, with page 1 and size 10.
        onRefreshLoad(current, size);

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond list.size() belong to the footer row, so clicks on it are
                // ignored.
                if (position >= list.size()) {
                    return;
                }

                startActivity(new Intent(getActivity(), TaskHistoryDetailActivity.class)
                        .putExtra(ConstantUtil.PARAM_DATA, list.get(position)));
            }
        });

    }

    /**
     * 数据加载
     *
     * @param current  页码
     * @param pageSize 每页条数
     */

    private void onRefreshLoad(final int current, final int pageSize) {
        // Without a created view there is nothing to fill, since the callbacks touch the list
        // views.
        if (xListView == null) {
            return;
        }

        subjectService.getTaskResponses(getClass().getSimpleName(), current, pageSize, minParticipateInDate, maxParticipateInDate, state, audit, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String message) {
                ITaskHistoryBean taskHis = gson.fromJson(message, ITaskHistoryBean.class);

                // Page 1 replaces the list and later pages append. A visibility reload also asks
                // for page 1, with a larger size, so it replaces the list too.
                if (current == 1) {
                    list.clear();
                }

                list.addAll(taskHis.getData().getRecords());

                if (list.size() == 0) {
                    ly_empty.setVisibility(View.VISIBLE);
                } else {
                    ly_empty.setVisibility(View.GONE);
                }
                view_footer.setVisibility(View.INVISIBLE);
                // 不允许上拉的时候添加footer
                if (taskHis.getData().getTotal() <= list.size()) {

                    if (list.size() > 4) {
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
                // Both finish calls run because the same callback serves both refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mPaiPaiTaskHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error, int code, String message) {
                // The page is rolled back only if the failed page is still the field's current
                // page, so a late failure arriving after a refresh reset to 1 does not decrement
                // it. Page 1 is never rolled back.
                if (current > 1 && TaskHistoryFragment.this.current == current) {
                    TaskHistoryFragment.this.current--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Stores the new filters and reloads from page 1. Load-more is re-enabled because the previous
     * result may have turned it off.
     */
    public void onRefreshSel(String minParticipateInDate, String maxParticipateInDate, Integer state, Integer audit) {
        this.minParticipateInDate = minParticipateInDate;
        this.maxParticipateInDate = maxParticipateInDate;
        this.state = state;
        this.audit = audit;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        onRefreshLoad(current, size);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != xListView) {
            // On becoming visible, every page loaded so far is refetched as one page of size
            // current*size. For example, current 3 with size 10 gives size 30. The current and
            // size fields are kept, so the next load-more continues after the last loaded page.
            onRefreshLoad(1, current * size);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests with the same tag that onRefreshLoad uses.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
