/*
 * Shows the detail of one task history record: the record passed in the intent under
 * ConstantUtil.PARAM_DATA is rendered at once, and a request by its id fetches the server's detail
 * and renders that over it. init alone maps a record onto the views, hiding optional rows such as
 * booking time, deposit, return time, rewards, audit time and info when their value is empty or
 * not positive. The audit state text is looked up in the paipai_audit string array, and pending
 * requests tagged with the class name are cancelled in onDestroy.
 */
package com.cybevio.zhuandian.ui.task.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ITaskHistoryDetailBean;
import com.cybevio.zhuandian.model.bean.TaskHisBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;

public class TaskHistoryDetailActivity extends BaseActivity {
    private LinearLayout title_back;
    private TextView tv_title, tv_taskNo, tv_name, tv_type, tv_module, tv_bookTime, tv_deposit, tv_depositReturnTime, tv_auditTime, tv_endTime, tv_isAudit, tv_audit, tv_reward, tv_extraReward, tv_gmtCreate, tv_state, tv_info;
    /**
     * Loaded from string array resources in loadView; init indexes auditArr by the record's audit
     * state.
     */
    private String[] moduleArr, typeArr, depositStateArr, stateArr, auditArr;
    private ISubjectService subjectService;
    private LinearLayout ly_auditTime, ly_depositReturnTime, ly_deposit, ly_bookTime, ly_reward, ly_extraReward;
    /**
     * Starts as the intent's record and is replaced by the server's record when the detail request
     * succeeds.
     */
    private TaskHisBean mNewTaskHisBean;
    private String title;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_task_history_detail);
        subjectService = SubjectServiceImpl.getInstance();
        // The intent must carry a TaskHisBean under ConstantUtil.PARAM_DATA, because findWidget
        // reads its task number and id straight away.
        mNewTaskHisBean = (TaskHisBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
        moduleArr = getResources().getStringArray(R.array.paipai_module);
        typeArr = getResources().getStringArray(R.array.paipai_type);
        depositStateArr = getResources().getStringArray(R.array.paipai_depositState);
        stateArr = getResources().getStringArray(R.array.paipai_state);
        auditArr = getResources().getStringArray(R.array.paipai_audit);

        // findWidget both binds the views and sends the detail request, so the bean and string
        // arrays above must be ready before it runs.
        findWidget();
        setOnclick();

    }

    /**
     * 初始化控件等
     */
    public void findWidget() {
        tv_info = findViewById(R.id.tv_info);
        ly_extraReward = findViewById(R.id.ly_extraReward);
        ly_auditTime = findViewById(R.id.ly_auditTime);
        ly_depositReturnTime = findViewById(R.id.ly_depositReturnTime);
        tv_taskNo = findViewById(R.id.tv_taskNo);
        title_back = findViewById(R.id.title_back);
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_module = findViewById(R.id.tv_module);
        tv_type = findViewById(R.id.tv_type);
        tv_bookTime = findViewById(R.id.tv_bookTime);
        ly_bookTime = findViewById(R.id.ly_bookTime);
        ly_deposit = findViewById(R.id.ly_deposit);
        tv_deposit = findViewById(R.id.tv_deposit);
        tv_depositReturnTime = findViewById(R.id.tv_depositReturnTime);
        tv_endTime = findViewById(R.id.tv_endTime);
        tv_isAudit = findViewById(R.id.tv_isAudit);
        tv_auditTime = findViewById(R.id.tv_auditTime);
        tv_gmtCreate = findViewById(R.id.tv_gmtCreate);
        tv_state = findViewById(R.id.tv_state);
        tv_audit = findViewById(R.id.tv_audit);
        tv_reward = findViewById(R.id.tv_reward);
        tv_extraReward = findViewById(R.id.tv_extraReward);
        ly_reward = findViewById(R.id.ly_reward);


        // The title bar shows the task number of the intent's record.
        tv_title.setText(mNewTaskHisBean.getTaskNo());

        //获取任务审核详情
        subjectService.getTaskResponsesDetail(this.getClass().getSimpleName(), mNewTaskHisBean.getId(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                ITaskHistoryDetailBean bean = gson.fromJson(response, ITaskHistoryDetailBean.class);
                mNewTaskHisBean = bean.getData();
                init(mNewTaskHisBean);
            }

            @Override
            public void fail(String message, int code, String responseBody) {

            }
        });

        // This first init uses the intent's record, so the screen is filled without waiting for
        // the request.
        init(mNewTaskHisBean);
    }

    /**
     * 设置控件监听等
     */
    public void setOnclick() {


        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void init(TaskHisBean mNewTaskHisBean) {
        tv_taskNo.setText(mNewTaskHisBean.getTaskNo());
        tv_name.setText(mNewTaskHisBean.getTitle());
        tv_endTime.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getEndTime()));
        tv_module.setText(mNewTaskHisBean.getModuleName());
        tv_type.setText(mNewTaskHisBean.getTypeName());
        // The booking-time row is shown only when ConfigUtil.getEmptyStr returns false for the
        // value; the return-time row below follows the same test.
        if (!ConfigUtil.getEmptyStr(mNewTaskHisBean.getBookTime())) {
            tv_bookTime.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getBookTime()));
            ly_bookTime.setVisibility(View.VISIBLE);
        } else {
            ly_bookTime.setVisibility(View.GONE);
        }

        // A null deposit or one whose intValue is 0 or less hides the row; intValue drops any
        // fraction, so with a fractional type a value of 0.5 also hides it. Reward and extra
        // reward below use the same rule.
        if (mNewTaskHisBean.getDeposit() == null || mNewTaskHisBean.getDeposit().intValue() <= 0) {
            ly_deposit.setVisibility(View.GONE);
        } else {
            tv_deposit.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getDeposit() + ""));
            ly_deposit.setVisibility(View.VISIBLE);
        }
        if (!ConfigUtil.getEmptyStr(mNewTaskHisBean.getDepositReturnTime())) {
            tv_depositReturnTime.setText("返还于   " + mNewTaskHisBean.getDepositReturnTime());
            ly_depositReturnTime.setVisibility(View.VISIBLE);
        } else {
            ly_depositReturnTime.setVisibility(View.GONE);
        }

        tv_auditTime.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getAuditTime()));
        tv_gmtCreate.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getGmtCreate()));

        // An empty state text leaves whatever tv_state already shows, which on the second init is
        // the intent record's text.
        if (!TextUtils.isEmpty(mNewTaskHisBean.getStateText())) {
            tv_state.setText(mNewTaskHisBean.getStateText());
        }

        if (mNewTaskHisBean.getReward() == null || mNewTaskHisBean.getReward().intValue() <= 0) {
            ly_reward.setVisibility(View.GONE);
        } else {
            ly_reward.setVisibility(View.VISIBLE);
            tv_reward.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getReward() + ""));
        }


        if (mNewTaskHisBean.getExtraReward() == null || mNewTaskHisBean.getExtraReward().intValue() <= 0) {
            ly_extraReward.setVisibility(View.GONE);
        } else {
            ly_extraReward.setVisibility(View.VISIBLE);
            tv_extraReward.setText(ConfigUtil.getEmptyStrValue(mNewTaskHisBean.getExtraReward() + ""));
        }


        // When the record needs an audit, the audit text comes from auditArr and the audit-time
        // row appears only if a time exists; otherwise fixed texts are set and the row is hidden.
        if (mNewTaskHisBean.getIsAudit()) {
            // The state is used as an index only when non-null and below the array length: with a
            // three-entry array, state 1 shows auditArr[1], while state 3 leaves tv_audit
            // unchanged.
            if (mNewTaskHisBean.getAuditState() != null && auditArr.length > mNewTaskHisBean.getAuditState().intValue()) {
                tv_audit.setText(auditArr[mNewTaskHisBean.getAuditState().intValue()]);
            }
            if (TextUtils.isEmpty(mNewTaskHisBean.getAuditTime())) {
                ly_auditTime.setVisibility(View.GONE);
            } else {
                ly_auditTime.setVisibility(View.VISIBLE);
            }
            tv_isAudit.setText("是");
        } else {
            tv_audit.setText("无需审核");
            tv_isAudit.setText("否");
            ly_auditTime.setVisibility(View.GONE);
        }

        // The info view is hidden entirely when the record has no info text.
        if (TextUtils.isEmpty(mNewTaskHisBean.getInfo())) {
            tv_info.setVisibility(View.GONE);
        } else {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setText(mNewTaskHisBean.getInfo());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending detail request by the same class-name tag used when it was sent.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
