/*
 * Keeps a login page's phone number and terms tick alive across view destruction, and finishes a
 * login for either page. While views exist, getPhone and getAgreen read the field and box.
 * onDestroyView copies their values into phone and agreen before dropping the view references, and
 * bindForm applies them to the new views, so the number survives a page being recreated. A
 * subclass calls bindForm from onCreateView, then sends its login request with loginResult, which
 * chains saveToken, usersAccount and LoginVertifyFragment.finishLogin; each reply path dismisses
 * the loading dialog the subclass showed.
 */
package com.cybevio.zhuandian.ui.login;

import android.os.CountDownTimer;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.ITokenBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.FloatIconEditText;

/**
 * What the two login pages of LoginDoActivity (LoginVertifyFragment and LoginAccountFragment)
 * share: the phone number and terms tick, kept while the page's views are gone so the host can
 * carry them over to the other page; the terms check; the countdown of a "get code" label; and
 * the end of a login: the tokens stored, the account loaded, the host closed
 * (LoginVertifyFragment.finishLogin).
 */
abstract class LoginFormFragment extends BaseFragment {

    /**
     * Set in bindForm, so it is null until the first onCreateView calls that.
     */
    ISubjectService subjectService;
    /** The running countdown of a "get code" label; cancelled with the views. */
    CountDownTimer sendTime;

    /** The page's phone field and terms box; null while its views are gone. */
    private FloatIconEditText fePhone;
    private CheckBox cbAgreen;

    /** Values set by the host before the views exist; applied in bindForm. */
    private String phone;
    /**
     * Defaults to false, so a page first shown without setPhone starts with the box unticked.
     */
    private boolean agreen;

    /**
     * Called from onCreateView with the page's phone field and terms row: sets them up and applies
     * the number and tick set before.
     */
    void bindForm(FloatIconEditText fePhone, CheckBox cbAgreen, TextView tvAgreen, TextView tvAgreement,
                  TextView tvPrivacy) {
        subjectService = SubjectServiceImpl.getInstance();
        this.fePhone = fePhone;
        this.cbAgreen = cbAgreen;
        getPhoneEdit().setInputType(InputType.TYPE_CLASS_PHONE);
        LoginVertifyFragment.bindTerms(getActivity(), cbAgreen, tvAgreen, tvAgreement, tvPrivacy);
        // On a first bind phone is null, which an EditText shows as empty text.
        getPhoneEdit().setText(phone);
        cbAgreen.setChecked(agreen);
    }

    @Override
    public void onDestroyView() {
        if (sendTime != null) {
            sendTime.cancel();
            sendTime = null;
        }
        // Values are read before the references are nulled, because getPhone and getAgreen read
        // the views while they are set.
        phone = getPhone();
        agreen = getAgreen();
        fePhone = null;
        cbAgreen = null;
        super.onDestroyView();
    }

    /**
     * Whether the terms are accepted, which every way of logging in needs; shows why not.
     */
    public boolean checkError() {
        if (!getAgreen()) {
            ToastUtil.showShortToast("请先阅读并同意《用户协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    public String getPhone() {
        // With no view, the stored value is returned as it was saved: trimmed when onDestroyView
        // saved it, as given when setPhone set it.
        if (fePhone == null) {
            return phone;
        }
        return getPhoneEdit().getText().toString().trim();
    }

    public boolean getAgreen() {
        if (cbAgreen == null) {
            return agreen;
        }
        return cbAgreen.isChecked();
    }

    /**
     * Takes over the phone number and the terms tick from the other login page.
     */
    public void setPhone(String phone, boolean agreen) {
        this.phone = phone;
        this.agreen = agreen;
        // With views present the values go straight to them; otherwise bindForm applies them when
        // the views are made.
        if (fePhone != null) {
            getPhoneEdit().setText(phone);
            cbAgreen.setChecked(agreen);
        }
    }

    /**
     * What a login request goes on with: the tokens stored and the account loaded, or the
     * loading dialog dismissed and the server's message shown.
     */
    HttpRequestResponseListener.ResponseResult loginResult() {
        return new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                ITokenBean iTokenBean = gson.fromJson(result, ITokenBean.class);
                // A false result from saveToken stops the chain and shows the reply's msg.
                if (LoginVertifyFragment.saveToken(iTokenBean)) {
                    usersAccount();
                } else {
                    dismissLoading();
                    ToastUtil.showShortToast(iTokenBean.getMsg());
                }
            }

            @Override
            public void fail(String result, int code, String message) {
                dismissLoading();
                ToastUtil.showMsg(getActivity(), code, message, false);
            }
        };
    }

    private void usersAccount() {
        // The tag is the concrete page's simple name, such as LoginAccountFragment.
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                dismissLoading();
                IAccountBean iAccountBean = gson.fromJson(result, IAccountBean.class);
                // Any other code only closes the loading dialog and shows no message.
                if (iAccountBean.getCode() == 200) {
                    MyApplication.getInstance().setmAccountBean(iAccountBean.getData());
                    // The page's arguments go along to finishLogin with its activity.
                    LoginVertifyFragment.finishLogin(getActivity(), getArguments());
                }
            }

            @Override
            public void fail(String result, int code, String message) {
                dismissLoading();
                ToastUtil.showMsg(getActivity(), code, message, false);
            }
        });
    }

    void dismissLoading() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    EditText getPhoneEdit() {
        // Valid only between bindForm and onDestroyView, while fePhone is set.
        return LoginVertifyFragment.getEdit(fePhone);
    }
}
