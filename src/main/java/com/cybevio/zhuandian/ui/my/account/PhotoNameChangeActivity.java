/*
 * Account information screen. Each onResume reloads the account through usersAccount, tagged with
 * this class's simple name, fills in the nickname, member code and avatar, and stores the bean in
 * MyApplication. The name row opens NameChangeActivity with the name on screen, the avatar opens
 * PhotoUploadActivity with the last loaded avatar URL, and the member-number row opens
 * MembershipCodeActivity. Because the reload happens in onResume, edits made on those screens show
 * up on return. onDestroy cancels requests that carry the same tag.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.main.MembershipCodeActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class PhotoNameChangeActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvName;
    LinearLayout lyName;
    ImageView ivPhoto;
    LinearLayout ly_number;
    TextView tvUserNumber;

    private ISubjectService subjectService;
    /**
     * Set only by a successful load; until then an avatar tap passes null under PARAM_DATA.
     */
    private String avatarUrl;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_photo_name_change);
        fingById();

        tvTitle.setText("账号信息");
        titleBack.setVisibility(View.VISIBLE);

        subjectService = SubjectServiceImpl.getInstance();
        setStatusBarColor(3, 0);
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvName = (TextView) findViewById(R.id.tv_name);
        lyName = (LinearLayout) findViewById(R.id.ly_name);
        ly_number = (LinearLayout) findViewById(R.id.ly_number);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvUserNumber = (TextView) findViewById(R.id.tv_user_number);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ly_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConfigUtil.isFastDoubleClick())return;
                    gotoIntent(MembershipCodeActivity.class, null);


            }
        });

        lyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConfigUtil.isFastDoubleClick())return;
                Bundle bundle = new Bundle();
                // Passes whatever text the name view shows at that moment, which
                // NameChangeActivity treats as the original name when deciding whether back needs
                // confirmation.
                bundle.putString(ConstantUtil.PARAM_DATA, tvName.getText().toString());
                gotoIntent(NameChangeActivity.class, bundle);
            }
        });

        // Unlike the two rows above, this handler has no fast-double-click guard.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, avatarUrl);
                gotoIntent(PhotoUploadActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in loadView refreshes the screen after returning from the name
        // or photo screens.
        init();
    }

    private void init() {

        // The simple class name is the request tag that onDestroy later passes to requestCancel.
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // Skips all view updates if the activity is already finishing when the reply
                // arrives.
                if (isFinishing()) return;
                IAccountBean response = gson.fromJson(result, IAccountBean.class);
                // A non-200 code leaves the views unchanged and shows nothing; only the fail
                // callback shows a message.
                if (response.getCode() == 200) {
                    AccountBean accountBean = response.getData();
                    tvName.setText(accountBean.getNickname());
                    avatarUrl = accountBean.getAvatar();
                    tvUserNumber.setText(accountBean.getMemberCode());
                    ImageLoaderUtil.LoaderImgCorn(PhotoNameChangeActivity.this, accountBean.getAvatar(), 10, ivPhoto);
                    // Replaces the application-wide account bean with the freshly loaded one.
                    MyApplication.getInstance().setmAccountBean(accountBean);

                }
            }

            @Override
            public void fail(String errorMsg, int errorCode, String responseString) {
                ToastUtil.showMsg(PhotoNameChangeActivity.this, errorCode, responseString, true);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls requestCancel with the same tag given to usersAccount in init.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
