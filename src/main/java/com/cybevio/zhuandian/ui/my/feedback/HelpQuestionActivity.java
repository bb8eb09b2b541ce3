/*
 * Lists help questions either for a category, passed in PARAM_DATA, or for a task, passed in
 * PARAM_DATA2, when no category is given. loadView reads the extras, sets up the list, adapter,
 * title and refresh, wires row taps to HelpDetailActivity and a floating ChatView to
 * FeedbackCreateActivity, then calls search. search picks the category endpoint or the task
 * endpoint, and both feed one shared listener that refills the list and toggles the empty page. A
 * child screen started with request code 1 that returns RESULT_OK closes this page, and onDestroy
 * cancels pending requests by the class-name tag.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.HelpQuestionAdapter;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IHelpQuestionBean;
import com.cybevio.zhuandian.model.bean.CategoriesBean;
import com.cybevio.zhuandian.model.bean.HelpQuestionBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.ChatView;
import com.cybevio.zhuandian.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HelpQuestionActivity extends BaseActivity {
    private HelpQuestionAdapter mHelpAdapter;
    private List<HelpQuestionBean> list;
    /**
     * Whether this is null selects task mode everywhere: the title, the endpoint in search, the
     * extras sent to feedback and whether a result is awaited.
     */
    private CategoriesBean categoriesBean;
    private ISubjectService subjectService;
    private ChatView mChatView;
    private TaskBean mNewTaskBean;
    /**
     * This and taskPicPath are read only from the intent and forwarded unchanged to the detail and
     * feedback screens.
     */
    private String loadingUrlSave;
    private String taskPicPath;
    LinearLayout titleBack;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    TextView tvEmpty;
    LinearLayout pageEmpty;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_help_question);
        fingById();
        tvEmpty.setText("页面为空");
        subjectService = SubjectServiceImpl.getInstance();
        // An absent extra gives null here; with both categoriesBean and mNewTaskBean null, search
        // shows a toast and finishes.
        categoriesBean = (CategoriesBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
        mNewTaskBean = (TaskBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA2);
        loadingUrlSave = getIntent().getStringExtra(ConstantUtil.PARAM_DATA3);
        taskPicPath = getIntent().getStringExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE);
        list = new ArrayList<>();
        mHelpAdapter = new HelpQuestionAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mHelpAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 15), DisplayUtil.dip2px(this, 12), 0));
        if (categoriesBean == null) {
            // The title text is later forwarded as PARAM_DATA2 to the detail screen, so the fixed
            // task-mode title travels with it.
            tvTitle.setText("任务帮助");
        } else {
            tvTitle.setText(categoriesBean.getTitle());
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                search();
            }
        });
        mHelpAdapter.setRecyclerItemClickListener(new HelpQuestionAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt(ConstantUtil.PARAM_DATA3, list.get(position).getType());
                bundle.putInt(ConstantUtil.PARAM_DATA, list.get(position).getId());
                bundle.putString(ConstantUtil.PARAM_DATA2, tvTitle.getText().toString());
                bundle.putString(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, taskPicPath);
                bundle.putString(ConstantUtil.PARAM_WEBVIEW_URL, loadingUrlSave);
                bundle.putSerializable(ConstantUtil.PARAM_TASK, mNewTaskBean);
                Intent intent = new Intent(HelpQuestionActivity.this, HelpDetailActivity.class);
                intent.putExtras(bundle);
                // Request code 1 lets onActivityResult close this page when the detail screen
                // reports RESULT_OK.
                startActivityForResult(intent, 1);
            }
        });
        // The chat bubble is shown as soon as the page loads; it is torn down either in
        // onActivityResult or in onDestroy.
        mChatView = new ChatView(this);
        mChatView.show();
        mChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (categoriesBean == null) {
                    bundle.putInt("PARAM_TYPE", 2);
                    bundle.putInt(ConstantUtil.PARAM_FEEDBACK_EVENT_ID, mNewTaskBean.getId());
                    bundle.putString(ConstantUtil.PARAM_DATA2, mNewTaskBean.getTaskNo());
                    bundle.putString(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, taskPicPath);
                    // The preview flag is the inverse of isForbiddenScreen: a task with
                    // isForbiddenScreen true sends false.
                    bundle.putBoolean(ConstantUtil.PARAM_FEEDBACK_Picture_Pre, !mNewTaskBean.isForbiddenScreen());
                }
                bundle.putString(ConstantUtil.PARAM_WEBVIEW_URL, loadingUrlSave);
                bundle.putString(ConstantUtil.PARAM_FEEDBACK_TYPE, ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
                Intent i = new Intent(HelpQuestionActivity.this, FeedbackCreateActivity.class);
                i.putExtras(bundle);
                // Only task mode waits for a result, so in category mode returning from feedback
                // leaves this page open.
                if (categoriesBean == null) {
                    startActivityForResult(i, 1);
                } else {
                    startActivity(i);
                }
            }
        });
        // Called last so the list, adapter and refreshLayout it relies on are already set.
        search();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful follow-up screen closes this page as well
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mChatView.destory();
            // Clearing the field makes onDestroy's null check skip hide on a view that was already
            // destroyed.
            mChatView = null;
            finish();
        }
    }

    private void search() {
        if (categoriesBean == null) {
            if (mNewTaskBean != null) {
                ISubjectService subjectService = SubjectServiceImpl.getInstance();
                // replace drops every "T" in the task number, e.g. "T1234" becomes "1234", before
                // it is sent.
                subjectService.helpsTask(getClass().getSimpleName(),  mNewTaskBean.getTaskNo().replace("T", ""), httpRequestResponseListener);
            } else {
                ToastUtil.showShortToast("参数信息短缺");
                // With neither a category nor a task there is nothing to query, so the page closes
                // at once.
                finish();
            }
        } else {
            subjectService.helps(getClass().getSimpleName(), categoriesBean.getCode(), httpRequestResponseListener);
        }
    }


    /**
     * A field initializer, so it already exists before loadView runs search; both endpoints share
     * it.
     */
    HttpRequestResponseListener.ResponseResult httpRequestResponseListener = new HttpRequestResponseListener.ResponseResult() {
        @Override
        public void success(String json) {
            IHelpQuestionBean iHelpQuestionBean = gson.fromJson(json, IHelpQuestionBean.class);
            list.clear();
            // The list was cleared first, so a null or empty response also wipes rows from an
            // earlier load before the empty page shows.
            if (iHelpQuestionBean.getData() == null || iHelpQuestionBean.getData().size() == 0) {
                pageEmpty.setVisibility(View.VISIBLE);
                mHelpAdapter.notifyDataSetChanged();
            } else {
                pageEmpty.setVisibility(View.GONE);
                list.addAll(iHelpQuestionBean.getData());
                // The adapter is notified in both cases, so the drawn rows always match the list.
                mHelpAdapter.notifyDataSetChanged();
            }
            // The spinner is stopped on both success paths and, below, on failure.
            refreshLayout.finishRefresh();
        }

        @Override
        public void fail(String url, int code, String msg) {
            // Failure changes neither the list nor the empty page's visibility.
            ToastUtil.showMsg(HelpQuestionActivity.this, code, msg, true);
            refreshLayout.finishRefresh();

        }
    };

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        pageEmpty = (LinearLayout) findViewById(R.id.page_empty);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onActivityResult may already have destroyed and cleared the ChatView.
        if (mChatView != null) {
            mChatView.hide();
            mChatView = null;
        }
        // Uses the same "HelpQuestionActivity" tag given to helps and helpsTask in search.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
