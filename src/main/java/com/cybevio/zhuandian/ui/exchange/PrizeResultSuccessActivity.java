/*
 * Shows the result screen after an exchange and asks the subject service for the next task,
 * showing a button with the first task's reward only when one exists. The button opens that task's
 * detail screen and closes this one. Requests are tagged with the class's simple name so onDestroy
 * can cancel any still pending.
 */
package com.cybevio.zhuandian.ui.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ITasksNextBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class PrizeResultSuccessActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvExchangeHistory;
    Button btnTaskDo;

    private TaskBean mTaskBean;
    private ISubjectService subjectService;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_prize_result_success);
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);
        tvExchangeHistory = findViewById(R.id.tv_exchange_history);
        btnTaskDo = findViewById(R.id.btn_task_do);
        tvTitle.setText("兑换成功");
        subjectService = SubjectServiceImpl.getInstance();
        // The button stays hidden until the response shows at least one task.
        btnTaskDo.setVisibility(View.GONE);
        subjectService.tasksNext(getClass().getSimpleName(), 1, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                ITasksNextBean bean = gson.fromJson(result, ITasksNextBean.class);
                // A null or empty task list keeps the button hidden and leaves mTaskBean null.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    btnTaskDo.setVisibility(View.GONE);
                    return;
                }
                btnTaskDo.setVisibility(View.VISIBLE);
                // The reward of the first task returned is shown in the button text.
                btnTaskDo.setText("做任务再赚" + bean.getData().get(0).getReward() + "金币");

                mTaskBean = new TaskBean();
                // Only the task id is copied; the detail screen receives this bean under
                // PARAM_DATA.
                mTaskBean.setTaskId(bean.getData().get(0).getTaskId());
            }

            @Override
            public void fail(String errorResult, int errorCode, String errorMessage) {
                ToastUtil.showMsg(PrizeResultSuccessActivity.this, errorCode, errorMessage, true);
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvExchangeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoIntent(ExchangeHistoryActivity.class, null);
            }
        });
        btnTaskDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while no task has been loaded.
                if (mTaskBean == null)
                    return;
                // 任务详情
                Bundle bundle = new Bundle();
                bundle.putSerializable(ConstantUtil.PARAM_DATA, mTaskBean);
                gotoIntent(TaskDetailActivity.class, bundle);
                // Closes this screen so going back from the task detail does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests by the same tag used at the tasksNext call, so no callback reaches this
        // destroyed screen.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
