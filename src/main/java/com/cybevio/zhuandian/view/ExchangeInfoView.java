/*
 * Builds a vertical list of the requirements a user must meet before redeeming a prize, and checks
 * them before submission. A caller passes the server's check bean and the prize to add(), which
 * rebuilds the rows. The result is either the single address form, when the consignee requirement
 * is on, or one status row per enabled requirement, with links that open other screens or run the
 * bind and unbind flows. check() then reads the same stored bean and prize and sets errorMsg to
 * the first unmet requirement, and getResult() returns the address form's values for category 3.
 * add() must run before check() or getResult(), since both read the fields it sets.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.my.exchange.AlipayInfoActivity;
import com.cybevio.zhuandian.ui.my.exchange.FollowActivity;
import com.cybevio.zhuandian.ui.my.exchange.NameVertifyActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.util.Map;

public class ExchangeInfoView extends LinearLayout{


    /**
     * Kept for inflating rows, converting dp and starting screens; the bind and unbind flows cast
     * it to Activity, so those flows need the view to be created with an Activity context.
     */
    private Context context;
    /**
     * Attached only when the consignee requirement is on, but check() and getResult() delegate to
     * it by prize category instead.
     */
    private ExchangeInfoView_Address mExchangeInfoView_Address;

    /**
     * Written by check(): the message for the first unmet requirement, or an empty string when all
     * pass; the category 3 path leaves it unchanged.
     */
    public String errorMsg;
    /**
     * Notified after a successful bind or unbind; bind() and unBindWeiXin() call it without a null
     * check, so setResultListener must be called before either can finish.
     */
    private OnExchangeViewListener mOnExchangeViewListener;
    /**
     * Both set together by add() and read by check(), getResult() and the row click handlers.
     */
    private IExchangesCheckBean mIExchangesCheckBean;
    private PrizeBean mPrizeBean;

    public IExchangesCheckBean getmIExchangesCheckBean() {
        return mIExchangesCheckBean;
    }

    public ExchangeInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExchangeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ExchangeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Rows stack top to bottom; the address form is built once here, so every add() call reuses
     * the same instance.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        mExchangeInfoView_Address = new ExchangeInfoView_Address(context);
    }

    /**
     * Only category 3 prizes yield form data; the map comes straight from the address form, and
     * every other category yields null.
     */
    public Map<String,Object> getResult(){
        if (mPrizeBean.getCategory()==3){
            return mExchangeInfoView_Address.getResult();
        }
        return null;
    }

    /**
     * Each requirement counts only when its check flag is set, and they are tested in a fixed
     * order, so the message names the earliest unmet one. For example, with alipayInfoBind checked
     * but not satisfied and idAuthentication also unmet, errorMsg gets the Alipay message and
     * false is returned. The consignee flag is not consulted here.
     */
    public boolean check() {
        // The null test comes first so the != 3 comparison never unboxes a null category; a null
        // category is validated like any non-3 one.
        if (mPrizeBean.getCategory()==null||mPrizeBean.getCategory() != 3){
            // When weixinMpFollow is checked and not yet followed it fails at once; otherwise the
            // bind, Alipay, identity and mobile checks below still apply.
            if (mIExchangesCheckBean.getData().getWeixinMpFollow().isCheck()
                    && !mIExchangesCheckBean.getData().getWeixinMpFollow().isState()) {
                errorMsg = "请先关注\"We赚调研\"微信公众号";
                return false;
            } else {
                if (mIExchangesCheckBean.getData().getWeixinMpBind().isCheck()) {
                    if (!mIExchangesCheckBean.getData().getWeixinMpBind().isState()) {
                        errorMsg = "请先绑定\"We赚调研\"微信公众号";
                        return false;
                    }
                }
                if (mIExchangesCheckBean.getData().getWeixinBindNotPc().isCheck()) {
                    if (!mIExchangesCheckBean.getData().getWeixinBindNotPc().isState()) {
                        errorMsg = "请先绑定\"微信号\"";
                        return false;
                    }
                }
                if (mIExchangesCheckBean.getData().getAlipayInfoBind().isCheck()) {
                    if (!mIExchangesCheckBean.getData().getAlipayInfoBind().isState()) {
                        errorMsg = "请先设置\"支付宝兑换信息!\"";
                        return false;
                    }
                }
                if (mIExchangesCheckBean.getData().getIdAuthentication().isCheck()) {
                    if (!mIExchangesCheckBean.getData().getIdAuthentication().isState()) {
                        errorMsg = "请先完成实名认证";
                        return false;
                    }
                }
                if (mIExchangesCheckBean.getData().getMobileBind().isCheck()) {
                    if (!mIExchangesCheckBean.getData().getMobileBind().isState()) {
                        errorMsg = "请先绑定手机号";
                        return false;
                    }
                }
                // Cleared on success so a message from an earlier failed call does not linger.
                errorMsg = "";
                return true;
            }
        }else {
            // Category 3 delegates to the address form's own validation.
            return mExchangeInfoView_Address.check();
        }
    }

    public void setResultListener(OnExchangeViewListener mOnExchangeViewListener){
        this.mOnExchangeViewListener = mOnExchangeViewListener;
    }

    /**
     * Implemented by the host; its single method is called after both a successful bind and a
     * successful unbind.
     */
    public interface OnExchangeViewListener{
        void BindWeiXin();
    }

    /**
     * Rebuilds from scratch: removeAllViews also detaches the reused address form, which addView
     * would otherwise reject on a second call because it already has a parent.
     */
    public void add(IExchangesCheckBean bean, PrizeBean prizeBean) {
        removeAllViews();
        mPrizeBean = prizeBean;
        mIExchangesCheckBean = bean;
        // The consignee requirement replaces every other row: the form is filled from the param,
        // and the method returns before any status row is added.
        if (bean.getData().getConsignee().isCheck()){
            mExchangeInfoView_Address.setValue(bean.getData().getConsignee().getParam());
            addView(mExchangeInfoView_Address);
            return;
        }
        // The follow and public-account bind rows show their link only while unmet; both open the
        // same screen and are told apart by the string in PARAM_DATA.
        if (bean.getData().getWeixinMpFollow().isCheck()) {
            addView(addContent1(bean.getData().getWeixinMpFollow().isState(),"关注“We赚调研”微信公众号",v -> {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, "关注We赚调研");
                gotoIntent(FollowActivity.class, bundle);
            }));
        }
        if (bean.getData().getWeixinMpBind().isCheck()) {
            addView(addContent1(bean.getData().getWeixinMpBind().isState(),"绑定微信公众号",v -> {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, "绑定公众号");
                gotoIntent(FollowActivity.class, bundle);
            }));
        }
        if (bean.getData().getWeixinBindNotPc().isCheck()) {

            // Passes the link labels for the unbound and bound states; the click reads isState()
            // from the stored bean at click time, so a bound account gets the unbind dialog and an
            // unbound one starts the authorization flow.
            addView(addContent1(bean.getData().getWeixinBindNotPc().isState(), "APP绑定微信号", "绑定", "解绑", bean.getData().getWeixinBindNotPc().getParam(), v -> {
                if (bean.getData().getWeixinBindNotPc().isState()){
                    unBindWeiXin();
                }else {
                    bindWeiXin();
                }
            }));
        }
        if (bean.getData().getAlipayInfoBind().isCheck()) {
            // The link label follows the state, with one label when info exists and another when
            // it does not; the link opens the same screen either way.
            String otherts;
            if (bean.getData().getAlipayInfoBind().isState()){
                otherts = "修改";
            }else {
                otherts = "设置";
            }
            addView(addContentAlipay(bean.getData().getAlipayInfoBind().isState(),"支付宝兑换信息",otherts,v -> {
                gotoIntent(AlipayInfoActivity.class, null);
            }));
            if (bean.getData().getAlipayInfoBind().isState()){
                // The empty defaults keep the detail rows showing empty text when the state is
                // true but no param came back.
                String alipay="";
                String name="";
                IExchangesCheckBean.ParamBean param = bean.getData().getAlipayInfoBind().getParam();
                if (param!=null){
                    alipay = param.getAlipay();
                    name = param.getName();
                }
                View content2 = addContent2("支付宝真实姓名", name);
                // Detail rows are indented 38dp to sit under their title row; the first gets a
                // 22dp top gap and later ones 10dp.
                content2.setPadding(DisplayUtil.dip2px(context,38),DisplayUtil.dip2px(context,22),0,0);
                addView(content2);
                View content22 = addContent2("支付宝手机号", alipay);
                content22.setPadding(DisplayUtil.dip2px(context,38),DisplayUtil.dip2px(context,10),0,0);
                addView(content22);
                // A plain red note row at 12sp, indented like the detail rows above it.
                TextView textView = new TextView(context);
                textView.setText("注：请确保支付宝姓名与账号真实且为同一人，否则无法提现");
                textView.setTextColor(ContextCompat.getColor(context,R.color.red6));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                textView.setPadding(DisplayUtil.dip2px(context,38),DisplayUtil.dip2px(context,10),0,0);
                addView(textView);
            }
        }
        if (bean.getData().getIdAuthentication().isCheck()) {

            // The identity row's link is always visible; the current state goes to the verify
            // screen under PARAM_VERTIFY_NAME_PAGE, so that screen receives whether verification
            // is already done.
            addView(addContentIdVertify(bean.getData().getIdAuthentication().isState(), "实名认证", v -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean(ConstantUtil.PARAM_VERTIFY_NAME_PAGE, bean.getData().getIdAuthentication().isState());
                gotoIntent(NameVertifyActivity.class, bundle);
            }));
            // The name and ID number rows are shown only once verified, and they expect a param to
            // be present whenever the state is true.
            if (bean.getData().getIdAuthentication().isState()) {
                View content2 = addContent2("姓名", bean.getData().getIdAuthentication().getParam().getName());
                content2.setPadding(DisplayUtil.dip2px(context,38),DisplayUtil.dip2px(context,22),0,0);
                addView(content2);
                View content22 = addContent2("身份证号", bean.getData().getIdAuthentication().getParam().getIdCard());
                content22.setPadding(DisplayUtil.dip2px(context,38),DisplayUtil.dip2px(context,10),0,0);
                addView(content22);
            }
        }

        // The mobile row appears only for category 2, type 5 prizes with the mobile requirement
        // on. For example, category 2 with type 4 shows nothing here, even though check() still
        // enforces mobileBind. Unlike the other detail rows, this one has no left indent.
        if (mPrizeBean.getCategory()==2&&mPrizeBean.getType()==5&&bean.getData().getMobileBind().isCheck()){
            View mobile = addContent2("手机号", bean.getData().getMobileBind().getParam().getMobile());
            mobile.setPadding(0,DisplayUtil.dip2px(context,10),0,0);
            addView(mobile);
        }

    }

    /**
     * Held in a field so the confirm and result callbacks dismiss whichever dialog is current, and
     * so a second call can close the first.
     */
    private Dialog sureDialog;

    /**
     * Dismisses any earlier dialog first, so at most one confirmation is open. On confirm it asks
     * the server to unbind type 1, and either outcome closes the dialog before notifying the host
     * or showing the server message.
     */
    private void unBindWeiXin() {
        if (sureDialog != null) {
            sureDialog.dismiss();
            sureDialog = null;
        }
        sureDialog = BottomDialog.getOkandCancelDialog((Activity) context, "确定解绑微信？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubjectServiceImpl.getInstance().usersSnsUnbind(1, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String flag) {
                        sureDialog.dismiss();
                        mOnExchangeViewListener.BindWeiXin();
                        ToastUtil.showShortToast("解绑成功");
                    }

                    @Override
                    public void fail(String flag, int code, String msg) {
                        sureDialog.dismiss();
                        ToastUtil.showShortToast(msg);
                    }
                });
            }
        });
        sureDialog.show();
    }

    /**
     * Stored so that bind() sends the same type that picked the platform in bindWeiXin(), since
     * the server call happens later, in the auth callback.
     */
    private int authorizeType;
    private UMShareAPI mShareAPI;

    /**
     * Asks for authorization while fetching user info, then fetches the profile for the platform
     * mapped from type 1; the result arrives in infoUmAuthListener.
     */
    private void bindWeiXin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(context);
        mShareAPI.setShareConfig(config);
        authorizeType = 1;
        SHARE_MEDIA share_media = UmengUtil.getShareMedia(authorizeType);
        mShareAPI.getPlatformInfo((Activity) context, share_media, infoUmAuthListener);
    }

    /**
     * Routes the SDK's result: a completed fetch with data goes on to bind(), errors and cancels
     * only show a toast, and a null data map is dropped without any message.
     */
    private UMAuthListener infoUmAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are logged; the values hold the platform's tokens
            AppLog.e("第三方登录资料:" + (data != null ? data.keySet() : null));
            if (data != null) {
                bind(data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showShortToast("绑定失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showShortToast("取消绑定");
        }
    };

    /**
     * Sends the platform profile map together with the current longitude and latitude from the
     * application object; success shows a toast and notifies the host, and failure shows the
     * server message.
     */
    private void bind(Map<String, String> map) {
        SubjectServiceImpl.getInstance().usersSnsBind(authorizeType, map,
                MyApplication.getInstance().getLongitude(),
                MyApplication.getInstance().getLatitude(),
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String flag) {
                        ToastUtil.showShortToast("绑定成功");
                        mOnExchangeViewListener.BindWeiXin();
                    }
                    @Override
                    public void fail(String flag, int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Forwards to the address form, which exists from construction on, so this can be called
     * before add().
     */
    public void setAddressChangeListener(ExchangeInfoView_Address.OnCityChangeListener listener) {
        if (mExchangeInfoView_Address!=null){
            mExchangeInfoView_Address.setOnCityChangeListener(listener);
        }
    }

    /**
     * Unlike addContent1, the link stays visible in both states; only its label changes between
     * the two texts.
     */
    private View addContentIdVertify(boolean status, String title, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.view_exchange_info_vertify_1, null);
        ImageView iv_status = view.findViewById(R.id.iv_status);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_set = view.findViewById(R.id.tv_set);
        tv_content.setText(title);
        if (status) {
            iv_status.setSelected(true);
            tv_content.setSelected(true);
            tv_set.setText("修改");
        } else {
            iv_status.setSelected(false);
            tv_content.setSelected(false);
            tv_set.setText("设置");
        }
        tv_set.setVisibility(View.VISIBLE);
        tv_set.setOnClickListener(listener);
        return view;
    }


    /**
     * When the requirement is met the link is hidden, so the row offers no action; the listener is
     * still attached to it.
     */
    private View addContent1(boolean status, String title, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.view_exchange_info_vertify_1, null);
        ImageView iv_status = view.findViewById(R.id.iv_status);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_set = view.findViewById(R.id.tv_set);
        tv_content.setText(title);
        if (status) {
            iv_status.setSelected(true);
            tv_content.setSelected(true);
            tv_set.setVisibility(GONE);
        } else {
            iv_status.setSelected(false);
            tv_content.setSelected(false);
            tv_set.setVisibility(VISIBLE);
        }
        tv_set.setOnClickListener(listener);
        return view;
    }

    /**
     * Uses the same layout as the short form but with caller-supplied labels: s1 when unmet, s2
     * when met. The account block with nickname and avatar is made visible only when met and
     * paramBean is present; otherwise it keeps the layout's own visibility.
     */
    private View addContent1(boolean status, String title, String s1, String s2, IExchangesCheckBean.ParamBean paramBean, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.view_exchange_info_vertify_1, null);
        ImageView iv_status = view.findViewById(R.id.iv_status);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_set = view.findViewById(R.id.tv_set);
        LinearLayout ly_weixin_info = view.findViewById(R.id.ly_weixin_info_d);
        ImageView iv_weixin_avater = view.findViewById(R.id.iv_weixin_avater);
        TextView tv_weixin_name = view.findViewById(R.id.tv_weixin_name);
        tv_content.setText(title);
        if (status) {
            if (paramBean != null) {
                ly_weixin_info.setVisibility(VISIBLE);
                tv_weixin_name.setText(paramBean.getAppNickname());
                ImageLoaderUtil.LoaderImg(context, paramBean.getAppAvatar(), iv_weixin_avater);
            }
            iv_status.setSelected(true);
            tv_content.setSelected(true);
            tv_set.setText(s2);
        } else {
            iv_status.setSelected(false);
            tv_content.setSelected(false);
            tv_set.setText(s1);
        }
        tv_set.setOnClickListener(listener);
        return view;
    }

    /**
     * The link label comes from the caller, so only the selected state of the icon and title
     * depends on status here.
     */
    private View addContentAlipay(boolean status, String title,String setText, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.view_exchange_info_vertify_1, null);
        ImageView iv_status = view.findViewById(R.id.iv_status);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_set = view.findViewById(R.id.tv_set);
        tv_content.setText(title);
        tv_set.setText(setText);
        if (status) {
            iv_status.setSelected(true);
            tv_content.setSelected(true);
        } else {
            iv_status.setSelected(false);
            tv_content.setSelected(false);
        }
        tv_set.setOnClickListener(listener);
        return view;
    }

    /**
     * Inflates the label and value row layout; callers set its padding themselves.
     */
    private View addContent2(String title, String val) {
        View view = View.inflate(context, R.layout.view_exchange_info_vertify_2, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_val = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_val.setText(val);
        return view;
    }

    /**
     * A null bundle starts the screen with no extras; the launch goes through the stored context.
     */
    public void gotoIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
