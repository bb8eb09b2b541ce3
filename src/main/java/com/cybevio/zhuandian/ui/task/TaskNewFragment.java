/*
 * Shows a pageable task list whose header holds a notice bar, and lets the user book a task or
 * open its details. onCreateView wires the views and starts the first load. onRefreshLoad drives
 * every fetch: it refreshes the notice through getTaskNotice, then fills the list it shares with
 * TaskNewAdapter. Pull-to-refresh and load-more set current and size before calling it, and a
 * failed load-more steps current back. A successful booking from getAnim or taskBooks calls
 * setUserVisibleHint(true), which reloads every row loaded so far as a single page.
 */
package com.cybevio.zhuandian.ui.task;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskNewAdapter;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.dialog.TaskNoticeDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.ITaskBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.model.bean.TasksAnswerNoticeBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.SkipToPageUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The gson used to parse responses is not declared here, so it comes from BaseFragment.
 */
public class TaskNewFragment extends BaseFragment{

    ListView mListview;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout lyEmpty;
    SmartRefreshLayout refreshLayout;
    FrameLayout llBg;
    /**
     * 1-based page of the last request; onLoadMore raises it before the request is sent.
     */
    private int current = 1;//起始页  如0或1代表第一页
    /**
     * Rows per request. onRefresh and onLoadMore reset it to 40; setUserVisibleHint multiplies it
     * by current without storing the product.
     */
    private int size = 40;
    private TaskNewAdapter mTaskNewAdapter;
    private View view_footer;
    /**
     * The same list instance is handed to TaskNewAdapter, so changes made here show once
     * notifyDataSetChanged runs.
     */
    private List<TaskBean> list;
    private Dialog paipaiDialog;
    private ImageView shopImg;
    /**
     * Row picked through the adapter's add callback; getAnim and its deposit dialog read the row
     * from here.
     */
    private int position;
    private RelativeLayout parentView;
    private ISubjectService subjectService;
    LinearLayout ly_task_notice;
    TextView tv_task_notice;
    /**
     * Text from the last non-empty notice response; the header click shows it only once it is set.
     */
    private String noticeContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_list, null);
        // Adds the notice header before setAdapter runs below, the order that older ListView
        // versions require for header views.
        fingById(view);

        view_footer = View.inflate(getActivity(), R.layout.view_footer, null);
        subjectService = SubjectServiceImpl.getInstance();
        list = new ArrayList<>();
        mTaskNewAdapter = new TaskNewAdapter(getActivity(), list);

        mListview.addFooterView(view_footer);
        // INVISIBLE rather than GONE keeps the footer's space; onRefreshLoad shows it only when a
        // list of more than three rows is fully loaded.
        view_footer.setVisibility(View.INVISIBLE);
        mListview.setAdapter(mTaskNewAdapter);

        mTaskNewAdapter.notifyDataSetChanged();
        lyEmpty.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page of 40, e.g. from 2 to 3 after two pages have loaded.
                current += 1;
                size = 40;
                onRefreshLoad(current, size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                size = 40;
                // Turns load-more back on, since onRefreshLoad switches it off once every row is
                // loaded.
                refreshLayout.setEnableLoadMore(true);
                onRefreshLoad(current, size);
            }
        });
        // First load: page 1 with 40 rows, which also fetches the notice.
        onRefreshLoad(current, size);
        mTaskNewAdapter.setListener(mAddClickListener);
        return view;
    }

    /**
     * 获取新手作答通知
     */
    private void getTaskNotice() {
        // The class name is the tag that onDestroy cancels requests by.
        subjectService.tasksAnswerNotice(this.getClass().getSimpleName(), "1", "0", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                BaseResponse<TasksAnswerNoticeBean> response = gson.fromJson(data, new TypeToken<BaseResponse<TasksAnswerNoticeBean>>() {
                }.getType());
                //任务通知内容为空的时候 隐藏 悬浮条
                if (response == null || response.data == null || TextUtils.isEmpty(response.data.getNotice())) {
                    ly_task_notice.setVisibility(View.GONE);
                    return;
                }

                // Kept for the header click, which shows this text in TaskNoticeDialog.
                noticeContent = response.data.getNotice();
                ly_task_notice.setVisibility(View.VISIBLE);
                if (mTaskNewAdapter != null) {
                    // Tells the adapter the notice bar is showing and redraws the rows.
                    mTaskNewAdapter.setNoticeShow(true);
                    mTaskNewAdapter.notifyDataSetChanged();
                }
                // The title is fixed text; only the body comes from the response.
                tv_task_notice.setText("新手作答须知");
            }

            @Override
            public void fail(String json, int code, String message) {
                ly_task_notice.setVisibility(View.GONE);
            }
        });
    }

    private void getAnim() {
        // A positive deposit first asks for confirmation in a bottom dialog whose button books the
        // task; a null or zero deposit books at once.
        if (list.get(position).getDeposit() != null && list.get(position).getDeposit() > 0) {
            paipaiDialog = BottomDialog.getPaiPaiDialog1(getActivity(), list.get(position), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    taskBooks(position);
                }
            });
            paipaiDialog.show();
        } else {
            taskBooks(position);
        }
    }

    private void taskBooks(final int position) {
        subjectService.taskBooks(list.get(position).getTaskId(), 0.0, 0.0, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                // Closes the deposit dialog only if it was opened; a failed booking leaves it open
                // and shows a toast.
                if (paipaiDialog != null && paipaiDialog.isShowing()) {
                    paipaiDialog.dismiss();
                }
                // Reuses the visibility hook to reload every row loaded so far after the booking.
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
            if (subjectService != null) {
                // Folds every loaded page into one request: after three pages of 40, page 1 is
                // fetched with 120 rows, so the rows already seen are reloaded in one call. size
                // and current stay, so the next load-more goes on from page 4.
                int newSize = size * current;
                onRefreshLoad(1, newSize);
            }
        }
    }

    private void onRefreshLoad(final int mCurrent, final int pageSize) {
        // Hidden at the start of each request and shown again only if this response reaches the
        // end of the data.
        view_footer.setVisibility(View.INVISIBLE);
        // The notice is fetched again with every load, load-more included.
        getTaskNotice();
        subjectService.getTaskList(this.getClass().getSimpleName(), 1, 0, mCurrent, pageSize, 0.0, 0.0, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                ITaskBean bean = gson.fromJson(json, ITaskBean.class);
                // Page 1 replaces the list and later pages append, so a refresh or the folded
                // reload after a booking starts from an empty list.
                if (mCurrent == 1) {
                    list.clear();
                }
                list.addAll(bean.getData().getRecords());

                // The empty view and a white background show when no rows are held; otherwise the
                // gray background is used.
                if (list.size() == 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    llBg.setBackgroundColor(AppCtxUtils.getContext().getResources().getColor(R.color.white));
                } else {
                    lyEmpty.setVisibility(View.GONE);
                    llBg.setBackgroundColor(AppCtxUtils.getContext().getResources().getColor(R.color.gray_man_bg));
                }

                // End of data is reached when the server's total is no more than the rows held.
                // For example, with a total of 85, pages of 40, 40 and 5 reach it, and load-more
                // stays off until the next onRefresh.
                if (bean.getData().getTotal() <= list.size()) {
                    if (list.size() > 3) {
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
                mTaskNewAdapter.notifyDataSetChanged();
                // Both are finished because the same callback serves pull-to-refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void fail(String json, int code, String message) {
                // Undoes the increment from onLoadMore. A failed page-1 load leaves current as it
                // is, since no increment preceded it.
                if (mCurrent > 1) {
                    current--;
                }
                ToastUtil.showMsg(getActivity(), code, message, true);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    TaskNewAdapter.AddClickListener mAddClickListener = new TaskNewAdapter.AddClickListener() {
        @Override
        public void add(int position) {
            // Stored in the field because getAnim and its dialog click read the row from there.
            TaskNewFragment.this.position = position;
            getAnim();
        }

        @Override
        public void onItemClick(int position) {
            // Positions past the end of the list are ignored.
            if (list != null && list.size() > position) {
                // A locked row with tips shows them in OkDialog; a locked row without tips still
                // opens the details page.
                if (list.get(position) != null && list.get(position).isLock() && !TextUtils.isEmpty(list.get(position).getLockTips())) {
                    OkDialog dialog = new OkDialog(getActivity());
                    dialog.setValue(list.get(position).getLockTips());
                    dialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TYPE", "日常任务");
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, list.get(position));
                    SkipToPageUtil.toTaskDetail(getActivity(), bundle);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests carrying the class-name tag, which is the tag given to getTaskList and
        // tasksAnswerNotice.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }

    private void fingById(View view){
        mListview = view.findViewById(R.id.mListview);
        ivEmpty = view.findViewById(R.id.iv_empty);
        tvEmpty = view.findViewById(R.id.tv_empty);
        lyEmpty = view.findViewById(R.id.ly_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        llBg = view.findViewById(R.id.flBg);

        // Inflated without a parent and added to the list as its header view.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_task_notice, null);
        ly_task_notice = headView.findViewById(R.id.ly_task_notice);
        tv_task_notice = headView.findViewById(R.id.tv_task_notice);
        mListview.addHeaderView(headView);
        ly_task_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a notice has loaded.
                if (!TextUtils.isEmpty(noticeContent)) {
                    String title = tv_task_notice.getText().toString();
                    TaskNoticeDialog noticeDialog = new TaskNoticeDialog(getActivity());
                    noticeDialog.setData(title, noticeContent);
                    noticeDialog.show();
                }
            }
        });
    }

}
