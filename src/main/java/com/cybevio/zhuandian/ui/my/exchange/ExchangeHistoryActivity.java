/*
 * Shows the exchange history as a paged list with pull-to-refresh and load-more, and lets the user
 * cancel an exchange or start a transfer for a prize. loadView binds the views, registers on
 * EventBus and then calls init, which wires the refresh listener, the confirmation dialog and the
 * adapter callbacks before starting the first refresh. Every page request goes through searchData,
 * which fills the shared list that the adapter renders, while current holds the last page asked
 * for. A transfer outcome arrives later as a WXEvent on the main thread and opens a dialog keyed
 * by the prize id saved when the transfer began.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.ExchangeHistoryAdapter;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.ExchangeGettingDialog;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.event.WXEvent;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.IExchangeHistoryBean;
import com.cybevio.zhuandian.model.bean.ExchangeHistoryBean;
import com.cybevio.zhuandian.model.bean.ExchangesTransferBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换记录
 */
public class ExchangeHistoryActivity extends BaseActivity {
    /** 当前页数 */
    private int current = 1;
    /**每页展示的数据数量*/
    private final int size = 10;

    //布局
    LinearLayout titleBack;
    TextView tvTitle;
    ListView mRecyclerView;
    /**空布局控件*/
    LinearLayout lyEmpty;
    TextView tvEmpty;
    /**下拉刷新*/
    SmartRefreshLayout refreshLayout;


