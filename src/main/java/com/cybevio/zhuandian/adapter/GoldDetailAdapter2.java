/*
 * RecyclerView version of the gold-coin record list, in which a record flagged isFooter is drawn
 * as a footer instead of a transaction. One row layout carries both a content section and a footer
 * section, and binding shows exactly one of them. Text colours come from the application context
 * in AppCtxUtils, because the adapter holds no Context of its own. A null list is replaced by an
 * empty one.
 */
package com.cybevio.zhuandian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.model.IPointsBean;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细
 */

public class GoldDetailAdapter2 extends RecyclerView.Adapter<GoldDetailAdapter2.ViewHolder> {
    /**
     * 定义一个内部类，用于每一个子项的控件缓存
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_info;
        TextView tv_balance;

        TextView tv_gold_label;
        TextView tv_quantity;
        TextView tv_gmtCreate;
        LinearLayout ly_content;
        /**
         * Footer section inside the same row layout, shown only for isFooter entries.
         */
        LinearLayout view_footer;

        public ViewHolder(View view) {
            super(view);
            tv_info = view.findViewById(R.id.tv_info);
            tv_quantity = view.findViewById(R.id.tv_quantity);
            tv_gmtCreate = view.findViewById(R.id.tv_gmtCreate);
            tv_balance = view.findViewById(R.id.tv_balance);
            tv_gold_label = view.findViewById(R.id.tv_gold_label);
            ly_content = view.findViewById(R.id.ly_content);
            view_footer = (LinearLayout) view.findViewById(R.id.view_footer);
        }
    }

    /**
     * Never null after construction; getItemCount is its size, footer entries included.
     */
    List<IPointsBean.PointsBean> list;


    public GoldDetailAdapter2(List<IPointsBean.PointsBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
    }

    /**
     * Every row, footer or not, inflates item_gold_detail, so there is a single view type.
     */
    public GoldDetailAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gold_detail, parent, false);
        // 实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull GoldDetailAdapter2.ViewHolder holder, final int position) {

        // Both sections' visibility is set in each branch, because a holder used for a footer can
        // be recycled for a record and the reverse.
        if (list.get(position).isFooter()) {//footer
            holder.ly_content.setVisibility(View.GONE);//隐藏内容
            holder.view_footer.setVisibility(View.VISIBLE);//显示footer

        } else {
            holder.ly_content.setVisibility(View.VISIBLE);//显示内容
            holder.view_footer.setVisibility(View.GONE);//隐藏footer

            // Screen type 9 shows the locked amount, taken from the quantity, as GoldDetailAdapter
            // does; other records show the balance.
            if (list.get(position).getScreen() == 9) {
                holder.tv_gold_label.setText("锁定金额");
                holder.tv_balance.setText(FormatNumUtil.formatString(list.get(position).getQuantity() + ""));
            } else {
                holder.tv_gold_label.setText("金币余额");
                holder.tv_balance.setText(FormatNumUtil.formatString(list.get(position).getBalance() + ""));
            }
            // Footer rows skip these writes, since their content section is hidden.
            holder.tv_info.setText(list.get(position).getInfo());
            holder.tv_gmtCreate.setText(list.get(position).getGmtCreate());

            // Zero falls into the red branch without a sign, like negatives; 30 would show with a
            // plus in green.
            if (list.get(position).getQuantity() > 0) {
                holder.tv_quantity.setText("+" + FormatNumUtil.formatString(list.get(position).getQuantity() + ""));
                holder.tv_quantity.setTextColor(AppCtxUtils.getContext().getResources().getColor(R.color.green));
            } else {
                holder.tv_quantity.setText(FormatNumUtil.formatString(list.get(position).getQuantity() + ""));
                holder.tv_quantity.setTextColor(AppCtxUtils.getContext().getResources().getColor(R.color.red));
            }

            ViewUtil.setTextStyle(holder.tv_quantity);

            ViewUtil.setTextStyle(holder.tv_balance);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    private OnRecyclerItemClickListener monItemClickListener;

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

}
