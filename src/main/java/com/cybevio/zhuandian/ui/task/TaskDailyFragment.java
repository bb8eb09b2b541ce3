/*
 * Shows a pull-to-refresh, load-more list of tasks of type 2 for one sub-module, with a header row
 * that opens notice text fetched alongside each list load. onCreateView builds the views, wires
 * the refresh callbacks and the adapter listener, and makes the first request. Every later load
 * goes through onRefreshLoad, which also refetches the notice. Paging state lives in current and
 * size, and the tapped row is kept in position so the deposit dialog and taskBooks can read it
 * later. A successful booking calls setUserVisibleHint(true) to reload every page already shown in
 * one request.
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
import com.cybevio.zhuandian.adapter.TaskDailyAdapter;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.dialog.OkDialog2;
import com.cybevio.zhuandian.dialog.TaskNoticeDialog;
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

public class TaskDailyFragment extends BaseFragment {

    ListView xListview;

    ImageView ivEmpty;
    TextView tvEmpty, tvEmpty2;
    LinearLayout lyEmpty;
    SmartRefreshLayout refreshLayout;

    private ISubjectService subjectService;
    private List<TaskBean> list;
    private TaskDailyAdapter mTaskDailyAdapter;
    /**
     * current is the page number sent as the request's offset and starts at 1. Multiplied by size
     * it gives the number of rows already loaded, which setUserVisibleHint and ingoreEvent use to
     * reload them all at once.
     */
    private int current = 1;
    private int size = 40;
    /**
     * Index of the row whose add action was last tapped. add() sets it before getAnim reads it,
     * and the deposit dialog's confirm click reads it again later.
     */
    private int position;
    private Dialog paipaiDialog;
    private Dialog pcDialog;
    private View view_footer;
    /**
     * Sent with both the task list and the notice requests. It stays 0 unless setSubModule is
     * called before onCreateView triggers the first load.
     */
    private int subModule;
    LinearLayout ly_task_notice;
    TextView tv_task_notice;
    /**
     * Last non-empty notice received. It is not cleared when a later request fails or returns no
     * notice; the header is only hidden then.
     */
    private String noticeContent;
    private OkDialog2 okDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_d_list, null);
        view_footer = View.inflate(getActivity(), R.layout.view_footer, null);

        fingById(view);

        subjectService = SubjectServiceImpl.getInstance();
        list = new ArrayList<>();
        mTaskDailyAdapter = new TaskDailyAdapter(getActivity(), list);


        // The header (added in fingById) and this footer are attached before setAdapter, which
        // older platform versions require. INVISIBLE keeps the footer's space in the layout while
        // it is hidden.
        xListview.addFooterView(view_footer);
        view_footer.setVisibility(View.INVISIBLE);
        xListview.setAdapter(mTaskDailyAdapter);
        mTaskDailyAdapter.notifyDataSetChanged();

        lyEmpty.setVisibility(View.GONE);

        // The confirm button goes through getAnim, so the deposit check still applies before
        // booking.
        pcDialog = BottomDialog.getOkandCancelDialog(getActivity(), "此任务只能在电脑上参与<br/>确定领取？", new View.OnClickListener() {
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

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                current++;
                // size is reset to 40 on both paths, so the page length always matches what
                // setUserVisibleHint multiplies by.
                size = 40;
                onRefreshLoad(current, size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since a load that reached the server total switched it
                // off.
                refreshlayout.setEnableLoadMore(true);
                current = 1;
                size = 40;
                onRefreshLoad(current, size);
            }
        });

        onRefreshLoad(current, size);

        mTaskDailyAdapter.setListener(mAddClickListener);
        return view;
    }


    private void getTaskNotice(){
        // The request carries the same class-name tag that onDestroy cancels.
        subjectService.tasksAnswerNotice(getClass().getSimpleName(), "2", String.valueOf(subModule), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String message) {
                BaseResponse<TasksAnswerNoticeBean> user = gson.fromJson(message, new TypeToken<BaseResponse<TasksAnswerNoticeBean>>() {
                }.getType());

                // The header appears only when a non-empty notice arrives, and the adapter is told
                // so it can account for it.
                if(user != null && user.data != null && !TextUtils.isEmpty(user.data.getNotice())){
                    noticeContent = user.data.getNotice();
                    ly_task_notice.setVisibility(View.VISIBLE);

                    if(mTaskDailyAdapter != null) {
                        mTaskDailyAdapter.setNoticeShow(true);
                        mTaskDailyAdapter.notifyDataSetChanged();
                    }

                    // The header title is a per-module label plus a fixed suffix; any subModule
                    // other than 1, 2 or 3 leaves only the suffix.
                    String module = "";
                    if(subModule == 1){
                        module = "简单";
                    }else if(subModule == 2){
                        module = "乐调";
                    }else if(subModule == 3){
                        module = "聚调";
                    }

                    tv_task_notice.setText(module + "作答须知");

                }else {
                    ly_task_notice.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String message, int code, String error) {
                ly_task_notice.setVisibility(View.GONE);
            }
        });
    }


    public void setSubModule(int subModule){
        this.subModule = subModule;
    }

    private void getAnim() {
        // A null or zero deposit books at once. A positive deposit first shows a dialog built from
        // the task, and booking then happens only from its confirm click.
        if (list.get(position).getDeposit() != null && list.get(position).getDeposit() > 0) {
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

    TaskDailyAdapter.AddClickListener mAddClickListener = new TaskDailyAdapter.AddClickListener() {
        @Override
        public void add(int position) {
            TaskDailyFragment.this.position = position;
            getAnim();
        }

        @Override
        public void onItemClick(int position) {

            // Ignores a tap whose index is beyond the current list.
            if(list != null && list.size() > position) {
                // A locked task with tips shows them and stops. A locked task with empty tips
                // falls through and opens the detail page like an unlocked one.
                if(list.get(position) != null && list.get(position).isLock()){
                    //任务处于锁定状态
                    if(!TextUtils.isEmpty(list.get(position).getLockTips())){
                        OkDialog okDialog = new OkDialog(getActivity());
                        okDialog.setValue(list.get(position).getLockTips());
                        okDialog.show();
                        return;
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("PARAM_TYPE", "日常任务");
                bundle.putSerializable(ConstantUtil.PARAM_DATA, list.get(position));
                SkipToPageUtil.toTaskDetail(getActivity(), bundle);
            }

        }

        @Override
        public void ingoreEvent(int index) {
            // Only index 0 triggers a reload. It asks for page 1 with current * size rows, for
            // example 80 rows at page 2 with size 40, so the whole list is replaced.
            if(index == 0){
                //刷新一下
                onRefreshLoad(1, current * size);
            }
        }

    };

    private void taskBooks(int position) {
        // Both coordinates are passed as 0.00, as in the list request.
        subjectService.taskBooks(list.get(position).getTaskId(), 0.00, 0.00, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String message) {
                // Dismisses the deposit dialog if this booking came from it; the no-deposit path
                // opens no dialog.
                if (paipaiDialog != null && paipaiDialog.isShowing()) {
                    paipaiDialog.dismiss();
                }
                setUserVisibleHint(true);//参与任务成功，刷新列表
            }

            @Override
            public void fail(String message, int code, String error) {
                ToastUtil.showMsg(getActivity(), code, error, true);
            }
        });
    }

    private void onRefreshLoad(final int offset, final int limit) {
        // setUserVisibleHint can run before onCreateView has found the views. In that case this
        // returns without sending a request.
        if (xListview == null || subjectService == null) return;

        getTaskNotice();

        view_footer.setVisibility(View.INVISIBLE);
        subjectService.getTaskList(getClass().getSimpleName(), 2, subModule, offset, limit, 0.00, 0.00, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String message) {
                ITaskBean data = gson.fromJson(message, ITaskBean.class);
                // Page 1 replaces the list and any other offset appends. The widened reloads from
                // setUserVisibleHint and ingoreEvent also pass offset 1, so they replace too.
                if (offset == 1)
                    list.clear();
                list.addAll(data.getData().getRecords());
                if (list.size() == 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    String error = data.getMsg();
                    // The empty-state message may hold two parts split by ";;". "a;;b" puts a on
                    // the first line and b on the second. Without the separator, the whole message
                    // goes on the first line and the second line is hidden.
                    String [] errors = error.split(";;");
                    if(errors.length > 1){
                        tvEmpty.setText(errors[0]);
                        tvEmpty2.setText(errors[1]);
                        tvEmpty2.setVisibility(View.VISIBLE);
                    }else{
                        tvEmpty.setText(data.getMsg());
                        tvEmpty2.setVisibility(View.GONE);
                    }
                }else{
                    lyEmpty.setVisibility(View.GONE);
                }
                view_footer.setVisibility(View.INVISIBLE);
                // Once the list holds the server total, load-more is switched off. The end footer
                // shows only when there are more than 3 rows: a total of 5 with 5 loaded shows it,
                // a total of 2 does not.
                if (data.getData().getTotal() <= list.size()) {
                    if (list.size() > 3) {
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
                // Both finish calls run whichever gesture started the load, so neither spinner is
                // left running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mTaskDailyAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String message, int code, String error) {
                ToastUtil.showMsg(getActivity(), code, error, true);
                // Undoes the increment from onLoadMore so that retrying asks for the same page. A
                // failed page-1 load leaves current as it is.
                if (offset > 1) {
                    current -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when becoming visible; hiding the fragment sends nothing.
        if (isVisibleToUser) {
            // Widens the page to cover everything already loaded, so the list is rebuilt in one
            // request. With size 40 and current 3 this asks for 120 rows; size and current stay,
            // so the next load-more goes on from page 4.
            int pager = size * current;
            onRefreshLoad(1,pager);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this class's simple name, the tag used by
        // getTaskNotice and getTaskList.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

    private void fingById(View view) {
        xListview = view.findViewById(R.id.mListview);

        ivEmpty = view.findViewById(R.id.iv_empty);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty2 = view.findViewById(R.id.tv_empty2);
        lyEmpty = view.findViewById(R.id.ly_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // The header stays in the list permanently; only ly_task_notice inside it is shown or
        // hidden by getTaskNotice.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_task_notice, null);
        ly_task_notice = headView.findViewById(R.id.ly_task_notice);
        tv_task_notice = headView.findViewById(R.id.tv_task_notice);
        xListview.addHeaderView(headView);

        //作答须知点击
        ly_task_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog title is the header text that getTaskNotice set, so it matches the
                // module label shown.
                if(!TextUtils.isEmpty(noticeContent)){
                    String title = tv_task_notice.getText().toString();
                    TaskNoticeDialog dialog = new TaskNoticeDialog(getActivity());
                    dialog.setData(title, noticeContent);
                    dialog.show();
                }
            }
        });
    }
}
