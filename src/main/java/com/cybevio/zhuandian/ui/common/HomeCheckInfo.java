/*
 * Runs the home screen's startup checks: it sends typed home-check requests with the current
 * Activity's local class name, parses each JSON reply with Gson into IHomeCheckBean, and either
 * reports the data to an OnResultListener or opens a popup. start() handles types 1, 5 and 4; a
 * private chain that begins at type 1 walks 1, 8, 7, 9, 11, 12, 3 and 10 until one reply carries
 * content to show. When that happens a single popup appears and the chain stops, except that the
 * agreement popup resumes it at type 8 once the user agrees. The listener must be set before
 * start() is called, since every success callback calls it with no null check, and the Context
 * must be an Activity because it is cast to one throughout.
 */
package com.cybevio.zhuandian.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.ExchangeDialog;
import com.cybevio.zhuandian.dialog.MainTaskDialog;
import com.cybevio.zhuandian.dialog.MessageFlashDialog;
import com.cybevio.zhuandian.dialog.NewUserDialog;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.dialog.QuaMonthDialog;
import com.cybevio.zhuandian.dialog.TipDialog;
import com.cybevio.zhuandian.dialog.XiaoLvMonthDialog;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IHomeCheckBean;
import com.cybevio.zhuandian.model.bean.CloudGoldRushRemindBean;
import com.cybevio.zhuandian.model.bean.HomeCheckBean;
import com.cybevio.zhuandian.model.bean.MessageFlashBean;
import com.cybevio.zhuandian.model.bean.TackIndexPopupVoBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;

public class HomeCheckInfo {
    private Context context;
    private Dialog userAgreementDialog, userAgreementNoDialog;
    private OnResultListener mOnResultListener;
    private ISubjectService subjectService;
    /**
     * Every request callback overwrites this field, so a later response replaces an earlier one.
     * agreeDialog's success handler reads the type 1 response kept in agreeCheckBean instead.
     */
    private IHomeCheckBean homeCheckBean;
    /**
     * Holds the type 1 reply that required the agreement popup, so its data can still be reported
     * after later replies overwrite homeCheckBean.
     */
    private IHomeCheckBean agreeCheckBean;
    /**
     * Kept and reused so a flash message is not started again while its dialog is still showing.
     */
    private MessageFlashDialog mMessageFlashDialog;
    /**
     * Kept so mainTaskDialog() can skip building a second task popup while one is visible.
     */
    private MainTaskDialog mainTaskDialog;

    public HomeCheckInfo(Context context) {
        this.context = context;
        subjectService = SubjectServiceImpl.getInstance();
    }

