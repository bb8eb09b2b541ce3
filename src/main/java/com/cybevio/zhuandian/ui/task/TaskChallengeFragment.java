/*
 * Shows a pull-to-refresh, paged list of tasks, with an optional notice header above it; a
 * first-page load can also put one extra challenge row at the top. Every load goes through
 * onRefreshLoad, which fetches the notice, then the challenge item, then the task page through
 * onRefreshLoadGet. That last step fills the list shared with the adapter and sets the footer and
 * load-more state. current and size track paging, and reloads from setUserVisibleHint or
 * ingoreEvent refetch all shown rows as one page. Tapping a row opens its detail or a lock tip,
 * and claiming a row books it, after a deposit dialog when one is due, then reloads.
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

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskChallengeAdapter;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.dialog.TaskNoticeDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.ITaskBean;
import com.cybevio.zhuandian.model.ITaskChallengeInfoBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.model.bean.TasksAnswerNoticeBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.SkipToPageUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskChallengeFragment extends BaseFragment {

    private TaskChallengeAdapter mTaskChallengeAdapter;
    private View view_footer;
    /**
     * Same instance the adapter was built with, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private List<TaskBean> list;
    /**
     * One-based page number of the last page requested; load-more raises it, refresh resets it to
     * 1, and failed or skipped load-more requests lower it again.
     */
    private int current = 1;
    private int size = 40;
    /**
     * Row index stored by the adapter's add callback; getAnim and the deposit dialog read it
     * later, so it must still index list when they run.
     */
    private int position; // adapter当前点击的位置;
    private ListView xListView;
    private TextView tv_empty;
    private ImageView iv_empty;
    private LinearLayout ly_empty;
    LinearLayout ly_task_notice;
    TextView tv_task_notice;
    private ISubjectService subjectService;
    private Dialog paipaiDialog,pcDialog;
    private double latitude,longitude;
    SmartRefreshLayout refreshLayout;
    /**
     * Stays null until a notice arrives, and the header click does nothing while it is empty.
     */
    private String noticeContent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_list,null);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        subjectService = SubjectServiceImpl.getInstance();
        view_footer = View.inflate(getActivity(), R.layout.view_footer, null);
        list = new ArrayList<TaskBean>();
        xListView = view.findViewById(R.id.mListview);
        ly_empty = view.findViewById(R.id.ly_empty);
        iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty = view.findViewById(R.id.tv_empty);
        // The empty view stays hidden until a task-list response reports a total of 0.
        ly_empty.setVisibility(View.GONE);
        //通知栏作为ListView的头部
        View header= LayoutInflater.from(getActivity()).inflate(R.layout.include_task_notice, null);
        ly_task_notice = header.findViewById(R.id.ly_task_notice);
        tv_task_notice = header.findViewById(R.id.tv_task_notice);
        xListView.addHeaderView(header);

        mTaskChallengeAdapter = new TaskChallengeAdapter(getActivity(), list);

        //列表底部的footer
        xListView.addFooterView(view_footer);
        // Kept invisible until onRefreshLoadGet finds that every record is loaded.
        view_footer.setVisibility(View.INVISIBLE);
        AppLog.e("---------极限挑战：view_footer.setVisibility(View.INVISIBLE)");

        xListView.setAdapter(mTaskChallengeAdapter);
        mTaskChallengeAdapter.notifyDataSetChanged();

        ly_task_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(noticeContent)){
                    String title = tv_task_notice.getText().toString();
                    TaskNoticeDialog taskNoticeDialog = new TaskNoticeDialog(getActivity());
                    taskNoticeDialog.setData(title,noticeContent);
                    taskNoticeDialog.show();
                }
            }
        });
        // Must run after the adapter and footer exist: it starts the first load and hands the
        // adapter its click listener.
        setOnClick();
        return view;
    }


    private void getTaskNotice() {
        subjectService.tasksAnswerNotice(this.getClass().getSimpleName(), "4", "0", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                BaseResponse<TasksAnswerNoticeBean> tasksAnswerNoticeBeanBaseResponse = gson.fromJson(result, new TypeToken<BaseResponse<TasksAnswerNoticeBean>>() {
                }.getType());
                // A missing data object or a blank notice hides the header, just as a failed
                // request does.
                if (tasksAnswerNoticeBeanBaseResponse.data == null || TextUtils.isEmpty(tasksAnswerNoticeBeanBaseResponse.data.getNotice())) {
                    ly_task_notice.setVisibility(View.GONE);
                } else {
                    noticeContent = tasksAnswerNoticeBeanBaseResponse.data.getNotice();
                    ly_task_notice.setVisibility(View.VISIBLE);
                    if(mTaskChallengeAdapter != null){
                        mTaskChallengeAdapter.setNoticeShow(true);
                        mTaskChallengeAdapter.notifyDataSetChanged();
                    }
                    // The header shows a fixed title, while the full notice text is kept in
                    // noticeContent for the dialog.
                    tv_task_notice.setText("淘金作答须知");
                }
            }

            @Override
            public void fail(String result, int errorCode, String msg) {
                ly_task_notice.setVisibility(View.GONE);
            }
        });
    }

    private void setOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                current++;
                // size is reset to 40 because ingoreEvent and setUserVisibleHint pass a larger
                // size only as an argument, never into the field.
                size = 40;
                onRefreshLoad(current,size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                size = 40;
                // Load-more may have been turned off when the last page arrived, so a refresh
                // turns it back on.
                refreshlayout.setEnableLoadMore(true);
                onRefreshLoad(current,size);
            }
        });

        AppLog.e("111111111111111111222222222222");
        // First load, for page 1 with 40 rows, made as soon as the listeners are in place.
        onRefreshLoad(current,size);

        //仅限电脑参与的确认对话框
        pcDialog = BottomDialog.getOkandCancelDialog(getActivity(),
                "此任务只能在电脑上参与" + "<br/>" +"确定领取？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAnim();
                        pcDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pcDialog.dismiss();
                    }
                });

        // Row clicks are routed to mAddClickListener below.
        mTaskChallengeAdapter.setListener(mAddClickListener);
    }

    TaskChallengeAdapter.AddClickListener mAddClickListener = new TaskChallengeAdapter.AddClickListener() {

        @Override
        public void add(int position) {
            TaskChallengeFragment.this.position = position;
                    getAnim();
        }

        @Override
        public void ingoreEvent(int positon) {
            if (positon == 0) {
                // Only a report for position 0 triggers a reload, and it refetches every shown row
                // as one page: with current 2 it asks for page 1 with size 80.
                onRefreshLoad(1, current * size);
            }
        }

        @Override
        public void onItemClick(int position) {
            // The index comes from the adapter and is checked against the current list size first,
            // so a list that has shrunk meanwhile cannot cause an out-of-range get.
            if (list != null && list.size() > position) {

                // A locked row shows its lock tip only when one exists; a locked row with no tip
                // falls through and opens the detail page like any other.
                if (list.get(position) != null && list.get(position).isLock() && !TextUtils.isEmpty(list.get(position).getLockTips())) {
                    OkDialog lackOfDialog = new OkDialog(getActivity());
                    lackOfDialog.setValue(list.get(position).getLockTips());
                    lackOfDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TYPE", "淘金任务");
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, list.get(position));
                    SkipToPageUtil.toTaskDetail(getActivity(), bundle);
                }
            }
        }
    };

    private TaskBean tasksChallengeInfo; // 极限挑战数据，加载第一页时放在列表最前
    /**
     * True while list[0] is the challenge row; it is cleared only by a first-page response and
     * keeps later pages' loaded count from including that row.
     */
    private boolean hasChallengeInfo;

    private void onRefreshLoad(final int mCu, final int size) {
        // Guards calls made before onCreateView has set up the views and service, such as an early
        // setUserVisibleHint.
        if (xListView == null || subjectService == null) {
            return;
        }
        // The notice is refetched on every load attempt, even one later dropped as a fast repeat.
        getTaskNotice();
        // When this counts as a fast repeat, nothing is fetched, the spinners are finished and a
        // load-more page step is undone.
        if (!ConfigUtil.isFastDoubleClick()) {
            view_footer.setVisibility(View.INVISIBLE);
            AppLog.e("---------极限挑战：view_footer.setVisibility(View.INVISIBLE)");
            subjectService.tasksChallengeInfo(this.getClass().getSimpleName(),new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String result) {
                    ITaskChallengeInfoBean iTaskChallengeInfoBean = gson.fromJson(result, ITaskChallengeInfoBean.class);
                    // Only a first-page request keeps the challenge item, flagged with
                    // setChallengeInfo(true) so it can be told apart from normal tasks.
                    if (mCu == 1 && iTaskChallengeInfoBean != null && iTaskChallengeInfoBean.getData() != null) {
                        //首页追加一个数据
                        tasksChallengeInfo = iTaskChallengeInfoBean.getData();
                        tasksChallengeInfo.setChallengeInfo(true);
                    }
                    // The task list is requested whether the challenge request succeeds or fails,
                    // so a failure there never blocks the list.
                    onRefreshLoadGet(mCu, size);
                }

                @Override
                public void fail(String result, int errorCode, String msg) {
                    onRefreshLoadGet(mCu, size);
                }
            });

        } else {
            if (mCu > 1) {
                current--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void setLocation(double mLatitude, double mLongitude) {
        // Stored values go to every later getTaskList call and stay 0.0 until this is called.
        this.latitude = mLatitude;
        this.longitude = mLongitude;
    }

    private void getAnim() {

        // A null or zero deposit books at once; any positive deposit first shows a dialog whose
        // button does the booking.
        if (list.get(position).getDeposit() != null && list.get(position).getDeposit() > 0) {
            // 需要押金时先弹出确认对话框
            paipaiDialog = BottomDialog.getPaiPaiDialog1(getActivity(), list.get(position), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskBooks(position);
                }
            });
            paipaiDialog.show();

        } else {
            taskBooks(position);
        }
    }

    private void taskBooks(int position) {

        // The booking is sent with fixed 0.0 coordinates, not the stored latitude and longitude.
        subjectService.taskBooks(list.get(position).getTaskId(), 0.0, 0.0, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {

                // The deposit dialog is closed only on success, so after a failure it stays open
                // for another try.
                if (paipaiDialog != null && paipaiDialog.isShowing()) {
                    paipaiDialog.dismiss();
                }
                // Reuses the visibility hook to reload all shown rows, so the booked task's new
                // state appears.
                setUserVisibleHint(true);// 刷新
            }

            @Override
            public void fail(String result, int errorCode, String msg) {
                ToastUtil.showMsg(getActivity(), errorCode, msg, true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // xListView is null until onCreateView runs, so a hint delivered before that only reaches
        // the superclass.
        if (isVisibleToUser && xListView != null && isVisibleToUser) {
            // Reloads every row already shown in one first-page request, so the list keeps its
            // length: with current 3 and size 40, page 1 is fetched with size 120. size and
            // current stay, so the next load-more goes on from page 4.
            AppLog.e("111111111111111111");
            onRefreshLoad(1, current * size);
        }
    }

    private void onRefreshLoadGet(int mCu, int size) {
        subjectService.getTaskList(this.getClass().getSimpleName(),4,0,mCu,size,latitude,longitude,new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // A first-page response replaces the list; later pages append to it.
                if (mCu == 1) {
                    list.clear();
                    hasChallengeInfo = false;
                }
                // tasksChallengeInfo is set only by a first-page request, so this puts the
                // challenge row at index 0, ahead of the records.
                if (tasksChallengeInfo != null) {
                    list.clear();
                    list.add(tasksChallengeInfo);
                    hasChallengeInfo = true;
                }
                ITaskBean mITaskBean = gson.fromJson(result, ITaskBean.class);
                if (mITaskBean.getData().getTotal() == 0) {
                    // A total of 0 empties the list entirely, dropping the challenge row too, and
                    // shows the empty view.
                    list.clear();
                    ly_empty.setVisibility(View.VISIBLE);
                } else {
                    list.addAll(mITaskBean.getData().getRecords());
                    ly_empty.setVisibility(View.GONE);
                }
                // Cleared after use so that a later page cannot reinsert the row and wipe the rows
                // already appended.
                tasksChallengeInfo = null;

                AppLog.e("---------极限挑战：" + list.size());

                // The challenge row is not a record, so it is left out of the count compared with
                // total. With a total of 45, page 1 gives 40 records plus the challenge row:
                // loaded is 40 and load-more stays on. Page 2 adds 5, loaded reaches 45, and
                // load-more turns off.
                int loaded = hasChallengeInfo && !list.isEmpty() ? list.size() - 1 : list.size();
                if (mITaskBean.getData().getTotal() <= loaded) {
                    // The end-of-list footer appears only when more than 4 rows are shown,
                    // challenge row included.
                    if (list.size() > 4) {
                        view_footer.setVisibility(View.VISIBLE);
                        AppLog.e("---------极限挑战：view_footer.setVisibility(View.VISIBLE)");
                    }
                    refreshLayout.setEnableLoadMore(false);
                }

                // Both spinners are finished because the same method serves refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mTaskChallengeAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String result, int errorCode, String msg) {
                ToastUtil.showMsg(getActivity(), errorCode, msg, true);
                // Moves current back one page when it is above 1, so the next load-more asks for
                // the failed page again; this also happens when a failed request was for page 1.
                if (current > 1) {
                    current--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this class's simple name, the tag used by the
        // notice, challenge-info and task-list requests; booking requests carry no such tag.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());

    }

}
