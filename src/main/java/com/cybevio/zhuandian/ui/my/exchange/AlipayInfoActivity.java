/*
 * Alipay-account screen built on the shared form base. loadView finds the two inner EditTexts,
 * starts the GET whose answer fill copies into them, and hooks the save button to commit. commit
 * requires both trimmed fields to be non-empty, then posts them with the base class's saving
 * listener, which closes the screen on success.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.ActivityAlipayInfoBinding;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * Sets the Alipay account that cash prizes are paid to: the account holder's real name (fe_title)
 * and the Alipay account, usually its mobile number (fe_content). The saved values come back from
 * GET /v1/users/alipay as data{name, alipay}; saving posts the same two fields and closes the
 * screen with RESULT_OK. Callers re-query the exchange info in onResume, so they need no result.
 */
public class AlipayInfoActivity extends ExchangeInfoFormActivity {
    private ActivityAlipayInfoBinding binding;
    private ISubjectService subjectService;
    private EditText etName;
    private EditText etAccount;

    @Override
    public void loadView() {
        binding = ActivityAlipayInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subjectService = SubjectServiceImpl.getInstance();

        initTitle("支付宝信息");

        // The text fields are the EditTexts inside the two FloatEditText views.
        etName = binding.feTitle.findViewById(R.id.et_content_name);
        etAccount = binding.feContent.findViewById(R.id.et_content_name);
        // A text keyboard with the email variation, so both mobile numbers and email-style
        // accounts are easy to type; it changes only the keyboard, not what is accepted.
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        search();
    }

    /**
     * Fills the form with the account saved before; nothing is filled when none is saved yet.
     */
    private void search() {
        // The class-name tag lets the base class cancel this request in onDestroy.
        subjectService.getAlipayInfo(getClass().getSimpleName(), fillResult());
    }

    @Override
    void fill(IExchangesCheckBean.ParamBean info) {
        // Each field is set only when its saved value is non-empty, so a half-filled record leaves
        // the other field as it was.
        if (!TextUtils.isEmpty(info.getName())) {
            etName.setText(info.getName());
        }
        if (!TextUtils.isEmpty(info.getAlipay())) {
            etAccount.setText(info.getAlipay());
        }
    }

    private void commit() {
        // Both values are trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入支付宝真实姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast("请输入支付宝账号");
            return;
        }
        // The account gets no format check; any non-empty text is sent. The name is checked first,
        // so only the first missing field is reported.
        subjectService.saveAlipayInfo(name, account, startSaving(binding.btnCommit));
    }
}
