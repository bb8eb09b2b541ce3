/*
 * Shows one prize's details and starts its exchange. loadView binds the views, reads the prize id
 * from the intent and requests the detail. The response is parsed and handed to init, which stores
 * the prize in mPrizeBean and fills the title, image, points and HTML description. The exchange
 * button acts only after that. It checks login, a countdown ban, stock and an optional warning
 * dialog, in that order, before opening PrizeExchangeActivity. Requests use the class-name tag so
 * onDestroy can cancel them.
 */
package com.cybevio.zhuandian.ui.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.ExchangeWarningDialog;
import com.cybevio.zhuandian.dialog.XiaoLvlDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IPrizeDetailBean;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.login.LoginActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.ViewUtil;
import com.cybevio.zhuandian.view.X5Webview;

public class PrizeDetailActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;
    ImageView ivPrize;
    TextView tvPrizeTitle;
    TextView tvPrizeGold;
    X5Webview webview;
    Button btnCommit;

    /**
     * Prize id sent to the detail request; set once in loadView.
     */
    private int id_2;
    /**
     * Null until the detail request succeeds; the exchange button ignores clicks while it is null.
     */
    private PrizeBean mPrizeBean;

    private ISubjectService subjectService;
    /**
     * Created on the first click that needs it and reused afterwards, so its confirm listener is
     * attached only once.
     */
    private ExchangeWarningDialog mExchangeWarningDialog;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_prize_detail);

        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPrize = (ImageView) findViewById(R.id.iv_prize);
        tvPrizeTitle = (TextView) findViewById(R.id.tv_prize_title);
        tvPrizeGold = (TextView) findViewById(R.id.tv_prize_gold);
        webview = (X5Webview) findViewById(R.id.webview);
        btnCommit = (Button) findViewById(R.id.btn_commit);

        subjectService = SubjectServiceImpl.getInstance();

        // Prize id passed by the caller: an int from the prize list, a String from the web pages'
        // openExchangeDetailPage; 0 when the extra is missing, which is still sent to the detail
        // request.
        String idText = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        id_2 = idText != null ? Integer.parseInt(idText.trim()) : getIntent().getIntExtra(ConstantUtil.PARAM_DATA, 0);
        tvTitle.setText("奖品详情");
        ViewUtil.setTextStyle(tvPrizeGold);

        // Logged in means a non-empty saved TOKEN; the flag is sent with the detail request.
        boolean isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
        // The simple class name is the request tag that onDestroy cancels by.
        subjectService.prizesDetail(getClass().getSimpleName(), id_2, isLogin, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String jsonObject) {
                IPrizeDetailBean bean = gson.fromJson(jsonObject, IPrizeDetailBean.class);
                init(bean.getData());
            }

            @Override
            public void fail(String jsonObject, int stateCode, String message) {
                ToastUtil.showMsg(PrizeDetailActivity.this, stateCode, message, true);
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on every click instead of reusing the flag from loadView, so a login
                // made after the page opened is seen.
                boolean isLogin = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
                if(!isLogin){
                    gotoIntent(LoginActivity.class, null);
                    return ;
                }
                if(mPrizeBean == null) return;
                /*质量分过低，两周内禁止兑换*/
                if(mPrizeBean.getCountDownTime() > 0L){
                    // A positive countdown blocks the exchange; the dialog shows the remaining
                    // time as formatted by DateUtil.getDayHour.
                    XiaoLvlDialog xiaoLvlDialog = new XiaoLvlDialog(PrizeDetailActivity.this);
                    String title = "任务乱答质量分过低两周内禁止兑换";
                    String time = "倒计时：" + DateUtil.getDayHour(mPrizeBean.getCountDownTime());
                    xiaoLvlDialog.showF(title, time);
                    return;
                }

                // Out of stock once the exchanged count reaches the quantity: with quantity 10 and
                // exchanged 10 the click stops here.
                if(mPrizeBean.getQuantity()<= mPrizeBean.getExchangedQuantity()){
                    ToastUtil.showShortToast("当前奖品库存不足");
                    return;
                }

                // isIdVerified returns true when it has shown the warning dialog, whose confirm
                // button does the navigation; otherwise the prize is passed on here directly as a
                // Serializable.
                if(!isIdVerified()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ConstantUtil.PARAM_DATA, mPrizeBean);
                    gotoIntent(PrizeExchangeActivity.class, bundle);
                }
            }
        });

    }

    /**
     * Called from the detail success callback; a missing prize closes the page because there is
     * nothing to show.
     */
    private void init(PrizeBean bean) {
        if(bean == null){
            ToastUtil.showShortToast("奖品不存在，请联系客服");
            finish();
            return;
        }
        mPrizeBean = bean;
        tvPrizeTitle.setText(bean.getName());
        ImageLoaderUtil.LoaderImg(this, bean.getPicture(), ivPrize);
        tvPrizeGold.setText(FormatNumUtil.formatString(bean.getPoint()+""));
        AppLog.e("html:" + bean.getDetail().replace("http:","https:"));
        // The description is rendered from the HTML string itself, with no base URL.
        webview.loadDataWithBaseURL(null, bean.getDetail(), "text/html", "utf-8", null);

    }

    /**
     * Returns true only when it shows the warning dialog, which happens when the prize needs
     * identity verification and the saved exchange_warn preference is false or absent. For prizes
     * without that requirement, or with the preference true, it returns false and the caller
     * navigates itself.
     */
    private boolean isIdVerified(){
        if(mPrizeBean.isIdVerified()){
            if(SPUtils.getInstance().getBoolean("exchange_warn", false)){
                return false;
            }else {
                if(mExchangeWarningDialog == null){
                    mExchangeWarningDialog = new ExchangeWarningDialog(this);
                    mExchangeWarningDialog.setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mExchangeWarningDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstantUtil.PARAM_DATA, mPrizeBean);
                            gotoIntent(PrizeExchangeActivity.class, bundle);
                        }
                    });
                }
                mExchangeWarningDialog.show();
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests made under this class's simple-name tag, the one given to prizesDetail.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
