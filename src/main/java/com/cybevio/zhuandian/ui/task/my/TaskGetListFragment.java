/*
 * Shows the user's in-progress tasks as a paged list backed by subjectService.getTaskDoing, with
 * pull-to-refresh and load-more from SmartRefreshLayout. The fields current and size hold the page
 * number and page size of the next request; onRefreshLoad sends it, replacing the list when the
 * page is 1 and appending otherwise, and turns off load-more when a short page arrives. When the
 * fragment becomes visible, setUserVisibleHint reloads every row loaded so far in a single
 * request, and onDestroy cancels requests tagged with the class name.
 */
package com.cybevio.zhuandian.ui.task.my;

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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskGetAdapter;
import com.cybevio.zhuandian.dialog.MapDialog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ITaskBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskGetListFragment extends BaseFragment implements TaskGetAdapter.ItemClickListener{
    private List<TaskBean> list;
    private TaskGetAdapter mTaskGetAdapter;
    private ListView xListView;
    private LinearLayout ly_empty;
    private TextView tv_empty;
    private MapDialog mMapDialog;
    private double longitude;
    private double latitude;
    private RxPermissions rxPermissions;

    private ISubjectService subjectService;
    /**
     * Page number and page size of the last request; size rises above 10 only after
     * setUserVisibleHint merges the loaded pages into one.
     */
    private int current = 1;
    private int size = 10;
    boolean isShow;

    SmartRefreshLayout refreshLayout;
    private View view_footer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_list, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        view_footer = View.inflate(getActivity(), R.layout.view_footer, null);
        rxPermissions = new RxPermissions(getActivity());


        list = new ArrayList<>();
        subjectService = SubjectServiceImpl.getInstance();
        xListView = (ListView) view.findViewById(R.id.mListview);

        ly_empty = view.findViewById(R.id.ly_empty);
        ly_empty.setVisibility(View.GONE);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText("您没有领取任务，请返回列表领取");

        mTaskGetAdapter = new TaskGetAdapter(getActivity(), list);
        // The footer starts hidden and only onRefreshLoad shows it, once the last page has arrived
        // and the list holds more than 4 items.
        xListView.addFooterView(view_footer);
        view_footer.setVisibility(View.INVISIBLE);
        xListView.setAdapter(mTaskGetAdapter);
        mTaskGetAdapter.setListener(this);
        mTaskGetAdapter.notifyDataSetChanged();
        mMapDialog = new MapDialog(getActivity(), R.style.MenuDialogStyle);
        setOnClick();
        return view;
    }

    private void setOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page asks for 10 rows. current is counted in 10-row pages and size is
                // reset because setUserVisibleHint may have made it larger.
                current = current * size / 10 + 1;
                size = 10;
                onRefreshLoad(current, size);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 of 10 rows, and load-more is turned back on
                // because an earlier short page may have switched it off.
                current = 1;
                size = 10;
                refreshLayout.setEnableLoadMore(true);//打开加载更多
                getPermissions();
            }
        });

        // The first page is requested as soon as the listeners are set, still inside onCreateView.
        onRefreshLoad(current, size);
    }

    private void onRefreshLoad(final int current, final int size) {
        // setUserVisibleHint can run before onCreateView has built the views, so no request is
        // sent until the list exists.
        if(xListView == null){
            return;
        }
        // The class name is the request tag that onDestroy cancels by.
        subjectService.getTaskDoing(this.getClass().getSimpleName(), current, size, longitude, latitude,new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                ITaskBean taskBean = gson.fromJson(response,ITaskBean.class);
                // The parameters, not the fields, decide here, so a page-1 response replaces the
                // list and any later page is appended.
                if(current == 1){
                    list.clear();
                }
                list.addAll(taskBean.getData().getRecords());
                if(list.size() == 0){
                    ly_empty.setVisibility(View.VISIBLE);
                }else{
                    ly_empty.setVisibility(View.GONE);
                }

                view_footer.setVisibility(View.INVISIBLE);
                // A page with fewer records than the requested size is treated as the last one.
                if(taskBean.getData().getRecords().size() < size){
                    //如果有一页，才显示完毕
                    if(list.size() > 4){
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);//不能上拉刷新
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                mTaskGetAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String message, int code, String responseBody) {
                // On a failed later page the field current is stepped back, so the next load-more
                // asks for the same page again; a failed page 1 leaves it at 1.
                if (current > 1) {
                    TaskGetListFragment.this.current--;
                }
                ToastUtil.showMsg(getActivity(), code, responseBody, true);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getPermissions(){
        onRefreshLoad(current, size);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(xListView != null){
                // Reloads everything shown so far in one request: with current 3 and size 10, size
                // becomes 30 and page 1 of 30 rows is fetched.
                size *= current;
                current = 1;
                onRefreshLoad(current, size);
            }
        }
    }

     @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }

    @Override
    public void address(int position) {

    }
}
