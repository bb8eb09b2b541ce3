/*
 * Walks the user through identity verification by ID card photo: the host passes in a picked image
 * through setPhoto, the commit button uploads it to OSS, and once that upload succeeds the same
 * local file is sent to the subject service for verification. The picPath field carries the chosen
 * image through these steps. An empty value blocks commit, and both setInit and a failed
 * verification clear it. The host must call setInteractionListener before any tap, because photo
 * picking and the success result go through that listener.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.FragmentVertifyNameBinding;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.OSSSceneEnum;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.IDCard;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.OSSDataOperation;
import com.cybevio.zhuandian.util.ToastUtil;

public class NameVertifyFragment extends BaseFragment {
    private FragmentVertifyNameBinding binding;
    private IDCard idCard;
    private InteractionListener mInteractionListener;
    private ISubjectService subjectService;

    /**
     * Local path of the chosen ID card image, where empty means nothing to submit; the server call
     * reads it again after the upload finishes, so it must still hold the submitted path at that
     * point.
     */
    private String picPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVertifyNameBinding.inflate(LayoutInflater.from(getContext()));
        fingById();
        idCard = new IDCard();
        subjectService = SubjectServiceImpl.getInstance();
        binding.tvBottomContent.setText(Html.fromHtml("因税务部门要求对个人" +
                " <b><font color=\"#474F66\">现金</font></b>（支付宝现金，微信现金）收入进行纳税申报，所以需要您提供本人的姓名、身份证号码，请务必确保身份信息真实有效，以免影响您的兑换。"));
        // The photo view fills the screen width minus 40dp, with a height of width/1.58; for
        // example, a 1080px screen at density 3 gives 1080 - 120 = 960px wide and (int)(960 /
        // 1.58) = 607px high.
        int width = DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 40);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width / 1.58));
        llp.setMargins(0, DisplayUtil.dip2px(getActivity(), 20), 0, 0);
        binding.ivPhotoUser.setLayoutParams(llp);
        return binding.getRoot();
    }

    /**
     * Puts the screen back in its no-photo state: the commit button is unselected, the placeholder
     * is shown and picPath is cleared, so commit does nothing.
     */
    public void setInit() {
        picPath = "";
        binding.btnCommit.setSelected(false);
        binding.ivPhotoUser.setVisibility(View.GONE);
        binding.ivPhoto.setVisibility(View.VISIBLE);
        binding.ivPhoto.setImageResource(R.mipmap.indetify_idcard);
        binding.ivPhotoUser.setImageResource(R.mipmap.indetify_idcard);
    }

    /**
     * Called by the host with the picked image path; it marks the commit button selected and swaps
     * the loaded image in for the placeholder.
     */
    public void setPhoto(String path) {
        picPath = path;
        binding.btnCommit.setSelected(true);
        ImageLoaderUtil.LoaderImg(getActivity(), picPath, binding.ivPhotoUser);
        binding.ivPhotoUser.setVisibility(View.VISIBLE);
        binding.ivPhoto.setVisibility(View.GONE);
    }

    private void fingById() {
        // Both photo views ignore rapid repeat taps and ask the host to pick an image, so
        // mInteractionListener must already be set.
        binding.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                mInteractionListener.selectPhotoDoc();
            }
        });
        binding.ivPhotoUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                mInteractionListener.selectPhotoDoc();
            }
        });
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                // A tap without a chosen photo is ignored, and this also covers the state after a
                // failed verification has cleared picPath.
                if (TextUtils.isEmpty(picPath)) {
                    return;
                }
                commit();
            }
        });
    }

    /**
     * The inherited loading dialog stays up through both the OSS upload and the server call, and
     * whichever step ends the flow dismisses it.
     */
    private void commit() {
        mLoadDialog.show();
        uploadIdCardPhoto(picPath);
    }

    private void uploadIdCardPhoto( String picturePath) {
        // The returned URL is not used; a successful upload only starts server verification of the
        // same local file.
        OSSDataOperation.getInstance().start(OSSSceneEnum.Credit.getValue(), picturePath, "", new OSSDataOperation.OSSUploadFileListener() {
            @Override
            public void fileSuccess( String mUrl) {
                AppLog.e("阿里云上传成功");
                uploadIdCardToSev();
            }

            @Override
            public void fileFail( String desc) {
                AppLog.e("阿里云上传失败" + desc);
                // The failure path moves to the UI thread for the toast and the dialog, and stops
                // if the fragment is no longer attached to an activity.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("身份证图片上传失败");
                        if (!activity.isFinishing()) {
                            mLoadDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    public void setInteractionListener(InteractionListener listener) {
        this.mInteractionListener = listener;
    }

    public interface InteractionListener {
        void selectPhotoDoc();//选择身份证图片

        void idVerfiySuccess();
    }

    private void uploadIdCardToSev() {
        // Sends the file built from picPath, as read when the upload finishes, to the verification
        // service.
        subjectService.usersIdVerfiy(ConfigUtil.getPhotoFile(picPath), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // On success the submitted image is also loaded into the placeholder view before
                // the host is told.
                ImageLoaderUtil.LoaderImg(getActivity(), picPath, binding.ivPhoto);
                if (!getActivity().isFinishing()) {
                    mLoadDialog.dismiss();
                }
                mInteractionListener.idVerfiySuccess();
            }

            @Override
            public void fail(String result, int code, String message) {
                // Any failure resets the button and views much like setInit, and picPath is
                // cleared at the end, so a new photo must be picked.
                binding.btnCommit.setSelected(false);
                binding.ivPhotoUser.setVisibility(View.GONE);
                binding.ivPhoto.setVisibility(View.VISIBLE);
                // Code 1059 brings up a dialog whose confirm button opens the feedback screen
                // prefilled with the failed image; other codes go to the generic message toast.
                if (code == 1059){
                    // The path is copied here because picPath is cleared below, before the user
                    // can tap the dialog.
                    String picParam = picPath;
                    OkCancelDialog okCancelDialog = new OkCancelDialog(getActivity());
                    okCancelDialog.setValue("温馨提醒", message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_FEEDBACK_TYPE, ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
                            bundle.putString(ConstantUtil.PARAM_DATA2, "实名认证识别失败");
                            bundle.putInt("PARAM_TYPE", 9);
                            bundle.putString(ConstantUtil.PARAM_FEEDBACK_EVENT_PICTURE, picParam);
                            gotoIntent(FeedbackCreateActivity.class, bundle);
                            okCancelDialog.dismiss();
                        }
                    });
                    okCancelDialog.show();
                }else {
                    ToastUtil.showMsg(getActivity(), code, message, true);
                }
                if (!getActivity().isFinishing()) {
                    if (mLoadDialog.isShowing()) {
                        mLoadDialog.dismiss();
                    }
                }
                picPath = "";
            }
        });
    }
}
