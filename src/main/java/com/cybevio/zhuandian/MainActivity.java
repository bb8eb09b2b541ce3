/*
 * Runs the app's main screen: a bottom bar of five tabs, each backed by a fragment that is created
 * on first use and then only shown or hidden in one container, plus routing of keys that arrive
 * from push notifications, menu intents and EventBus messages. loadView builds the views and
 * registers for events; each onResume picks the tab, possibly from preferences, and calls
 * searchData, which shows that tab and then consumes any stored push or menu key once through
 * toActivity. showFragment always runs hideFragments first, so all fragments, animations and bar
 * highlights are reset before one tab is shown. The pageType field holds the current tab's layout
 * id and the position field holds a sub-tab key for the task fragment. Login state decides which
 * home fragment is used and whether the task and my tabs send the user to login instead.
 */
package com.cybevio.zhuandian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.CheckInResultBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.card.CardActivity;
import com.cybevio.zhuandian.ui.common.menu.AppMenu;
import com.cybevio.zhuandian.ui.exchange.PrizeListFragment;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.main.MainFragment;
import com.cybevio.zhuandian.ui.main.NoticeDetailActivity;
import com.cybevio.zhuandian.ui.my.MyFragment;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeHistoryActivity;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.FollowActivity;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackDetailActivity;
import com.cybevio.zhuandian.ui.my.gold.GoldDetailActivity;
import com.cybevio.zhuandian.ui.quzhuan.QuZhuanFragment;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.ui.task.TaskFragment;
import com.cybevio.zhuandian.util.ActivityHolder;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    /**
     * View references bound in fingById; each tab has an animation, a label and a clickable layout
     * whose id doubles as the tab id.
     */
    TextView tvBottomExchange;
    LinearLayout layoutBottomExchange;
    LottieAnimationView avMy;
    TextView tvBottomMy;
    LinearLayout layoutBottomMy;
    LottieAnimationView avLeft;
    TextView tvBottomLeft;
    LinearLayout layoutBottomLeft;
    LottieAnimationView avQuzhuan;
    TextView tvBottomQuZhuan;
    LinearLayout layoutBottomQuZhuan;
    TextView tvBottomTask;
    LottieAnimationView avTask;
    LinearLayout layoutBottomTask;
    LottieAnimationView avExchange;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * ends the app.
     */
    private long exitTime = 0;

    /**
     * Home fragment created with the logged-in argument set to true; it alone receives check-in
     * results in onActivityResult.
     */
    private MainFragment mainFragment;

    /**
     * Second home instance, created with the logged-in argument set to false, so both login states
     * keep their own fragment in the container.
     */
    private MainFragment mainUnLoginFragment;

    private QuZhuanFragment quZhuanFragment;

    private MyFragment myFragment;

    private PrizeListFragment prizeListFragment;

    private TaskFragment mTaskFragment;

    private ISubjectService subjectService;

    /**
     * Layout id of the selected tab, compared with clicked view ids and with the
     * R.id.layout_bottom_* values in showFragment.
     */
    private int pageType;

    /**
     * Sub-tab key handed to TaskFragment.setPosition; it is emptied on every bar click so a manual
     * switch does not reapply a key from an earlier push.
     */
    private String position;

    /**
     * Builds the screen once; the tab itself is shown later by onResume through searchData, not
     * here.
     */
    @Override
    public void loadView() {
        setContentView(R.layout.activity_main);
        fingById();
        subjectService = SubjectServiceImpl.getInstance();
        pageType = R.id.layout_bottom_left;
        // Needed for event(String) to receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Unless a preference marks the entry as coming from a message, ActivityHolder is asked to
        // finish all activities, passing this one.
        if(!"TO_MAIN_RESOURCE_MESSAGE".equals(SPUtils.getInstance().getString("TO_MAIN_RESOURCE",""))){
            ActivityHolder.getInstance().finishAllActivity(this);
        }
        pageType = R.id.layout_bottom_left;

        // When HttpManager reports isXiaoMi the exchange tab is hidden and relabelled; configShow
        // in onResume can later set its visibility again from the config.
        if (HttpManager.getInstance().isXiaoMi()) {
            tvBottomExchange.setText("奖品");
            layoutBottomExchange.setVisibility(View.GONE);
        } else {
            tvBottomExchange.setText("兑换");
            layoutBottomExchange.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Shows the requested tab, then, only when logged in, routes one pending key: push keys first,
     * else a menu key. Every key is cleared before routing, so the next onResume does not repeat
     * it.
     */
    private void searchData(int pageType) {
        AppMenu.getInstance().start(this);
        //登录检测
        if (!ConfigUtil.isLogin()) {
            // A stored login-to-main flag forces the home tab once and is then cleared; otherwise
            // the requested tab is kept.
            if(SPUtils.getInstance().getBoolean("LOGIN_TO_MAIN",false)){
                this.pageType = R.id.layout_bottom_left;
                SPUtils.getInstance().put("LOGIN_TO_MAIN",false);
            }else{
                this.pageType = pageType;
            }
            showFragment(this.pageType);
            // Returning here leaves push and menu keys stored, so they are handled on the first
            // resume after login.
            return;
        }
        showFragment(pageType);
        SPUtils.getInstance().put("LOGIN_TO_MAIN",false);
        String jpushStart = SPUtils.getInstance().getString("JPUSH_START");
        String jpushTask = SPUtils.getInstance().getString("JPUSH_TASK");
        // Both push keys empty means no push is pending; the menu key is then taken from the
        // intent first and from preferences second.
        if(TextUtils.isEmpty(jpushStart) && TextUtils.isEmpty(jpushTask)){
            String menuStart = getIntent().getStringExtra("MENU_START");
            if(TextUtils.isEmpty(menuStart)){
                menuStart = SPUtils.getInstance().getString("MENU_START");
            }
            AppLog.e("111111111111111:"+menuStart);
            if(!TextUtils.isEmpty(menuStart)){
                // Cleared in both places before routing so a later resume or recreation does not
                // route the same key again.
                SPUtils.getInstance().put("MENU_START","");
                getIntent().removeExtra("MENU_START");
                toActivity(menuStart);
            }
            return;
        }
        // Both push keys are cleared even though only one is used; the task key wins. Example:
        // JPUSH_TASK "daily_task" and JPUSH_START "point" open the task tab and the point key is
        // dropped.
        SPUtils.getInstance().put("JPUSH_START","");
        SPUtils.getInstance().put("JPUSH_TASK","");
        if(!TextUtils.isEmpty(jpushTask)){
            toActivity(jpushTask);
        }else{
            toActivity(jpushStart);
        }
    }

    /**
     * Pairs with MobclickAgent.onResume in onResume to close the analytics session for this
     * screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    private void fingById() {
        tvBottomExchange = (TextView) findViewById(R.id.tv_bottom_exchange);
        layoutBottomExchange = (LinearLayout) findViewById(R.id.layout_bottom_exchange);
        avMy = (LottieAnimationView) findViewById(R.id.av_my);
        tvBottomMy = (TextView) findViewById(R.id.tv_bottom_my);
        layoutBottomMy = (LinearLayout) findViewById(R.id.layout_bottom_my);
        avLeft = (LottieAnimationView) findViewById(R.id.av_left);
        tvBottomLeft = (TextView) findViewById(R.id.tv_bottom_left);
        layoutBottomLeft = (LinearLayout) findViewById(R.id.layout_bottom_left);
        avQuzhuan = (LottieAnimationView) findViewById(R.id.av_quzhuan);
        tvBottomQuZhuan = (TextView) findViewById(R.id.tv_bottom_quzhuan);
        layoutBottomQuZhuan = (LinearLayout) findViewById(R.id.layout_bottom_quzhuan);
        tvBottomTask = (TextView) findViewById(R.id.tv_bottom_task);
        avTask = (LottieAnimationView) findViewById(R.id.av_task);
        layoutBottomTask = (LinearLayout) findViewById(R.id.layout_bottom_task);
        avExchange = (LottieAnimationView) findViewById(R.id.av_exchange);
        // Every tab layout sends itself to onViewClicked, so view.getId() is one of the ids
        // showFragment tests.
        layoutBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        layoutBottomQuZhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        layoutBottomTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        layoutBottomExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        layoutBottomMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    /**
     * Re-tapping the current tab only scrolls the quzhuan list to top; other tabs ignore it. A
     * different tab is debounced, clears position and goes through searchData so login rules
     * apply.
     */
    public void onViewClicked(View view) {
        if (pageType == view.getId()) {
            if (view.getId() == R.id.layout_bottom_quzhuan) {
                if(quZhuanFragment!=null){
                    quZhuanFragment.scrollToTop();
                }
            }
        } else {
            if (ConfigUtil.isFastDoubleClick()) {
                return;
            }
            position = "";
            AppLog.e("position2222222222222");
            searchData(view.getId());
        }
    }

    /**
     * 展示Fragment
     */
    private void showFragment(int pageType) {
        // One transaction per switch: hide everything, add or show one fragment, commit once at
        // the end.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // Home tab: the instance is picked by the current login state, so logging in or out
        // switches between two separate fragments.
        if (pageType == R.id.layout_bottom_left) {
            setStatusBarColor(3, 0);
            this.pageType = pageType;
            if (!ConfigUtil.isLogin()) {
                if (mainUnLoginFragment == null) {
                    mainUnLoginFragment = new MainFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(ConstantUtil.PARAM_MAIN_IS_LOGIN, false);
                    mainUnLoginFragment.setArguments(bundle);
                    transaction.add(R.id.frame_main, mainUnLoginFragment);
                } else {
                    // A reused fragment is told it is visible again because show() alone does not
                    // call setUserVisibleHint.
                    mainUnLoginFragment.setUserVisibleHint(true);
                    transaction.show(mainUnLoginFragment);
                }
            }else{
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(ConstantUtil.PARAM_MAIN_IS_LOGIN, true);
                    mainFragment.setArguments(bundle);
                    transaction.add(R.id.frame_main, mainFragment);
                } else {
                    transaction.show(mainFragment);
                    mainFragment.setUserVisibleHint(true);
                }
            }
            avLeft.playAnimation();
            tvBottomLeft.setSelected(true);
            layoutBottomLeft.setSelected(true);
        } else if (pageType == R.id.layout_bottom_quzhuan) {
            setStatusBarColor(0, 0);
            this.pageType = pageType;

            if (quZhuanFragment == null) {
                quZhuanFragment = new QuZhuanFragment();
                transaction.add(R.id.frame_main, quZhuanFragment);
            } else {
                transaction.show(quZhuanFragment);
            }
            avQuzhuan.playAnimation();
            tvBottomQuZhuan.setSelected(true);
            layoutBottomQuZhuan.setSelected(true);
        } else if (pageType == R.id.layout_bottom_task) {

            // Logged-out users are sent to login and the method returns before commit: pageType
            // keeps the old tab and the hide calls are never applied, while hideFragments has
            // already cleared the bar highlights and animations.
            if (!ConfigUtil.isLogin()) {
                gotoIntent(LoginActivity.class, null);
                return;
            }

            setStatusBarColor(0, 0);
            this.pageType = pageType;

            if (mTaskFragment == null) {
                mTaskFragment = new TaskFragment();
                transaction.add(R.id.frame_main, mTaskFragment);
            } else {
                transaction.show(mTaskFragment);
                mTaskFragment.setUserVisibleHint(true);
            }
            AppLog.e("position333333333:"+position);
            // Runs on every show, so the task fragment gets an empty key after a bar click and the
            // pushed key after toActivity.
            mTaskFragment.setPosition(position);
            avTask.playAnimation();
            tvBottomTask.setSelected(true);
            layoutBottomTask.setSelected(true);

        } else if (pageType == R.id.layout_bottom_exchange) {
            setStatusBarColor(0, 0);
            this.pageType = pageType;
            if (prizeListFragment == null) {
                prizeListFragment = new PrizeListFragment();
                transaction.add(R.id.frame_main, prizeListFragment);
            } else {
                transaction.show(prizeListFragment);
                // Only a reused instance is asked to refresh; a new one loads on its own creation.
                prizeListFragment.updateCurrentPage();
            }

            avExchange.playAnimation();
            tvBottomExchange.setSelected(true);
            layoutBottomExchange.setSelected(true);

        } else if (pageType == R.id.layout_bottom_my) {
            if (!ConfigUtil.isLogin()) {
                gotoIntent(LoginActivity.class, null);
                return;
            }
            setStatusBarColor(2, 0);
            this.pageType = pageType;

            if (myFragment == null) {
                myFragment = new MyFragment();
                transaction.add(R.id.frame_main, myFragment);
            } else {
                transaction.show(myFragment);
                myFragment.setUserVisibleHint(true);
            }


            avMy.playAnimation();
            tvBottomMy.setSelected(true);
            layoutBottomMy.setSelected(true);
        }
        // Allows the commit after state is saved, for example from onActivityResult or an EventBus
        // callback, at the cost that the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far and resets all five tabs: animations cancelled and
     * rewound to progress 0 so the next playAnimation starts from the beginning, labels and
     * layouts unselected.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (mainUnLoginFragment != null) {
            transaction.hide(mainUnLoginFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (mTaskFragment != null) {
            transaction.hide(mTaskFragment);
        }
        if (prizeListFragment != null) {
            transaction.hide(prizeListFragment);
        }
        if (quZhuanFragment != null) {
            transaction.hide(quZhuanFragment);
        }
        avLeft.cancelAnimation();
        avLeft.setProgress(0);
        avQuzhuan.cancelAnimation();
        avQuzhuan.setProgress(0);
        avTask.cancelAnimation();
        avTask.setProgress(0);
        avExchange.cancelAnimation();
        avExchange.setProgress(0);
        avMy.cancelAnimation();
        avMy.setProgress(0);
        tvBottomLeft.setSelected(false);
        tvBottomQuZhuan.setSelected(false);
        tvBottomTask.setSelected(false);
        tvBottomExchange.setSelected(false);
        tvBottomMy.setSelected(false);
        layoutBottomLeft.setSelected(false);
        layoutBottomQuZhuan.setSelected(false);
        layoutBottomTask.setSelected(false);
        layoutBottomExchange.setSelected(false);
        layoutBottomMy.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the message-entry flag is set, the flag is cleared and only this activity finishes;
        // false lets the key pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if("TO_MAIN_RESOURCE_MESSAGE".equals(SPUtils.getInstance().getString("TO_MAIN_RESOURCE",""))){
                SPUtils.getInstance().put("TO_MAIN_RESOURCE","");
                finish();
                return false;
            }
            // Double-back exit. Example: exitTime 10000 and a press at 11500 gives 1500, not over
            // 2000, so logoff runs; a press at 12500 gives 2500, so the toast shows again and
            // exitTime becomes 12500.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShortToast("再按一次退出应用");
                exitTime = System.currentTimeMillis();
                // The first press also asks ActivityHolder to finish all activities, passing this
                // one, so a second press only has this screen left to end.
                ActivityHolder.getInstance().finishAllActivity(this);
            } else {
                logoff();
            }
            // Consumed so the default back handling does not finish the activity on the first
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish() ends the activity, then System.exit(0) ends the whole process.
     */
    private void logoff() {
        finish();
        System.exit(0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppLog.e("MainActivity,onActivityResult, requestCode:" + requestCode);
        // Result code 2 carries a check-in result in data, which must be non-null; it reaches only
        // the logged-in home fragment, so nothing happens while that fragment does not exist.
        if (resultCode == 2 && mainFragment != null) {// 签到
            CheckInResultBean picturesDto = (CheckInResultBean) data.getSerializableExtra(ConstantUtil.PARAM_DATA);
            if (picturesDto != null) {
                mainFragment.checkVoteResult(picturesDto);
            }
        }
        // Request code 202 scrolls the quzhuan list to top whatever the result code.
        if (requestCode == 202) {
            if(quZhuanFragment!=null){
                quZhuanFragment.scrollToTop();
            }
        }

    }


    /**
     * Delivered on the main thread so fragment and view calls are allowed; one fixed message opens
     * the task tab directly, keeping the current position, and any other string is routed as a
     * key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        if ("任务中心".equals(msg)) {
            showFragment(R.id.layout_bottom_task);
        } else {
            toActivity(msg);
        }
    }

    @Override
    protected void onResume() {
        // Also the main entry to tab display, because loadView never calls showFragment.
        super.onResume();
        //极光推送清除角标
        JPushInterface.setBadgeNumber(this, 0);
        SPUtils.getInstance().put("IS_SURVEY_DOING",false);
        MyApplication.getInstance().setIsOtherApp(false);
        MobclickAgent.onResume(this);
        // A non-zero stored tab id overrides pageType once and is reset to 0, which means no
        // request.
        if (SPUtils.getInstance().getInt("MAIN_PARAM_PAGE_TYPE", 0) != 0) {
            pageType = SPUtils.getInstance().getInt("MAIN_PARAM_PAGE_TYPE", 0);
            SPUtils.getInstance().put("MAIN_PARAM_PAGE_TYPE", 0);
        }
        // Resumes within 1000 ms of the last accepted call skip tab display, routing and the
        // account fetch.
        if (!ConfigUtil.isFastDoubleClick(1000)) {// 防止重复点击
            configShow();
            searchData(pageType);
            //获取用户积分和权益值
            if (ConfigUtil.isLogin()) {
                // The account is fetched only while logged in and not yet cached; the request is
                // tagged with this class's simple name so onDestroy can cancel it.
                if (MyApplication.getInstance().getmAccountBean() == null) {
                    SubjectServiceImpl.getInstance().usersAccount(this.getClass().getSimpleName(),new HttpRequestResponseListener.ResponseResult() {
                        @Override
                        public void success(String content) {
                            IAccountBean iAccountBean = gson.fromJson(content, IAccountBean.class);
                            // Only code 200 stores the account; other codes and failures leave the
                            // cache null, so the next resume tries again.
                            if (iAccountBean.getCode() == 200) {
                                AccountBean userAccountDto = iAccountBean.getData();
                                MyApplication.getInstance().setmAccountBean(userAccountDto);
                            }
                        }

                        @Override
                        public void fail(String message, int code, String error) {

                        }
                    });
                }
            }
        }
    }

    /**
     * With no config loaded both optional tabs are shown; otherwise the config flags decide each
     * one.
     */
    private void configShow(){
        if(MyApplication.getInstance().getmConfigBean() == null || MyApplication.getInstance().getmConfigBean().isShowTask()){
            layoutBottomTask.setVisibility(View.VISIBLE);
        }else{
            layoutBottomTask.setVisibility(View.GONE);
        }
        if(MyApplication.getInstance().getmConfigBean()==null || MyApplication.getInstance().getmConfigBean().isShowExchange()){
            layoutBottomExchange.setVisibility(View.VISIBLE);
        }else{
            layoutBottomExchange.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a string key to a tab or a screen; keys not listed do nothing. Tab keys call
     * showFragment, which still sends logged-out users to login for the task and my tabs.
     */
    public void toActivity(String position){

        // Task sub-tab keys are kept in position before showFragment hands them on. Example:
        // "rookie_task" sets pageType to the task tab and calls setPosition("rookie_task").
        if("simple".equals(position) || "full_service".equals(position) || "sample_only".equals(position) || "rookie_task".equals(position) || "daily_task".equals(position) || "paipai_task".equals(position) || "challenge_task".equals(position)){
            pageType = R.id.layout_bottom_task;
            this.position = position;
            AppLog.e("position44444444444:"+this.position);
            showFragment(pageType);
        }else if("noviceTalk".equals(position)){
            pageType = R.id.layout_bottom_quzhuan;
            showFragment(pageType);
            return;
        }else if("task_detail".equals(position)){
            try {
                // The id comes from the stored push payload; a missing or invalid payload is
                // printed and no screen opens.
                JSONObject jpushResult = new JSONObject(SPUtils.getInstance().getString("JPUSH_CONTENT"));
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA2,jpushResult.getString("id"));
                gotoIntent(TaskDetailActivity.class, bundle);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if("notice_detail".equals(position)){
            try {
                JSONObject jpushResult = new JSONObject(SPUtils.getInstance().getString("JPUSH_CONTENT"));
                Bundle bundle = new Bundle();
                // Unlike task_detail, the id here is read as an int and passed under PARAM_DATA,
                // not PARAM_DATA2.
                bundle.putInt(ConstantUtil.PARAM_DATA,jpushResult.getInt("id"));
                gotoIntent(NoticeDetailActivity.class, bundle);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if("exchange".equals(position)){
            // "exchange" and "exchange_list" open the same history screen without arguments.
            gotoIntent(ExchangeHistoryActivity.class, null);
            return;
        }else if("exchange_list".equals(position)){
            gotoIntent(ExchangeHistoryActivity.class, null);
            return;
        }else if("exchange_prize".equals(position)){
            pageType = R.id.layout_bottom_exchange;
            showFragment(pageType);
            return;
        }else if("invite".equals(position)){
            Bundle bundle = new Bundle();
            // URL is the stored H5_URL base plus the invite path formatted with the member code,
            // or with an empty code when no account is cached.
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + String.format(HttpInterface.APP_HOME_INVITE, MyApplication.getInstance().getmAccountBean() == null ? "" : MyApplication.getInstance().getmAccountBean().getMemberCode()));
            bundle.putString(ConstantUtil.PARAM_DATA, "邀友赚钱");
            gotoIntent(WebviewActivity.class, bundle);
            return;
        }else if("point".equals(position)){
            gotoIntent(GoldDetailActivity.class, null);
            return;
        }else if("credit".equals(position)){
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
            bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
            gotoIntent(WebviewActivity.class, bundle);
            return;
        }else if("card".equals(position)){
            gotoIntent(CardActivity.class, null);
            return;
        }else if("talk".equals(position)){
            // Unlike "noviceTalk", this key also stores itself in position before showing the
            // quzhuan tab.
            pageType = R.id.layout_bottom_quzhuan;
            this.position = position;
            AppLog.e("position55555555555:"+position);
            showFragment(pageType);
            return;
        }else if("my".equals(position)){
            pageType = R.id.layout_bottom_my;
            // Emptied so a later task tab show does not reuse an older sub-tab key.
            this.position = "";
            AppLog.e("position6666666666:"+position);
            showFragment(pageType);
            return;
        }else if("credit".equals(position)){
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
            bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
            gotoIntent(WebviewActivity.class, bundle);
            return;
        }else if("ticket".equals(position)){
            Bundle bundle = new Bundle();
            // Parse errors are only printed; the feedback screen still opens, then with an empty
            // bundle.
            try {
                JSONObject jpushResult = new JSONObject(SPUtils.getInstance().getString("JPUSH_CONTENT"));
                bundle.putString(ConstantUtil.PARAM_DATA,jpushResult.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gotoIntent(FeedbackDetailActivity.class, bundle);
            return;
        }else if("exchange_info".equals(position)){
            gotoIntent(ExchangeInfoActivity.class, null);
            return;
        }else if("exchange_public_follow".equals(position)){
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_DATA, "关注We赚调研");
            gotoIntent(FollowActivity.class, bundle);
            return;
        }else if("talkTask".equals(position)){
            // The page path comes from its own preference, separate from JPUSH_CONTENT, and is
            // joined to the H5_URL base.
            String talkUrl =  SPUtils.getInstance().getString("JPUSH_TALKURL");
            String mUrl = SPUtils.getInstance().getString("H5_URL") + talkUrl;
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.PARAM_URL, mUrl);
            bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
            gotoIntent(WebviewActivity.class, bundle);
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in loadView; the cancel uses the same tag as the
        // account request made in onResume.
        AppMenu.getInstance().closeApp();
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
        super.onDestroy();
    }
}
