/*
 * Shows gold-coin transaction records in a ListView, reusing row views through a holder stored in
 * each row's tag. Each row shows the record text, creation time, a signed quantity and a labelled
 * amount. The numbers are passed through FormatNumUtil.formatString and then styled with
 * ViewUtil.setTextStyle.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.IPointsBean;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.List;

/**
 * 金币明细
 */

public class GoldDetailAdapter extends BaseAdapter {
    private Context context;
    private List<IPointsBean.PointsBean> list;


    /**
     * Caches the row's view lookups; it is attached with setTag when the row is inflated and read
     * back when ListView hands the row in again as convertView.
     */
    static class ViewHolder {
        TextView tv_info;
        TextView tv_balance;

        TextView tv_gold_label;
        TextView tv_quantity;
        TextView tv_gmtCreate;

    }


    public GoldDetailAdapter(Context context,List<IPointsBean.PointsBean> list){
        this.list=list;
        this.context=context;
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
        GoldDetailAdapter.ViewHolder viewHolder = null;
        View itemView;
        // A null convertView means a new row, which is inflated and has its views cached;
        // otherwise the cached holder is reused and every field below is overwritten.
        if (convertView == null) {
            viewHolder = new GoldDetailAdapter.ViewHolder();
            itemView = View.inflate(context, R.layout.item_gold_detail, null);

            viewHolder.tv_info = itemView.findViewById(R.id.tv_info);
            viewHolder.tv_quantity = itemView.findViewById(R.id.tv_quantity);
            viewHolder.tv_gmtCreate = itemView.findViewById(R.id.tv_gmtCreate);
            viewHolder.tv_balance = itemView.findViewById(R.id.tv_balance);
            viewHolder.tv_gold_label = itemView.findViewById(R.id.tv_gold_label);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) itemView.getTag();
        }

        // Screen type 9 labels the amount as locked and shows the quantity in place of the
        // balance.
        if(list.get(position).getScreen()==9){
            viewHolder.tv_gold_label.setText("锁定金额");
            viewHolder.tv_balance.setText(FormatNumUtil.formatString(list.get(position).getQuantity()+""));
        }else{
            viewHolder.tv_gold_label.setText("金币余额");
            viewHolder.tv_balance.setText(FormatNumUtil.formatString(list.get(position).getBalance()+""));
        }

        viewHolder.tv_info.setText(list.get(position).getInfo());
        viewHolder.tv_gmtCreate.setText(list.get(position).getGmtCreate());
        // Only a positive quantity gets a plus sign and green; zero and negative values are shown
        // as formatted, in red, so 50 shows a leading plus while -20 and 0 show none.
        if (list.get(position).getQuantity()>0){
            viewHolder.tv_quantity.setText("+"+FormatNumUtil.formatString(list.get(position).getQuantity()+""));
            viewHolder.tv_quantity.setTextColor(context.getResources().getColor(R.color.green));
        }else{
            viewHolder.tv_quantity.setText(FormatNumUtil.formatString(list.get(position).getQuantity()+""));
            viewHolder.tv_quantity.setTextColor(context.getResources().getColor(R.color.red));
        }

        ViewUtil.setTextStyle(viewHolder.tv_quantity);

        ViewUtil.setTextStyle(viewHolder.tv_balance);
        return itemView;
    }
}
