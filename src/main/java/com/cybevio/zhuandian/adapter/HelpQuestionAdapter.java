/*
 * Lists help questions as titled rows on the item_help layout and reports a tapped row's position
 * to the listener. The extra iv_help icon is shown only for questions of type 2.
 */
package com.cybevio.zhuandian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.HelpQuestionBean;

import java.util.List;

public class HelpQuestionAdapter extends RecyclerView.Adapter<HelpQuestionAdapter.ViewHolder> {
    /**
     * 定义一个内部类，用于每一个子项的控件缓存
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        LinearLayout item_help;
        ImageView iv_help;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            item_help = view.findViewById(R.id.item_help);
            iv_help = view.findViewById(R.id.iv_help);
        }
    }

    /**
     * Stored as given; getItemCount and binding read it directly.
     */
    private List<HelpQuestionBean> list;

    public HelpQuestionAdapter(List<HelpQuestionBean> list) {
        this.list = list;
    }

    /**
     * Shares item_help with HelpAdapter; this adapter also looks up iv_help, so the layout must
     * contain that view.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help, parent, false);
        // 实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTitle());

        // position is fixed at bind time, so the listener gets the index of the question this row
        // showed when it was bound.
        holder.item_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(position);
            }
        });

        // Visibility is set in both branches, since a recycled holder may have shown the icon for
        // a type 2 question.
        if (list.get(position).getType() == 2) {
            holder.iv_help.setVisibility(View.VISIBLE);
        } else {
            holder.iv_help.setVisibility(View.GONE);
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
