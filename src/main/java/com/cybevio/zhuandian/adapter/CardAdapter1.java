/*
 * Binds benefit cards from IBenefitsBean1 to rows that all use the usable-card layout, with an
 * expandable description, an optional use button and a gradient background. getView builds or
 * reuses a PrizeViewHolder kept in the view tag, resets it to collapsed, and then fills it from
 * the bean at that position. Tapping the use button runs benefitsCheck, which asks the server
 * whether the benefit may be used and then either opens the card's page in WebviewActivity or
 * shows a dialog offering the daily tasks instead.
 */
package com.cybevio.zhuandian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IBenefitsBean1;
import com.cybevio.zhuandian.model.IBenefitsCheckBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.math.BigInteger;
import java.util.List;

public class CardAdapter1 extends BaseAdapter {

    /**
     * Held by reference and read on each call, including when a server reply arrives.
     */
    private  List<IBenefitsBean1.BenefitsBean>list;
    private Context context;
    public CardAdapter1(Context context, List<IBenefitsBean1.BenefitsBean> list){
        this.list=list;
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Exposes no bean and gives every row id 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PrizeViewHolder prizeViewHolder;
        if (convertView == null) {
            // The argument passed is the view type, but the overload ignores it and always
            // inflates item_card_prize_enable.
            convertView = this.getView(getItemViewType(position));
                final PrizeViewHolder finalPrizeViewHolder = new PrizeViewHolder();//可使用的
                finalPrizeViewHolder.tv_card_name = (TextView) convertView.findViewById(R.id.tv_card_name);
                finalPrizeViewHolder.tv_card_time = (TextView) convertView.findViewById(R.id.tv_card_time);
                finalPrizeViewHolder.ly_use = (LinearLayout) convertView.findViewById(R.id.ly_use);
                finalPrizeViewHolder.iv_use = (ImageView) convertView.findViewById(R.id.iv_use);
                finalPrizeViewHolder.tv_card_content = (TextView) convertView.findViewById(R.id.tv_card_content);
                finalPrizeViewHolder.view_top = (View) convertView.findViewById(R.id.view_top);
                finalPrizeViewHolder.tv_use = (TextView) convertView.findViewById(R.id.tv_use);//使用按钮
                finalPrizeViewHolder.ly_content = (LinearLayout) convertView.findViewById(R.id.ly_content);//背景
                finalPrizeViewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(finalPrizeViewHolder);
                prizeViewHolder=finalPrizeViewHolder;
        } else {
                // Every row has the same layout, so a recycled view's tag is always a
                // PrizeViewHolder.
                prizeViewHolder= (PrizeViewHolder) convertView.getTag();
        }

            // Reset to collapsed on each bind, because the recycled row may still be expanded from
            // its previous card.
            prizeViewHolder.ly_use.setSelected(false);
            prizeViewHolder.tv_card_content.setVisibility(View.GONE);
            prizeViewHolder.iv_use.setImageResource(R.mipmap.icon_allow_bottom);
            prizeViewHolder.ly_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected flag of ly_use is the only open/closed state; the captured
                    // holder belongs to the same row view as this listener.
                    if(prizeViewHolder.ly_use.isSelected()){
                        prizeViewHolder.ly_use.setSelected(false);
                        prizeViewHolder.tv_card_content.setVisibility(View.GONE);
                        prizeViewHolder.iv_use.setImageResource(R.mipmap.icon_allow_bottom);
                    }else {
                        prizeViewHolder.ly_use.setSelected(true);
                        prizeViewHolder.tv_card_content.setVisibility(View.VISIBLE);
                        prizeViewHolder.iv_use.setImageResource(R.mipmap.icon_allow_top);
                    }
                }
            });
        prizeViewHolder.tv_card_name.setText(list.get(position).getTitle());
            prizeViewHolder.tv_card_time.setText(list.get(position).getExpiredTime());
            prizeViewHolder.tv_card_content.setText(list.get(position).getInfo());//描述
            // A row with an empty url hides the button but keeps its space.
            if(prizeViewHolder.tv_use!=null){
                if(!TextUtils.isEmpty(list.get(position).getUrl())){//有链接
                    prizeViewHolder.tv_use.setVisibility(View.VISIBLE);
                    // The position is kept on the button and read back on click, so the handler
                    // uses this row's latest binding.
                    prizeViewHolder.tv_use.setTag(position);
                    prizeViewHolder.tv_use.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Integer position=(Integer)view.getTag();
                            benefitsCheck(position);
                        }
                    });
                }else {
                    prizeViewHolder.tv_use.setVisibility(View.INVISIBLE);
                }
            }
            // Unlike CardAdapter, this adapter takes no text colour from the colour list.
            prizeViewHolder.ly_content.setBackground(getBg(position));
            ImageLoaderUtil.LoaderImg(context,list.get(position).getIcon(),prizeViewHolder.iv_icon);
        return convertView;
    }

    /**
     * 测试该用户是否可以使用该权益
     * @param position
     */
    private void benefitsCheck(final Integer position) {
        // Sends the card's member benefit id; list.get(position) is read again inside the reply,
        // so it reflects the list at that time.
        SubjectServiceImpl.getInstance().benefitsCheck(list.get(position).getMemberBenefitId(),
                new HttpRequestResponseListener.ResponseResult(){

                    @Override
                    public void success(String data) {
                        // The reply is parsed with Gson, and its data's allow flag chooses between
                        // opening the page and showing why the benefit can't be used.
                        IBenefitsCheckBean iBenefitsCheckBean=new Gson().fromJson(data,IBenefitsCheckBean.class);
                        if(iBenefitsCheckBean.getData().isAllow()){//可使用
                             Intent intent=new Intent(context, WebviewActivity.class);
                             // The card's url is appended to the H5_URL base kept in SPUtils, and
                             // 抽奖 is passed as the page's extra data.
                             intent.putExtra(ConstantUtil.PARAM_URL,SPUtils.getInstance().getString("H5_URL")+list.get(position).getUrl());
                             intent.putExtra(ConstantUtil.PARAM_DATA,"抽奖");
                             context.startActivity(intent);
                        }else {//提示不可用
                            final OkCancelDialog okCancelDialog=new OkCancelDialog(context);
                            okCancelDialog.setBtnColor(R.color.text_black,R.color.red);
                            // The left button just closes the dialog; the right button stores
                            // daily_task under JPUSH_START, finishes the host and closes.
                            okCancelDialog.setValue("温馨提示",iBenefitsCheckBean.getData().getMessage(),"我知道了","参与任务", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    okCancelDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The cast that follows requires the adapter's context to be
                                    // an Activity.
                                    SPUtils.getInstance().put("JPUSH_START","daily_task");
                                    ((Activity)context).finish();
                                    okCancelDialog.dismiss();
                                }
                            });
                            okCancelDialog.show();
                        }
                    }

                    @Override
                    public void fail(String data, int status, String msg) {
                        // Failure shows the server's message as a short toast and nothing more.
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    //可使用卡券背景色
    private GradientDrawable getBg(int position) {
        GradientDrawable shape = new GradientDrawable();        //创建drawable
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtil.dip2px(context,10));
        String colorStr= list.get(position).getColourValue();
        // Adds an opaque alpha byte, so "#FF8A00" becomes "FFFF8A00".
        colorStr=colorStr.replace("#","FF");
        String[] colors=colorStr.split(",");
        // Only the first two colours form the left-to-right gradient; with fewer than two, no fill
        // colour is set.
        if(colors.length>1){
            // BigInteger accepts values over Integer.MAX_VALUE, and intValue keeps the low 32
            // bits, giving the ARGB int 0xFFFF8A00.
            BigInteger colorInt1=new BigInteger(colors[0],16);
            BigInteger colorInt3=new BigInteger(colors[1],16);
            int[] colorList=new int[2];
            colorList[0]=colorInt1.intValue();
            colorList[1]=colorInt3.intValue();
            shape.setColors(colorList);
        }
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//渐变色开始位置
        return shape;
    }
    @Override
    public int getItemViewType(int position) {
        // Returns the bean's type; the row layout doesn't depend on it, because getView(int)
        // ignores its argument.
        return list.get(position).getType();
    }

    /**
     * Ignores position and always inflates the usable-card layout with no parent.
     */
    public View getView(int position){
        return View.inflate(context, R.layout.item_card_prize_enable, null);
    }

    /**
     * 可使用的viewholder
     */
    static class PrizeViewHolder{
        private TextView tv_card_name,tv_card_time,tv_card_content,tv_use;
        //可使用卡片
        private LinearLayout ly_use,ly_content;
        private ImageView iv_use,iv_icon;
        private View view_top;
    }
}