    //管理类
    private ISubjectService subjectService;
    //适配器
    private ExchangeHistoryAdapter mExchangeHistoryAdapter;
    //封装数据
    private List<ExchangeHistoryBean> list;
    //dialog
    private Dialog sureDialog;
    /**
     * Index into list of the row whose cancel button was tapped. The confirmation dialog reads it
     * on confirm, so it must be set before sureDialog is shown.
     */
    private int positionSel;
    /**
     * Prize id of the latest transfer request, kept so the WXEvent handler can pass it to the
     * result dialog.
     */
    private String prizeIdGet;
    /**
     * The result dialog now on screen, or null. The event handler dismisses it before building a
     * new one, so only one is open at a time.
     */
    private ExchangeGettingDialog mExchangeGettingDialog;
    /**底部加载提示view*/
    private View view_footer;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_exchange_history);
        fingById();
        subjectService = SubjectServiceImpl.getInstance();
        //空数据
        list = new ArrayList<>();
        // Needed for event() to receive WXEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // init uses the views bound by fingById and the list created above, so it must run after
        // both.
        init();
    }

    /**
     * 初始化操作
     */
    private void init() {
        view_footer = View.inflate(this,R.layout.view_footer,null);
        mRecyclerView.addFooterView(view_footer);
        // The footer stays hidden until searchData finds that the last page has been reached.
        view_footer.setVisibility(View.INVISIBLE);
        // The adapter holds this same list instance, so searchData only needs notifyDataSetChanged
        // after changing it.
        mExchangeHistoryAdapter = new ExchangeHistoryAdapter(list, this);
        mRecyclerView.setAdapter(mExchangeHistoryAdapter);
        mExchangeHistoryAdapter.notifyDataSetChanged();
        lyEmpty.setVisibility(View.GONE);
        tvTitle.setText("兑换记录");
        tvEmpty.setText("暂无兑换记录");


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//设置下拉刷新或加载的监听
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                // The page number is advanced before the request, and searchData's fail path steps
                // it back if that page fails.
                current++;
                /**加载数据*/
                searchData(current,size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Refresh restarts at page 1, which makes searchData clear the list. Load-more is
                // turned back on because an earlier load may have disabled it at the end of the
                // data.
                current = 1;
                refreshLayout.setEnableLoadMore(true);//开启加载更多
                /**加载数据*/
                searchData(current,size);
            }

        });

        // Triggers onRefresh, so the first page is loaded through the listener above.
        refreshLayout.autoRefresh();
        // On confirm, the id of the row at positionSel is cancelled, which is the row last passed
        // to cancel().
        sureDialog = BottomDialog.getOkandCancelDialog(this, "您确定撤销兑换？", v -> {
            exchangesCancel(list.get(positionSel).getId());
        });
        mExchangeHistoryAdapter.setRecyclerItemClickListener(new ExchangeHistoryAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void cancel(int position) {
                positionSel = position;
                sureDialog.show();
            }

            @Override
            public void exchangesTransfer(String prizeId) {
                prizeIdGet = prizeId;
                exchangesTransferBills(prizeId);
            }
        });
    }
    //发起兑换转账领现
    private void exchangesTransferBills(String prizeId) {
        mLoadDialog.show();
        subjectService.exchangesTransferBills(prizeId, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                mLoadDialog.dismiss();
                // The parsed merchant id, app id and package info go to
                // UmengUtil.wxExhangeTransfer. The result comes back later through event(), not
                // through this callback.
                BaseResponse<ExchangesTransferBean> bean = gson.fromJson(json, new TypeToken<BaseResponse<ExchangesTransferBean>>() {
                }.getType());
                ExchangesTransferBean data = bean.getData();
                UmengUtil.wxExhangeTransfer(data.getMchid(),
                        data.getAppId(),
                        data.getPackageInfo());
            }

            @Override
            public void fail(String message, int code, String errorMsg) {
                mLoadDialog.dismiss();
                // Skips the error dialog when the activity is already closing.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                    final OkDialog okDialog = new OkDialog(ExchangeHistoryActivity.this);
                    okDialog.setValue(errorMsg);
                    okDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            okDialog.dismiss();
                            //刷新列表
                            refreshLayout.autoRefresh();
                        }
                    });
                    // Closing this dialog refreshes the list from page 1, so the row shows its
                    // current server state after the failed transfer.
                    okDialog.show();
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 撤销兑换
     */
    private void exchangesCancel(int id) {
        //dialog消失
        sureDialog.dismiss();
        //加载动画
        mLoadDialog.show();
        subjectService.exchangesCancel(id, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                mLoadDialog.dismiss();
                //刷新数据
                searchData(1,(current*size));

            }

            @Override
            public void fail(String message, int code, String errorMsg) {
                mLoadDialog.dismiss();
                //显示错误信息
                ToastUtil.showShortToast(errorMsg);
            }
        });

    }

    /**
     * 绑定id
     */
    private void fingById() {
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (ListView) findViewById(R.id.mRecyclerView);
        tvEmpty = (TextView)findViewById(R.id.tv_empty);
        lyEmpty = (LinearLayout) findViewById(R.id.ly_empty);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        //点击返回
        titleBack.setOnClickListener(v -> finish());
    }

    /**
     * 加载数据
     * @param page 当前页数
     * @param size 数据条数
     */
    private void searchData(final int page,int size) {
        // Hides the end footer before each request. The success path shows it again only when the
        // end is reached.
        view_footer.setVisibility(View.INVISIBLE);
        // The tag is the simple class name, the same value that onDestroy passes to requestCancel.
        subjectService.exchangesHistory(this.getClass().getSimpleName(),page,size,new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                // Page 1 replaces the list contents, while later pages append to it.
                if (page == 1) {
                    list.clear();
                }
                IExchangeHistoryBean bean = gson.fromJson(json, IExchangeHistoryBean.class);
                list.addAll(bean.getData().getRecords());
                mExchangeHistoryAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                //拿到数据，如果为空显示暂无数据
                if (list.isEmpty()){
                    lyEmpty.setVisibility(View.VISIBLE);
                }else {
                    //如果当前获取的数据为空，没有新的数据后禁止加载新数据
                    if (bean.getData().getRecords().isEmpty()||bean.getData().getTotal()<=list.size()){
                        if (list.size()>3){
                            view_footer.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setEnableLoadMore(false);
                    }
                    lyEmpty.setVisibility(View.GONE);
                }
            }
            @Override
            public void fail(String message, int code, String errorMsg) {
                // Undoes the increment from onLoadMore so the failed page is asked for again next
                // time. A failed page-1 load leaves current as it is.
                if (page > 1) {
                    current--;
                }
                // Both spinners are stopped because the failed request may have come from either
                // refresh or load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.showMsg(ExchangeHistoryActivity.this, code, errorMsg,true);
            }
        });
    }

    /**友盟分享回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the Umeng SDK can finish its own callback handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending requests carrying this class's simple name, the tag that searchData
        // uses.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WXEvent event) {
        AppLog.e("结果：" + event.toString());
        if (mExchangeGettingDialog != null) {
            mExchangeGettingDialog.dismiss();
            mExchangeGettingDialog = null;
        }
        // Result 0 opens the getting dialog for prizeIdGet, and its completion refreshes the list.
        // Any other result opens the dialog with the countdown skipped and shows the failure text.
        if (event.getResult()==0){
            ExchangeGettingDialog.Builder exchangeDialogBuilder = new ExchangeGettingDialog.Builder(this);
            exchangeDialogBuilder.setId(prizeIdGet);
            exchangeDialogBuilder.setOnCompleteListener(() -> {
                refreshLayout.autoRefresh();
            });
            mExchangeGettingDialog = exchangeDialogBuilder.build();
            mExchangeGettingDialog.show();
        }else {
            ExchangeGettingDialog.Builder exchangeDialogBuilder = new ExchangeGettingDialog.Builder(this);
            exchangeDialogBuilder.setSkipCountdown(true);
            mExchangeGettingDialog = exchangeDialogBuilder.build();
            mExchangeGettingDialog.show();
            mExchangeGettingDialog.showFailState(getString(R.string.exchange_wx_result2));
        }

    }

}
