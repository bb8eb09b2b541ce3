/*
 * Lets the user manage three notification channels (email, SMS, in-app push) and pick one
 * task-notification option and one talk-notification option, kept in step with the server.
 * onResume calls search, which loads the channel flags into the switches and, when push is on,
 * calls searchNor to fill both option lists. Every change goes through doSu, which posts the full
 * state and on success calls search again, so the screen redraws from what the server returned.
 * The push switch follows the system notification permission: it only opens the permission
 * settings, and search later writes the permission state to the server.
 */
package com.cybevio.zhuandian.ui.my;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.iielse.switchbutton.SwitchView;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskNorAdapter;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ISubscribeBean;
import com.cybevio.zhuandian.model.ITaskNotificationBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.NotificationUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MessageSetActivity extends BaseActivity {

    /**
     * lyNor and lyNor_talk wrap the two option lists; they are hidden in loadView and again
     * whenever push is off, and only searchNor makes them visible.
     */
    LinearLayout titleBack,lyNor,lyNor_talk;
    TextView tvTitle;

    SwitchView sbEmail;
    SwitchView sbMessage;
    SwitchView sbNotify;

    ListViewForScrollView listview,listview_talk;

    /**
     * Rows of the task-notification list; searchNor clears and refills it in place before
     * notifying mTaskNorAdapter, and the click listener reads each row's code from it by position.
     */
    private List<ITaskNotificationBean.OptionsBean> list;
    private List<ITaskNotificationBean.OptionsBean> list_talk;

    private TaskNorAdapter mTaskNorAdapter;
    private TaskNorAdapter mTaskNorAdapter_talk;
    /**
     * Confirmation dialogs are built on first use and then kept, so each one is created at most
     * once per activity and later shows reuse the listeners it was built with.
     */
    private Dialog emailDialog,messageDialog,smsDialog;
    private Dialog messageNoDialog;

    private ISubjectService subjectService;

    /**
     * Last options response, null until searchNor first succeeds; doSu and search read its current
     * task and talk values when a request leaves one of them unchanged.
     */
    private ITaskNotificationBean taskNotificationBean;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_message_set);
        subjectService = SubjectServiceImpl.getInstance();
        fingById();

        list = new ArrayList<>();
        mTaskNorAdapter = new TaskNorAdapter(this, list);
        listview.setAdapter(mTaskNorAdapter);

        list_talk = new ArrayList<>();
        mTaskNorAdapter_talk = new TaskNorAdapter(this, list_talk);
        listview_talk.setAdapter(mTaskNorAdapter_talk);

        // The second argument is the channel type that doSu uses to pick which flag to invert: 0
        // email, 1 SMS, 2 push.
        init(sbEmail,0);
        init(sbMessage,1);
        init(sbNotify,2);

        tvTitle.setText("消息设置");

        lyNor.setVisibility(View.GONE);
        lyNor_talk.setVisibility(View.GONE);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                // Tapping the option that is already selected sends nothing.
                if (mTaskNorAdapter.getSel() == list.get(position).getCode()) {
                    return;
                }

                // Only the option with code 4 asks for confirmation first; confirming sends the
                // same request as any other option.
                if (list.get(position).getCode() == 4) {
                    if (null == messageNoDialog) {
                        messageNoDialog = BottomDialog.getOkandCancelDialogBlue(MessageSetActivity.this, "不接收任务通知会导致您不能第一时间答卷赚钱，确认不接收吗？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Type -1 matches no channel in doSu, so all three switches are
                                // sent as they stand and only the task option changes, with the
                                // talk option taken from the last load.
                                doSu(-1, list.get(position).getCode(), null);

                                messageNoDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                messageNoDialog.dismiss();
                            }
                        });
                    }
                    messageNoDialog.show();
                } else {
                    doSu(-1, list.get(position).getCode(), null);
                }
            }
        });

        listview_talk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                if (mTaskNorAdapter_talk.getSel() == list_talk.get(position).getCode()) {
                    return;
                }

                // Type -2 also matches no channel; only the talk option is new and the task option
                // falls back to the last loaded value.
                doSu(-2, null, list_talk.get(position).getCode());
            }
        });
    }

    /**
     * Both directions go to openClose, which treats an opened switch as a request to turn it off.
     * doSu then sends the inverse of that switch for the tapped channel, so this relies on the
     * switch still reporting its state from before the tap when the listener runs.
     */
    private void init(final SwitchView sb,final int type){

        // 状态改变监听
        sb.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {

                openClose(type);
            }

            @Override
            public void toggleToOff(SwitchView view) {

                openClose(type);
            }
        });
    }

    private void openClose(final int type){

        // Push is never written here: confirming off or switching on only opens the system
        // permission settings, and the sync in search writes the new permission state when the
        // screen resumes.
        if(type==2){

            if (sbNotify.isOpened()) {

                if(null==messageDialog){
                    messageDialog = BottomDialog.getOkandCancelDialogBlue(MessageSetActivity.this, "关闭应用内推送将错过任务、奖品、金币、权益、活动等通知，确认关闭吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            NotificationUtil.openPermissionSetting(MessageSetActivity.this);

                            messageDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Cancel forces the switch back on, since the user had tapped to turn
                            // it off.
                            sbNotify.toggleSwitch(true);

                            messageDialog.dismiss();
                        }
                    });
                }

                messageDialog.show();
            }
            else{
                NotificationUtil.openPermissionSetting(MessageSetActivity.this);
            }

        }
        else {
            // Only turning a channel off asks for confirmation; confirming calls doSu, and
            // cancelling sets the switch back on.
            if(type==0 && sbEmail.isOpened()){
                if(null==emailDialog){
                    emailDialog = BottomDialog.getOkandCancelDialogBlue(MessageSetActivity.this, "关闭电子邮件推送将导致不能通过邮件接收新任务进行快捷参与，确认关闭吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            doSu(type, null, null);

                            emailDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            sbEmail.toggleSwitch(true);

                            emailDialog.dismiss();
                        }
                    });
                }

                emailDialog.show();
            }
            else
            if(type==1 && sbMessage.isOpened()){
                if(null==smsDialog){
                    smsDialog = BottomDialog.getOkandCancelDialogBlue(MessageSetActivity.this, "关闭短信推送将错过BBS、产品试用、福利活动、网站App升级等重要通知，确认关闭吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            doSu(type, null, null);

                            smsDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            sbMessage.toggleSwitch(true);

                            smsDialog.dismiss();
                        }
                    });
                }

                smsDialog.show();
            }
            else{
                // Turning email or SMS on goes straight to doSu without a dialog.
                doSu(type, null, null);
            }
        }
    }

    private void search() {
        subjectService.usersSubscribeInfo(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {
                        ISubscribeBean iSubscribeBean = gson.fromJson(data, ISubscribeBean.class);

                        // The server flags are the reference: each load overwrites whatever the
                        // switches show, including after a doSu round trip.
                        sbEmail.toggleSwitch(iSubscribeBean.getData().isSubscribeEmail());
                        sbMessage.toggleSwitch(iSubscribeBean.getData().isSubscribeSms());
                        sbNotify.toggleSwitch(iSubscribeBean.getData().isSubscribeNotification());

                        // With push off the option sections are hidden and searchNor is not
                        // called, so taskNotificationBean keeps whatever it held from an earlier
                        // load.
                        if(iSubscribeBean.getData().isSubscribeNotification()) {
                            searchNor();
                        }
                        else{
                            lyNor.setVisibility(View.GONE);
                            lyNor_talk.setVisibility(View.GONE);
                        }

                        // XOR is true only when the server push flag and the system permission
                        // differ. Example: the server says true and the permission is off, so true
                        // ^ false = true, and doSu(2, ...) sends the inverse of the switch just
                        // set to true, i.e. false, matching the permission. When they agree,
                        // nothing is sent.
                        if(iSubscribeBean.getData().isSubscribeNotification()^ NotificationUtil.isPermissionOpen(MessageSetActivity.this)){

                            // searchNor runs asynchronously, so taskNotificationBean here may come
                            // from an earlier load or still be null; null sends 1 for both
                            // options.
                            if(null!=taskNotificationBean) {
                                doSu(2, taskNotificationBean.getData().getTaskNotification(),
                                        taskNotificationBean.getData().getTalkNotification());
                            }
                            else{
                                doSu(2, 1, 1);
                            }
                        }

                    }

                    @Override
                    public void fail(String failMessage, int code, String message) {
                        ToastUtil.showMsg(MessageSetActivity.this, code, message, true);
                    }
                }
        );
    }

    private void searchNor() {
        subjectService.usersTaskNotification(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {

                        // Sections become visible only on a successful load; fail is empty, so on
                        // failure they keep whatever visibility they had.
                        lyNor.setVisibility(View.VISIBLE);
                        lyNor_talk.setVisibility(View.VISIBLE);

                        taskNotificationBean = gson.fromJson(data, ITaskNotificationBean.class);

                        list.clear();
                        list.addAll(taskNotificationBean.getData().getOptions());
                        // setSel takes the code of the current choice; the click listeners compare
                        // each row's code against getSel to skip re-selecting it.
                        mTaskNorAdapter.setSel(taskNotificationBean.getData().getTaskNotification());

                        mTaskNorAdapter.notifyDataSetChanged();

                        list_talk.clear();
                        list_talk.addAll(taskNotificationBean.getData().getTalkOptions());
                        mTaskNorAdapter_talk.setSel(taskNotificationBean.getData().getTalkNotification());

                        mTaskNorAdapter_talk.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String failMessage, int code, String message) {

                    }
                }
        );
    }

    /**
     * Sends all three channel flags and both notification options in one request. The channel
     * named by type is inverted, and every other channel is sent as its switch shows. A null
     * option falls back to the last loaded value. If nothing has been loaded yet, 1 is sent.
     */
    private void doSu(int type,Integer taskNotification,Integer talkNotification){

        if(null==taskNotification) {
            if(null!=taskNotificationBean) {
                taskNotification = taskNotificationBean.getData().getTaskNotification();
            }
            else
                taskNotification = 1;
        }

        if(null==talkNotification) {
            if(null!=taskNotificationBean) {
                talkNotification = taskNotificationBean.getData().getTalkNotification();
            }
            else
                talkNotification = 1;
        }

        AppLog.e("type:"+type+";短信："+sbMessage.isOpened());

        // Example: email on, SMS off, push on, and the user taps email (type 0). The request
        // carries email false, SMS false and push true, plus the task and talk values resolved
        // above.
        subjectService.usersSubscribe(type == 0 ? !sbEmail.isOpened() : sbEmail.isOpened(),
                type == 1 ? !sbMessage.isOpened() : sbMessage.isOpened(),
                type == 2 ? !sbNotify.isOpened() : sbNotify.isOpened(),taskNotification,talkNotification,new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {

                // A successful update reloads everything through search, which may call doSu once
                // more if push and the permission still differ.
                search();
            }

            @Override
            public void fail(String failMessage, int code, String message) {
                ToastUtil.showMsg(MessageSetActivity.this, code, message, true);
            }
        }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on first display and on return from the permission settings, so the push
        // sync in search picks up any permission change made there.
        search();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels requests tagged with this class's simple name, the tag that search and searchNor
        // pass with their requests.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

    /**
     * Only looks up views; loadView calls it right after setContentView and before any of these
     * fields are used.
     */
    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        sbEmail = (SwitchView) findViewById(R.id.sb_email);
        sbMessage = (SwitchView) findViewById(R.id.sb_message);
        sbNotify = (SwitchView) findViewById(R.id.sb_notify);
        listview = (ListViewForScrollView) findViewById(R.id.listview);
        listview_talk = (ListViewForScrollView) findViewById(R.id.listview_talk);
        lyNor = (LinearLayout) findViewById(R.id.ly_nor);
        lyNor_talk = (LinearLayout) findViewById(R.id.ly_nor_talk);
    }
}
