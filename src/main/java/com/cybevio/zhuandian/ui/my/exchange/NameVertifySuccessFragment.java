/*
 * Shows the user's verified name and ID card number, fetched from the subject service, and handles
 * unbinding that verification. Unbinding is tried first with an empty code. If the server answers
 * 5013, a confirmation dialog leads to a code-entry dialog given the fetched mobile, and the code
 * entered there repeats the unbind call. A successful unbind is reported through the listener,
 * which the host must set beforehand.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.databinding.FragmentVertifyNameSuccessBinding;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.IdentityUnbindDialog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IUsersIdVerifyBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;

public class NameVertifySuccessFragment extends BaseFragment {
    private FragmentVertifyNameSuccessBinding binding;
    private Dialog mOkCancelDialog;

    private InteractionListener mInteractionListener;

    private ISubjectService subjectService;
    private IdentityUnbindDialog mIdentityDialog;

    /**
     * Filled only when getInfo succeeds; until then it is null when handed to the code dialog.
     */
    private String mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVertifyNameSuccessBinding.inflate(LayoutInflater.from(getActivity()));
        getInfo();//获取实名认证信息

        mOkCancelDialog = BottomDialog.getOkandCancelDialog(getActivity(), "确认解除？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOkCancelDialog.dismiss();

                // A code dialog left over from an earlier confirm is dismissed, so only one shows
                // before the reference is replaced.
                if (mIdentityDialog != null && mIdentityDialog.isShowing()) {
                    mIdentityDialog.dismiss();
                }
                mIdentityDialog = new IdentityUnbindDialog(getActivity(), new IdentityUnbindDialog.OnResultListener() {
                    @Override
                    public void sendCodeResult(String code) {
                        unbindVertify(code);
                    }
                });
                mIdentityDialog.setPhone(mobile);//设置手机号
                mIdentityDialog.show();
            }
        });

        binding.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unbindVertify("");//直接点击解绑肯定为空
            }
        });

        return binding.getRoot();
    }

    /**
     * 解除认证关系
     */
    private void unbindVertify(String code) {
        subjectService.usersIdVerfiyUnbind(code, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                //隐藏验证码窗口
                if (mIdentityDialog != null && mIdentityDialog.isShowing()) {
                    mIdentityDialog.dismiss();
                }
                mInteractionListener.unbindSuccess();//解绑成功
            }

            @Override
            public void fail(String result, int code, String message) {
                // Code 5013 leads to the confirmation dialog and from there to code entry; any
                // other failure, including a wrong code, is shown as a toast while the code dialog
                // stays open.
                if (5013 == code) {
                    mOkCancelDialog.show();
                } else {
                    ToastUtil.showShortToast(message);
                }
            }
        });
    }

    /**
     * 获取实名信息
     */
    private void getInfo() {
        // The service is assigned here, and getInfo runs before any click listener is set, so
        // unbindVertify finds it set.
        subjectService = SubjectServiceImpl.getInstance();
        subjectService.usersIdVerifyGet(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // Parses the response with the inherited gson; a null body leaves the text fields
                // and mobile unchanged.
                IUsersIdVerifyBean body = gson.fromJson(result, IUsersIdVerifyBean.class);
                if (body != null) {
                    mobile = body.getData().getMobile();
                    binding.tvName.setText(body.getData().getName());
                    binding.tvIdCard.setText(body.getData().getIdCard());
                }
            }

            @Override
            public void fail(String result, int code, String message) {
                ToastUtil.showMsg(getActivity(), code, message, true);
            }
        });
    }

    public void setInteractionListener(InteractionListener listener) {
        this.mInteractionListener = listener;
    }

    public interface InteractionListener {
        void unbindSuccess();
    }
}
