/*
 * Shows one feedback thread: its title, a colored state badge and the message list, with a
 * floating reply button and an end-feedback action supplied through the adapter. Loading runs as a
 * chain: search() fetches the current account so the adapter has the user's nickname and avatar,
 * then calls ticketsDetail(), whose result goes to init() to refill the shared list and restyle
 * the screen. A reply opens FeedbackCreateActivity with request code 1, and a RESULT_OK return
 * reruns the whole chain, while closing the thread reruns only the detail request.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.FeedbackAdapter;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IFeedBackDetailBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.ChatView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvFeedbackTitle;
    RecyclerView mRecyclerView;
    TextView tvState;
    SmartRefreshLayout refreshLayout;

    private ISubjectService subjectService;
    private String ticketId;
    private FeedbackAdapter mFeedbackAdapter;
    private ChatView mChatView;
    /**
     * The adapter is built with this same instance, so init() refills it in place instead of
     * assigning a new list.
     */
    private List<IFeedBackDetailBean.FeedBackResponseBean> list;
    /**
     * Copied from the detail response in init(); it stays 0 until the first detail load succeeds,
     * and the reply button sends whatever value it holds at that moment.
     */
    private int eventId;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_feedback_detail);

        fingById();

        list = new ArrayList<>();
        subjectService = SubjectServiceImpl.getInstance();

        // The feedback id arrives as a string extra; if it is absent, ticketId is null and goes to
        // the detail and close requests as is.
        ticketId = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);

        mFeedbackAdapter = new FeedbackAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mFeedbackAdapter);

        tvTitle.setText("反馈详情页");

        // Built in code rather than found in the layout; init() switches its visibility per state
        // and onDestroy releases it.
        mChatView = new ChatView(this);
        mChatView.setContent("回复");
        mChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(ConstantUtil.PARAM_DATA, eventId);
                Intent intent = new Intent(FeedbackDetailActivity.this, FeedbackCreateActivity.class);
                intent.putExtras(bundle);
                // Request code 1 is the one onActivityResult matches to reload the thread.
                startActivityForResult(intent,1);
            }
        });


        // Pull-to-refresh and load-more are both off, so reloads come only from a reply result or
        // the close action.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        mFeedbackAdapter.setRecyclerItemClickListener(new FeedbackAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void endFeedback() {
                // After the server closes the thread, only the detail is refetched so the new
                // state is redrawn; the nickname and avatar set earlier are kept.
                subjectService.ticketsClose(ticketId, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {
                        ToastUtil.showShortToast("结束反馈");
                        ticketsDetail();
                    }

                    @Override
                    public void fail(String data, int code, String msg) {
                        ToastUtil.showMsg(FeedbackDetailActivity.this, code, msg, true);
                    }
                });
            }
        });

        // Starts the load chain; the detail is requested only after the account call succeeds.
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void search() {
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IAccountBean accountBean = gson.fromJson(data, IAccountBean.class);

                mFeedbackAdapter.setUserName(accountBean.getData().getNickname(), accountBean.getData().getAvatar());
                ticketsDetail();
            }

            // On account failure nothing is shown and the detail request is never made, so the
            // list stays empty.
            @Override
            public void fail(String data, int code, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from request 1 reloads; a cancelled reply screen leaves the
        // thread as it was.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 1:
                    search();
                    break;
            }
        }
    }

    private void ticketsDetail() {
        subjectService.ticketsDetail(getClass().getSimpleName(), ticketId, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IFeedBackDetailBean bean = gson.fromJson(data, IFeedBackDetailBean.class);
                init(bean.getData());
            }

            @Override
            public void fail(String data, int code, String msg) {
                ToastUtil.showMsg(FeedbackDetailActivity.this, code, msg, true);
            }
        });
    }

    /**
     * Runs after every detail load, so each step overwrites what the previous load set on the
     * views and list.
     */
    private void init(IFeedBackDetailBean.FeedBackDetailBean data) {

        eventId = data.getId();

        String[] resources = getResources().getStringArray(R.array.feedback_state);

        tvFeedbackTitle.setText(data.getTitle());

        // The nullable state is used directly as an index into the feedback_state array: with a
        // six-entry array, states 0 to 5 get a label and 6 gets empty text.
        if (data.getState() != null && data.getState() < resources.length){
            tvState.setText(resources[data.getState()]);
        }else {
            tvState.setText("");
        }

        // States 0 and 1 are red, 2 blue, 3 and 4 green, 5 gray; any other value keeps the
        // background and text color left from the previous load or the layout.
        if (data.getState() != null ){
            if (data.getState() == 0 || data.getState() == 1 ){
                tvState.setBackground(getResources().getDrawable(R.drawable.shape_red2_corn13_bg));
                tvState.setTextColor(getResources().getColor(R.color.red));
            }else if (data.getState() == 2){
                tvState.setBackground(getResources().getDrawable(R.drawable.shape_blue_corn13_bg));
                tvState.setTextColor(getResources().getColor(R.color.blue4));
            }else if (data.getState() == 3 || data.getState() == 4){
                tvState.setBackground(getResources().getDrawable(R.drawable.shape_green_corn13_bg));
                tvState.setTextColor(getResources().getColor(R.color.green));
            }else if (data.getState() == 5){
                tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_corn11_bg));
                tvState.setTextColor(getResources().getColor(R.color.gray4));
            }
        }

        // State 5 counts as ended: the adapter is told so and the reply button is hidden; every
        // other state, including null, shows the button again.
        if (data.getState() != null && data.getState() == 5){
            mFeedbackAdapter.setEnd(true);
            mChatView.hide();
        }else {
            mFeedbackAdapter.setEnd(false);
            mChatView.show();
        }

        list.clear();
        list.addAll(data.getResponseList());

        mFeedbackAdapter.notifyDataSetChanged();

        // Half a second after the refresh, the list scrolls to its last position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(list.size()-1);
            }
        },500);
    }

    /**
     * Binds the layout views and makes the title bar's back area close the screen; loadView calls
     * it right after setContentView, before any view field is used.
     */
    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvFeedbackTitle = (TextView) findViewById(R.id.tv_feedback_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tvState = (TextView) findViewById(R.id.tv_state);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mChatView.destory();

        // Cancels the account and detail requests, which carry this class's simple name as their
        // tag, if they are still pending.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
