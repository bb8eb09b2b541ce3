/*
 * Shows the signed-in account's phone and email, opens the screens for changing phone, email and
 * password, and runs logout. loadView wires the views and builds the logout confirmation dialog
 * once. onResume reloads the account on every return, so changes made in child screens appear when
 * the user comes back. Logout has two paths. With no stored TOKEN it only clears local state and
 * goes to login. Otherwise it asks the server to log out and clears both tokens on success.
 * Account requests are tagged with the class's simple name, and onDestroy cancels them by that
 * tag.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ActivityHolder;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class AccountSafeActivity extends BaseActivity{
    LinearLayout titleBack;
    TextView tvTitle;
    LinearLayout lyPasswordChange;
    Button btnLogoff;
    TextView tvPhone;
    TextView tvEmail;
    LinearLayout lyPhone;
    LinearLayout lyEmail;

    /**
     * Singleton service used both for the account lookup in init and for the logout call inside
     * the dialog listener.
     */
    private ISubjectService subjectService;
    /**
     * Built once in loadView; btnLogoff only shows it, so the dialog exists before any click can
     * reach it.
     */
    private Dialog sureLogoffDialog;
    @Override
    public void loadView() {
        setContentView(R.layout.activity_account_safe);
        fingById();
        tvTitle.setText("账号安全");
        subjectService= SubjectServiceImpl.getInstance();

        titleBack.setVisibility(View.VISIBLE);
        // The OK listener dismisses the dialog first, so it is closed on both paths and before any
        // network call.
        sureLogoffDialog = BottomDialog.getOkandCancelDialog(this, "是否确认退出？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureLogoffDialog.dismiss();
                // A null or empty TOKEN means there is nothing to revoke on the server. Only
                // REFRESH_TOKEN is cleared, and the user goes straight to login.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"))){
                    SPUtils.getInstance().put("REFRESH_TOKEN", "");
                    gotoIntent(LoginActivity.class,null);
                    // Asks ActivityHolder to finish the activity it tracks under the name
                    // MainActivity. This is done only in the no-token branch.
                    ActivityHolder.getInstance().finishActivity("MainActivity");
                    return;
                }
                // Server logout is attempted only when a TOKEN exists. Local tokens are cleared
                // only after the server reports success, so on failure the user stays signed in
                // and sees a toast.
                subjectService.usersLogout(new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String body) {
                        SPUtils.getInstance().put("TOKEN", "");
                        SPUtils.getInstance().put("REFRESH_TOKEN", "");
                        Bundle bundle = new Bundle();
                        // Passes true under PARAM_DATA to LoginActivity. The no-token branch
                        // passes no bundle at all.
                        bundle.putBoolean(ConstantUtil.PARAM_DATA,true);
                        gotoIntent(LoginActivity.class,bundle);
                    }

                    @Override
                    public void fail(String body, int code, String msg) {
                        ToastUtil.showMsg(AccountSafeActivity.this,code,msg,true);
                    }
                });


            }
        });
    }

    private void init(){
        // The class simple name is the tag that onDestroy passes to requestCancel.
        subjectService.usersAccount(this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                // The body is parsed into the wrapper bean. Only code 200 updates the views; any
                // other code leaves whatever text the views already show.
                IAccountBean iAccountBean = gson.fromJson(body,IAccountBean.class);
                if (iAccountBean.getCode()==200){
                    AccountBean accountBean = iAccountBean.getData();
                    tvPhone.setText(accountBean.getMobile());
                    // A null or empty email shows the bind label instead of an address. For
                    // example, an account with no email sees that label, and a stored address
                    // replaces it.
                    if (TextUtils.isEmpty(accountBean.getEmail())){
                        tvEmail.setText("绑定");
                    }
                    else {
                        tvEmail.setText(accountBean.getEmail());
                    }
                }
            }

            @Override
            public void fail(String body, int code, String msg) {
                ToastUtil.showMsg(AccountSafeActivity.this,code,msg,true);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once. After BindEmailActivity finishes with a new
        // address, this screen fetches and shows it again.
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK so it can complete flows it
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void fingById(){
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        lyPhone = (LinearLayout) findViewById(R.id.ly_phone);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        lyEmail = (LinearLayout) findViewById(R.id.ly_email);
        lyPasswordChange = (LinearLayout) findViewById(R.id.ly_password_change);
        btnLogoff = (Button) findViewById(R.id.btn_logoff);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the phone number as currently displayed. Before init's response arrives,
                // this is whatever text the layout gives tvPhone.
                bundle.putString(ConstantUtil.PARAM_DATA,tvPhone.getText().toString());
                gotoIntent(BindPhoneStep1Activity.class,bundle);
            }
        });
        lyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA,tvPhone.getText().toString());
                gotoIntent(BindEmailActivity.class,bundle);
            }
        });
        lyPasswordChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA,tvPhone.getText().toString());
                gotoIntent(PasswordChangeActivity.class,bundle);
            }
        });
        btnLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureLogoffDialog.show();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this class name, which is the tag init uses, so
        // no callback updates views after the screen is gone.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
