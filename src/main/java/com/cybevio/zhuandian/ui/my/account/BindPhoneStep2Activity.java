/*
 * Second step of a phone-number change. It reuses the step-one layout, lets the user request an
 * SMS code for a new number, then submits the new number, that code and a value handed in by the
 * launching screen. loadView binds the views and stores that incoming value in oldCode. A tap on
 * the verify label validates the number and calls sendCode; a 200 reply starts a 60-second
 * countdown that keeps the label unclickable. The confirm tap runs commit, which on success
 * returns RESULT_OK to the caller and closes.
 */
package com.cybevio.zhuandian.ui.my.account;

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
import com.cybevio.zhuandian.dialog.OkWebviewDialog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.SendResultBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class BindPhoneStep2Activity extends BaseActivity {


    EditText etPhone;
    EditText etVerfity;
    TextView tvVertify;
    Button btnSure;
    TextView tvPhoneName;
    LinearLayout titleBack;

    TextView tvTitle;
    private ISubjectService subjectService;

    @Override
    public void loadView() {
        // Reuses the step-one layout; the lines below retitle it, hide the phone-name label and
        // relabel the confirm button so it serves as step two.
        setContentView(R.layout.activity_bind_phone_step1);


        // Views must be bound before the setText and setVisibility calls below, which read these
        // fields.
        fingById();

        subjectService = SubjectServiceImpl.getInstance();

        tvTitle.setText("修改手机");
        tvPhoneName.setVisibility(View.GONE);
        btnSure.setText("确 定");
        titleBack.setVisibility(View.VISIBLE);

        // oldCode holds the value passed under PARAM_DATA and is sent with the new number in
        // commit; getStringExtra gives null if the launcher put nothing there.
        oldCode = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);

    }

    private String oldCode;

    private void fingById() {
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
                finish();
            }
        });

        tvVertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If ConfigUtil.isFastDoubleClick reports a fast repeat, the tap is dropped before
                // any check or request.
                if(ConfigUtil.isFastDoubleClick())return;
                // The empty check and the format check run first, so sendCode is only reached with
                // a number that passes ConfigUtil.checkMobile.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtil.showShortToast("请输入手机号");
                    return;
                }
                if (!ConfigUtil.checkMobile(etPhone.getText().toString())) {
                    ToastUtil.showShortToast("手机号格式不正确");
                    return;
                }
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


    }

    /**
     * The phone checks are repeated because the number can be edited after the code was sent. The
     * phone is checked before the code, so an empty form reports the missing phone first.
     */
    private void commit() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showShortToast("请输入手机号");
            return;
        }
        if (!ConfigUtil.checkMobile(etPhone.getText().toString())) {
            ToastUtil.showShortToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etVerfity.getText())) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        // Sends the new number, the typed code and oldCode in that order. On success it sets
        // RESULT_OK for the launching screen and closes. On failure the error code and raw
        // response go to ToastUtil.showMsg.
        subjectService.usersMobile(etPhone.getText().toString(), etVerfity.getText().toString(), oldCode, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                ToastUtil.showShortToast("修改成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(String errorMsg, int errorCode, String responseString) {
                ToastUtil.showMsg(BindPhoneStep2Activity.this, errorCode, responseString, true);
            }
        });
    }


    private void sendCode() {
        subjectService.smsNewMobile(etPhone.getText().toString(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson fills data as a
                // SendResultBean and not as a plain map.
                BaseResponse<SendResultBean> response = gson.fromJson(result, new TypeToken<BaseResponse<SendResultBean>>() {
                }.getType());

                // A non-empty data message is shown in a web-view dialog whatever the response
                // code is, so it can appear next to a started countdown or next to an error toast.
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getMessage())) {
                    OkWebviewDialog okWebviewDialog = new OkWebviewDialog(BindPhoneStep2Activity.this);
                    okWebviewDialog.setValue(response.getData().getMessage());
                    okWebviewDialog.show();
                }
                // Only code 200 starts the countdown. Any other code leaves the label clickable
                // and shows the response's msg.
                if (200 == response.getCode()) {
                    timeStart();
                } else {
                    ToastUtil.showLongToast(response.getMsg());
                }
            }

            @Override
            public void fail(String errorMsg, int errorCode, String responseString) {
                ToastUtil.showMsg(BindPhoneStep2Activity.this, errorCode, responseString, true);
            }
        });
    }


    private CountDownTimer sendTime;

    private void timeStart() {

        // Counts 60000 ms in 1000 ms ticks. Integer division turns, for example, 59000 ms
        // remaining into "59s 后获取". The label stays grey and unclickable until onFinish restores
        // the red "获取验证码" text and clickability.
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
