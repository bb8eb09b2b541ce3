/*
 * Shows one task's details from the server and lets the user claim it, ignore it, or open it.
 * loadView reads the task bean, task id and source page from the intent, binds the views and
 * attaches the click handlers. Every onResume fetches the detail again, and a reply that carries
 * data goes to init, which replaces mNewTaskBean and renders the page. The label init writes on
 * btn_add then decides what a tap on ly_add does: book the task (showing a deposit dialog first if
 * needed) or open it in an external browser or WebviewSurveyActivity. Requests are tagged with the
 * class's simple name so onDestroy can cancel any still pending.
 */
package com.cybevio.zhuandian.ui.task;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.MapDialog;
import com.cybevio.zhuandian.dialog.TaskIngoreDialog;
import com.cybevio.zhuandian.dialog.TaskTypeDialog;
import com.cybevio.zhuandian.dialog.XiaoLvlDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.ITaskDetailBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.ViewUtil;
import com.cybevio.zhuandian.view.TimeCountDownTextView;
import com.cybevio.zhuandian.view.X5Webview;

public class TaskDetailActivity extends BaseActivity {
    private LinearLayout title_back,ly_audit,ly_auditDays,ly_extra,ly_deposit,ly_survey_gold,ly_leftNum,ly_bottom_left,ly_add,ly_task_gold,ly_address;
    private TimeCountDownTextView tct_time;
    private TextView tv_taskNo,tv_extra,tv_ingore,tv_leftNum,tv_deposit,tv_startTime,tv_endTime,tv_auditDays,tv_address,tv_audit,tv_distance,tv_task_title,tv_title,tv_gold,tv_gold_bottom,tv_add_pc;
    private ImageView iv_address;
    private  TextView btn_add;
    private X5Webview webview;
    /**
     * Task being shown. It starts as the intent extra (possibly null) and is replaced by each init
     * call and by a bean returned from the survey screen. The click handlers read it directly.
     */
    private TaskBean mNewTaskBean;
    private RelativeLayout activityPager;
    private boolean isFirst;
    /**
     * Kept in a field so a successful booking can dismiss the deposit dialog that started it.
     */
    private Dialog paipaiDialog;
    /**
     * Sent with the detail and booking requests. Nothing in this class assigns them, so they go
     * out as 0.0.
     */
    private double latitude,longitude;
    boolean isShow;
    private ISubjectService subjectService;
    private MapDialog mMapDialog;
    private String task_id,title;
    private RxPermissions rxPermissions;
    private XiaoLvlDialog xiaoLvlDialog;
    /**
     * Comes from PARAM_SOURCE and defaults to 0. When it is 1, toTaskWeb closes this screen right
     * after starting the survey.
     */
    private int sourcePage;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_paipai_task_detail);
        subjectService= SubjectServiceImpl.getInstance();
        // May be null when the caller passes only a task id in PARAM_DATA2; getTaskDetail then
        // uses task_id.
        mNewTaskBean= (TaskBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
        task_id=getIntent().getStringExtra(ConstantUtil.PARAM_DATA2);
        sourcePage=getIntent().getIntExtra(ConstantUtil.PARAM_SOURCE,0);
        findWidget();
        // The page stays hidden until init gets a reply whose reward is non-null, so empty fields
        // are never shown.
        activityPager.setVisibility(View.GONE);

    }
    public void findWidget (){
        tct_time= findViewById(R.id.tct_time);
        ly_survey_gold=findViewById(R.id.ly_survey_gold);
        tv_title=findViewById(R.id.tv_title);
        tv_add_pc=findViewById(R.id.tv_add_pc);
        tv_ingore=findViewById(R.id.tv_ingore);
        ly_task_gold=findViewById(R.id.ly_task_gold);
        activityPager=findViewById(R.id.activity_pager);
        ly_bottom_left=findViewById(R.id.ly_bottom_left);
        tv_taskNo=findViewById(R.id.tv_taskNo);
        title_back=findViewById(R.id.title_back);
        tv_taskNo=findViewById(R.id.tv_taskNo);
        iv_address=findViewById(R.id.iv_address);
        btn_add=findViewById(R.id.btn_add);

        ly_add=findViewById(R.id.ly_add);
        ly_audit=findViewById(R.id.ly_audit);
        ly_auditDays=findViewById(R.id.ly_auditDays);
        tv_task_title=findViewById(R.id.tv_task_title);
        tv_gold=findViewById(R.id.tv_gold);

        ly_extra=findViewById(R.id.ly_extra);
        tv_extra=findViewById(R.id.tv_extra);
        ly_leftNum=findViewById(R.id.ly_leftNum);
        tv_leftNum=findViewById(R.id.tv_leftNum);
        ly_deposit=findViewById(R.id.ly_deposit);
        tv_deposit=findViewById(R.id.tv_deposit);
        tv_endTime=findViewById(R.id.tv_endTime);
        tv_startTime=findViewById(R.id.tv_startTime);
        tv_audit=findViewById(R.id.tv_audit);
        tv_auditDays=findViewById(R.id.tv_auditDays);
        tv_address=findViewById(R.id.tv_address);
        tv_distance=findViewById(R.id.tv_distance);
        ly_address=findViewById(R.id.ly_address);
        tv_gold_bottom=findViewById(R.id.tv_gold_bottom);
        webview=findViewById(R.id.webview);

        ViewUtil.setTextStyle(tv_gold);
        // These start hidden; init shows ly_survey_gold and ly_leftNum only when the task data
        // calls for them.
        ly_survey_gold.setVisibility(View.GONE);
        ly_leftNum.setVisibility(View.GONE);
        tv_add_pc.setVisibility(View.GONE);
        setOnclick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the page current after returning from the survey,
        // booking or any other screen.
        searchInit();
    }

    /**
     * 网络搜索
     */
    private void searchInit() {

        isFirst=true;
        getTaskDetail();
    }
    /**
     * 任务详情
     */
    private void getTaskDetail() {
        // At least one source of the id is needed; otherwise no request is made. The bean's id
        // wins over task_id, so after the first reply the id of the replaced bean is used.
        if(mNewTaskBean==null&&TextUtils.isEmpty(task_id)){
            return;
        }
        String taskId =mNewTaskBean!=null ?mNewTaskBean.getTaskId():task_id;
        // The tag lets onDestroy cancel this request by class name.
        subjectService.getTaskDetail(getClass().getSimpleName(), taskId, longitude, latitude, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String s) {
                // The parsed data goes to init only when the reply carries it.
                ITaskDetailBean taskDetailBeans = gson.fromJson(s, ITaskDetailBean.class);
                if (taskDetailBeans != null && taskDetailBeans.getData() != null) {
                    init(taskDetailBeans.getData());
                }
            }

            @Override
            public void fail(String s, int i, String s1) {
                // A failure only shows a toast. On the first load the page then stays hidden.
                ToastUtil.showMsg(TaskDetailActivity.this, i, s1, true);
            }
        });
    }
    public void setOnclick(){
        ly_bottom_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignoring is blocked when module is 1, or when module is anything else and the
                // task is both booked and picked. For example, module null with book and pick both
                // true returns here, while module 2 with pick false opens the ignore dialog.
                if ((null != mNewTaskBean.getModule() && Integer.parseInt(mNewTaskBean.getModule()+"") == 1) ||
                        ((null == mNewTaskBean.getModule()||Integer.parseInt(mNewTaskBean.getModule()+"") != 1) && (mNewTaskBean.isBook() && mNewTaskBean.isPick()))) {
                    return;
                }
                TaskIngoreDialog taskIngoreDialog = new TaskIngoreDialog(TaskDetailActivity.this, 0, mNewTaskBean.getTaskId(), new TaskIngoreDialog.IngoreListener() {
                    @Override
                    public void success(Integer module) {
                        // A successful ignore closes the screen, since the task is no longer
                        // relevant to the user.
                        TaskDetailActivity.this.finish();
                    }
                });
                taskIngoreDialog.show();
            }
        });
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailActivity.this.finish();
            }
        });
        ly_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops rapid repeat taps so one tap cannot start two bookings
                // or two survey screens.
                if (!ConfigUtil.isFastDoubleClick()) {
                    // A positive countdown means answering is currently barred. The dialog shows
                    // the remaining time formatted by DateUtil.getDayHour, and nothing else
                    // happens.
                    if (mNewTaskBean.getCountDownTime() > 0) {
                        xiaoLvlDialog = new XiaoLvlDialog(TaskDetailActivity.this);
                        xiaoLvlDialog.showF("任务乱答质量分过低三天内禁止答题", "倒计时：" + DateUtil.getDayHour(mNewTaskBean.getCountDownTime()));
                    } else {
                        // The action is chosen by comparing the button text with the same literals
                        // init and taskBooks write, so any label change must be made in all three
                        // places. Any other label does nothing.
                        if ("领取任务".equals(btn_add.getText().toString())) {
                            // Module 3 tasks cannot be booked here; they get a toast instead of
                            // doDeposit.
                            if (null != mNewTaskBean.getModule() && mNewTaskBean.getModule() == 3) {
                                ToastUtil.showShortToast("拍拍任务已关闭");
                            } else {
                                doDeposit();
                            }
                        } else if ("立即参与".equals(btn_add.getText().toString())) {
                            TaskTypeDialog taskDialog = new TaskTypeDialog(TaskDetailActivity.this);
                            // Both conditions must hold: TaskTypeDialog.checkoutTaskDetail must
                            // accept the task, and the URL must not be flagged by
                            // ConfigUtil.getEmptyStr. Otherwise the tap does nothing further.
                            boolean flag = taskDialog.checkoutTaskDetail(mNewTaskBean);
                            if (flag && !ConfigUtil.getEmptyStr(mNewTaskBean.getUrl())) {
                                // External tasks open the URL through ACTION_VIEW in whatever app
                                // handles it. In-app tasks need a cached account with a member
                                // code, fetched first by usersAccount when missing.
                                if (mNewTaskBean.isExtraBrowser()) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(mNewTaskBean.getUrl()));
                                    startActivity(intent);
                                } else {
                                    if (MyApplication.getInstance().getmAccountBean() == null || TextUtils.isEmpty(MyApplication.getInstance().getmAccountBean().getMemberCode())) {
                                        usersAccount();
                                    } else {
                                        toTaskWeb();
                                    }
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * A reply with code 200 and a non-empty member code is cached in MyApplication and continues
     * straight to toTaskWeb. Any other reply, and any request failure, sends the user to
     * LoginActivity and closes this screen.
     */
    private void usersAccount(){
        SubjectServiceImpl.getInstance().usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String s) {
                IAccountBean iAccountBean= gson.fromJson(s,IAccountBean.class);
                if(iAccountBean.getCode()==200&&iAccountBean.getData()!=null&&!TextUtils.isEmpty(iAccountBean.getData().getMemberCode())){
                    AccountBean accountBean=iAccountBean.getData();
                    MyApplication.getInstance().setmAccountBean(accountBean);
                    toTaskWeb();
                }else {
                    gotoIntent(LoginActivity.class,null);
                    finish();
                }
            }

            @Override
            public void fail(String s, int i, String s1) {
                gotoIntent(LoginActivity.class,null);
                finish();
            }
        });
    }

    /**
     * Builds the survey screen's extras from the current bean. PARAM_DATA carries either the
     * "H5title" marker when the task displays its own title or the task number. The go-back flag
     * is true only for type 4. Request code 2 must match the check in onActivityResult.
     */
    private void toTaskWeb(){
        Intent intent=new Intent(TaskDetailActivity.this, WebviewSurveyActivity.class);
        intent.putExtra("is_clear_cookie",mNewTaskBean.isClearCookie());
        intent.putExtra("is_copy",mNewTaskBean.isDuplicable()||mNewTaskBean.isPasteable());
        intent.putExtra("horizontal",mNewTaskBean.isHorizontal());
        intent.putExtra(ConstantUtil.PARAM_USERAGENT,mNewTaskBean.getUserAgent());
        if(mNewTaskBean.isDisplayTitle()){
            intent.putExtra(ConstantUtil.PARAM_DATA,"H5title");
        }else {
            intent.putExtra(ConstantUtil.PARAM_DATA,mNewTaskBean.getTaskNo());
        }
        if (mNewTaskBean.getType() == 4) {
            intent.putExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK, true);
        } else {
            intent.putExtra(ConstantUtil.WEBVIEW_TYPE_GOBACK, false);
        }
        intent.putExtra(ConstantUtil.PARAM_URL,mNewTaskBean.getUrl());
        intent.putExtra("PARAM_ID", mNewTaskBean.getTaskNo());
        intent.putExtra(ConstantUtil.PARAM_TASK,mNewTaskBean);
        intent.putExtra(ConstantUtil.PARAM_TASK_ID,mNewTaskBean.getTaskId());
        intent.putExtra("PARAM_TYPE",0);
        intent.putExtra(ConstantUtil.PARAM_TASK_TITLE, mNewTaskBean.getTitle());
        startActivityForResult(intent,2);
        // When entered with source page 1, this screen closes at once. It then does not receive
        // the survey's result.
        if(sourcePage==1){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e("111111111:resultCode:"+resultCode);
        // RESULT_OK from the survey closes this screen. Result code 1 with a task bean replaces
        // the current one and refetches. Any other result leaves the page as it is and lets
        // onResume refresh it.
        if(requestCode == 2 && resultCode==RESULT_OK){
            TaskDetailActivity.this.finish();
        }else if(requestCode == 2 && resultCode==1){
            TaskBean mTaskBean= (TaskBean) data.getSerializableExtra(ConstantUtil.PARAM_DATA);
            if(mTaskBean!=null){
                mNewTaskBean=mTaskBean;
                getTaskDetail();
            }
        }
    }

    /**
     * 预定任务
     */
    private void taskBooks(){
        // On success the button switches to the join label and red at once, before the refetch. It
        // then closes the deposit dialog and reloads the detail so init renders the booked state.
        // On failure only a toast appears, and the deposit dialog stays open.
        subjectService.taskBooks(mNewTaskBean.getTaskId(), longitude, latitude, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String s) {
                btn_add.setText("立即参与");
                ly_add.setBackgroundColor(getResources().getColor(R.color.red));
                if(paipaiDialog!=null&&paipaiDialog.isShowing()){
                    paipaiDialog.dismiss();
                }
                getTaskDetail();
            }

            @Override
            public void fail(String s, int i, String s1) {
                ToastUtil.showMsg(TaskDetailActivity.this, i, s1, true);
            }
        });
    }

    private void init(TaskBean mNewTaskBean) {
        // The parameter shadows the field, so the field is updated before the reward check. A
        // reply with a null reward still replaces the bean but changes nothing on screen.
        this.mNewTaskBean=mNewTaskBean;
        if(mNewTaskBean.getReward()==null){
            return;
        }
        tv_title.setText(mNewTaskBean.getTaskNo());
        activityPager.setVisibility(View.VISIBLE);
        tv_taskNo.setText(mNewTaskBean.getTaskNo());
        tv_task_title.setText(mNewTaskBean.getTitle());
        // A range is shown only when both bounds are positive. If they print as 5 and 20, the text
        // is "5/20"; left is 1+1=2, covering "5/" at 14dp, and right is 2, covering "20" at 20dp.
        // Otherwise the plain reward is shown.
        if(mNewTaskBean.getMaxReward() > 0 && mNewTaskBean.getMinReward() > 0){
            int left = String.valueOf(mNewTaskBean.getMinReward()).length()+1 ;
            int right = String.valueOf(mNewTaskBean.getMaxReward()).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(mNewTaskBean.getMinReward()+ "/" + mNewTaskBean.getMaxReward());
            AbsoluteSizeSpan appSizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),14));
            builder.setSpan(appSizeSpan, 0, left, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan appSizeSpan1 = new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),20));
            builder.setSpan(appSizeSpan1, left, left+right, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_gold.setText(builder);
        }else {
            tv_gold.setText(mNewTaskBean.getReward()+"");
        }
        // The bottom bar always shows the single reward value, even when the top shows a range.
        tv_gold_bottom.setText(mNewTaskBean.getReward()+"");
        ly_extra.setVisibility(View.GONE);
        tv_leftNum.setText(mNewTaskBean.getLeftNum()+"");
        tv_deposit.setText(mNewTaskBean.getDeposit()+"");
        tv_startTime.setText(mNewTaskBean.getStartTime());
        tv_endTime.setText(mNewTaskBean.getEndTime());

        // The deposit row is hidden for a null or zero deposit, the same cases in which doDeposit
        // books without a dialog.
        if (mNewTaskBean.getDeposit() == null || mNewTaskBean.getDeposit() == 0) {
            ly_deposit.setVisibility(View.GONE);
        } else {
            ly_deposit.setVisibility(View.VISIBLE);
        }
        // The audit-days row appears only for audited tasks with a non-zero period. Its text is
        // still set when the row is hidden.
        if(mNewTaskBean.getAudit()){
            tv_audit.setText("是");
            if (mNewTaskBean.getAuditDays() == null || mNewTaskBean.getAuditDays() == 0) {//审核周期
                ly_auditDays.setVisibility(View.GONE);
            } else {
                ly_auditDays.setVisibility(View.VISIBLE);
            }
            tv_auditDays.setText(mNewTaskBean.getAuditDays()+"");
            ly_audit.setVisibility(View.VISIBLE);
        }else{
            ly_auditDays.setVisibility(View.GONE);
            ly_audit.setVisibility(View.GONE);
        }
        // The address row is shown only for a non-empty address. A missing distance uses INVISIBLE
        // rather than GONE, so the row keeps its layout.
        if (ConfigUtil.getEmptyStr(mNewTaskBean.getAddress())) {
            ly_address.setVisibility(View.GONE);
        } else {
            tv_address.setText("地址：" + mNewTaskBean.getAddress());
            if (ConfigUtil.getEmptyStr(mNewTaskBean.getDistance())) {
                tv_distance.setVisibility(View.INVISIBLE);
            } else {
                tv_distance.setVisibility(View.VISIBLE);
                tv_distance.setText(mNewTaskBean.getDistance());
            }
            ly_address.setVisibility(View.VISIBLE);
        }
        // The task description is HTML from the server, loaded with no base URL.
        webview.loadDataWithBaseURL(null, mNewTaskBean.getInfo(), "text/html", "utf-8", null);

        // An ignored task swaps the reward area for the ignored marker.
        if(mNewTaskBean.isIgnore()){
            ly_task_gold.setVisibility(View.GONE);
            tv_ingore.setVisibility(View.VISIBLE);
        }else {
            tv_ingore.setVisibility(View.GONE);
            ly_task_gold.setVisibility(View.VISIBLE);
        }

        // Only a booked but not yet picked task gets the claim label, the blue background and the
        // remaining count. Every other combination gets the join label in red with the count
        // hidden.
        if(mNewTaskBean.isBook()){
            if(mNewTaskBean.isPick()){
                btn_add.setText("立即参与");
                ly_add.setBackgroundColor(getResources().getColor(R.color.red));
                ly_leftNum.setVisibility(View.GONE);
            }else {
                btn_add.setText("领取任务");
                ly_add.setBackgroundColor(getResources().getColor(R.color.blue4));
                ly_leftNum.setVisibility(View.VISIBLE);
            }
        }else{
            btn_add.setText("立即参与");
            ly_add.setBackgroundColor(getResources().getColor(R.color.red));
            ly_leftNum.setVisibility(View.GONE);
        }
        // The extra survey reward row is shown while the server's seconds run down and hides
        // itself when the countdown finishes. Each init call starts the countdown again with the
        // latest value.
        if(mNewTaskBean.getTalkTaskRewardLimitSeconds()>0){
            ly_survey_gold.setVisibility(View.VISIBLE);
            tct_time.startCountDown(mNewTaskBean.getTalkTaskRewardLimitSeconds());
            tct_time.setOnCountDownFinishListener(new TimeCountDownTextView.OnCountDownFinishListener() {
                @Override
                public void onFinish() {
                    ly_survey_gold.setVisibility(View.GONE);
                }
            });
        }else {
            ly_survey_gold.setVisibility(View.GONE);
        }
    }

    /**
     * 处理押金
     */
    private void doDeposit() {
        // A positive deposit first shows the deposit dialog, whose button books the task. A null
        // or zero deposit books right away.
        if (mNewTaskBean.getDeposit() != null && mNewTaskBean.getDeposit() > 0) {
            Integer textId=0;
            paipaiDialog = BottomDialog.getPaiPaiDialog1(this, mNewTaskBean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskBooks();
                }
            });
            paipaiDialog.show();
        } else {
            taskBooks();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this class's name, so no callback touches the views
        // after the screen is gone.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

}
