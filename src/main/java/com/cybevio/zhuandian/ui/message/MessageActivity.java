/*
 * Shows the list of message categories from the server, where each category opens its own detail
 * screen, and a banner that asks the user to turn on system notifications. loadView builds the
 * list, adapter and listeners. init re-fetches the categories on every resume and on each
 * pull-to-refresh, clearing and refilling the one list that the adapter and the click handlers
 * share. init also decides whether the banner shows: it stays hidden while notifications are on,
 * and otherwise a server setting and a stored dismissal time decide. Requests tagged with the
 * class's simple name are cancelled in onDestroy.
 */
package com.cybevio.zhuandian.ui.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.MessageAdapter;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IMessageScreenBean;
import com.cybevio.zhuandian.model.INotificationSetBean;
import com.cybevio.zhuandian.model.bean.MessageScreenBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    /**
     * This is the single list shared by the adapter and the item click handler. It is assigned
     * once in loadView and then changed in place by init.
     */
    private List<MessageScreenBean> list;
    private MessageAdapter messageAdapter;
    private ISubjectService subjectService;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_message_list);
        // The views must be bound first, because fingById assigns tvTitle, mRecyclerView and the
        // other view fields used below.
        fingById();
        tvTitle.setText("消息");
        this.list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives the same list instance that init later clears and refills.
        messageAdapter = new MessageAdapter(this.list);
        mRecyclerView.setAdapter(messageAdapter);
        mRecyclerView.addItemDecoration(
                new SpacesItemDecoration(
                        0,
                        0,
                        DisplayUtil.dip2px(MessageActivity.this, 1)));
        subjectService = SubjectServiceImpl.getInstance();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh runs the same load as onResume, so it also rechecks the
                // notification banner.
                init();
            }
        });
        // Only pull-down refresh is offered, because the category list is fetched whole with no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        messageAdapter.setRecyclerItemClickListener(new MessageAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                Bundle bundle = new Bundle();
                // Passes the category code and its display name. MessageDetailActivity reads them
                // back under the same keys to pick which messages to load and to set its title.
                bundle.putInt(ConstantUtil.PARAM_DATA, list.get(postion).getScreen());
                bundle.putString(ConstantUtil.PARAM_DATA2, list.get(postion).getScreenName());
                gotoIntent(MessageDetailActivity.class, bundle);
            }
        });
        lyNotifySet.setVisibility(View.GONE);
        tvRight.setText("全部已读");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up reads made in the detail screen and any change the
        // user made in the system notification settings.
        init();
    }

    private void init() {
        // The simple class name is the request tag, and onDestroy uses it to cancel the request.
        subjectService.messagesScreen(this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String t) {
                // Clearing first makes each load replace the old categories instead of appending
                // to them.
                list.clear();
                IMessageScreenBean bean = gson.fromJson(t, IMessageScreenBean.class);
                list.addAll(bean.getData());
                messageAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // The mark-all-read button is made visible here, after the categories have loaded.
                lyRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(String t, int code, String msg) {
                // On failure this only stops the refresh animation, and the previous list stays on
                // screen.
                refreshLayout.finishRefresh();
            }
        });
        // When the app's notifications are already enabled, the banner is hidden without asking
        // the server.
        if (isNotificationEnabled()) {
            lyNotifySet.setVisibility(View.GONE);
        } else {
            String token = SPUtils.getInstance().getString("TOKEN");
            // The device token is sent so the server can say whether this device should be
            // reminded about notifications.
            subjectService.devicesNotification(this.getClass().getSimpleName(), token, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String t) {
                    INotificationSetBean bean = gson.fromJson(t, INotificationSetBean.class);
                    if (bean.getData().isNotification()) {
                        // This is the time the banner was last closed, stored by the close icon in
                        // fingById, or 0 if it was never closed.
                        long date = SPUtils.getInstance().getLong("NOTIFY_DATE", 0);
                        // When the server gives no remind interval, the banner shows regardless of
                        // any earlier dismissal.
                        if (bean.getData().getNotificationRemindDays() == null) {
                            lyNotifySet.setVisibility(View.VISIBLE);
                        } else if (DateUtil.compareWithNow(date, bean.getData().getNotificationRemindDays())) {
                            lyNotifySet.setVisibility(View.VISIBLE);
                        } else {
                            lyNotifySet.setVisibility(View.GONE);
                        }
                    } else {
                        lyNotifySet.setVisibility(View.GONE);
                    }
                }

                @Override
                public void fail(String t, int code, String msg) {
                    // The server's error is shown, and the banner keeps its current visibility.
                    ToastUtil.showMsg(MessageActivity.this, code, msg, true);
                }
            });

        }
    }

    /**
     * Opens this app's notification settings screen. On Android 8.0 and above the package goes in
     * Settings.EXTRA_APP_PACKAGE; on lower versions it goes in the app_package and app_uid extras.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上到8.0以下（6.0 7.0）
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            //4.4
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 头部
     */
    LinearLayout titleBack;
    TextView tvTitle;
    LinearLayout lyNotifySet;
    TextView tvNotifySet;
    ImageView ivNotifyDel;
    LinearLayout lyRight;
    TextView tvRight;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Binds the views and wires the clicks for back, closing the banner, opening settings and
     * mark-all-read.
     */
    private void fingById() {
        titleBack = (LinearLayout) this.findViewById(R.id.title_back);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.mRecyclerView);
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        tvNotifySet = (TextView) this.findViewById(R.id.tv_notify_set);
        lyNotifySet = (LinearLayout) this.findViewById(R.id.ly_notify_set);
        ivNotifyDel = (ImageView) this.findViewById(R.id.iv_notify_del);
        tvRight = (TextView) this.findViewById(R.id.tv_right);
        lyRight = (LinearLayout) this.findViewById(R.id.ly_right);
        titleBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        ivNotifyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyNotifySet.setVisibility(View.GONE);
                // init later passes this stored time to DateUtil.compareWithNow to decide whether
                // the banner returns.
                SPUtils.getInstance().put("NOTIFY_DATE", System.currentTimeMillis());
            }
        });
        tvNotifySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSet();
            }
        });
        lyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first category found with unread messages triggers one messagesRead call,
                // which takes no category, and then returns. So each click sends at most one
                // request.
                for (MessageScreenBean bean : list) {
                    if (bean.getUnreadCount() > 0) {
                        subjectService.messagesRead(new HttpRequestResponseListener.ResponseResult() {
                            @Override
                            public void success(String t) {
                                ToastUtil.showShortToast("全部已读");
                                // Reloads the categories so their unread counts update.
                                init();
                            }

                            @Override
                            public void fail(String t, int code, String msg) {
                                ToastUtil.showShortToast(msg);
                            }
                        });
                        return;
                    }
                }
                // Reached only when no category has an unread count above zero, which includes an
                // empty list.
                ToastUtil.showShortToast( " 暂无未读消息");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding requests tagged with this class's simple name, so their
        // callbacks do not run against a finished screen.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
