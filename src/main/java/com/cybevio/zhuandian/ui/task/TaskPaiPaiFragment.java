/*
 * Shows a second pageable task list and opens task details, or a row's lock tips, on a row click.
 * The list is fetched from getTaskList with a type argument of 3 and the fragment's latitude and
 * longitude. onCreateView calls setOnClick, which wires refresh and load-more and starts the first
 * load; onRefreshLoad then fetches pages into the list shared with TaskPaiPaiAdapter. A visibility
 * reload folds the loaded rows into one page 1 and resets current to 1. onLoadMore therefore works
 * out the next page from both current and size, and a failed load-more steps current back.
 */
package com.cybevio.zhuandian.ui.task;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskPaiPaiAdapter;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.MapDialog;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ITaskBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.SkipToPageUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskPaiPaiFragment extends BaseFragment {
    ListView mListview;
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page counted in units of size; it is reset to 1 after a folded reload.
     */
    private int current = 1;//起始页  如0或1代表第一页
    /**
     * 40 during normal paging, or the product stored by setUserVisibleHint.
     */
    private int size = 40;
    private TaskPaiPaiAdapter mPaiPaiTaskAdapter;
    private Dialog paipaiDialog;
    private int position;
    private MapDialog mMapDialog;
    private ISubjectService subjectService;
    /**
     * Sent with getTaskList and with taskBooks.
     */
    private double latitude;
    private double longitude;
    /**
     * The same instance is handed to TaskPaiPaiAdapter, so changes show after
     * notifyDataSetChanged.
     */
    private List<TaskBean> list;
    private TextView tv_empty;
    private ImageView iv_empty;
    private LinearLayout ly_empty;
    private View view_footer;
    private Dialog pcDialog;
    /**
     * Found by the same id as mListview. This reference gets the footer and adapter, and
     * onRefreshLoad returns early while it is null.
     */
    private ListView xListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_list, null);
        fingById(view);
        view_footer = View.inflate(getActivity(), R.layout.view_footer, null);
        list = new ArrayList<>();
        subjectService = SubjectServiceImpl.getInstance();
        xListView = view.findViewById(R.id.mListview);
        ly_empty = view.findViewById(R.id.ly_empty);
        iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty = view.findViewById(R.id.tv_empty);
        // The empty view stays hidden until a load returns no rows.
        ly_empty.setVisibility(View.GONE);
        mPaiPaiTaskAdapter = new TaskPaiPaiAdapter(getActivity(), list);
        // The footer is added before setAdapter, the order older ListView versions require.
        xListView.addFooterView(view_footer);
        view_footer.setVisibility(View.INVISIBLE);
        xListView.setAdapter(mPaiPaiTaskAdapter);
        setOnClick();
        mMapDialog = new MapDialog(getActivity(), R.style.MenuDialogStyle);
        mPaiPaiTaskAdapter.setListener(mAddClickListener);
        mPaiPaiTaskAdapter.notifyDataSetChanged();
        return view;
    }

    private void setOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current is counted in pages of the last request's size; the next page of 40
                // follows the rows loaded so far.
                current = current * size / 40 + 1;
                size = 40;
                onRefreshLoad(current, size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                size = 40;
                // Turns load-more back on after onRefreshLoad switched it off at the end of the
                // data.
                refreshLayout.setEnableLoadMore(true);
                onRefreshLoad(current, size);
            }
        });
        // Confirming runs getAnim and closes the dialog; cancelling only closes it.
        pcDialog = BottomDialog.getOkandCancelDialog(getActivity(), "此任务只能在电脑上参与<br/>确定领取？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAnim();
                pcDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pcDialog.dismiss();
            }
        });

        // First load: page 1 with 40 rows.
        onRefreshLoad(current, size);
    }


    private void onRefreshLoad(final int mCurrent, final int pageSize) {
        // No request is made until onCreateView has set both the list view and the service.
        if (xListView == null || subjectService == null)
            return;
        view_footer.setVisibility(View.INVISIBLE);
        subjectService.getTaskList(this.getClass().getSimpleName(), 3, 0, mCurrent, pageSize, latitude, longitude, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                ITaskBean bean = gson.fromJson(json, ITaskBean.class);
                // Page 1 replaces the list and later pages append, so folded reloads start from an
                // empty list.
                if (mCurrent == 1) {
                    list.clear();
                }
                list.addAll(bean.getData().getRecords());

                if (list.size() == 0){
                    ly_empty.setVisibility(View.VISIBLE);
                }else {
                    ly_empty.setVisibility(View.GONE);
                }

                view_footer.setVisibility(View.INVISIBLE);

                // For example, with a total of 85, pages of 40, 40 and 5 end paging; load-more
                // stays off until onRefresh.
                if (bean.getData().getTotal() <= list.size()) {
                    if (list.size() > 3){
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mPaiPaiTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String json, int code, String message) {
                // Steps back the page advanced by onLoadMore so the same page is tried again; a
                // failed page-1 load leaves current as it is.
                if (mCurrent > 1) {
                    current--;
                }
                ToastUtil.showMsg(getActivity(), code, message, true);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getAnim() {
    }


    TaskPaiPaiAdapter.AddClickListener mAddClickListener = new TaskPaiPaiAdapter.AddClickListener() {

        @Override
        public void add(int position) {
            TaskPaiPaiFragment.this.position = position;
            getAnim();
        }

        @Override
        public void onItemClick(int position) {
            if (list != null && list.size() > position) {
                if (list.get(position) != null && list.get(position).isLock() && !TextUtils.isEmpty(list.get(position).getLockTips())) {
                    OkDialog dialog = new OkDialog(getActivity());
                    dialog.setValue(list.get(position).getLockTips());
                    dialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TYPE", "拍拍任务");
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, list.get(position));
                    SkipToPageUtil.toTaskDetail(getActivity(), bundle);
                }
            }
        }

        @Override
        public void address(int position) {
        }

        @Override
        public void ingoreEvent(int position) {
            // Once the last row is gone, every page loaded so far is reloaded as one page 1.
            if (position == 0) {
                // For example, current 2 and size 40 reload 80 rows. Unlike setUserVisibleHint,
                // this leaves current and size unchanged.
                onRefreshLoad(1, current * size);
            }
        }
    };

    private void taskBooks(final int position) {
        subjectService.taskBooks(list.get(position).getTaskId(), longitude, latitude, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                if (paipaiDialog != null && paipaiDialog.isShowing()) {
                    paipaiDialog.dismiss();
                }
                // Reloads every row loaded so far through the visibility hook.
                setUserVisibleHint(true);
            }

            @Override
            public void fail(String json, int code, String message) {
                ToastUtil.showMsg(getActivity(), code, message, true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 对用户可见时触发此方法
        if (isVisibleToUser) {
            if (xListView != null) {
                // Stores the product back into size. After 3 pages of 40, size becomes 120 and
                // page 1 fetches 120 rows; onLoadMore then computes current as 1*120/40+1 = 4.
                int newSize = size *= current;
                // Paging restarts; the next load-more asks for the 40 rows after these.
                current = 1;
                // Page 1 clears the list, so the folded response replaces every row.
                onRefreshLoad(1, newSize);
            }
        }
    }

    private void fingById(View view) {
        mListview = view.findViewById(R.id.mListview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests that carry the class-name tag passed to getTaskList.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
