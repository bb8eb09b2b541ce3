/*
 * Shows who invited the user and lets them confirm binding to that inviter. loadView builds the
 * screen, reads the invite code from the intent extra and asks the service for the inviter's
 * account, filling in the nickname and rounded avatar on success. The confirm button runs commit,
 * which sends the same code, keeps a load dialog up until either callback arrives, and closes the
 * screen on success. Both requests share the code field; only the lookup is tagged with the
 * class's simple name, which is what onDestroy cancels by.
 */
package com.cybevio.zhuandian.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * 邀请绑定
 */
public class BindInviteActivity extends BaseActivity {

    LinearLayout titleBack;
    TextView tvTitle;
    ImageView ivPhoto;
    TextView tvName;
    Button btnSure;
    private ISubjectService subjectService;
    private String code;

    @Override
    public void loadView() {
        CheckFastDoubleUtil.getINSTANCE().init();
        setContentView(R.layout.activity_bind_invite);
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvName = (TextView) findViewById(R.id.tv_name);
        btnSure = (Button) findViewById(R.id.btn_sure);
        subjectService = SubjectServiceImpl.getInstance();
        // Listeners are attached only after the fields above are bound; calling this earlier would
        // dereference null views.
        onViewClicked();
        // Read from the launching intent and passed unchanged to both requests; it may be null if
        // the extra is absent.
        code = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        tvTitle.setText("绑定邀请");
        // Tagged with the simple class name so the requestCancel in onDestroy matches it if the
        // screen closes before the reply.
        subjectService.usersInviter(getClass().getSimpleName(), code, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IAccountBean iAccountBean = gson.fromJson(data, IAccountBean.class);
                // The nickname is wrapped in spaces and double quotes, so a nickname Tom is shown
                // as  "Tom" .
                tvName.setText(" \"" + iAccountBean.getData().getNickname() + "\" ");
                // The corner radius is 25 px converted to dp by px2dip, so the number passed
                // depends on screen density.
                ImageLoaderUtil.LoaderImgCorn(BindInviteActivity.this, iAccountBean.getData().getAvatar(), DisplayUtil.px2dip(BindInviteActivity.this, 25), ivPhoto);
            }

            @Override
            public void fail(String tag, int code, String message) {
                ToastUtil.showMsg(BindInviteActivity.this, code, message, true);
            }
        });
    }

    public void onViewClicked() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ConfigUtil judges too close together are dropped so one press cannot
                // send two bind requests.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                commit();
            }
        });
    }

    private void commit() {
        mLoadDialog.show();
        // Unlike the lookup in loadView, no tag is passed here.
        subjectService.usersInvite(code, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                // The dialog is dismissed in both callbacks so it does not stay up after a
                // response.
                mLoadDialog.dismiss();
                ToastUtil.showShortToast("绑定成功");
                finish();
            }

            @Override
            public void fail(String tag, int code, String message) {
                mLoadDialog.dismiss();
                ToastUtil.showMsg(BindInviteActivity.this, code, message, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class name, such as the inviter lookup, after the
        // superclass teardown.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
