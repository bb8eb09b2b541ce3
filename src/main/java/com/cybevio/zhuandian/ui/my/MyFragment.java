/*
 * Builds the "my" profile screen: a RecyclerView whose header shows the account summary and
 * shortcut tiles, followed by a menu of settings and info rows, where each click opens an activity
 * or a web page. onCreateView finds the outer views, creates the adapter over mlist, then init()
 * inflates the header, wires every click and scroll listener and fills the menu. searchData()
 * loads the account from the server, fills the header and stores the account in MyApplication,
 * which the invite tile reads before it opens its page. onResume shows or hides three header tiles
 * from the application's config bean, and onDestroy cancels requests tagged with this class's
 * simple name.
 */
package com.cybevio.zhuandian.ui.my;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.WebviewActivity2;
import com.cybevio.zhuandian.adapter.MyAdapter;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.ISurveyCheckBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.MyInfoBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.card.CardActivity;
import com.cybevio.zhuandian.ui.exchange.PrizeActivity;
import com.cybevio.zhuandian.ui.my.account.AccountSafeActivity;
import com.cybevio.zhuandian.ui.my.account.PhotoNameChangeActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.ui.my.feedback.HelpAndFeedbackActivity;
import com.cybevio.zhuandian.ui.my.gold.GoldDetailActivity;
import com.cybevio.zhuandian.ui.task.my.MyTaskActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

    ImageView ivSetSecond;
    ImageView ivSet;

    private LinearLayout ly_my_invite;
    private LinearLayout ly_my_exchange;

    RecyclerView mRecycleListView;
    /**
     * Backing list shared with MyAdapter; getMyList refills it in place, so the adapter keeps the
     * same list object and only needs notifyDataSetChanged.
     */
    private List<MyInfoBean> mlist;
    private MyAdapter myAdapter;
    /**
     * Running sum of the vertical scroll deltas (dy) reported since the listener was added; it is
     * never reset, and it decides whether the top bar is shown.
     */
    private int overallXScroll = 0;
    FrameLayout rlMyTop;
    TextView tvTitle;
    private LinearLayout ly_credit;
    private LinearLayout ly_my_task;
    private ISubjectService subjectService;
    private TextView tv_user_name;
    private TextView tv_user_number;
    private ImageView iv_user_photo;
    private TextView tv_my_gold;
    private TextView tv_main_quanyi_num;
    private TextView tv_main_quanyi_value;
    private LinearLayout ly_scan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);
        fingById(view);
        subjectService = SubjectServiceImpl.getInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycleListView.setLayoutManager(layoutManager);
        // The list and adapter must exist before init(), because init() calls
        // myAdapter.setHeaderView and getMyList() fills mlist and notifies the adapter.
        mlist = new ArrayList<>();
        myAdapter = new MyAdapter(getActivity(), mlist);
        tvTitle.setText("");
        init();
        mRecycleListView.setAdapter(myAdapter);
        // The compact top bar starts hidden and only appears once the scroll listener in init()
        // sees enough downward scroll.
        rlMyTop.setVisibility(View.GONE);
        // Does nothing if there is no saved token; setUserVisibleHint also calls it each time the
        // fragment becomes visible.
        searchData();
        return view;
    }


    /**
     * Inflates the header view, keeps references to the fields searchData later fills, and
     * attaches the click handlers for the header tiles and the list rows before building the menu.
     */
    private void init() {
        View myHeader = View.inflate(getActivity(), R.layout.fragment_my_header, null);
        LinearLayout ly_my_gold_xiaomi = myHeader.findViewById(R.id.ly_my_gold_xiaomi);
        TextView tv_my_card_xiaomi = myHeader.findViewById(R.id.tv_my_card_xiaomi);
        ImageView iv_my_card_xiaomi = myHeader.findViewById(R.id.iv_my_card_xiaomi);

        tv_user_name = (TextView) myHeader.findViewById(R.id.tv_user_name);
        tv_user_number = (TextView) myHeader.findViewById(R.id.tv_user_number);
        iv_user_photo = (ImageView) myHeader.findViewById(R.id.iv_user_photo);
        tv_my_gold = (TextView) myHeader.findViewById(R.id.tv_my_gold);
        tv_main_quanyi_num = (TextView) myHeader.findViewById(R.id.tv_main_quanyi_num);
        tv_main_quanyi_value = (TextView) myHeader.findViewById(R.id.tv_main_quanyi_value);
        ly_credit = (LinearLayout) myHeader.findViewById(R.id.ly_credit);
        ly_scan = (LinearLayout) myHeader.findViewById(R.id.ly_scan);
        ViewUtil.setTextStyle(tv_main_quanyi_num);
        ViewUtil.setTextStyle(tv_my_gold);
        ly_my_invite = (LinearLayout) myHeader.findViewById(R.id.ly_my_invite);
        ly_my_exchange = (LinearLayout) myHeader.findViewById(R.id.ly_my_exchange);
        LinearLayout ly_my_card = (LinearLayout) myHeader.findViewById(R.id.ly_my_card);
        ly_my_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                // The invite URL embeds the member code, so until searchData has stored an account
                // the tap is silently ignored.
                if (MyApplication.getInstance().getmAccountBean() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The page address is the saved "H5_URL" prefix followed by APP_HOME_INVITE with
                // the member code substituted in via String.format.
                bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + String.format(HttpInterface.APP_HOME_INVITE, MyApplication.getInstance().getmAccountBean().getMemberCode()));
                bundle.putString(ConstantUtil.PARAM_DATA, "邀友赚钱");
                gotoIntent(WebviewActivity.class, bundle);
            }
        });

        myAdapter.setHeaderView(myHeader);
        mRecycleListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallXScroll = overallXScroll + dy;
                // Hides the bar while the summed scroll is at or below the pixel value dip2px
                // gives for 40dp. For example, scrolling down 50 then 30 pixels gives 80, and
                // scrolling back up 30 leaves 50; the bar shows whenever the sum is above the
                // threshold.
                if (overallXScroll <= DisplayUtil.dip2px(getActivity(), 40.0F)) {
                    rlMyTop.setVisibility(View.GONE);
                } else {
                    rlMyTop.setVisibility(View.VISIBLE);
                }
            }
        });
        ly_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntent(PhotoNameChangeActivity.class, null);
            }
        });
        // Rows are matched by their icon resource rather than their position, so the optional
        // exchange row in getMyList does not shift the other rows' targets.
        myAdapter.setRecyclerItemClickListener(position -> {
            if (mlist.get(position).getIcon() == R.mipmap.icon_my_info) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    toPersonInfo();
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_my_account_safe) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    gotoIntent(AccountSafeActivity.class, null);
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_my_exchang) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    gotoIntent(ExchangeInfoActivity.class, null);
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_feedback) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    gotoIntent(HelpAndFeedbackActivity.class, null);
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_my_message_set) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    gotoIntent(MessageSetActivity.class, null);
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_system_set) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    gotoIntent(SystemSetActivity.class, null);
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_user_agreement) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    // The user agreement opens in WebviewActivity2, while the privacy policy below
                    // opens in WebviewActivity, both with the same saved "H5_URL" prefix.
                    bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_AGREEMENT);
                    bundle.putString(ConstantUtil.PARAM_DATA, "用户协议");
                    gotoIntent(WebviewActivity2.class, bundle);
                }
            } else if (mlist.get(position).getIcon() == R.mipmap.icon_privacy_policy) {
                if (!ConfigUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_PRIVACY);
                    bundle.putString(ConstantUtil.PARAM_DATA, "隐私政策");
                    gotoIntent(WebviewActivity.class, bundle);
                }
            } else if (position == 9) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
            }
        });
        ly_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
                bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
                gotoIntent(WebviewActivity.class, bundle);
            }
        });
        myHeader.findViewById(R.id.ly_top).setOnClickListener(v -> {
            gotoIntent(PhotoNameChangeActivity.class, null);
        });
        myHeader.findViewById(R.id.ly_gold_detail).setOnClickListener(v -> {
            if (ConfigUtil.isFastDoubleClick()) {
                return;
            }
            gotoIntent(GoldDetailActivity.class, null);
        });
        // Visible by default; onResume then hides it when the config bean exists and disables
        // tasks.
        ly_my_task = (LinearLayout) myHeader.findViewById(R.id.ly_my_task);
        ly_my_task.setVisibility(View.VISIBLE);
        ly_my_task.setOnClickListener(v -> {
            if (ConfigUtil.isFastDoubleClick()) {
                return;
            }
            gotoIntent(MyTaskActivity.class, null);
        });
        myHeader.findViewById(R.id.ly_my_card).setOnClickListener(v -> {
            if (ConfigUtil.isFastDoubleClick()) {
                return;
            }
            // The same tile leads to PrizeActivity or CardActivity depending on
            // HttpManager.isXiaoMi().
            if (HttpManager.getInstance().isXiaoMi()) {
                gotoIntent(PrizeActivity.class, null);
            } else {
                gotoIntent(CardActivity.class, null);
            }
        });
        myHeader.findViewById(R.id.ly_my_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                gotoIntent(ExchangeHistoryActivity.class, null);
            }
        });
        // Called last, after the item click listener is set, so the rows are in place as soon as
        // the adapter is attached in onCreateView.
        getMyList();
    }


    /**
     * Rebuilds the menu from scratch, giving seven rows, or eight when the config bean is missing
     * or allows exchange. The exchange row is decided only when this runs (once, from init),
     * whereas onResume re-checks the header tiles on every resume.
     */
    private void getMyList() {
        mlist.clear();
        MyInfoBean myInfoBean = new MyInfoBean("个人信息", R.mipmap.icon_my_info);
        mlist.add(myInfoBean);
        MyInfoBean myInfoBean5 = new MyInfoBean("账号安全", R.mipmap.icon_my_account_safe);
        mlist.add(myInfoBean5);
        if (MyApplication.getInstance().getmConfigBean() == null || MyApplication.getInstance().getmConfigBean().isShowExchange()) {
            MyInfoBean myInfoBean6 = new MyInfoBean("兑换信息", R.mipmap.icon_my_exchang);
            mlist.add(myInfoBean6);
        }
        MyInfoBean myInfoBean7 = new MyInfoBean("帮助反馈", R.mipmap.icon_feedback);
        mlist.add(myInfoBean7);
        MyInfoBean myInfoBean2 = new MyInfoBean("消息设置", R.mipmap.icon_my_message_set);
        mlist.add(myInfoBean2);
        MyInfoBean myInfoBean3 = new MyInfoBean("系统设置", R.mipmap.icon_system_set);
        mlist.add(myInfoBean3);
        MyInfoBean myInfoBean4 = new MyInfoBean("用户协议", R.mipmap.icon_user_agreement);
        mlist.add(myInfoBean4);
        MyInfoBean myInfoBean8 = new MyInfoBean("隐私政策", R.mipmap.icon_privacy_policy);
        mlist.add(myInfoBean8);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server whether the "basic" survey is complete before opening the profile page. A
     * true state opens the saved "H5_URL" prefix plus PERSONAL_INFO; otherwise it opens the URL
     * the response supplies. A null body or null data does nothing, and a failure shows a toast.
     */
    private void toPersonInfo() {
        subjectService.surveyCheck(getClass().getSimpleName(), "basic", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                ISurveyCheckBean iSurveyCheckBean = gson.fromJson(data, ISurveyCheckBean.class);
                if (iSurveyCheckBean == null || iSurveyCheckBean.getData() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (iSurveyCheckBean.getData().isState()) {
                    bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.PERSONAL_INFO);
                } else {
                    bundle.putString(ConstantUtil.PARAM_URL, iSurveyCheckBean.getData().getUrl());
                }
                // Passes the WEBVIEW_TYPE_GOBACK_FIRST flag as true to WebviewActivity along with
                // the title "完善资料".
                bundle.putBoolean(ConstantUtil.WEBVIEW_TYPE_GOBACK_FIRST, true);
                bundle.putString(ConstantUtil.PARAM_DATA, "完善资料");
                gotoIntent(WebviewActivity.class, bundle);
            }

            @Override
            public void fail(String url, int failCode, String failMsg) {
                ToastUtil.showMsg(getActivity(), failCode, failMsg, true);
            }
        });
    }

    private Dialog userAgreementDialog;

    /**
     * Binds the fragment's outer layout views; it must run first in onCreateView, since init() and
     * the scroll listener use mRecycleListView, rlMyTop and tvTitle.
     */
    private void fingById(View view) {
        ivSetSecond = (ImageView) view.findViewById(R.id.iv_set_second);
        ivSet = (ImageView) view.findViewById(R.id.iv_set);
        mRecycleListView = (RecyclerView) view.findViewById(R.id.mRecycleListView);
        rlMyTop = (FrameLayout) view.findViewById(R.id.fl_my_top);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The settings icon goes straight to AccountSafeActivity with no extras.
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntent(AccountSafeActivity.class, null);
            }
        });
    }

    /**
     * Re-reads the config bean on every resume so tile visibility follows config loaded after the
     * view was built. A null config bean shows all three tiles. ly_my_task and the other tiles are
     * set in init(), which runs in onCreateView before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getmConfigBean() == null || MyApplication.getInstance().getmConfigBean().isShowTask()) {
            ly_my_task.setVisibility(View.VISIBLE);
        } else {
            ly_my_task.setVisibility(View.GONE);
        }
        if (MyApplication.getInstance().getmConfigBean() == null || MyApplication.getInstance().getmConfigBean().isShowExchange()) {
            ly_my_exchange.setVisibility(View.VISIBLE);
        } else {
            ly_my_exchange.setVisibility(View.GONE);
        }
        //邀友赚钱开关
        if (MyApplication.getInstance().getmConfigBean() == null || MyApplication.getInstance().getmConfigBean().isShowInvite()) {
            ly_my_invite.setVisibility(View.VISIBLE);
        } else {
            ly_my_invite.setVisibility(View.GONE);
        }

    }

    /**
     * This hint can arrive before onCreateView; searchData then returns early because
     * subjectService is still null, and the header views would not exist yet either.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            searchData();
        }
    }

    private void searchData() {
        // Without a saved token, no account request is sent and the header keeps its layout
        // defaults.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"))) {
            return;
        }
        // Only set in onCreateView, so this guard also stops a refresh triggered by
        // setUserVisibleHint before the views are bound.
        if (subjectService == null) {
            return;
        }
        // The request is tagged with this class's simple name, the same tag onDestroy passes to
        // requestCancel.
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                IAccountBean iAccountBean = gson.fromJson(data, IAccountBean.class);
                // Only a response code of 200 updates the screen; any other code leaves the
                // previous values in place without a message.
                if (iAccountBean.getCode() == 200) {
                    AccountBean accountBean = iAccountBean.getData();
                    tv_user_name.setText(accountBean.getNickname());
                    tv_user_number.setText(accountBean.getMemberCode());
                    // Loads the avatar into the header image through ImageLoaderUtil with a corner
                    // value of 6.
                    ImageLoaderUtil.LoaderImgCorn(getActivity(), accountBean.getAvatar(), 6, iv_user_photo);
                    // Balance and credit are turned into strings and passed through
                    // FormatNumUtil.formatString, while the credit benefit below is shown raw with
                    // a "+" prefix.
                    tv_my_gold.setText(FormatNumUtil.formatString("" + accountBean.getBalance()));
                    tv_main_quanyi_num.setText(FormatNumUtil.formatString(accountBean.getCredit() + ""));
                    tv_main_quanyi_value.setText("+" + accountBean.getCreditBenefit());
                    // Storing the account here is what lets the invite tile build its URL; until
                    // this succeeds, that tile does nothing.
                    MyApplication.getInstance().setmAccountBean(accountBean);
                    // The collapsed top bar shows the nickname, so it matches the header once the
                    // account has loaded.
                    tvTitle.setText(accountBean.getNickname());
                }
            }

            @Override
            public void fail(String url, int failCode, String failMsg) {
                ToastUtil.showMsg(getActivity(), failCode, failMsg, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests made under this class's simple-name tag, covering both the
        // account and survey-check calls.
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }
}
