/*
 * Shows one help article, loaded by id and rendered as HTML, plus a floating button for starting
 * feedback. Extras decide the mode: when a task bean is passed, the button sends the task's id,
 * number and picture path to FeedbackCreateActivity and waits for a result, and a RESULT_OK from
 * it closes this screen with RESULT_OK too. A type extra of 2 adds a data-usage warning on
 * non-Wi-Fi networks once content has loaded. The article request is tagged with the class's
 * simple name and cancelled in onDestroy.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IHelpDetailBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.IntenetUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.ChatView;
import com.cybevio.zhuandian.view.X5Webview;

public class HelpDetailActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    X5Webview webiew;
    TextView tvHelpTitle;

    private ISubjectService subjectService;
    private String title;
    private int helpId;
    private ChatView mChatView;
    private TaskBean mNewTaskBean;
    private String taskPicPath;
    private int type;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_help_detail);

        fingById();

        subjectService = SubjectServiceImpl.getInstance();
        // Every extra is optional: type and helpId default to 0, and the task bean, title and
        // picture path stay null when absent.
        type = getIntent().getIntExtra(ConstantUtil.PARAM_DATA3, 0);
        mNewTaskBean = (TaskBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_TASK);
        helpId = getIntent().getIntExtra(ConstantUtil.PARAM_DATA, 0);
        title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA2);
        taskPicPath = getIntent().getStringExtra(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE);

        // The title bar shows the caller's title, while the article's own title goes to
        // tvHelpTitle after loading.
        tvTitle.setText(title);

        mChatView = new ChatView(this);
        mChatView.show();
        mChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_FEEDBACK_TYPE, ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
                // Task details are attached only when a task was passed; without one, the create
                // screen gets just the create-mode flag.
                if (mNewTaskBean != null) {
                    bundle.putInt("PARAM_TYPE", 2);
                    bundle.putInt(ConstantUtil.PARAM_FEEDBACK_EVENT_ID, mNewTaskBean.getId());
                    bundle.putString(ConstantUtil.PARAM_DATA2, mNewTaskBean.getTaskNo());
                    bundle.putString(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, taskPicPath);
                }
                Intent intent = new Intent(HelpDetailActivity.this, FeedbackCreateActivity.class);
                intent.putExtras(bundle);
                // Only the task case waits for a result, since onActivityResult acts on request
                // code 1 alone.
                if (mNewTaskBean != null)
                    startActivityForResult(intent, 1);
                else startActivity(intent);
            }
        });

        subjectService.helpsDetail(getClass().getSimpleName(), helpId, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IHelpDetailBean bean = gson.fromJson(data, IHelpDetailBean.class);

                tvHelpTitle.setText(bean.getData().getTitle());
                // With a null base URL, relative links in the HTML have no page address to resolve
                // against.
                webiew.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "utf-8", null);

                intenetPrompShow(bean.getData().getContent());
            }

            @Override
            public void fail(String data, int code, String msg) {
                ToastUtil.showMsg(HelpDetailActivity.this, code, msg, true);
            }
        });
    }

    private void intenetPrompShow(String content) {
        // The warning needs non-empty content, a type of 2 from the caller, and a network state
        // above 2.
        if (!TextUtils.isEmpty(content)) {
            if (type == 2) {
                int intenetType = IntenetUtil.getNetworkState();
                if (intenetType > 2) {//移动网络环境
                    ToastUtil.showShortToast("当前为非Wi-Fi环境，请注意流量消耗！");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful feedback from request 1 is passed up: this screen reports RESULT_OK to its
        // own caller and closes, while any other result leaves it open.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        mChatView.destory();

        // Cancels the article request, matched by its class-name tag, if it is still pending.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webiew = (X5Webview) findViewById(R.id.webiew);
        tvHelpTitle = (TextView) findViewById(R.id.tv_help_title);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
