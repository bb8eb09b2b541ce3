/*
 * Drives the home screen: it inflates the layout, wires click handlers, and reloads its data
 * through searchData. That method branches on login state. Logged out, it shows placeholders and
 * hot tasks. Logged in, it runs HomeCheckInfo, recommended tasks, notices and the account figures.
 * Both paths then request banner type 3 for the rank grid, type 1 for the carousel and type 2 for
 * the footer, and the type-2 callback ends the pull-to-refresh spinner. mAccountBean,
 * rinkBannerList and taskBeanList are shared between the loaders and the click handlers. Lifecycle
 * hooks start and stop the footer stack-card view and cancel the requests tagged with this class's
 * simple name.
 */
package com.cybevio.zhuandian.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseFragment;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.WebviewActivity2;
import com.cybevio.zhuandian.adapter.MainRankAdapter;
import com.cybevio.zhuandian.adapter.MainTaskAdapter;
import com.cybevio.zhuandian.dialog.CheckInDialog;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsCameraUtil;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IBannersBean;
import com.cybevio.zhuandian.model.INoticesBean;
import com.cybevio.zhuandian.model.ITaskMainBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.BannersBean;
import com.cybevio.zhuandian.model.bean.CheckInResultBean;
import com.cybevio.zhuandian.model.bean.HomeCheckBean;
import com.cybevio.zhuandian.model.bean.NoticeBean;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.model.bean.TaskMainBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.common.HomeCheckInfo;
import com.cybevio.zhuandian.ui.common.ZxingScanActivity;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.ui.message.MessageActivity;
import com.cybevio.zhuandian.ui.my.gold.GoldDetailActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.RecyclerViewGuideHelper;
import com.cybevio.zhuandian.util.SkipToPageUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.ViewUtil;
import com.cybevio.zhuandian.view.LocalImageHolderView;
import com.cybevio.zhuandian.view.SpacesItemDecoration;
import com.cybevio.zhuandian.view.TaskSeckillView;
import com.cybevio.zhuandian.view.stackcard.MyStackCardsView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment {
    /**
     * 广告轮播栏
     * Banner
     */
    ConvenientBanner convenientBanner;

    RecyclerView mRecyclerView;
    RecyclerView rangRecyclerView;
    /**
     * 任务中心-金额限抢布局
     * Seckill view
     */
    TaskSeckillView seckillView;
    TextView tvMainTraitScore;
    /**
     * This is the same list instance handed to MainTaskAdapter in init. The task loaders clear and
     * refill it in place and then notify the adapter, so it must not be reassigned.
     */
    private List<TaskMainBean> taskBeanList = new ArrayList<>();

    TextView tvMainTaskLabel;
    TextView tvMainTaskMore;

    /// 权益值
    LinearLayout lyMainQuanYi;
    LinearLayout lyMainQuality;

    SmartRefreshLayout refreshLayout;

    View viewRedMessage;

    TextView tvMainQuanyiNum;
    FrameLayout flQuanyiBen;
    TextView tvMainQuanyiBen;
    TextView tv_main_qualityScoreBrief;
    FrameLayout fl_qualityScoreBrief;
    LinearLayout lyCheckin;
    ImageView ivCheckin;
    TextView tvCheckin;
    ImageView ivNoticeDel;


    /**
     * Set only by a successful usersAccount response and null before that. The scan handler
     * returns while it is null, and the invite URL falls back to an empty member code.
     */
    private AccountBean mAccountBean;

    /**
     * Created lazily, either by the check-in click or by checkVoteResult. The success and dismiss
     * listeners are attached only when the check-in click handler is the one that creates it.
     */
    private CheckInDialog checkInDialog;
    private View view;
    private ISubjectService subjectService;
    private MainTaskAdapter mainTaskAdapter;
    private RxPermissionsCameraUtil rxPermissionsCameraUtil;
    private RxPermissions rxPermissions;
    /**
     * Built on the first logged-in searchData and reused after that, so its listener is registered
     * only once.
     */
    private HomeCheckInfo homeCheckInfo;
    /**
     * Inflated in onCreateView only when the config bean is absent or allows ad banners. addFooter
     * appends it after the footer banner images.
     */
    private View stack_footer;


    /**
     * Holds the latest non-empty type-3 banner list. Its positions match the rank grid adapter's
     * positions, and the new-user guide also searches it.
     */
    private List<BannersBean> rinkBannerList;


    private TextView tvMainMyGold;
    FrameLayout flGold;

    RelativeLayout ly_notify;

    ViewFlipper viewFlipperNotice;
    private RelativeLayout rl_right;
    private LinearLayout title_back;
    ViewStub vs_tz_show;
    /**
     * A ViewStub can be inflated only once. After the first inflate this flag switches tzMainShow
     * to plain visibility changes.
     */
    private boolean vs_tz_show_isInflate = false;

    LinearLayout ly_task_list_title;
    private boolean isHidden = false;

    /**
     * Notice i is shown as flipper child i. When there is a single notice, the flipper holds an
     * extra copy at index 1 that has no matching entry here.
     */
    private List<NoticeBean> noticeBeanList;

    private LinearLayout ly_main_footer;
    public List<View> main_banner_picture = new ArrayList<>();

    /**
     * Runs findById first, because goldLabel, onViewClicked and init all dereference the fields it
     * binds. The size rules and the optional stack footer are set up before searchData runs,
     * because the type-2 banner callback appends stack_footer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent so nothing is attached here; the fragment framework attaches
        // the returned view.
        view = inflater.inflate(R.layout.fragment_main, null);
        findById();
        rinkBannerList = new ArrayList<>();
        goldLabel();
        subjectService = SubjectServiceImpl.getInstance();
        rxPermissions = new RxPermissions(getActivity());
        rxPermissionsCameraUtil = new RxPermissionsCameraUtil(getActivity(), rxPermissions);

        // These start hidden. The task loaders show them again only when a non-empty task list
        // arrives.
        tvMainTaskLabel.setVisibility(View.GONE);
        tvMainTaskMore.setVisibility(View.GONE);
        ly_notify.setVisibility(View.GONE); // 隐藏公告
        seckillView.setVisibility(View.GONE); // 隐藏金币抢布局

        onViewClicked();
        init();


        // Two cards share one row, with 45dp taken by spacing, at a 330:156 aspect ratio. For
        // example, a 1080px screen at density 3 loses 135px, giving (1080-135)/2 = 472 wide and
        // 472*156/330 = 223 high.
        int screenWidth = (DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 45)) / 2;
        int itemHeight = screenWidth * 156 / 330;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, itemHeight);
        lyMainQuanYi.setLayoutParams(params);
        lyMainQuality.setLayoutParams(params);

        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        footerParams.setMargins(0, DisplayUtil.dip2px(getActivity(), 10), 0, 0);
        // Bound here rather than in findById. It must be set before any banner callback reaches
        // addFooter.
        ly_main_footer = view.findViewById(R.id.ly_main_footer);
        ly_main_footer.setLayoutParams(footerParams);


        // This value is used as the banner height: screen width scaled by 100/345. For example,
        // 1080px gives 108000/345 = 313px.
        int bannerWidth = DisplayUtil.getScreenWidth(AppCtxUtils.getContext()) * 100 / 345;
        LinearLayout.LayoutParams convenientParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerWidth);
        convenientParams.setMargins(0, DisplayUtil.dip2px(getActivity(), 20), 0, 0);
        convenientBanner.setLayoutParams(convenientParams);

        // The condition is true when no config bean is loaded yet, so a missing config defaults to
        // showing the stack footer.
        if (MyApplication.getInstance().getmConfigBean() == null || (MyApplication.getInstance().getmConfigBean() != null
                && MyApplication.getInstance().getmConfigBean().isShowAdBanner())) {
            stack_footer = inflater.inflate(R.layout.fragment_main_footer_stack, null);
            myStackCardsViewFooter = stack_footer.findViewById(R.id.stackCardsView);
        }

        ViewUtil.setTextStyle(tvMainQuanyiNum);
        ViewUtil.setTextStyle(tvMainTraitScore);
        // isInitData is true here, so a logged-in user also triggers homeCheckInfo.start.
        searchData("onCreateView", true);
        return view;
    }

    /**
     * Binds the view fields from the root `view`, so it must run after inflation. It does not bind
     * ly_main_footer, which onCreateView looks up afterwards.
     */
    private void findById() {
        rl_right = view.findViewById(R.id.rl_right);
        title_back = view.findViewById(R.id.title_back);
        ly_notify = view.findViewById(R.id.ly_notify);
        flGold = view.findViewById(R.id.fl_gold);
        lyMainQuanYi = view.findViewById(R.id.ly_main_quanyi);
        lyMainQuality = view.findViewById(R.id.ly_main_quality);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tvMainQuanyiNum = view.findViewById(R.id.tv_main_quanyi_num);
        flQuanyiBen = view.findViewById(R.id.fl_quanyi_ben);
        tvMainQuanyiBen = view.findViewById(R.id.tv_main_quanyi_ben);
        tv_main_qualityScoreBrief = view.findViewById(R.id.tv_main_qualityScoreBrief);
        fl_qualityScoreBrief = view.findViewById(R.id.fl_qualityScoreBrief);
        lyCheckin = view.findViewById(R.id.ly_checkin);
        ivCheckin = view.findViewById(R.id.iv_checkin);
        tvCheckin = view.findViewById(R.id.tv_checkin);
        tvMainTaskLabel = view.findViewById(R.id.tv_main_task_label);
        tvMainTaskMore = view.findViewById(R.id.tv_main_task_more);
        ivNoticeDel = view.findViewById(R.id.iv_notice_del);
        viewFlipperNotice = view.findViewById(R.id.view_flipper_notice);
        tvMainTraitScore = view.findViewById(R.id.tv_main_traitScore);
        convenientBanner = view.findViewById(R.id.convenientBanner);
        seckillView = view.findViewById(R.id.seckillView);
        rangRecyclerView = view.findViewById(R.id.rangRecyclerView);
        vs_tz_show = view.findViewById(R.id.vs_tz_show);
        ly_task_list_title = view.findViewById(R.id.ly_task_list_title);
        viewRedMessage = view.findViewById(R.id.view_red_message);
    }

    /**
     * Adds the gold-balance label into flGold, which must already be bound. A tap is ignored as a
     * fast double click, sends a logged-out user to login, and otherwise opens GoldDetailActivity.
     */
    private void goldLabel() {
        View view1 = View.inflate(getActivity(), R.layout.main_gold_label, null);
        tvMainMyGold = view1.findViewById(R.id.tv_main_my_gold);
        TextView tv_cash_out = view1.findViewById(R.id.tv_cash_out);
        ViewUtil.setTextStyle(tvMainMyGold);
        flGold.addView(view1);
        view1.findViewById(R.id.ly_my_gold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    toLogin();
                    return;
                }

                gotoIntent(GoldDetailActivity.class, null);
            }
        });
    }

    /**
     * Called from every onResume. The invite card stays hidden when the config explicitly turns
     * invites off, or once the TZ_MAIN_SHOW key reads true. A null config bean does not hide it.
     */
    private void tzMainShow() {
        if (MyApplication.getInstance().getmConfigBean() != null && !MyApplication.getInstance().getmConfigBean().isShowInvite()) {
            vs_tz_show.setVisibility(View.GONE);
            return;
        }
        // The close button writes TZ_MAIN_SHOW as true through SPUtils, so the card is not shown
        // again while that key holds.
        if (!SPUtils.getInstance().getBoolean("TZ_MAIN_SHOW", false)) {
            // 展示邀友挣钱
            if (!vs_tz_show_isInflate) {
                // The listener is registered before inflate() so that the flag flips on the first
                // inflation. Calling inflate() a second time would fail, because the stub has
                // already been replaced in its parent.
                vs_tz_show.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        vs_tz_show_isInflate = true;
                    }
                });
                vs_tz_show.inflate();
            } else {
                vs_tz_show.setVisibility(View.VISIBLE);
            }
            // Both views are looked up from the root after inflation. Their listeners are set
            // again on each pass, which replaces the previous ones.
            ImageView iv_main_tz = view.findViewById(R.id.iv_main_tz);
            FrameLayout fl_main_tz_close = view.findViewById(R.id.fl_main_tz_close);
            fl_main_tz_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vs_tz_show.setVisibility(View.GONE);
                    SPUtils.getInstance().put("TZ_MAIN_SHOW", true);
                }
            });
            iv_main_tz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ConfigUtil.isLogin()) {
                        toLogin();
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // The URL is the stored H5_URL prefix plus APP_HOME_INVITE formatted with the
                    // member code. The code is an empty string when the account has not loaded
                    // yet.
                    bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + String.format(HttpInterface.APP_HOME_INVITE, mAccountBean == null ? "" : mAccountBean.getMemberCode()));
                    bundle.putString(ConstantUtil.PARAM_DATA, "邀友赚钱");
                    gotoIntent(WebviewActivity.class, bundle);
                }
            });
        }
    }


    /**
     * Sets up the two-column recommended-task grid over taskBeanList and the pull-to-refresh
     * behaviour. Nested scrolling is turned off so that the grid does not scroll independently
     * inside the page.
     */
    private void init() {
        mRecyclerView.setNestedScrollingEnabled(false);

        mainTaskAdapter = new MainTaskAdapter(getActivity(), taskBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mainTaskAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 5), DisplayUtil.dip2px(getActivity(), 12), 0));
        mainTaskAdapter.setRecyclerItemClickListener(new MainTaskAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Login here is judged by an empty TOKEN string rather than by ConfigUtil.isLogin.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN", ""))) {
                    toLogin();
                    return;
                }
                // The position is checked against the current list size before use. Only the task
                // id and title are copied into a TaskBean and passed under PARAM_DATA.
                if (taskBeanList != null && taskBeanList.size() > position) {
                    TaskBean taskBean = new TaskBean();
                    taskBean.setTaskId(taskBeanList.get(position).getTaskId());
                    taskBean.setTitle(taskBeanList.get(position).getTitle());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, taskBean);
                    SkipToPageUtil.toTaskDetail(getActivity(), bundle);
                }
            }
        });

        viewRedMessage.setVisibility(View.INVISIBLE); // 默认未读消息为 0

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // isInitData is false, so a manual refresh reloads the data without restarting
                // homeCheckInfo.
                searchData("onRefresh", false);
            }
        });
        // 禁用上拉加载更多
        refreshLayout.setEnableLoadMore(false);

    }

    /**
     * Loads type-3 banners into the rank grid. Each success builds a new layout manager and
     * adapter, while a non-200 code leaves the grid as it was. A failure, or an empty or null
     * list, hides the grid.
     */
    private void rankInit() {
        AppLog.e("rankInit11111111111");
        subjectService.banners(getClass().getSimpleName(), SPUtils.getInstance().getString("TOKEN", ""), 3, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IBannersBean iBannerBean = gson.fromJson(response, IBannersBean.class);
                if (200 == iBannerBean.getCode()) {
                    List<BannersBean> bannersList = iBannerBean.getData();

                    // This returns before clearing, so rinkBannerList keeps its previous entries
                    // when the new list is empty.
                    if (bannersList == null || bannersList.size() == 0) {
                        rangRecyclerView.setVisibility(View.GONE);
                        return;
                    }

                    rinkBannerList.clear();
                    rinkBannerList.addAll(iBannerBean.getData());
                    int spanCount = 3;
                    // Column count by item count: 1 or 2 items keep 3 columns, 3 to 5 items use
                    // one column each, 6 to 8 use 4, and 9 or more use 5. For example, 7 banners
                    // lay out as rows of 4 and 3.
                    if (rinkBannerList.size() <= 5 && rinkBannerList.size() >= 3) {
                        spanCount = bannersList.size();
                    } else if (rinkBannerList.size() > 5 && rinkBannerList.size() <= 8) {
                        spanCount = 4;
                    } else if (rinkBannerList.size() > 8) {
                        spanCount = 5;
                    }

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
                    rangRecyclerView.setLayoutManager(gridLayoutManager);
                    MainRankAdapter mainTaskAdapter = new MainRankAdapter(getActivity(), rinkBannerList);
                    rangRecyclerView.setAdapter(mainTaskAdapter);
                    mainTaskAdapter.setRecyclerItemClickListener(new MainRankAdapter.OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // The position indexes rinkBannerList, which is the list this adapter
                            // was built from.
                            BannersBean bean = rinkBannerList.get(position);
                            // A banner that is not flagged noneLogin requires login before any
                            // navigation.
                            if (!bean.isNoneLogin() && !ConfigUtil.isLogin()) {
                                toLogin();
                                return;
                            }

                            String url = bean.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                if (bean.isUrl()) {
                                    if (!bean.isBrowser()) {
                                        // 非第三方浏览器打开
                                        Bundle bundle = new Bundle();
                                        bundle.putString(ConstantUtil.PARAM_URL, rinkBannerList.get(position).getUrl());
                                        // The banner titled 新手之旅 passes "H5title" as the page
                                        // title instead of its own title. The one titled 幸运大转盘 is
                                        // the only one opened with reload turned off.
                                        if ("新手之旅".equals(rinkBannerList.get(position).getTitle())) {
                                            bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                                        } else {
                                            bundle.putString(ConstantUtil.PARAM_DATA, rinkBannerList.get(position).getTitle());
                                        }
                                        bundle.putBoolean("IS_SHARE", rinkBannerList.get(position).isShare());
                                        bundle.putString(ConstantUtil.SHARE_CONTENT, rinkBannerList.get(position).getInfo());
                                        bundle.putBoolean(ConstantUtil.WEBVIEW_TYPE_GOBACK, rinkBannerList.get(position).isGoBack());
                                        if ("幸运大转盘".equals(rinkBannerList.get(position).getTitle())) {
                                            bundle.putBoolean(ConstantUtil.PARAM_IS_RELOAD, false);
                                        } else {
                                            bundle.putBoolean(ConstantUtil.PARAM_IS_RELOAD, true);
                                        }
                                        gotoIntent(WebviewActivity.class, bundle);
                                    } else {
                                        // The system chooser opens only if some activity resolves
                                        // the VIEW intent for the URL. Otherwise the tap does
                                        // nothing.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");   //Intent.ACTION_VIEW = android.intent.action.VIEW
                                        intent.setData(Uri.parse(bean.getUrl()));

                                        // 通过 Intent.createChooser() 让用户选择浏览器
                                        if (intent.resolveActivity(AppCtxUtils.getContext().getPackageManager()) != null) {//有对应的的Activity能够使用这个Intent才会调用下面的内容
                                            intent.resolveActivity(AppCtxUtils.getContext().getPackageManager());
                                            getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        }
                                    }
                                } else {
                                    // When the banner is not a URL, its url string is posted on
                                    // the default EventBus for subscribers elsewhere to act on.
                                    EventBus.getDefault().post(bean.getUrl());
                                }
                            }
                        }
                    });
                    mainTaskAdapter.notifyDataSetChanged();

                    rangRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String url, int errorCode, String errorMsg) {
                rangRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pauses the stack-card footer, if it exists. onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (myStackCardsViewFooter != null) myStackCardsViewFooter.stop();
    }

    /**
     * Resets the logged-out placeholders. The gold text uses 18sp for "--", while usersAccount
     * switches it to 24sp for real values.
     */
    private void unloginView() {
        ly_notify.setVisibility(View.GONE);

        tvMainMyGold.setText("--");
        tvMainMyGold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMainQuanyiNum.setText("--");
        tvMainTraitScore.setText("--");
        tvMainTaskLabel.setText("推荐任务");

        seckillView.setVisibility(View.GONE);
    }

    /**
     * View点击事件
     */
    public void onViewClicked() {
        lyMainQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    toLogin();
                    return;
                }
                if (mAccountBean == null) {
                    ToastUtil.showShortToast("用户信息获取失败，请刷新");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_QUALITY);
                bundle.putString(ConstantUtil.PARAM_DATA, "质量分");
                bundle.putString(ConstantUtil.PARAM_DATA2, mAccountBean.getValidRate());
                bundle.putBoolean(ConstantUtil.PARAM_IS_CLEAR_COOKIE, true);
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        // Scanning needs a TOKEN and a loaded account, because the member code is passed to
        // ZxingScanActivity. The scanner opens only when the camera-permission helper reports a
        // true result.
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN", ""))) {
                    toLogin();
                    return;
                }
                if (mAccountBean == null) {
                    return;
                }
                rxPermissionsCameraUtil.start(new OnResultListener() {
                    @Override
                    public void success(boolean result) {
                        if (result) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA, mAccountBean.getMemberCode());
                            gotoIntent(ZxingScanActivity.class, bundle);
                        }
                    }
                });
            }
        });
        // Opens the message list for a logged-in user. A tap reported as a fast double click is
        // dropped.
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    toLogin();
                    return;
                }

                gotoIntent(MessageActivity.class, null);
            }
        });

        lyCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 签到
                if (!ConfigUtil.isFastDoubleClick()) {
                    if (!ConfigUtil.isLogin()) {
                        toLogin();
                        return;
                    }

                    // The listeners are attached only on creation. A successful check-in flips the
                    // button to its checked state, and every dismissal reloads the account figures
                    // through usersAccount.
                    if (checkInDialog == null) {
                        checkInDialog = new CheckInDialog(getActivity());

                        checkInDialog.setOnCheckInListener(new CheckInDialog.OnCheckInListener() {
                            @Override
                            public void checkInSuccess() {
                                getCheckIn(true);
                            }

                            @Override
                            public void skipToTask(String taskId) {
                                // A non-empty task id opens the task detail with the id under
                                // PARAM_DATA2. An empty id posts "daily_task" on EventBus instead.
                                if (!TextUtils.isEmpty(taskId)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(ConstantUtil.PARAM_DATA2, taskId);
                                    SkipToPageUtil.toTaskDetail(getActivity(), bundle);
                                } else {
                                    EventBus.getDefault().post("daily_task");
                                }
                            }
                        });
                        checkInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                usersAccount();
                            }
                        });
                    }
                    // start() is called only while the dialog is not showing, so repeated taps do
                    // not stack it.
                    if (!checkInDialog.isShowing()) {
                        checkInDialog.start();
                    }
                }
            }
        });
        ivNoticeDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeClose();
            }
        });
        ly_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no notices are loaded or when the displayed child index is
                // past the list. For example, with one notice the flipper holds 2 children, and a
                // tap on child 1 returns because 1 >= 1.
                if (noticeBeanList == null || noticeBeanList.size() < viewFlipperNotice.getDisplayedChild() || viewFlipperNotice.getDisplayedChild() >= noticeBeanList.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                int position = viewFlipperNotice.getDisplayedChild();
                bundle.putInt(ConstantUtil.PARAM_DATA, noticeBeanList.get(viewFlipperNotice.getDisplayedChild()).getId());
                gotoIntent(NoticeDetailActivity.class, bundle);
            }
        });
        lyMainQuanYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    AppLog.e("点击时间:进入登录");
                    toLogin();
                    return;
                }

                Bundle bundle = new Bundle();

                bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
                bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
                bundle.putBoolean(ConstantUtil.PARAM_IS_CLEAR_COOKIE, true);
                gotoIntent(WebviewActivity.class, bundle);

            }
        });
        // Opens the credit H5 page in WebviewActivity, asking it to clear cookies. A logged-out
        // user goes to login first.
        lyMainQuanYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    AppLog.e("点击时间:进入登录");
                    toLogin();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_CREDIT);
                bundle.putString(ConstantUtil.PARAM_DATA, "权益值");
                bundle.putBoolean(ConstantUtil.PARAM_IS_CLEAR_COOKIE, true);
                gotoIntent(WebviewActivity.class, bundle);
            }
        });
        // Opens the quality-score H5 page with cookie clearing. Unlike the scan handler, it does
        // not need mAccountBean to be loaded.
        lyMainQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    AppLog.e("点击时间:进入登录");
                    toLogin();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_URL, SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_QUALITY);
                bundle.putString(ConstantUtil.PARAM_DATA, "质量分");

                bundle.putBoolean(ConstantUtil.PARAM_IS_CLEAR_COOKIE, true);
                gotoIntent(WebviewActivity.class, bundle);
            }
        });

        // Posts the string "任务中心" on EventBus; switching to the task page is left to its
        // subscriber.
        tvMainTaskMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                if (!ConfigUtil.isLogin()) {
                    toLogin();
                    return;
                }

                EventBus.getDefault().post("任务中心");
            }
        });
    }

    /**
     * Sets the same selected state on the container, the icon and the label, so their selector
     * drawables and the label text always agree.
     */
    private void getCheckIn(boolean isCheckIn) {
        if (isCheckIn) {
            lyCheckin.setSelected(true);
            ivCheckin.setSelected(true);
            tvCheckin.setSelected(true);
            tvCheckin.setText("已签到");
        } else {
            lyCheckin.setSelected(false);
            ivCheckin.setSelected(false);
            tvCheckin.setSelected(false);
            tvCheckin.setText("签到");
        }
    }

    /**
     * Loads the latest notices into the flipping bar. The bar is hidden on failure or on an empty
     * or null list, and the loaded list is kept in noticeBeanList for the tap handler.
     */
    private void getNewNotice() {
        subjectService.noticesLatest(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String responses) {
                INoticesBean iNoticesBean = gson.fromJson(responses, INoticesBean.class);
                // The response is parsed first. The views are touched only if the activity is
                // still present and not finishing.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (iNoticesBean.getData() == null || iNoticesBean.getData() != null && iNoticesBean.getData().size() <= 0) {
                    ly_notify.setVisibility(View.GONE);
                    return;
                }
                noticeBeanList = iNoticesBean.getData();
                ly_notify.setVisibility(View.VISIBLE);
                // Old children are removed first so that repeated loads do not pile up duplicate
                // notices.
                viewFlipperNotice.removeAllViews();
                for (NoticeBean noticeBean : iNoticesBean.getData()) {
                    View notice_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_notice, null);
                    TextView tvNoticeTitle = notice_view.findViewById(R.id.tv_notice_title);
                    tvNoticeTitle.setText(noticeBean.getTitle());
                    viewFlipperNotice.addView(notice_view);
                }
                // 只有一条公告时再添加一份，使其能够轮播
                if (iNoticesBean.getData().size() == 1) {
                    View notice_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_notice, null);
                    TextView tvNoticeTitle = notice_view.findViewById(R.id.tv_notice_title);
                    tvNoticeTitle.setText(iNoticesBean.getData().get(0).getTitle());
                    viewFlipperNotice.addView(notice_view);
                }
                // The flipper advances every 3000 ms.
                viewFlipperNotice.setFlipInterval(3000);
                viewFlipperNotice.startFlipping();
            }

            @Override
            public void fail(String url, int errorCode, String errorMsg) {
                ly_notify.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing until notices have been loaded. Otherwise it shows the loading dialog, reports
     * the notices as read, and reloads them on success.
     */
    private void noticeClose() {
        if (noticeBeanList == null)
            return;
        mLoadDialog.show();
        subjectService.noticesRead(new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String responses) {
                if (mLoadDialog.isShowing()) {
                    mLoadDialog.dismiss();
                }
                getNewNotice();
            }

            @Override
            public void fail(String url, int errorCode, String errorMsg) {
            }
        });

        subjectService.noticesRead(new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String responses) {
                if (mLoadDialog.isShowing()) {
                    mLoadDialog.dismiss();
                }
                getNewNotice();
            }

            // On failure the dialog is closed, and the error is shown only if the dialog was still
            // visible at that point.
            @Override
            public void fail(String url, int errorCode, String errorMsg) {
                if (mLoadDialog.isShowing()) {
                    mLoadDialog.dismiss();
                    ToastUtil.showMsg(getActivity(), errorCode, errorMsg, true);
                }
            }
        });
    }

    /**
     * Non-null only when stack_footer was inflated; every lifecycle call on it is guarded by a
     * null check for that reason.
     */
    private MyStackCardsView myStackCardsViewFooter;


    /**
     * The msg argument is not read. isInitData decides whether homeCheckInfo.start runs, which
     * happens from onCreateView and setUserVisibleHint but not from pull-to-refresh.
     */
    private void searchData(String msg, boolean isInitData) {
        // Returns early when ConfigUtil reports this call as a repeat within its 500 window. For
        // example, onCreateView and setUserVisibleHint may fire close together.
        if (ConfigUtil.isFastDoubleClick2(500)) {
            return;
        }

        // subjectService is assigned in onCreateView, so a visibility callback that arrives before
        // the view is created returns here.
        if (subjectService == null) {
            return;
        }
        if (!ConfigUtil.isLogin()) {
            unLoginInfo();
        } else {

            if (homeCheckInfo == null) {
                homeCheckInfo = new HomeCheckInfo(getActivity());
                homeCheckInfo.setOnResultListener(new HomeCheckInfo.OnResultListener() {
                                                      @Override
                                                      public void checkInResutl(HomeCheckBean homeCheckBean) {
                                                          // The check-in state reported by HomeCheckInfo
                                                          // drives the check-in button.
                                                          getCheckIn(homeCheckBean.isCheckIn());
                                                      }

                                                      @Override
                                                      public void result(HomeCheckBean homeCheckBean) {
                                                      }

                                                      @Override
                                                      public void newUserDialog(String url) {
                                                          AppLog.e("newUserDialog url:" + url);

                                                          // Finds the first rank banner titled 新手之旅 in
                                                          // whatever rinkBannerList holds when this callback
                                                          // runs, giving -1 when there is none. In that case
                                                          // no guide is shown.
                                                          int index = IntStream.range(0, rinkBannerList.size())
                                                                  .filter(i -> "新手之旅".equals(rinkBannerList.get(i).getTitle()))
                                                                  .findFirst()
                                                                  .orElse(-1); // 未找到返回 -1

                                                          if (index >= 0) {
                                                              int finalIndex = index;
                                                              // After a 500 ms delay, the guide highlights that
                                                              // grid item's R.id.cl_item view. When the guide's
                                                              // callback fires, a non-empty url opens in
                                                              // WebviewActivity with the title "H5title".
                                                              new Handler().postDelayed(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      RecyclerViewGuideHelper.showGuideForRecyclerItem(getActivity(), rangRecyclerView,
                                                                              finalIndex,
                                                                              R.id.cl_item,
                                                                              "后续可通过点击此入口查看进展",
                                                                              () -> {
                                                                                  if (!TextUtils.isEmpty(url)) {
                                                                                      Bundle bundle = new Bundle();
                                                                                      bundle.putString(ConstantUtil.PARAM_URL, url);
                                                                                      bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                                                                                      gotoIntent(WebviewActivity.class, bundle);
                                                                                  }
                                                                              });
                                                                  }
                                                              }, 500);
                                                          }

                                                      }

                                                      @Override
                                                      public void newMessageCount(int count) {
                                                          // INVISIBLE keeps the red dot's layout space, so the
                                                          // title bar does not shift when the count changes.
                                                          if (count > 0) {
                                                              viewRedMessage.setVisibility(View.VISIBLE);
                                                          } else {
                                                              viewRedMessage.setVisibility(View.INVISIBLE);
                                                          }
                                                      }
                                                  }
                );
            }
            if (isInitData) {
                // 判断是否为第一次初始化还是非第一次的onResume切换界面等
                homeCheckInfo.start();
            }
            loginInfo();
        }
        // Rank banners and both banner requests below run whether or not the user is logged in.
        rankInit();
        // 轮播图

        subjectService.banners(getClass().getSimpleName(), SPUtils.getInstance().getString("TOKEN", ""), 1, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IBannersBean iBannerBean = gson.fromJson(response, IBannersBean.class);
                if (200 == iBannerBean.getCode()) {
                    List<BannersBean> bannersList = iBannerBean.getData();

                    // Each load rebuilds the carousel from bannersList. An empty or null list
                    // hides the whole carousel.
                    main_banner_picture.clear();
                    if (bannersList == null || bannersList.size() == 0) {
                        convenientBanner.setVisibility(View.GONE);
                        return;
                    }
                    convenientBanner.setVisibility(View.VISIBLE);
                    convenientBanner.setPages(
                            new CBViewHolderCreator() {
                                @Override
                                public LocalImageHolderView createHolder(View itemView) {
                                    return new LocalImageHolderView(getActivity(), itemView);
                                }

                                @Override
                                public int getLayoutId() {
                                    return R.layout.view_banner;
                                }
                            },
                            bannersList)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The click handler reads from the bannersList captured by
                                    // this particular response.
                                    toActivity(bannersList.get(position));
                                }
                            });

                    // Looping, the page indicator and auto-turning every 3000 ms apply only when
                    // there is more than one page.
                    if (bannersList.size() > 1) {
                        convenientBanner.setPageIndicator(new int[]{R.drawable.banner_point_unsel, R.drawable.banner_point_sel});
                        convenientBanner.setCanLoop(true);
                        convenientBanner.startTurning(3000);
                    } else {
                        convenientBanner.setCanLoop(false);
                    }

                }
            }

            @Override
            public void fail(String url, int errorCode, String errorMsg) {
                ToastUtil.showShortToast(errorMsg);
            }
        });

        // Banner type 2 fills the footer. The refresh spinner stops when this request completes,
        // whether it succeeds or fails.
        subjectService.banners(getClass().getSimpleName(), SPUtils.getInstance().getString("TOKEN", ""), 2, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                // A non-200 code still reaches finishRefresh below. addFooter accepts a null list
                // and then appends only the stack footer.
                IBannersBean iBannerBean = gson.fromJson(response, IBannersBean.class);
                if (200 == iBannerBean.getCode()) {
                    List<BannersBean> bannersList = iBannerBean.getData();
                    addFooter(bannersList);
                }
                refreshLayout.finishRefresh();   // 请求结束，停止刷新
            }

            @Override
            public void fail(String url, int errorCode, String errorMsg) {
                refreshLayout.finishRefresh();
                ToastUtil.showShortToast(errorMsg);
            }
        });
    }

    /**
     * Shared routing for carousel and footer banners. Login is required unless the banner is
     * flagged noneLogin. An empty url does nothing, an in-app URL opens WebviewActivity2, a
     * browser URL goes through the system chooser, and a non-URL is posted on EventBus.
     */
    private void toActivity(BannersBean bean) {
        if (!bean.isNoneLogin() && !ConfigUtil.isLogin()) {
            toLogin();
            return;
        }

        String url = bean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (bean.isUrl()) {
                if (!bean.isBrowser()) {
                    // 非第三方浏览器打开
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtil.PARAM_URL, bean.getUrl());
                    bundle.putString(ConstantUtil.PARAM_DATA, bean.getTitle());
                    bundle.putBoolean("IS_SHARE", bean.isShare());
                    bundle.putBoolean(ConstantUtil.WEBVIEW_TYPE_GOBACK, bean.isGoBack());
                    gotoIntent(WebviewActivity2.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");   //Intent.ACTION_VIEW = android.intent.action.VIEW
                    intent.setData(Uri.parse(bean.getUrl()));

                    // 通过 Intent.createChooser() 让用户选择浏览器
                    if (intent.resolveActivity(AppCtxUtils.getContext().getPackageManager()) != null) {//有对应的的Activity能够使用这个Intent才会调用下面的内容
                        intent.resolveActivity(AppCtxUtils.getContext().getPackageManager());
                        getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                }
            } else {
                EventBus.getDefault().post(bean.getUrl());
            }
        }
    }

    /**
     * Shows the logged-out placeholders. Hot tasks load unless a loaded config explicitly hides
     * tasks, and a null config counts as showing them.
     */
    private void unLoginInfo() {
        unloginView();
        if (MyApplication.getInstance().getmConfigBean() != null && !MyApplication.getInstance().getmConfigBean().isShowTask()) {
            ly_task_list_title.setVisibility(View.GONE);
        } else {
            ly_task_list_title.setVisibility(View.VISIBLE);
            subjectService.tasksHot(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String response) {
                    ITaskMainBean iTaskMainBean = gson.fromJson(response, ITaskMainBean.class);
                    if (200 == iTaskMainBean.getCode()) {
                        List<TaskMainBean> taskMainBeanList = iTaskMainBean.getData();

                        // The shared list is cleared before refilling. An empty response therefore
                        // empties the grid and hides the task label and the "more" link.
                        taskBeanList.clear();
                        if (taskMainBeanList != null && taskMainBeanList.size() > 0) {
                            taskBeanList.addAll(taskMainBeanList);
                            tvMainTaskLabel.setVisibility(View.VISIBLE);
                            tvMainTaskMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMainTaskLabel.setVisibility(View.GONE);
                            tvMainTaskMore.setVisibility(View.GONE);
                        }
                        mainTaskAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void fail(String url, int errorCode, String errorMsg) {
                    ToastUtil.showShortToast(errorMsg);
                }
            });
        }
    }

    /**
     * Logged-in refresh: it reloads the seckill view, loads recommended tasks under the same
     * config rule as the logged-out path, and then reloads the notices and account figures.
     */
    private void loginInfo() {
        seckillView.searchData();

        tvMainTaskLabel.setText("推荐任务");

        if (MyApplication.getInstance().getmConfigBean() != null && !MyApplication.getInstance().getmConfigBean().isShowTask()) {
            ly_task_list_title.setVisibility(View.GONE);
        } else {
            ly_task_list_title.setVisibility(View.VISIBLE);
            subjectService.tasksRecommend(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String response) {
                    ITaskMainBean iTaskMainBean = gson.fromJson(response, ITaskMainBean.class);
                    if (200 == iTaskMainBean.getCode()) {
                        List<TaskMainBean> taskMainBeanList = iTaskMainBean.getData();

                        taskBeanList.clear();
                        if (taskMainBeanList != null && taskMainBeanList.size() > 0) {
                            taskBeanList.addAll(taskMainBeanList);
                            tvMainTaskLabel.setVisibility(View.VISIBLE);
                            tvMainTaskMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMainTaskLabel.setVisibility(View.GONE);
                            tvMainTaskMore.setVisibility(View.GONE);
                        }
                        mainTaskAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void fail(String url, int errorCode, String errorMsg) {
                    ToastUtil.showShortToast(errorMsg);
                }
            });
        }
        getNewNotice();
        usersAccount();
    }

    /**
     * Loads the account and caches it in mAccountBean and in the application. Its values fill the
     * gold, credit and trait fields. It runs from loginInfo and after each check-in dialog
     * dismissal.
     */
    private void usersAccount() {
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IAccountBean iAccountBean = gson.fromJson(response, IAccountBean.class);
                if (iAccountBean.getCode() == 200) {
                    AccountBean accountBean = iAccountBean.getData();
                    mAccountBean = accountBean;

                    // The balance is concatenated into a string before formatting. The text grows
                    // to 24sp, replacing the 18sp placeholder size.
                    tvMainMyGold.setText(FormatNumUtil.formatString(accountBean.getBalance() + ""));
                    tvMainMyGold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    tvMainQuanyiNum.setText(FormatNumUtil.formatString(accountBean.getCredit() + ""));
                    // A benefit that is empty or starts with "0" hides the badge while keeping its
                    // space. For example, "0.00" is hidden, and "1.50" is shown as "收益 +1.50".
                    if (TextUtils.isEmpty(accountBean.getCreditBenefit()) || accountBean.getCreditBenefit().startsWith("0")) {
                        flQuanyiBen.setVisibility(View.INVISIBLE);
                    } else {
                        flQuanyiBen.setVisibility(View.VISIBLE);
                        tvMainQuanyiBen.setText("收益 +" + accountBean.getCreditBenefit());
                    }
                    // The quality-score brief is visible only during the period the account flags.
                    // Otherwise it becomes INVISIBLE.
                    if (accountBean.isQualityScorePeriod()) {
                        // 展示条件
                        fl_qualityScoreBrief.setVisibility(View.VISIBLE);
                        tv_main_qualityScoreBrief.setText(accountBean.getQualityScoreBrief());
                    } else {
                        fl_qualityScoreBrief.setVisibility(View.INVISIBLE);
                    }
                    // The same rule applies to the trait score: an empty value or one starting
                    // with "0" shows "--".
                    if (TextUtils.isEmpty(accountBean.getTraitScore()) || accountBean.getTraitScore().startsWith("0")) {
                        tvMainTraitScore.setText("--");
                    } else {
                        tvMainTraitScore.setText(accountBean.getTraitScore());
                    }

                    MyApplication.getInstance().setmAccountBean(accountBean);
                }
            }

            @Override
            public void fail(String url, int errorCode, String errorMsg) {
                ToastUtil.showShortToast(errorMsg);
                ToastUtil.showMsg(getActivity(), errorCode, errorMsg, true);
            }
        });
    }

    /**
     * Splits on the first dot and shows a value without a fraction as plain text. Otherwise
     * everything after the dot gets a 16dp size span. For example, "85.5" has split[0] "85", so
     * the span covers index 3 to 4, which is "5".
     */
    private void zhiliangData(String traitScore) {
        String[] split = traitScore.split("\\.");
        if (split.length <= 1) {
            tvMainTraitScore.setText(traitScore);
            return;
        }

        SpannableString sp = new SpannableString(traitScore);
        sp.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(), 16)), split[0].length() + 1, traitScore.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMainTraitScore.setText(sp);
    }

    /**
     * Public entry point for showing a check-in result. A dialog created here gets none of the
     * listeners attached in the check-in click handler.
     */
    public void checkVoteResult(CheckInResultBean checkInResultBean) {
        if (checkInDialog == null) {
            checkInDialog = new CheckInDialog(getActivity());
        }
        checkInDialog.infoShow(checkInResultBean);
    }

    /**
     * Closes the stack-card footer and cancels the pending requests that were issued with this
     * class's simple name as their tag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myStackCardsViewFooter != null) myStackCardsViewFooter.close();
        HttpManager.getInstance().requestCancel(getClass().getSimpleName());
    }

    /**
     * Each time the fragment becomes visible, data reloads as an initial load. This can run before
     * onCreateView, in which case searchData returns early.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 进入页面刷新
            searchData("setUserVisibleHint", true);
        }
    }

    /**
     * Hiding stops the stack-card footer and showing starts it again, mirroring onPause and
     * onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;

        if (hidden) {
            if (myStackCardsViewFooter != null) myStackCardsViewFooter.stop();
            if (viewFlipperNotice != null) viewFlipperNotice.stopFlipping();
        } else {
            if (myStackCardsViewFooter != null) myStackCardsViewFooter.start();
            if (viewFlipperNotice != null) viewFlipperNotice.stopFlipping();
        }
    }

    /**
     * Restarts the footer animation, re-evaluates the invite card, and lets an existing check-in
     * dialog refresh its open state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myStackCardsViewFooter != null) {
            myStackCardsViewFooter.start();
        }
        tzMainShow();
        if (checkInDialog != null) checkInDialog.showCheckInOpen();
    }

    /**
     * Rebuilds the footer with the banner images first and the stack view last. removeAllViews
     * also detaches stack_footer, which must happen because a view with a parent cannot be added
     * again.
     */
    private void addFooter(List<BannersBean> bannersList) {

        ly_main_footer.removeAllViews();
        if (bannersList != null && bannersList.size() > 0) {
            for (int i = 0; i < bannersList.size(); i++) {
                ly_main_footer.addView(footerChildView(bannersList.get(i)));
            }
        }

        if (stack_footer != null)
            ly_main_footer.addView(stack_footer);
    }

    /**
     * Each card is the screen width minus 30sp, scaled by 100/345. For example, 1080px at scale 3
     * gives (1080-90)*100/345 = 286px high. The banner is stored as the image's tag, and a click
     * reads it back and passes it to toActivity.
     */
    private View footerChildView(BannersBean entity) {
        int height = (DisplayUtil.getScreenWidth(AppCtxUtils.getContext()) - DisplayUtil.sp2px(AppCtxUtils.getContext(), 30)) * 100 / 345;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);

        View appFooter = View.inflate(AppCtxUtils.getContext(), R.layout.view_banner, null);
        ImageView iv_footer = appFooter.findViewById(R.id.iv_banner);
        CardView cardView = appFooter.findViewById(R.id.cardview_item);
        iv_footer.setScaleType(ImageView.ScaleType.FIT_XY);

        int margin_screen = DisplayUtil.dip2px(getActivity(), 15);
        params.setMargins(margin_screen, DisplayUtil.dip2px(getActivity(), 5), margin_screen, margin_screen);
        cardView.setLayoutParams(params);
        ImageLoaderUtil.LoaderImgCorn(getActivity(), entity.getFile(), 10, iv_footer);
        iv_footer.setTag(entity);

        iv_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannersBean bean = (BannersBean) v.getTag();
                toActivity(bean);
            }
        });

        return appFooter;
    }

    /**
     * Every login gate in this fragment goes through here and opens LoginActivity.
     */
    private void toLogin() {
        gotoIntent(LoginActivity.class, null);
        AppLog.e("点击时间:登录后");
    }

}
