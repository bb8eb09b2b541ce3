/*
 * Changes the account's email. It loads the current account, sends a verification code to the
 * address typed in, then submits the address together with the code. It reuses a phone-entry
 * layout: the field named etPhone holds the new email, and the phone label is hidden. Leaving via
 * the title back button asks for confirmation only when checkChange finds unsaved input. After a
 * successful send, the get-code view is locked for a 60-second countdown.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class BindEmailActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;
    EditText etPhone;
    EditText etVerfity;
    TextView tvVertify;
    Button btnSure;
    TextView tvPhoneName;

    private ISubjectService subjectService;
    private Dialog sureDialog;
    /**
     * Stays null until searchData succeeds; checkChange treats null as having no stored email.
     */
    private IAccountBean accountBean;
    /**
     * Recreated on each successful send.
     */
    private CountDownTimer sendTime;

    @Override
    public void loadView() {
        // The step-one layout is reused, so the title, button text and hint are overwritten just
        // below.
        setContentView(R.layout.activity_bind_email_step1);
        fingById();
        subjectService= SubjectServiceImpl.getInstance();
        tvTitle.setText("邮箱修改");
        btnSure.setText("确 定");
        etPhone.setHint("新邮箱");
        titleBack.setVisibility(View.VISIBLE);
        tvPhoneName.setVisibility(View.GONE);
        // The account is fetched in the background. Until it returns, checkChange compares against
        // no stored email.
        searchData();

        sureDialog = BottomDialog.getOkandCancelDialog(this, "您确定放弃修改？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog.dismiss();
                finish();
            }
        });
    }

    private void fingById(){
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etVerfity = (EditText) findViewById(R.id.et_verfity);
        tvVertify = (TextView) findViewById(R.id.tv_vertify);
        btnSure = (Button) findViewById(R.id.btn_sure);
        tvPhoneName = (TextView) findViewById(R.id.tv_phone_name);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (checkChange()){
                  sureDialog.show();
                  return;
              }
              finish();
            }
        });
        tvVertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so one tap sends one code request.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                sendCode();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                commit();
            }
        });
    }

    private boolean checkChange(){
        if (accountBean!=null&&accountBean.getData()!=null&&!TextUtils.isEmpty(accountBean.getData().getEmail())){
            if (!accountBean.getData().getEmail().equals(etPhone.getText().toString())){
                return true;
            }
            else return !TextUtils.isEmpty(etVerfity.getText());
        }
        else return !TextUtils.isEmpty(etPhone.getText());
    }
    private void searchData(){
        subjectService.usersAccount(this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                // Stored even when the code is not 200, so checkChange can still read whatever
                // data the response carried.
                accountBean = gson.fromJson(body,IAccountBean.class);
                if (accountBean.getCode()==200){
                    AccountBean data  = accountBean.getData();
                    // Only a 200 response updates the account cached on MyApplication.
                    MyApplication.getInstance().setmAccountBean(data);
                }
            }

            @Override
            public void fail(String body, int code, String msg) {
                ToastUtil.showShortToast(msg);
                ToastUtil.showMsg(BindEmailActivity.this,code,msg,true);
            }
        });
    }
    private void commit(){
        // The address must pass ConfigUtil's email check before anything else is validated or
        // sent.
        if (!ConfigUtil.checkoutEmail(this, etPhone.getText().toString())) {
            return;
        }

        if (TextUtils.isEmpty(etVerfity.getText().toString())){
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        // On success the activity finishes without setting a result. AccountSafeActivity shows the
        // new address because it reloads on resume.
        subjectService.usersEmail(etPhone.getText().toString(), etVerfity.getText().toString(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                ToastUtil.showShortToast("修改成功");
                finish();
            }
            @Override
            public void fail(String body, int code, String msg) {
                ToastUtil.showMsg(BindEmailActivity.this,code,msg,true);

            }
        });
    }
    private void sendCode() {
        if (!ConfigUtil.checkoutEmail(this, etPhone.getText().toString())) {
            return;
        }

        // The countdown starts only after the server accepts the send. A failed send leaves the
        // get-code view clickable for an immediate retry.
        subjectService.emailSend(etPhone.getText().toString(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                timeStart();
                ToastUtil.showShortToast("发送成功");
            }
            @Override
            public void fail(String body, int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
    private void timeStart() {
        // 60000 ms total with a 1000 ms tick. Each tick shows the whole seconds left by integer
        // division, e.g. 59500 ms shows 59. The view is disabled on every tick and re-enabled only
        // in onFinish.
        sendTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVertify.setText((millisUntilFinished / 1000) + "s 后获取");
                tvVertify.setClickable(false);
                tvVertify.setTextColor(getResources().getColor(R.color.hint_gray));
            }

            @Override
            public void onFinish() {
                tvVertify.setTextColor(getResources().getColor(R.color.red));
                tvVertify.setClickable(true);
                tvVertify.setText("获取验证码");

            }
        };
        sendTime.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the account lookup tagged with this class name.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
