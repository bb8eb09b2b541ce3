/*
 * Tells the user a check-in reward has arrived and, when the server allows more, offers a rewarded
 * video ad for another reward. showF first requests the ad configuration for checkInId. The dialog
 * is shown only from that request's success path or from the ad-load callback, so a failed request
 * shows nothing. When a video finishes, a new CheckInAdDialog with the config's reward text is
 * shown and this one is dismissed, so the cycle repeats until getSurplus is 0 or no position is
 * returned. The context must be an Activity, since loading and playing the ad cast it.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.AdvertisementsUtil;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.AdvertisementsConfigBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;

public class CheckInAdDialog extends Dialog {
    private Context context;
    TextView dialogTitle;
    TextView dialogContent;
    Button dialogConfirm;
    Button dialogCancle;
    LinearLayout dialogRoot;
    View viewLine;
    private AdvertisementsConfigBean advertisementsConfigBean;
    private CheckInAdDialog checkInAdDialog;
    private int checkInId;
    private String reward;

    public CheckInAdDialog(Context context, int checkInId, String reward) {
        super(context, R.style.MenuDialogStyle);
        // checkInId and reward are set before init because init writes reward into the content
        // text.
        this.checkInId = checkInId;
        this.reward = reward;
        init(context);
    }

    /**
     * This constructor leaves checkInId at 0 and reward null.
     */
    protected CheckInAdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_ok_cancle_blue, null);
        setContentView(view);
        dialogTitle = view.findViewById(R.id.dialog_title);
        dialogContent = view.findViewById(R.id.dialog_content);
        dialogCancle = view.findViewById(R.id.dialog_cancle);
        dialogConfirm = view.findViewById(R.id.dialog_confirm);
        viewLine = view.findViewById(R.id.view_line);
        dialogRoot = view.findViewById(R.id.ly_dialog);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes it; only the buttons dismiss it.
        setCancelable(false);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        getWindow().setAttributes(wl);
        setCanceledOnTouchOutside(false);
        wl.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
        dialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Default labels; setValue can replace these texts and both listeners.
        dialogCancle.setText("关闭");
        dialogConfirm.setText("再赚一次");
        dialogTitle.setText("奖励已到账");
        dialogContent.setText(reward);
    }

    public void showF() {
        SubjectServiceImpl.getInstance().advertisementsConfig(1, checkInId, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<AdvertisementsConfigBean>>() {
                }.getType());
                advertisementsConfigBean = (AdvertisementsConfigBean) baseResponse.getData();
                // When getSurplus is 0 or getPosition is empty, no ad is loaded: the confirm
                // button and its divider are hidden and the dialog shows at once.
                if (advertisementsConfigBean.getSurplus() == 0 || TextUtils.isEmpty(advertisementsConfigBean.getPosition())) {
                    viewLine.setVisibility(View.GONE);
                    dialogConfirm.setVisibility(View.GONE);
                    show();
                } else {
                    loadAD();
                }
            }

            @Override
            public void fail(String message, int code, String error) {

            }
        });
    }

    /**
     * Loads a rewarded video with the platform, position, exposure id (as a string) and app id
     * from the config; the dialog is shown in loadRewardVideoAdSusscess whether or not the load
     * succeeded.
     */
    private void loadAD() {
        AdvertisementsUtil.getInstance().getRewardScreenVideo((Activity) context, advertisementsConfigBean.getPlatform(), advertisementsConfigBean.getPosition(), advertisementsConfigBean.getExposeId() + "", advertisementsConfigBean.getAppId(), false, new ADResultListener() {
            @Override
            public void closeAd() {

            }

            @Override
            public void loadRewardVideoAdSusscess(boolean isSusscess) {
                // On success the confirm button appears, wired to play the ad and close this
                // dialog, and advertisementsInc is sent with flags 1,0,0,0; on failure the button
                // stays hidden.
                if (isSusscess) {
                    viewLine.setVisibility(View.VISIBLE);
                    dialogConfirm.setVisibility(View.VISIBLE);
                    dialogConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playAD();
                            dismiss();
                        }
                    });
                    AppLog.e("advertisementsInc : 22222222222222222");
                    SubjectServiceImpl.getInstance().advertisementsInc(1, 0, 0, 0, advertisementsConfigBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
                        @Override
                        public void success(String result) {
                        }

                        @Override
                        public void fail(String message, int code, String error) {
                        }
                    });
                } else {
                    viewLine.setVisibility(View.GONE);
                    dialogConfirm.setVisibility(View.GONE);
                }
                show();
            }

            @Override
            public void adClickListener() {
                // Ad clicks send advertisementsInc with flags 0,0,0,1; the response is ignored.
                SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 0, 1, advertisementsConfigBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                    }

                    @Override
                    public void fail(String message, int code, String error) {
                    }
                });
            }

            @Override
            public void result(boolean isFinish, String error, int status) {
                // Only a finished video leads on: the follow-up dialog is reused once created, its
                // showF fetches the config again before showing it, and then this dialog closes.
                if (isFinish) {
                    if (checkInAdDialog == null)
                        checkInAdDialog = new CheckInAdDialog(context, checkInId, advertisementsConfigBean.getRewardInfo());
                    if (!checkInAdDialog.isShowing())
                        checkInAdDialog.showF();
                    dismiss();
                }
            }
        });
    }

    /**
     * Plays the loaded video on the Activity and sends two reports for the exposure id, with flags
     * 0,0,1,0 and 0,1,0,0; both responses are ignored.
     */
    private void playAD() {
        AdvertisementsUtil.getInstance().playTTRewardVideo((Activity) context);
        SubjectServiceImpl.getInstance().advertisementsInc(0, 0, 1, 0, advertisementsConfigBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(String message, int code, String error) {
            }
        });
        SubjectServiceImpl.getInstance().advertisementsInc(0, 1, 0, 0, advertisementsConfigBean.getExposeId(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(String message, int code, String error) {
            }
        });
    }

    /**
     * Replaces both texts and both listeners; the confirm listener set here is overwritten if an
     * ad later loads successfully.
     */
    public void setValue(String title, String content, String cancleText, String confirmText,
                         View.OnClickListener cancleListener, View.OnClickListener confirmListener) {
        dialogCancle.setOnClickListener(cancleListener);
        dialogCancle.setText(cancleText);
        dialogConfirm.setText(confirmText);
        dialogConfirm.setOnClickListener(confirmListener);
        dialogTitle.setText(title);
        dialogContent.setText(content);
    }
}
