/*
 * Shows one record type of gold-coin history as a paged list, loading pages of 40 rows through
 * subjectService.points. The activity passes the type and a SearchResultListener through setType
 * before the view is created, then drives paging with onRefreshLoad and onLoadMoreData. Each
 * response or failure is reported back with isComplete, so the shared refresh layout can stop its
 * spinner and turn load-more on or off. This class owns the list and shares it by reference with
 * the adapter, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.cybevio.zhuandian.ui.my.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.GoldDetailAdapter2;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IPointsBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细
 */
public class GoldDetailFragment extends BaseFragment {


    RecyclerView recyclerView;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout lyEmpty;

    private List<IPointsBean.PointsBean> list;
    private GoldDetailAdapter2 mGoldDetailAdapter;
    private ISubjectService subjectService;
    private SearchResultListener searchResultListener;
    /**
     * 1-based number of the last requested page; refresh resets it to 1 and load-more increments
     * it before requesting.
     */
    private int current = 1;
    private int type;
    /**
     * True once all records are loaded, the list is empty or the last request failed; the activity
     * reads it through getIsComplete when the tab changes.
     */
    private boolean isComplete = false;
    private View view_footer;
    private int size = 40;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_list_scroll, null);
        list = new ArrayList<>();
        fingById(view);
        subjectService = SubjectServiceImpl.getInstance();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(DisplayUtil.dip2px(getActivity(), 15), 0, DisplayUtil.dip2px(getActivity(), 15), 0);
        recyclerView.setLayoutParams(params);
        lyEmpty.setVisibility(View.GONE);
        tvEmpty.setText("暂无记录");
        init();
        return view;
    }

    private void fingById(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        lyEmpty = (LinearLayout) view.findViewById(R.id.ly_empty);
    }

    /**
     * Must be called before the view is created, because init starts the first request with type.
     */
    public void setType(int type, SearchResultListener searchResultListener) {
        this.type = type;
        this.searchResultListener = searchResultListener;
    }


    public boolean getIsComplete() {
        return isComplete;
    }

    private void init() {
        view_footer = View.inflate(getActivity(), R.layout.view_footer,null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mGoldDetailAdapter = new GoldDetailAdapter2(list);
        recyclerView.setAdapter(mGoldDetailAdapter);
        mGoldDetailAdapter.notifyDataSetChanged();
        // The first page loads as soon as the view exists, while current is still 1.
        onRefreshLoad(current, size);
    }


    public void onRefreshLoad() {
        current = 1;
        onRefreshLoad(current, size);
    }

    public void onLoadMoreData() {
        current++;
        // The page number is advanced before the request; on failure the callback steps it back.
        onRefreshLoad(current, size);
    }

    /*分页请求金币明细*/
    private void onRefreshLoad(int page, int size) {
        // The footer view is hidden at the start of each request and shown again only when the
        // final page arrives.
        view_footer.setVisibility(View.INVISIBLE);
        subjectService.points(this.getClass().getSimpleName(), type, page, size, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                IPointsBean points = gson.fromJson(result, IPointsBean.class);

                // Page 1 replaces the list, which also drops any footer row appended by an earlier
                // load.
                if (page == 1) {
                    list.clear();
                }

                list.addAll(points.getData().getRecords());
                // The end is reached when a page comes back empty or the total is met. For
                // example, a total of 85 with size 40 gives 40, then 80, then 85 rows, and the
                // third page completes. The footer marker row is appended only when more than
                // three rows are shown.
                if (points.getData().getRecords().size() == 0 || points.getData().getTotal().intValue() <= list.size()) {
                    if (list.size() > 3){
                        IPointsBean.PointsBean pointsBean = new IPointsBean.PointsBean();
                        pointsBean.setFooter(true);
                        list.add(pointsBean);
                        view_footer.setVisibility(View.VISIBLE);
                    }
                    isComplete = true;
                } else {

                    isComplete = false;
                }
                AppLog.e("数据：" + list.toString());
                mGoldDetailAdapter.notifyDataSetChanged();

                // An empty result marks the tab complete and shows the empty-state layout.
                if (list.size() == 0) {
                    isComplete = true;
                    lyEmpty.setVisibility(View.VISIBLE);
                } else {
                    lyEmpty.setVisibility(View.GONE);
                }

                if (searchResultListener != null) {
                    searchResultListener.result(isComplete);
                }
            }

            @Override
            public void fail(String result, int code, String info) {
                // A failure is reported as complete so the activity stops its spinner and disables
                // load-more; current is stepped back so the next load-more asks for the same page
                // again.
                isComplete = true;
                if (searchResultListener != null) {
                    searchResultListener.result(isComplete);
                }
                ToastUtil.showMsg(getActivity(), code, info, true);
                current--;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }

    /**
     * Callback to the owning activity after each request, with true when no more pages should be
     * requested.
     */
    public interface SearchResultListener {
        void result(boolean isComplete);
    }
}
