/*
 * First step of changing the phone number: it proves control of the current number with an SMS
 * code. The number arrives as an intent extra and is shown read-only. sendCode asks the server for
 * a code, shows any server message in a web dialog, and starts a 60-second lock on the get-code
 * view. next checks the code with the same type value of 4 and opens step two for a result. When
 * step two returns RESULT_OK, this screen closes too, so both steps leave together.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OkWebviewDialog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.SendResultBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class BindPhoneStep1Activity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;
    EditText etPhone;
    EditText etVerfity;
    TextView tvVertify;
    Button btnSure;

    private ISubjectService subjectService;
    private Dialog sureDialog;
    /**
     * Read from the PARAM_DATA extra that AccountSafeActivity fills with its displayed phone text;
     * used only for display.
     */
    private String phone;
    private CountDownTimer sendTime;
    @Override
    public void loadView() {
        setContentView(R.layout.activity_bind_phone_step1);
        fingById();
        tvTitle.setText("验证手机号");
        btnSure.setText("下一步");
        phone = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        titleBack.setVisibility(View.VISIBLE);
        subjectService= SubjectServiceImpl.getInstance();
        etPhone.setText(phone);
        // Both focus flags are cleared, so the field cannot take input and shows the number
        // read-only.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);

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
                next();
            }
        });
    }

    /**
     * Only the code field counts as a change, because the phone field cannot be edited here.
     */
    private boolean checkChange(){
            return !TextUtils.isEmpty(etVerfity.getText());
    }
    private void next(){
        if (TextUtils.isEmpty(etVerfity.getText())){
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        // The type value 4 must match the one passed to smsSend, so the check applies to the same
        // kind of code that was sent.
        subjectService.smsCheck(etVerfity.getText().toString(), 4, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                Intent intent = new Intent(BindPhoneStep1Activity.this,BindPhoneStep2Activity.class);
                Bundle bundle = new Bundle();
                // The verified code is forwarded so step two receives it along with the user's
                // choice.
                bundle.putString(ConstantUtil.PARAM_DATA,etVerfity.getText().toString());
                intent.putExtras(bundle);
                // Request code 1 is the one onActivityResult matches to close this screen.
                startActivityForResult(intent,1);
            }

            @Override
            public void fail(String body, int code, String msg) {
                ToastUtil.showMsg(BindPhoneStep1Activity.this,code,msg,true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled step two, leaves this screen open so the user can
        // go back and retry.
        if (requestCode==1&&resultCode==RESULT_OK){
            finish();
        }
    }

    private void sendCode() {
        // No number is passed; the request carries only the type value 4.
        subjectService.smsSend(4, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                // A TypeToken keeps the generic type, so getData comes back as a SendResultBean
                // and not a map.
                BaseResponse<SendResultBean> sendResultBean = gson.fromJson(body,new TypeToken<BaseResponse<SendResultBean>>(){}.getType());
                // The server message dialog appears whenever a message exists, before the code
                // check and even when the code is not 200.
                if (sendResultBean.getData()!=null&&!TextUtils.isEmpty(sendResultBean.getData().getMessage())){
                    OkWebviewDialog okWebviewDialog = new OkWebviewDialog(BindPhoneStep1Activity.this);
                    okWebviewDialog.setValue(sendResultBean.getData().getMessage());
                    okWebviewDialog.show();
                }
                // A success callback with a non-200 code shows the server's msg, and no countdown
                // starts, so the user can request again.
                if (200 == sendResultBean.getCode()) {
                    timeStart();
                } else {
                    ToastUtil.showLongToast(sendResultBean.getMsg());
                }
            }
            @Override
            public void fail(String body, int code, String msg) {
                ToastUtil.showMsg(BindPhoneStep1Activity.this,code,msg,true);
            }
        });
    }
    private void timeStart() {
        // Same 60-second lock as the email screen. Each tick shows millisUntilFinished / 1000 and
        // keeps the view unclickable until onFinish restores it.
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
}
