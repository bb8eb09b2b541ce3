/*
 * Runs the confirm-exchange screen that spends the user's gold coins on one prize. loadView takes
 * the prize from the intent, or fetches it by id and then calls init and onResume itself. Each
 * onResume fetches the account balance, sets isExchangeGold and calls checkInfo, which fills the
 * info form, shows the exchange button and starts a freight calculation that sets isExchangeGoldFr
 * and the total. Both flags must be true for commit to submit. A String posted on the event bus is
 * stored as the verification code and triggers a new commit.
 */
package com.cybevio.zhuandian.ui.exchange;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.IdentityDialog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IExchangesCheckBean;
import com.cybevio.zhuandian.model.IExchangesFreightBean;
import com.cybevio.zhuandian.model.IPrizeDetailBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.model.bean.ExchangeSuccessBean;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.my.exchange.ExchangeInfoActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.ExchangeInfoView;
import com.cybevio.zhuandian.view.ExchangeInfoView_Address;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认兑换页面
 */
public class PrizeExchangeActivity extends BaseActivity {

    LinearLayout titleBack;
    LinearLayout lyTop;
    LinearLayout lyMail;
    TextView tvTitleType;
    TextView tvRemark;
    TextView tvGoldNot;
    ImageView ivPrizeMinus;
    EditText etPrizeExchangeNum;
    ImageView ivPrizeAdd;
    TextView tvTitle;

    ImageView ivPrize;
    TextView tvPrizeTitle;
    TextView tvPrizeGold;
    TextView tvMailGold;
    LinearLayout lyPrizeDetail;
    TextView tvPrizeExchangeGold;
    LinearLayout btnExchange;

    ExchangeInfoView mExchangeInfoView;

    LinearLayout lyBottom;

    //是否可提交，防止重复提交
    private boolean isCommit = true;
    /**
     * Set in onResume: true when the available coins (balance minus freeze) cover one unit of the
     * prize, freight not included.
     */
    private boolean isExchangeGold; //余额是否足够兑换奖品
    /**
     * Set in exchangesFreight: true when the available coins cover the price times the count plus
     * any freight.
     */
    private boolean isExchangeGoldFr; //余额是否足够支付奖品及运费

    private AccountBean mAccountBean;
    private PrizeBean mPrizeBean;

    /**
     * Read from the intent as a string and parsed to an int in getPrize, so it must hold digits
     * when no prize bean is passed.
     */
    private String id_2;//奖品id，未传入奖品时用于请求详情
    private ISubjectService subjectService;
    private String code; //验证码

    /**
     * Created in init, so commit and checkInfo can use it only after a prize is known.
     */
    private IdentityDialog mIdentityDialog;

    /**
     * The last complete region sent for freight. It is stored only when province, city and
     * district are all set, and is reused when the count changes.
     */
    private Integer province;
    private Integer city;
    private Integer district;
    private Integer street;


    /**
     * Bind-reminder row. It stays hidden unless the check response asks for it.
     */
    View in_weixin_gongzhonghao;
    TextView tv_content_mp;
    TextView tv_set_mp;
    ImageView iv_status_mp;

