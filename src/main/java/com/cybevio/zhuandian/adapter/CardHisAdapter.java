/*
 * Shows history cards from IBenefitsBean1 in the gray layout, where the page type given to the
 * constructor, not any bean field, decides how every row is labelled. Type 1 rows show the used
 * badge and getUsedTime; any other type shows the expired badge with getExpiredTime. getView
 * caches children in a GrayViewHolder on the view tag and rebinds it from the bean at each
 * position.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.IBenefitsBean1;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

import java.util.List;

public class CardHisAdapter extends BaseAdapter {

    private  List<IBenefitsBean1.BenefitsBean>list;
    private Context context;
    /**
     * The same for every row: getItemViewType returns it and getView branches on it.
     */
    private int pagerType;

    public CardHisAdapter(Context context, List<IBenefitsBean1.BenefitsBean> list, int pagerType){
        this.list=list;
        this.pagerType=pagerType;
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
        GrayViewHolder grayViewHolder = null;
        if (convertView == null) {
            grayViewHolder = new GrayViewHolder();
            convertView = View.inflate(context, R.layout.item_card_gray, null);
                grayViewHolder.tv_card_time_label = (TextView) convertView.findViewById(R.id.tv_card_time_label);
                grayViewHolder.tv_card_name = (TextView) convertView.findViewById(R.id.tv_card_name);
                grayViewHolder.tv_card_time = (TextView) convertView.findViewById(R.id.tv_card_time);
                grayViewHolder.iv_use_type= (ImageView) convertView.findViewById(R.id.iv_use_type);
                grayViewHolder.view_top = (View) convertView.findViewById(R.id.view_top);
                grayViewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                grayViewHolder.ly_content = (RelativeLayout) convertView.findViewById(R.id.ly_content);//背景
                convertView.setTag(grayViewHolder);
        } else {
                // Only one layout is ever inflated here, so a recycled view's tag is always a
                // GrayViewHolder.
                grayViewHolder = (GrayViewHolder) convertView.getTag();
        }

        int itemViewType = getItemViewType(position);
            // Made visible on every bind, whatever an earlier binding left.
            grayViewHolder.view_top.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoaderImg(context,list.get(position).getIcon(),grayViewHolder.iv_icon);
            // For example, pagerType 1 gives 使用时间 with getUsedTime, while 0 or 2 both give 失效时间
            // with getExpiredTime.
            if(itemViewType==1){
                grayViewHolder.iv_use_type.setImageResource(R.mipmap.card_usable);
                grayViewHolder.tv_card_time_label.setText("使用时间");
                grayViewHolder.tv_card_time.setText(list.get(position).getUsedTime());          //使用时间
            }else{
                grayViewHolder.iv_use_type.setImageResource(R.mipmap.card_time);
                grayViewHolder.tv_card_time_label.setText("失效时间");
                grayViewHolder.tv_card_time.setText(list.get(position).getExpiredTime());                                                       //失效时间
            }
            grayViewHolder.tv_card_name.setText(list.get(position).getTitle());
            grayViewHolder.ly_content.setBackground(getBg(position));
        return convertView;
    }

    //不可使用卡券的bg
    private GradientDrawable getBg(int position) {
        // Ignores position and returns a new rounded drawable with a fixed light gray fill for
        // each row, so rows don't share one instance.
        GradientDrawable shape = new GradientDrawable();        //创建drawable
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtil.dip2px(context,10));
        shape.setColor(0xfff4f5f7);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//渐变色开始位置
        return shape;
    }
    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, the pagerType passed to the constructor.
        return pagerType;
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
}
