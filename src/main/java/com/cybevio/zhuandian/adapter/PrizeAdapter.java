/*
 * Binds a list of PrizeBean items to grid cells showing name, formatted point value, image, a hot
 * badge and a top marker. The constructor computes one shared LayoutParams from the screen width,
 * and getView applies it to every prize image so all images share one height. Rows are recycled
 * through ViewHolder, so each visibility is set explicitly on every bind.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.PrizeBean;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.List;

public class PrizeAdapter extends BaseAdapter {

    private Context context;
    private List<PrizeBean> list;
    /**
     * One instance shared by every prize image; changing it changes the height of all of them.
     */
    private LinearLayout.LayoutParams params;

    public PrizeAdapter(Context context, List<PrizeBean> list) {
        this.context = context;
        this.list = list;
        //每行三个，减去两侧边距后的图片高度
        int width = (DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(context,10)*2-DisplayUtil.dip2px(context,15)*2)/3;
        params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,width);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=View.inflate(context,R.layout.item_prize,null);
            holder=new ViewHolder();
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_prize= (ImageView) convertView.findViewById(R.id.iv_prize);
            holder.tv_gold= (TextView) convertView.findViewById(R.id.tv_gold);
            holder.iv_hot= (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.view_top=convertView.findViewById(R.id.view_top);
            holder.item_view= (LinearLayout) convertView.findViewById(R.id.item_view);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getName());
        // The point value is turned into a string before FormatNumUtil formats it for display.
        holder.tv_gold.setText(FormatNumUtil.formatString(list.get(position).getPoint()+""));
        ViewUtil.setTextStyle(holder.tv_gold);
        ImageLoaderUtil.LoaderImg(context,list.get(position).getPicture(),holder.iv_prize);
        holder.iv_prize.setLayoutParams(params);
        // Both branches are needed, since a recycled view may still show the badge from an earlier
        // hot item.
        if (list.get(position).isHot()){
            holder.iv_hot.setVisibility(View.VISIBLE);
        }else {
            holder.iv_hot.setVisibility(View.GONE);
        }
        // Only positions 0, 1 and 2 show view_top, which is the first row when three cells sit in
        // each row.
        if (position<3){
            holder.view_top.setVisibility(View.VISIBLE);
        }else {
            holder.view_top.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_gold;
        ImageView iv_prize;
        ImageView iv_hot;
        View view_top;
        LinearLayout item_view;
    }
}
