/*
 * Password change by SMS code. The phone number passed under PARAM_DATA is shown in a field. A tap
 * on the code label requests a code through smsSend, and confirm sends the typed code and the new
 * password through usersPassword. A 200 reply to the code request starts a 60-second countdown on
 * the label. Any parsed reply sets isSend, which checkChange combines with the two input fields to
 * decide whether back asks before discarding. The eye icon switches the password between shown and
 * masked, using its own selected state.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class PasswordChangeActivity extends BaseActivity {


    EditText etPhone;
    EditText etVerfity;
    TextView tvVertify;
    Button btnSure;
    LinearLayout titleBack;
    TextView tvTitle;
    EditText etPassword;
    private ISubjectService subjectService;
    private boolean isSend;
    ImageView ivPasswordView;
    private Dialog sureDialog;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_password_change);

        fingById();

        tvTitle.setText("修改密码");
        btnSure.setText("确 定");
        titleBack.setVisibility(View.VISIBLE);

        // The phone is only displayed: neither sendCode nor commit reads etPhone, so editing it
        // changes no request.
        String phone=getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        etPhone.setText(phone);
        subjectService = SubjectServiceImpl.getInstance();

        // Reset on each loadView so a fresh screen does not count as having requested a code.
        isSend=false;

        sureDialog = BottomDialog.getOkandCancelDialog(this,"您确定放弃修改？",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog.dismiss();
                finish();
            }
        });


    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        etPhone = (EditText) findViewById(R.id.et_phone);
        etVerfity = (EditText) findViewById(R.id.et_verfity);
        tvVertify = (TextView) findViewById(R.id.tv_vertify);
        btnSure = (Button) findViewById(R.id.btn_sure);
        etPassword = (EditText) findViewById(R.id.et_password);
        ivPasswordView = (ImageView) findViewById(R.id.iv_password_view);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkChange()){
                    sureDialog.show();
                }else{
                    finish();
                }

            }
        });

        // No phone validation runs before sending, because smsSend is called without the phone
        // field.
        tvVertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConfigUtil.isFastDoubleClick())return;
                sendCode();

            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConfigUtil.isFastDoubleClick())return;
                commit();

            }
        });

        ivPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state records visibility. When unselected, the password is
                // masked, so a tap switches to plain text with HideReturnsTransformationMethod and
                // selects the icon; the next tap reverses both.
                if(!ivPasswordView.isSelected()){
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordView.setSelected(true);
                }else{
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordView.setSelected(false);
                }
                // Puts the cursor back at the end of the password after the switch.
                etPassword.setSelection(etPassword.getText().toString().length());
            }
        });
    }

    /**
     * Returns true if either field holds any text, spaces included, or if a code reply was
     * handled. For example, an untouched screen returns false and back closes at once.
     */
    private boolean checkChange(){
        if(!TextUtils.isEmpty(etVerfity.getText())||!TextUtils.isEmpty(etPassword.getText())||isSend){
            return true;
        }
        return false;
    }



    private void sendCode() {
        subjectService.smsSend( 7,new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                BaseResponse<SendResultBean> response = gson.fromJson(result, new TypeToken<BaseResponse<SendResultBean>>() {
                }.getType());

                // A non-empty data message is shown in a web-view dialog before the code is
                // checked, so it can appear next to the countdown or next to an error toast.
                if(response.getData()!=null&&!TextUtils.isEmpty(response.getData().getMessage())){
                    OkWebviewDialog okWebviewDialog=new OkWebviewDialog(PasswordChangeActivity.this);
                    okWebviewDialog.setValue(response.getData().getMessage());
                    okWebviewDialog.show();
                }
                if(200==response.getCode()){
                    timeStart();
                }else{
                    ToastUtil.showLongToast(response.getMsg());
                }
                // isSend is set after both the 200 branch and the other branch, so any parsed
                // reply makes back ask for confirmation; the fail callback leaves it unchanged.
                isSend=true;
            }

            @Override
            public void fail(String errorMsg, int errorCode, String responseString) {
                // This failure path shows the raw response string as a short toast instead of
                // going through ToastUtil.showMsg.
                ToastUtil.showShortToast(responseString);
            }
        });
    }

    private void commit() {
        // Checks run in the order code, password, length, all on trimmed text. For example, "
        // 12345 " trims to 5 characters and fails the six-character minimum.
        if (TextUtils.isEmpty(etVerfity.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入新密码");
            return;
        }
        if(etPassword.getText().toString().trim().length()<6){
            ToastUtil.showShortToast(R.string.password_error);
            return;
        }
        mLoadDialog.show();
        // Sends the untrimmed values, so spaces around the password are submitted even though
        // validation ignored them. Success closes the screen without a toast.
        subjectService.usersPassword(etVerfity.getText().toString(), etPassword.getText().toString(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                mLoadDialog.dismiss();
                finish();
            }

            @Override
            public void fail(String errorMsg, int errorCode, String responseString) {
                mLoadDialog.dismiss();
                ToastUtil.showMsg(PasswordChangeActivity.this, errorCode, responseString, true);
            }
        });
    }


    private CountDownTimer sendTime;

    private void timeStart() {

        // Counts 60000 ms in 1000 ms ticks. For example, 42000 ms remaining shows "42s 后获取" with
        // the label grey and unclickable, and onFinish restores the red label and clickability.
        sendTime = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVertify.setText(millisUntilFinished / 1000 + "s 后获取");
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
