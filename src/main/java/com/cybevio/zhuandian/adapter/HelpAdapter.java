/*
 * Lists help categories as one title per row and reports a tapped row's position to the listener
 * set through setRecyclerItemClickListener.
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
import com.cybevio.zhuandian.model.bean.CategoriesBean;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    /**
     * 定义一个内部类，用于每一个子项的控件缓存
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        LinearLayout item_help;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            item_help = view.findViewById(R.id.item_help);
        }
    }

    /**
     * Categories in display order; the position passed to the listener indexes into this list.
     */
    List<CategoriesBean> list;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 and no rows are shown.
     */
    public HelpAdapter(List<CategoriesBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
    }

    /**
     * Inflates item_help, the same layout HelpQuestionAdapter uses, and caches its title and row
     * container.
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

        // Each bind replaces the listener, so a recycled row reports the position of the item it
        // now shows, captured at bind time.
        holder.item_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(position);
            }
        });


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