    /**
     * Reports type 1 data to the listener only when the popup chain is not run; the type 5 and
     * type 4 requests are sent on every call, whichever branch is taken.
     */
    public void start() {
        // The stored flag is cleared right after use, so the full popup chain runs on one start()
        // only and later calls take the plain type 1 path.
        if (SPUtils.getInstance().getBoolean("MEASSAGE_FLASH")) {
            checkDialog(1);//新手 协议
            SPUtils.getInstance().put("MEASSAGE_FLASH", false);
        } else {
            subjectService.homeCheck(((Activity) context).getLocalClassName(), "1", new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String result) {
                    Gson gson = new Gson();
                    homeCheckBean = gson.fromJson(result, IHomeCheckBean.class);
                    if (homeCheckBean != null) {
                        mOnResultListener.result(homeCheckBean.getData());
                    }
                }

                @Override
                public void fail(String msg, int code, String data) {

                }
            });
        }
        // Sent without waiting for the type 1 reply, so the three responses can arrive in any
        // order.
        subjectService.homeCheck(((Activity) context).getLocalClassName(), "5", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                homeCheckBean = gson.fromJson(result, IHomeCheckBean.class);
                if (homeCheckBean != null) {
                    mOnResultListener.checkInResutl(homeCheckBean.getData());
                }
            }

            @Override
            public void fail(String msg, int code, String data) {

            }
        });
        subjectService.homeCheck(((Activity) context).getLocalClassName(), "4", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                homeCheckBean = gson.fromJson(result, IHomeCheckBean.class);
                if (homeCheckBean != null) {
                    mOnResultListener.newMessageCount(homeCheckBean.getData().getNewMessageCount());
                }
            }

            @Override
            public void fail(String msg, int code, String data) {

            }
        });
    }

    /**
     * Each step requests one type and hands the parsed reply to showResult(), which either shows a
     * popup or calls checkDialog with the next type. Each request therefore waits for the previous
     * reply, and the order comes from the switch rather than from the numbers.
     */
    private void checkDialog(final int type) {
        subjectService.homeCheck(((Activity) context).getLocalClassName(), type + "", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                homeCheckBean = gson.fromJson(result, IHomeCheckBean.class);
                if (homeCheckBean != null) {
                    showResult(type);
                }
            }

            @Override
            public void fail(String msg, int code, String data) {

            }
        });
    }

    /**
     * Every case is a choice between showing this type's popup and moving on. For example, a type
     * 8 reply with no task popup data requests type 7; if that reply has drainage off, type 9 is
     * requested next, and so on. A type that has no case here does nothing, which ends the chain.
     */
    private void showResult(int type) {
        switch (type) {
            case 1:
                if (homeCheckBean.getData().isAgreement()) {
                    // The chain does not go on here; it resumes at type 8 only from the
                    // agreement's success callback in agreeDialog().
                    agreeCheckBean = homeCheckBean;
                    agreeDialog();
                } else {
                    checkDialog(8);
                }
                break;
            case 3:
                if (homeCheckBean.getData().getFlash() != null) {
                    flashDialog(homeCheckBean.getData().getFlash());
                } else {
                    // A stored value equal to today's date in dateFormatYMD means case 10 already
                    // showed its exchange tip today. In that case type 10 is skipped and the
                    // new-user dialog is opened directly.
                    if (SPUtils.getInstance().getString("HOME_PRIZE_DIALOG", "").equals(DateUtil.getCurrentDate(DateUtil.dateFormatYMD))) {
                        newUserDialog();
                    } else {
                        checkDialog(10);
                    }
                }
                break;
            case 7:
                if (homeCheckBean.getData().isDrainage()) {
                    drainageDialog(homeCheckBean.getData().getDrainageButton(), homeCheckBean.getData().getDrainageInfo(), homeCheckBean.getData().getDrainagePrizeId());
                } else {
                    checkDialog(9);
                }
                break;
            case 8:
                if (homeCheckBean.getData().getTackIndexPopupVo() != null) {
                    mainTaskDialog(homeCheckBean.getData().getTackIndexPopupVo());
                } else {
                    checkDialog(7);
                }
                break;
            case 9:
                if (!TextUtils.isEmpty(homeCheckBean.getData().getInviterWhite())) {
                    inviterWhiteDialog(homeCheckBean.getData().getInviterWhite());
                } else {
                    checkDialog(11);
                }
                break;
            case 10:
                if (!TextUtils.isEmpty(homeCheckBean.getData().getExchangeUser())) {
                    // Stores today's date before showing the tip, so case 3 skips this request for
                    // the rest of the day; for example, a second start() on the same day goes
                    // straight to newUserDialog().
                    SPUtils.getInstance().put("HOME_PRIZE_DIALOG", DateUtil.getCurrentDate(DateUtil.dateFormatYMD));
                    final TipDialog okCancelDialog = new TipDialog(context);
                    okCancelDialog.setValue(homeCheckBean.getData().getExchangeUser(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ExchangeHistoryActivity.class);
                            context.startActivity(intent);
                            okCancelDialog.dismiss();
                        }
                    });
                    okCancelDialog.show();
                } else {
                    // End of the chain: after type 10 there is no further request, whichever
                    // branch runs.
                    newUserDialog();
                }
                break;
            case 11:
                MessageFlashBean messageFlashBean = homeCheckBean.getData().getTraitScoreReport();
                // The report popup is shown only when all four conditions hold; a null report, a
                // false isUrl, or an empty URL or month all fall through to type 12.
                if (messageFlashBean != null && messageFlashBean.isUrl() && !TextUtils.isEmpty(messageFlashBean.getUrl()) && !TextUtils.isEmpty(messageFlashBean.getMonth())) {
                    queDialog(messageFlashBean);
                } else {
                    checkDialog(12);
                }
                break;

            case 12:
                CloudGoldRushRemindBean cloudGoldRushRemind = homeCheckBean.getData().getCloudGoldRushRemind();
                // Both the remind text and the task id must be non-empty, because the dialog shows
                // the text and its button navigates with the id.
                if (cloudGoldRushRemind != null && !TextUtils.isEmpty(cloudGoldRushRemind.getRemind()) && !TextUtils.isEmpty(cloudGoldRushRemind.getTaskId())

                ) {
                    cloudGoldRushRemindDialog(cloudGoldRushRemind);
                } else {
                    checkDialog(3);
                }
                break;
        }
    }

    /**
     * The button dismisses the popup and then opens the task detail screen for cbean's task id
     * through ConfigUtil.
     */
    private void cloudGoldRushRemindDialog(CloudGoldRushRemindBean cbean) {
        OkCancelDialog okDialog = new OkCancelDialog(context);
        okDialog.setValue("", cbean.getRemind(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okDialog.dismiss();
                ConfigUtil.toActivity(context, "task_detail", cbean.getTaskId());
            }
        });
        okDialog.show();
    }

    /**
     * Shows the server's text with a fixed title and a button that only closes the dialog; the
     * chain stops here.
     */
    private void inviterWhiteDialog(String content) {
        final OkDialog okDialog = new OkDialog(context);
        okDialog.setValue("温馨提示", content, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okDialog.dismiss();
            }
        });
        okDialog.show();
    }

    /**
     * The listener's newUserDialog() receives the message that NewUserDialog hands back to its
     * onResult callback.
     */
    private void newUserDialog() {
        new NewUserDialog(context, new NewUserDialog.OnResultListener() {
            @Override
            public void onResult(String message) {
                mOnResultListener.newUserDialog(message);
            }
        });
    }

    private void mainTaskDialog(final TackIndexPopupVoBean tackIndexPopupVoBean) {
        // A second trigger while the popup is visible returns early, so it is never stacked or
        // rebuilt.
        if (mainTaskDialog != null && mainTaskDialog.isShowing()) {
            return;
        }
        mainTaskDialog = new MainTaskDialog(context);
        // On click the popup is dismissed, the task detail screen is opened with the task id under
        // PARAM_DATA2, and the click is reported to the server; the outcome of that report is
        // ignored.
        mainTaskDialog.setValue(tackIndexPopupVoBean.getTitle(), tackIndexPopupVoBean.getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainTaskDialog.dismiss();
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra(ConstantUtil.PARAM_DATA2, tackIndexPopupVoBean.getTaskId());
                context.startActivity(intent);
                SubjectServiceImpl.getInstance().homeClickTask(tackIndexPopupVoBean.getTaskId(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {

                    }

                    @Override
                    public void fail(String msg, int code, String data) {

                    }
                });

            }
        });
        mainTaskDialog.showF();
    }

    /**
     * Passes the title, info text and prize id from the type 7 reply straight to ExchangeDialog.
     */
    private void drainageDialog(String title, String content, int prizeId) {
        ExchangeDialog exchangeDialog = new ExchangeDialog(context);
        exchangeDialog.showF(title, content, prizeId);
    }

    private void agreeDialog() {
        // Built once per HomeCheckInfo and reused afterwards. Its URL joins the H5_URL prefix
        // stored in SPUtils with the agreement path.
        if (userAgreementDialog == null) {
            userAgreementDialog = BottomDialog.getUserAgreementDialog((Activity) context, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_AGREEMENT, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userAgreementDialog.dismiss();
                    subjectService.agreementsAgree(new HttpRequestResponseListener.ResponseResult() {
                        @Override
                        public void success(String data) {
                            // Agreeing reports the type 1 response data, then resumes the chain
                            // at type 8.
                            mOnResultListener.result(agreeCheckBean.getData());
                            checkDialog(8);
                        }

                        @Override
                        public void fail(String msg, int code, String data) {

                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (userAgreementNoDialog == null) {
                                View agreeNoView = View.inflate(context, R.layout.dialog_user_agreement_no, null);
                                Button btnConfirm = (Button) agreeNoView.findViewById(R.id.btn_confirm);
                                userAgreementNoDialog = BottomDialog.getBottomCenterDialog((Activity) context, agreeNoView);
                                btnConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        userAgreementNoDialog.dismiss();
                                    }
                                });
                            }
                            userAgreementNoDialog.show();
                        }
                    });

                }
            });
        }
        // Avoids calling show() on a dialog that is already on screen.
        if (!userAgreementDialog.isShowing()) {
            userAgreementDialog.show();
        }
    }

    /**
     * Opens WebviewActivity with the report URL and a fixed title extra, then dismisses the month
     * dialog.
     */
    private void queDialog(MessageFlashBean bean) {
        final QuaMonthDialog monthDialog = new QuaMonthDialog(context);
        monthDialog.showF(bean.getId(), bean.getMonth(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_URL, bean.getUrl());
                bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                monthDialog.dismiss();
            }
        });
    }

    private void flashDialog(final MessageFlashBean bean) {
        // Any of a false isUrl, an empty URL or an empty month selects the plain flash message;
        // only a bean that has all three gets the month dialog with a web link.
        if (!bean.isUrl() ||
                TextUtils.isEmpty(bean.getUrl()) ||
                TextUtils.isEmpty(bean.getMonth())) {
            if (mMessageFlashDialog == null) {
                mMessageFlashDialog = new MessageFlashDialog(context);
            }
            if (!mMessageFlashDialog.isShowing()) {
                mMessageFlashDialog.start(bean);
            }
        } else {
            final XiaoLvMonthDialog monthDialog = new XiaoLvMonthDialog(context);
            monthDialog.showF(bean.getId(), bean.getMonth(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtil.PARAM_URL, bean.getUrl());
                    bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                    // Unlike queDialog(), this adds PARAM_TYPE 2 to the extras passed to
                    // WebviewActivity.
                    bundle.putInt("PARAM_TYPE", 2);
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    monthDialog.dismiss();

                }
            });
        }
    }

    /**
     * Each method gets one kind of data: result for type 1 data, checkInResutl for type 5,
     * newMessageCount for the count from type 4, and newUserDialog for the message from
     * NewUserDialog.
     */
    public interface OnResultListener {
        void result(HomeCheckBean data);

        void checkInResutl(HomeCheckBean data);

        void newMessageCount(int count);

        void newUserDialog(String message);
    }

    public void setOnResultListener(OnResultListener OnResultListener) {
        this.mOnResultListener = OnResultListener;
    }
}