    /**
     * Registers for bus events and attaches the form listeners before any prize is known. It then
     * either builds the screen from the passed prize or defers to getPrize, whose success runs
     * init and onResume.
     */
    @Override
    public void loadView() {
        setContentView(R.layout.activity_prize_exchange_detail);
        findBy();
        mPrizeBean = (PrizeBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
        id_2 = getIntent().getStringExtra(ConstantUtil.PARAM_DATA2);
        lyMail.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        // Hidden until checkInfo succeeds, so the user cannot submit before the form and freight
        // are loaded.
        btnExchange.setVisibility(View.INVISIBLE);
        //地址变化时重新计算运费
        mExchangeInfoView.setAddressChangeListener(new ExchangeInfoView_Address.OnCityChangeListener() {
            @Override
            public void CityChangeListener(Integer province, Integer city, Integer district, Integer street) {
                // A region picked in the form triggers a new freight request for the current
                // count.
                exchangesFreight(mPrizeBean.getId(), province, city, district, street);
            }

            @Override
            public void IsCompeleteListener(boolean isComplete) {
                setExchangeEnable();
            }
        });
        mExchangeInfoView.setResultListener(new ExchangeInfoView.OnExchangeViewListener() {
            @Override
            public void BindWeiXin() {
                // After the form's bind action, the check runs again to refresh the form and the
                // reminder row.
                checkInfo();
            }
        });
        // Returning here keeps init from running while no prize exists; getPrize calls init once
        // the detail arrives.
        if (mPrizeBean == null) {
            getPrize();
            return;
        }
        init();
    }

    private void findBy() {
        // Service singleton used for every request on this screen.
        subjectService = SubjectServiceImpl.getInstance();
        //初始化UI变量
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        lyTop = (LinearLayout) findViewById(R.id.ly_top);
        lyMail = (LinearLayout) findViewById(R.id.ly_mail);
        tvTitleType = (TextView) findViewById(R.id.tv_title_type);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvGoldNot = (TextView) findViewById(R.id.tv_gold_not);
        ivPrizeMinus = (ImageView) findViewById(R.id.iv_prize_minus);
        etPrizeExchangeNum = (EditText) findViewById(R.id.et_prize_exchange_num);
        ivPrizeAdd = (ImageView) findViewById(R.id.iv_prize_add);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        ivPrize = (ImageView) findViewById(R.id.iv_prize);
        tvPrizeTitle = (TextView) findViewById(R.id.tv_prize_title);
        tvPrizeGold = (TextView) findViewById(R.id.tv_prize_gold);
        tvMailGold = (TextView) findViewById(R.id.tv_mail_gold);
        lyPrizeDetail = (LinearLayout) findViewById(R.id.ly_prize_detail);
        tvPrizeExchangeGold = (TextView) findViewById(R.id.tv_prize_exchange_gold);
        btnExchange = (LinearLayout) findViewById(R.id.btn_exchange);

        mExchangeInfoView = (ExchangeInfoView) findViewById(R.id.mExchangeInfoView);

        lyBottom = (LinearLayout) findViewById(R.id.ly_bottom);

        in_weixin_gongzhonghao = findViewById(R.id.in_weixin_gongzhonghao);
        tv_content_mp = (TextView) in_weixin_gongzhonghao.findViewById(R.id.tv_content);
        tv_set_mp = (TextView) in_weixin_gongzhonghao.findViewById(R.id.tv_set);
        iv_status_mp = (ImageView) in_weixin_gongzhonghao.findViewById(R.id.iv_status);

        // Hidden by default; checkInfo decides whether to show it.
        in_weixin_gongzhonghao.setVisibility(View.GONE);
        tv_content_mp.setText("公众号(We赚调研)-领取提醒");
        tv_set_mp.setText("绑定");
        tv_set_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On return from that screen, onResume runs again and refreshes the balance and
                // the check data.
                gotoIntent(ExchangeInfoActivity.class,null);
            }
        });

        //初始化标题栏信息
        tvTitle.setText("兑换确认");


        //返回操作
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //减少兑换数量
        ivPrizeMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                //减号未选中表示已是最低兑换数量，仅提示
                if (ivPrizeMinus.isSelected()) {
                    // An empty field counts as 0.
                    int exNum;
                    if (!ConfigUtil.getEmptyStr(etPrizeExchangeNum.getText().toString())) {
                        exNum = Integer.parseInt(etPrizeExchangeNum.getText().toString());
                    } else {
                        exNum = 0;
                    }
                    // Decrements only above 1, so 1 stays 1. An empty field becomes "0", and the
                    // watcher then marks minus as unselected.
                    if (exNum > 1) {
                        exNum = exNum - 1;
                    }
                    etPrizeExchangeNum.setText(exNum + "");
                } else {
                    ToastUtil.showShortToast("不可少于最低兑换数量");
                }


            }
        });


        //增加兑换数量
        ivPrizeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int exNum;
                if (!ConfigUtil.getEmptyStr(etPrizeExchangeNum.getText().toString())) {
                    exNum = Integer.parseInt(etPrizeExchangeNum.getText().toString());
                } else {
                    exNum = 0;
                }
                //已达到剩余库存，提示并禁用加号

                if (exNum >= mPrizeBean.getQuantity() - mPrizeBean.getExchangedQuantity()) {
                    ToastUtil.showShortToast("当前奖品库存不足");
                    ivPrizeAdd.setSelected(false);
                    return;
                }

                // The selected state caps the count. Going from 99 to 100, or reaching the
                // remaining stock, turns plus off, so further presses do nothing.
                if (ivPrizeAdd.isSelected()) {
                    exNum = exNum + 1;
                    etPrizeExchangeNum.setText(exNum + "");
                    if (exNum >= 100 || exNum == mPrizeBean.getQuantity() - mPrizeBean.getExchangedQuantity()) {
                        ivPrizeAdd.setSelected(false);
                    }
                }
            }
        });


        //确认兑换
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

    }

    /**
     * Submits the exchange after passing the double-click guard, the isCommit lock, both balance
     * flags and the form check. It then checks the count against empty input and remaining stock,
     * and reads the recipient fields from the form. It is also the re-entry point from event()
     * once a verification code arrives.
     */
    private void commit() {
        if (ConfigUtil.isFastDoubleClick()) {
            return;
        }
        if (isCommit) {
            if(isExchangeGold && isExchangeGoldFr){

                if(mExchangeInfoView.check())//是否填写信息
                {
                    // A showing identity dialog means a resubmission with a code from event(), so
                    // the code is kept and no loading dialog appears. On a first submit the code
                    // is reset to empty.
                    if(!mIdentityDialog.isShowing()){
                        mLoadDialog.show();
                        code = "";
                    }
                    if (ConfigUtil.getEmptyStr(etPrizeExchangeNum.getText().toString())) {
                        ToastUtil.showShortToast("不可少于最低兑换数量");
                        mLoadDialog.dismiss();
                        return;
                    }
                    // Rechecks the count against remaining stock, because typed input skips the
                    // plus button's limit.
                    if (Integer.parseInt(etPrizeExchangeNum.getText().toString()) > mPrizeBean.getQuantity() - mPrizeBean.getExchangedQuantity()) {
                        ToastUtil.showShortToast("当前奖品库存不足");
                        mLoadDialog.dismiss();
                        return;
                    }
                    String name = null;
                    String mobile = null;
                    String address = null;
                    Integer province = null;
                    Integer city = null;
                    Integer district = null;
                    Integer street = null;

                    // A null result sends every recipient field as null.
                    Map<String, Object> result = mExchangeInfoView.getResult();
                    if(result != null){
                        name = mExchangeInfoView.getResult().get("name").toString();
                        mobile = mExchangeInfoView.getResult().get("mobile").toString();
                        address = mExchangeInfoView.getResult().get("address").toString();
                        province = (Integer) mExchangeInfoView.getResult().get("province");
                        city = (Integer) mExchangeInfoView.getResult().get("city");
                        district = (Integer) mExchangeInfoView.getResult().get("district");

                        // Street is optional, so it is read only when the key exists; otherwise it
                        // stays null.
                        if(mExchangeInfoView.getResult().containsKey("street")){
                            street = (Integer) mExchangeInfoView.getResult().get("street");
                        }
                    }

                    // Locks further submits while the request runs. fail unlocks it; success
                    // finishes the screen.
                    isCommit =false;
                    subjectService.exchanges(mPrizeBean.getId(),
                            Integer.parseInt(etPrizeExchangeNum.getText().toString()),code,name,mobile,province,city,district,street,address, new HttpRequestResponseListener.ResponseResult() {

                        @Override
                        public void success(String json) {
                            if (mLoadDialog.isShowing())
                                mLoadDialog.dismiss();

                            if(mIdentityDialog.isShowing()){
                                mIdentityDialog.dismiss();
                            }
                            // Parsed with the base activity's gson into the generic response type,
                            // so data can be read as ExchangeSuccessBean.
                            BaseResponse<ExchangeSuccessBean> response = gson.fromJson(json, new TypeToken<BaseResponse<ExchangeSuccessBean>>(){}.getType());
                            if(response.getData() !=null && !TextUtils.isEmpty(response.getData().getExchangeEndUrl())){
                                Bundle bundle = new Bundle();

                                // Normalises pass for the URL: "true" becomes "1", "false" becomes
                                // "0", and any other value, including null, is appended as it is.
                                String pass = null;
                                if("true".equals(response.getData().getPass())){
                                    pass = "1";
                                }else if("false".equals(response.getData().getPass())){
                                    pass = "0";
                                }else{
                                    pass = response.getData().getPass();
                                }

                                // The pass value is appended with "&". For example, an end URL
                                // "x?id=9" with pass "true" becomes "x?id=9&pass=1".
                                String url = response.getData().getExchangeEndUrl()+"&pass="+pass;
                                bundle.putString(ConstantUtil.PARAM_URL, url);
                                bundle.putString(ConstantUtil.PARAM_DATA, "兑换成功");
                                Intent intent = new Intent(PrizeExchangeActivity.this,WebviewActivity.class);
                                intent.putExtras(bundle);
                                // Request code 1 matches the check in onActivityResult.
                                startActivityForResult(intent,1);
                            }else{
                                // With no end URL, the generic success screen opens instead of the
                                // web page.
                                gotoIntent(PrizeResultSuccessActivity.class, null);
                            }
                            finish();
                        }

                        @Override
                        public void fail(String s, int errorCode, String msg) {
                            // Unlocks submitting so the user can retry after any failure,
                            // including a verification prompt.
                            isCommit = true;
                            if (mLoadDialog.isShowing())
                                mLoadDialog.dismiss();
                            //需要验证码时弹出验证dialog
                            if (5013 == errorCode) {
                                // Error 5013 opens the identity dialog; a code then arriving
                                // through event() calls commit again with it.
                                mIdentityDialog.show();
                            } else {
                                ToastUtil.showMsg(PrizeExchangeActivity.this, errorCode, msg, true);
                                // A wrong-code message keeps or reopens the dialog for another
                                // try; any other error closes it.
                                if(msg.contains("验证码错误")){
                                    if(!mIdentityDialog.isShowing()){
                                        mIdentityDialog.show();
                                    }
                                }else{
                                    if(mIdentityDialog.isShowing()){
                                        mIdentityDialog.dismiss();
                                    }
                                }
                            }
                        }
                    });
                }else{
                    // Shows the form's own message for the field that failed its check.
                    ToastUtil.showShortToast(mExchangeInfoView.errorMsg);
                }


            }else{
                // Shown when either balance flag is false: the unit price, or the price plus
                // freight, exceeds the available coins.
                ToastUtil.showShortToast("当前可用金币（金币余额-锁定金额）不足，努力赚钱吧");
            }

        }
    }

    /**
     * Parses the count field, treating an empty field as 0. It also refreshes the shortage
     * hint from both balance flags.
     */
    private void setExchangeEnable() {
        //判断加号按钮样式
        String numStr = etPrizeExchangeNum.getText().toString();
        int exNum = ConfigUtil.getEmptyStr(numStr) ? 0 : Integer.parseInt(numStr);
        // Plus stays enabled only below both 100 and the remaining stock. With 5 remaining, a
        // count of 4 enables plus and a count of 5 disables it.
        if (exNum < 100 && exNum < mPrizeBean.getQuantity() - mPrizeBean.getExchangedQuantity()) {
            ivPrizeAdd.setSelected(true);
        } else {
            ivPrizeAdd.setSelected(false);
        }

        //余额是否足够兑换
        if(isExchangeGold && isExchangeGoldFr){
            //隐藏余额不足提示
            tvGoldNot.setVisibility(View.GONE);
        }else{
            //显示余额不足提示
            tvGoldNot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats null and 0 alike as a missing region level.
     */
    private boolean isEmpty(Integer i){
        if(i==null||i == 0){
                return true;
        }
        return false;
    }
    /**
     * Builds the prize part of the screen and must run once per prize before checkInfo or commit.
     * It finishes the screen if no prize is available, for example when the detail response
     * carried no data.
     */
    private void init() {
        if (mPrizeBean == null) {
            finish();
            return;
        }

        //初始化加减按钮状态
        ivPrizeMinus.setSelected(false);
        ivPrizeAdd.setSelected(true);

        //初始化---获得的兑换奖品信息
        ImageLoaderUtil.LoaderImg(this, mPrizeBean.getPicture(), ivPrize);
        tvPrizeTitle.setText(mPrizeBean.getName());
        tvPrizeGold.setText(FormatNumUtil.formatString("" + mPrizeBean.getPoint()));

        // The total starts at one unit's price; exchangesFreight replaces it once it runs.
        tvPrizeExchangeGold.setText(FormatNumUtil.formatString("" + mPrizeBean.getPoint()));

        //设置奖品样式类型
        prizeExchangeInit();

        //实例化身份验证dialog
        mIdentityDialog = new IdentityDialog(PrizeExchangeActivity.this);

        //兑换数量编辑框操作
        etPrizeExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //兑换数改变时重新查询运费
                if (ConfigUtil.getEmptyStr(editable.toString())) {
                    // An empty field is skipped, so no parse fails and the buttons keep their last
                    // state.
                    return;
                }
                Integer eNum = Integer.parseInt(editable.toString());

                //判断加减按钮样式
                if (eNum == 0 || eNum == 1) {

                    ivPrizeMinus.setSelected(false);
                    ivPrizeAdd.setSelected(true);
                } else if (eNum>=100 || eNum == mPrizeBean.getQuantity() - mPrizeBean.getExchangedQuantity()) {
                    ivPrizeMinus.setSelected(true);
                    ivPrizeAdd.setSelected(false);
                } else {
                    ivPrizeMinus.setSelected(true);
                    ivPrizeAdd.setSelected(true);
                }
                //查询运费
                exchangesFreight(mPrizeBean.getId(), province, city, district, street);
            }
        });


    }

    /**
     * Sets the header from category and type using the prize_title_type array. Category 1 types 1
     * to 4 use indices 0 to 3 and type 5 uses index 5. Category 2 type 5 uses index 5, and other
     * category 2 types get a card-notice text in a smaller, normal, gray style. Category 3 uses
     * index 4. Any other value leaves the header as the layout sets it.
     */
    private void prizeExchangeInit() {
        String[] prizeExchangeType = getResources().getStringArray(R.array.prize_title_type);
        if (mPrizeBean.getCategory() == 1) {
            if (mPrizeBean.getType() == 1) {
                tvTitleType.setText(prizeExchangeType[0]);
            } else if (mPrizeBean.getType() == 2) {
                tvTitleType.setText(prizeExchangeType[1]);
            } else if (mPrizeBean.getType() == 3) {
                tvTitleType.setText(prizeExchangeType[2]);
            } else if (mPrizeBean.getType() == 4) {
                tvTitleType.setText(prizeExchangeType[3]);
            }else if (mPrizeBean.getType() == 5) {
                tvTitleType.setText(prizeExchangeType[5]);
            }
        } else if(mPrizeBean.getCategory() == 2){
            if (mPrizeBean.getType() == 5) {
                tvTitleType.setText(prizeExchangeType[5]);

            } else {
                //卡券类奖品提示
                tvTitleType.setTextSize(12);
                tvTitleType.setText("卡券类奖品将以卡号（卡密）的形式发放至您本账户中，\n于兑换记录-查看详情中查看，\n卡号（卡密）发放成功后奖品不可退，确认兑换吗？\n                            ");
                tvTitleType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitleType.setTextColor(getResources().getColor(R.color.gray1));
            }

        }else if(mPrizeBean.getCategory() == 3){
            tvTitleType.setText(prizeExchangeType[4]);
        }
    }


    /**
     * Any String posted on the default bus is taken as the verification code. It is delivered on
     * the main thread because commit touches views and dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
        //接收验证码后重新提交
        code = event;
        commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in loadView. Cancelling by the simple class name targets
        // requests tagged with that name, as the balance, detail, check and freight requests are.
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询账户余额
        if(mPrizeBean !=null){
            subjectService.usersAccount(this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String s) {
                    IAccountBean iAccountBean = gson.fromJson(s,IAccountBean.class);
                    if(iAccountBean.getCode() == 200){
                        mAccountBean = iAccountBean.getData();
                        // Available coins are balance minus freeze. With balance 1000, freeze 200
                        // and price 500, 800 >= 500 gives true.
                        isExchangeGold = (mAccountBean.getBalance()-mAccountBean.getFreeze()) >= mPrizeBean.getPoint();
                        setExchangeEnable();

                        // Runs after the account is stored, so the freight path in checkInfo can
                        // compare totals with mAccountBean.
                        checkInfo();
                    }
                }

                @Override
                public void fail(String s, int errorCode, String msg) {
                    ToastUtil.showMsg(PrizeExchangeActivity.this,errorCode,msg,true);
                }
            });
        }

    }

    /**
     * Fetches the prize by id_2 when no prize came with the intent, passing whether a stored token
     * exists as the login flag.
     */
    private void getPrize() {
        //是否已登录
        boolean b = !TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"));
        //请求商品详情
        subjectService.prizesDetail(this.getClass().getSimpleName(), Integer.parseInt(id_2), b, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String s) {
                IPrizeDetailBean iPrizeDetailBean = gson.fromJson(s, IPrizeDetailBean.class);

                mPrizeBean = iPrizeDetailBean.getData();


                // init must run before onResume, because onResume's chain reaches checkInfo, which
                // uses the dialog that init creates.
                init();
                onResume();

            }

            @Override
            public void fail(String s, int errorCode, String msg) {
                ToastUtil.showMsg(PrizeExchangeActivity.this, errorCode, msg, true);
            }
        });
    }


    /**
     * Fetches the exchange requirements for this prize. It fills the form, the bind reminder, the
     * remark and the dialog's phone. It then starts the freight calculation with the stored
     * consignee region, or with nulls for a local total, and finally reveals the exchange button.
     */
    private void checkInfo() {
        subjectService.exchangesCheck(this.getClass().getSimpleName(), mPrizeBean.getId(), new HttpRequestResponseListener.ResponseResult() {

            @Override
            public void success(String s) {
                IExchangesCheckBean iExchangesCheckBean = gson.fromJson(s, IExchangesCheckBean.class);
                //加载默认content信息
                mExchangeInfoView.add(iExchangesCheckBean, mPrizeBean);
                IExchangesCheckBean.ExchangesCheckBean bean = iExchangesCheckBean.getData().getHintWeixinMpBind();
                // The row appears only when the check flag is set. A true state marks it selected
                // and hides the bind button; otherwise the bind button is offered.
                if(bean != null && bean.isCheck()){
                    in_weixin_gongzhonghao.setVisibility(View.VISIBLE);
                    if(bean.isState()){
                        iv_status_mp.setSelected(true);
                        tv_content_mp.setSelected(true);
                        tv_set_mp.setVisibility(View.INVISIBLE);
                    }else{
                        iv_status_mp.setSelected(false);
                        tv_content_mp.setSelected(false);
                        tv_set_mp.setText("绑定");
                        tv_set_mp.setVisibility(View.VISIBLE);
                    }
                }else{
                    in_weixin_gongzhonghao.setVisibility(View.GONE);
                }

                //有备注信息则显示备注
                if(!TextUtils.isEmpty(iExchangesCheckBean.getData().getRemark())){
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(iExchangesCheckBean.getData().getRemark());
                }else{
                    tvRemark.setVisibility(View.GONE);
                }

                if((iExchangesCheckBean.getData().getMobileBind() != null && iExchangesCheckBean.getData().getMobileBind().getParam() != null)){
                    // Gives the identity dialog the bound mobile, when the response has one, for
                    // sending the code.
                    mIdentityDialog.setPhone(iExchangesCheckBean.getData().getMobileBind().getParam().getMobile(),4);
                }


                //是否需要动态计算运费
                if (iExchangesCheckBean.getData().getConsignee().isCheck()) {
                    IExchangesCheckBean.ParamBean paramBean = iExchangesCheckBean.getData().getConsignee().getParam();
                    //存在地址信息
                    if (paramBean != null) {
                        //计算运费
                        exchangesFreight(mPrizeBean.getId(), paramBean.getProvince(), paramBean.getCity(), paramBean.getDistrict(), paramBean.getStreet());
                    } else {
                        //无地址信息，不计算运费
                        exchangesFreight(mPrizeBean.getId(), null, null, null, null);
                    }
                } else {
                    //无需计算运费
                    exchangesFreight(mPrizeBean.getId(), null, null, null, null);

                }
                // The exchange button appears only after this check succeeds; the no-freight
                // branches set isExchangeGoldFr from the price times the count.
                setExchangeEnable();
                btnExchange.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(String s, int errorCode, String msg) {
                ToastUtil.showMsg(PrizeExchangeActivity.this, errorCode, msg, true);
            }
        });
    }


    //计算运费
    private void exchangesFreight(Integer id, Integer province, Integer city, Integer district, Integer street) {
        // Province, city and district must all be non-null and non-zero. Street may be missing.
        // Without them there is no freight: the total is the price times the count.
        if(isEmpty(province) || isEmpty(city) || isEmpty(district)){
            // Local total without freight. A price of 300 and a count of 2 give 600.
            int allMoney = mPrizeBean.getPoint() * Integer.parseInt(etPrizeExchangeNum.getText().toString());
            tvPrizeExchangeGold.setText(FormatNumUtil.formatString("" + allMoney));
            // Before the balance is loaded, a null account counts as enough, so the flag is
            // settled once onResume's chain reruns this path.
            isExchangeGoldFr = mAccountBean == null || (mAccountBean.getBalance() - mAccountBean.getFreeze()) >= allMoney;
            setExchangeEnable();
            return;
        }
        // Cached only on this branch, so a count change reuses the last complete region.
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        subjectService.exchangesFreight(this.getClass().getSimpleName(), id,
                Integer.parseInt(etPrizeExchangeNum.getText().toString()),
                province, city, district,street, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String s) {

                        // The freight row is shown on any successful reply, even when data is null
                        // and the total is left unchanged.
                        lyMail.setVisibility(View.VISIBLE);
                        IExchangesFreightBean iExchangesFreightBean = gson.fromJson(s, IExchangesFreightBean.class);
                        if (iExchangesFreightBean.getData() != null) {
                            tvMailGold.setText(FormatNumUtil.formatString("" + iExchangesFreightBean.getData()));
                            // Total is price times count plus freight. A price of 300, a count of
                            // 2 and freight of 50 give 650.
                            Integer allMoney = mPrizeBean.getPoint() * Integer.parseInt(etPrizeExchangeNum.getText().toString()) + iExchangesFreightBean.getData();
                            tvPrizeExchangeGold.setText(FormatNumUtil.formatString("" + allMoney));
                            //判断可用余额是否足够支付全部金额
                            isExchangeGoldFr = (mAccountBean.getBalance() - mAccountBean.getFreeze()) >= allMoney;
                            setExchangeEnable();
                        }

                    }

                    @Override
                    public void fail(String s, int errorCode, String msg) {
                        ToastUtil.showMsg(PrizeExchangeActivity.this, errorCode, msg, true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when the result page opened with request code 1 returns OK.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
