/*
 * Confirms a login that was started by scanning a QR code. loadView binds the views and keeps the
 * code from the intent extra. The confirm button, guarded against fast double taps, sends that
 * code while a load dialog is shown, closes the screen on success and shows the error otherwise.
 * The request carries no tag and the class does not override onDestroy, so nothing here cancels it
 * when the screen closes.
 */
package com.cybevio.zhuandian.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * 扫码登录
 */
public class ScanLoginActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    Button btnSure;

    private ISubjectService subjectService;

    /**
     * Scan result taken from the launching intent and sent unchanged on confirm; it may be null if
     * the extra is absent.
     */
    private String code;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_scan_login);
        subjectService = SubjectServiceImpl.getInstance();
        fingById();
        code = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        tvTitle.setText("扫码登录");
        code = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnSure = (Button) findViewById(R.id.btn_sure);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring rapid repeats stops one press from sending the confirmation twice.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                mLoadDialog.show();
                subjectService.usersQrcodeConfirm(code, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {
                        // The dialog is dismissed in both callbacks, so it never outlives the
                        // response.
                        mLoadDialog.dismiss();
                        ToastUtil.showShortToast("登录成功");
                        finish();
                    }

                    @Override
                    public void fail(String tag, int code, String message) {

                        mLoadDialog.dismiss();
                        ToastUtil.showMsg(ScanLoginActivity.this, code, message, true);
                    }
                });
            }
        });
    }
}
