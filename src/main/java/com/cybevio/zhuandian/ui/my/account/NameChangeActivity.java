/*
 * Nickname editor. The current name arrives under PARAM_DATA and is placed in the field, and the
 * confirm button is marked selected only while the field is non-empty. Confirm sends the text
 * through usersNickname behind the loading dialog and closes on success. Back compares the field
 * with the original name; if they differ, it shows a discard-confirmation bottom dialog whose OK
 * button closes the screen.
 */
package com.cybevio.zhuandian.ui.my.account;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

public class NameChangeActivity extends BaseActivity {


    EditText etName;
    Button btnSure;
    LinearLayout titleBack;
    TextView tvTitle;
    private ISubjectService subjectService;
    private String name;
    private Dialog sureDialog;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_name_change);

        fingById();

        // Built once here and reused by the back handler; its OK listener dismisses the dialog
        // first and then finishes the activity.
        sureDialog = BottomDialog.getOkandCancelDialog(this,"您确定放弃修改？",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog.dismiss();
                finish();
            }
        });


        tvTitle.setText("设置昵称");
        titleBack.setVisibility(View.VISIBLE);

        subjectService=SubjectServiceImpl.getInstance();

        name= getIntent().getStringExtra(ConstantUtil.PARAM_DATA);


        // The watcher is added before the setText below, so filling in the initial name also fires
        // afterTextChanged and selects the button when that name is non-empty.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state serves as the enabled flag: the confirm handler returns at
                // once when the button is not selected.
                if(TextUtils.isEmpty(s.toString())){
                    btnSure.setSelected(false);
                }else{
                    btnSure.setSelected(true);
                }
            }
        });

        etName.setText(name);
        // Moves the cursor after the prefilled name; setText(null) leaves the field empty, so the
        // cursor goes to 0.
        etName.setSelection(etName.getText().length());
    }

    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        etName = (EditText) findViewById(R.id.et_name);
        btnSure = (Button) findViewById(R.id.btn_sure);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no name was passed, name is null and equals always returns false, so back
                // then asks for confirmation even when nothing was typed.
                if(!etName.getText().toString().equals(name)){
                    sureDialog.show();
                }else{
                    finish();
                }

            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only tracks emptiness, so the trimmed check below still catches a name
                // made only of spaces.
                if(!btnSure.isSelected())return;
                    if(ConfigUtil.isFastDoubleClick())return;
                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        ToastUtil.showShortToast("请输入昵称");
                        return;
                    }
                    mLoadDialog.show();
                    // The untrimmed text is sent, so leading and trailing spaces go to
                    // usersNickname exactly as typed.
                    subjectService.usersNickname(etName.getText().toString(), new HttpRequestResponseListener.ResponseResult() {
                        @Override
                        public void success(String result) {
                            mLoadDialog.dismiss();
                            ToastUtil.showShortToast("修改成功");
                            finish();
                        }

                        @Override
                        public void fail(String errorMsg, int errorCode, String responseString) {
                            // Both callbacks dismiss the loading dialog; only success closes the
                            // screen.
                            ToastUtil.showMsg(NameChangeActivity.this, errorCode, responseString, true);
                            mLoadDialog.dismiss();
                        }
                    });
            }
        });
    }
}
