/*
 * Binds a list of benefit cards to list rows, picking one of three row layouts from each bean's
 * benefit state. State 0 gets the usable-card layout with an expandable description and a use
 * button, state 4 gets a placeholder image, and every other state gets the gray layout. getView
 * inflates through the one-argument getView overload, caches child views in a holder stored as the
 * view tag, and then fills the row from the bean at that position. The use button leads to
 * benefitsCheck, which asks the server whether the benefit may be used and then either opens the
 * card's page in WebviewActivity or shows a dialog.
 */
package com.cybevio.zhuandian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IBenefitsCheckBean;
import com.cybevio.zhuandian.model.bean.BenefitsBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.math.BigInteger;
import java.util.List;

public class CardAdapter extends BaseAdapter {

    /**
     * Held by reference and read again on every call, including inside server replies, so it must
     * reflect what the list shows.
     */
    private  List<BenefitsBean>list;
    private Context context;
    /**
     * Fixed sizes for the placeholder image, computed once in the constructor: prizeParams serves
     * lottery placeholders (type 2) and cardParams serves all other placeholders.
     */
    private LinearLayout.LayoutParams prizeParams,cardParams;
    /**
     * Values compared with each bean's getBenefitState(); they double as ListView view types, so
     * with getViewTypeCount returning 6 every state must lie in 0..5.
     */
    private int STATE_UNUSE=0,STATE_USED=1,STATE_DUE=2,STATE_DISABLE=3;
    public int STATE_EMPTY=4;
    public CardAdapter(Context context, List<BenefitsBean> list){
        this.list=list;
        this.context=context;
        // A margin of 15 dp, converted to pixels, applied on the left, top and right.
        int dp20=DisplayUtil.dip2px(AppCtxUtils.getContext(),15);
        // Image width is the screen width less 30 dp, which matches the two 15 dp side margins.
        int w= DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(context,30);
        // Height keeps a 690:396 ratio; for example, a width of 990 px gives 990*396/690 = 568 px
        // after integer division.
        int h=w*396/690;
        prizeParams=new LinearLayout.LayoutParams(w,h);
        prizeParams.setMargins(dp20,dp20,dp20,0);
        // Taller 690:450 ratio; the same 990 px width gives 445500/690 = 645 px.
        int h1=w*450/690;
        cardParams=new LinearLayout.LayoutParams(w,h1);
        cardParams.setMargins(dp20,dp20,dp20,0);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Exposes no bean and gives every row id 0, so callers can't look rows up through the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The state decides both the layout and which holder gets filled; a recycled convertView
        // always comes from a row with the same view type.
        final int itemViewType = getItemViewType(position);
        GrayViewHolder grayViewHolder = null;
        PrizeViewHolder prizeViewHolder = null;
        EmptyHolder mEmptyHolder = null;
        if (convertView == null) {
            // The one-argument overload inflates the layout matching this position's state.
            convertView = this.getView(position);
            if (itemViewType == STATE_UNUSE) {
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
                prizeViewHolder = finalPrizeViewHolder;
            } else if(itemViewType == STATE_EMPTY){
                 mEmptyHolder=new EmptyHolder();
                 mEmptyHolder.iv_empty=(ImageView) convertView.findViewById(R.id.iv_empty);
                 convertView.setTag(mEmptyHolder);
            }else {
                grayViewHolder = new GrayViewHolder();
                grayViewHolder.tv_card_time_label = (TextView) convertView.findViewById(R.id.tv_card_time_label);
                grayViewHolder.tv_card_name = (TextView) convertView.findViewById(R.id.tv_card_name);
                grayViewHolder.tv_card_time = (TextView) convertView.findViewById(R.id.tv_card_time);
                grayViewHolder.iv_use_type= (ImageView) convertView.findViewById(R.id.iv_use_type);
                grayViewHolder.view_top = (View) convertView.findViewById(R.id.view_top);
                grayViewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                grayViewHolder.ly_content = (RelativeLayout) convertView.findViewById(R.id.ly_content);//背景
                convertView.setTag(grayViewHolder);
            }
        } else {
            // Picks the holder by the tag's class, so below only the holder that matches the
            // recycled layout is non-null.
            if (convertView.getTag() instanceof PrizeViewHolder) {
                prizeViewHolder= (PrizeViewHolder) convertView.getTag();
            }else if(convertView.getTag() instanceof EmptyHolder){
                mEmptyHolder= (EmptyHolder) convertView.getTag();
            }else {
                grayViewHolder = (GrayViewHolder) convertView.getTag();
            }
        }

        // Exactly one of the three holders is non-null here, and it selects which binding branch
        // runs.
        if (prizeViewHolder != null) {//可使用的卡期
            // Collapse the description on every bind, because a recycled row may still be expanded
            // from the card it showed before.
            prizeViewHolder.ly_use.setSelected(false);
            prizeViewHolder.tv_card_content.setVisibility(View.GONE);
            prizeViewHolder.iv_use.setImageResource(R.mipmap.icon_allow_bottom);
            // The listener captures this holder, so the toggle always acts on the views of the row
            // it is attached to.
            final PrizeViewHolder clickHolder = prizeViewHolder;
            prizeViewHolder.ly_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPrize(clickHolder.ly_use,clickHolder.tv_card_content,clickHolder.iv_use);
                }
            });
            prizeViewHolder.tv_card_name.setText(list.get(position).getTitle());
            prizeViewHolder.tv_card_time.setText(list.get(position).getExpiredTime());
            prizeViewHolder.tv_card_content.setText(list.get(position).getInfo());//描述
            // A row with an empty url hides the button but keeps its space (INVISIBLE, not GONE).
            if(prizeViewHolder.tv_use!=null){
                if(!TextUtils.isEmpty(list.get(position).getUrl())){//有链接
                    prizeViewHolder.tv_use.setVisibility(View.VISIBLE);
                    // The current position is stored on the button and read back on click, so it
                    // follows the row's latest binding.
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
            prizeViewHolder.ly_content.setBackground(getBg(position));
            ImageLoaderUtil.LoaderImg(context,list.get(position).getIcon(),prizeViewHolder.iv_icon);
            // The text colour is the last entry of the card's colour list; Color.parseColor throws
            // IllegalArgumentException if it can't parse that entry.
            prizeViewHolder.tv_use.setTextColor(Color.parseColor(getTxtColor(position)));
        }else if(mEmptyHolder!=null){//空的效果
            // Type 2 placeholders get the lottery image sized by prizeParams; any other type gets
            // the income image sized by cardParams, and both image URLs are read from SPUtils.
            if(list.get(position).getType().intValue()==2){
                mEmptyHolder.iv_empty.setLayoutParams(prizeParams);
                ImageLoaderUtil.LoaderImg(context,SPUtils.getInstance().getString("URL_CARD_LOTTERY"),mEmptyHolder.iv_empty);
            }else {
                mEmptyHolder.iv_empty.setLayoutParams(cardParams);
                ImageLoaderUtil.LoaderImg(context,SPUtils.getInstance().getString("URL_CARD_INCOME"),mEmptyHolder.iv_empty);
            }


        } else {
            ImageLoaderUtil.LoaderImg(context,list.get(position).getIcon(),grayViewHolder.iv_icon);
            // Only states 1, 2 and 3 set the badge, label and time; any other gray state, such as
            // 5, keeps what the recycled view showed last.
            if(itemViewType==STATE_USED){
                grayViewHolder.iv_use_type.setImageResource(R.mipmap.card_usable);
                grayViewHolder.tv_card_time_label.setText("使用时间");
                grayViewHolder.tv_card_time.setText(list.get(position).getUsedTime());          //使用时间
            }else if(itemViewType==STATE_DUE){
                grayViewHolder.iv_use_type.setImageResource(R.mipmap.card_due);
                grayViewHolder.tv_card_time_label.setText("过期时间");
                grayViewHolder.tv_card_time.setText(list.get(position).getExpiredTime());                                                       //过期时间
            }else if(itemViewType==STATE_DISABLE){
                grayViewHolder.iv_use_type.setImageResource(R.mipmap.card_time);
                grayViewHolder.tv_card_time_label.setText("失效时间");
                // Unlike state 2, state 3 fills the time from getUsedTime rather than
                // getExpiredTime.
                grayViewHolder.tv_card_time.setText(list.get(position).getUsedTime());                                                       //失效时间
            }
            grayViewHolder.tv_card_name.setText(list.get(position).getTitle());
            grayViewHolder.ly_content.setBackground(getGrayBg(position));
        }
        return convertView;
    }

    /**
     * 展开/收起卡券说明
     * @param ly_use
     * @param tv_card_content
     * @param iv_use
     */
    private void doPrize(LinearLayout ly_use, TextView tv_card_content, ImageView iv_use){
        // The layout's selected flag is the only record of whether the description is open; each
        // click flips it and sets the visibility and arrow to match.
        if(ly_use.isSelected()){
            ly_use.setSelected(false);
            tv_card_content.setVisibility(View.GONE);
            iv_use.setImageResource(R.mipmap.icon_allow_bottom);
        }else {
            ly_use.setSelected(true);
            tv_card_content.setVisibility(View.VISIBLE);
            iv_use.setImageResource(R.mipmap.icon_allow_top);
        }
    }

    /**
     * 测试该用户是否可以使用该权益
     * @param position
     */
    private void benefitsCheck(final Integer position) {
        // Sends the card's member benefit id to the server; list.get(position) is read again when
        // the reply arrives, so it sees the list as it is at that moment.
        SubjectServiceImpl.getInstance().benefitsCheck(list.get(position).getMemberBenefitId(),
                new HttpRequestResponseListener.ResponseResult(){

                    @Override
                    public void success(String data) {
                        // The reply is parsed with Gson, and its data's allow flag decides between
                        // opening the page and explaining why the benefit can't be used.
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
                            // The left button only closes the dialog; the right button records
                            // daily_task under JPUSH_START and then finishes the hosting screen.
                            okCancelDialog.setValue("温馨提示",iBenefitsCheckBean.getData().getMessage(),"我知道了","参与任务", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    okCancelDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The flag is stored before finishing, and the cast requires
                                    // the adapter's context to be an Activity.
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
                        // On failure the server message is shown as a short toast and nothing else
                        // changes.
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    //不可使用卡券的bg
    private GradientDrawable getGrayBg(int position) {
        // Ignores position: every call returns a new rounded drawable with the same fixed light
        // gray fill, so rows never share one mutable instance.
        GradientDrawable shape = new GradientDrawable();        //创建drawable
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtil.dip2px(context,10));
        shape.setColor(0xfff4f5f7);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//渐变色开始位置
        return shape;
    }

    //可使用卡券的文字颜色
    private String getTxtColor(int position){
        // Takes the last comma-separated entry, so "#FF8A00,#FF5500" gives "#FF5500"; String.split
        // drops trailing empty strings, so an input of just "," yields no entries and the black
        // default.
        String colorStr= list.get(position).getColourValue();
        String[] colors=colorStr.split(",");
        if(colors.length>0){
            return colors[colors.length-1];
        }
        return "#000000";
    }

    //可使用卡券背景色
    private GradientDrawable getBg(int position) {
        GradientDrawable shape = new GradientDrawable();        //创建drawable
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtil.dip2px(context,10));
        String colorStr= list.get(position).getColourValue();
        // Turns each "#RRGGBB" into "FFRRGGBB" by adding a fully opaque alpha byte; for example,
        // "#FF8A00" becomes "FFFF8A00".
        colorStr=colorStr.replace("#","FF");
        String[] colors=colorStr.split(",");
        // Only the first two colours form the left-to-right gradient; with fewer than two, no fill
        // colour is set on the shape.
        if(colors.length>1){
            // BigInteger accepts values above Integer.MAX_VALUE that Integer.parseInt would
            // reject, and intValue keeps the low 32 bits, so FFFF8A00 becomes the signed ARGB int
            // 0xFFFF8A00.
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
        // Returns the raw state, which ListView uses directly as the view type.
        return list.get(position).getBenefitState();
    }

    /**
     * Overload keyed by position that inflates a fresh row, with no parent, for that position's
     * state; 0 here is the usable state.
     */
    public View getView(int position){
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {//可使用
            return View.inflate(context, R.layout.item_card_prize_enable, null);
        } else if(itemViewType == STATE_EMPTY){//空的样式，没有数据
            return View.inflate(context, R.layout.item_card_empty, null);
        }else {
            return View.inflate(context, R.layout.item_card_gray, null);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Six types cover states 0 to 5; ListView requires every getItemViewType result to be
        // below this count.
        return 6;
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

    /**
     * 灰色卡片
     */
     static class GrayViewHolder{
        private ImageView iv_use_type,iv_icon;
        private TextView tv_card_name,tv_card_time,tv_card_time_label;
        private RelativeLayout ly_content;
        private View view_top;
    }

    /**
     * Holder for placeholder rows; its single image is resized and reloaded on each bind.
     */
    static class EmptyHolder{
        private ImageView iv_empty;
    }
}
