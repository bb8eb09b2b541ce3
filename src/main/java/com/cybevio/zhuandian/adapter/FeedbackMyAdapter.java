/*
 * Lists the user's feedback submissions, each row showing title, creation time and a status badge,
 * and reports a tapped row's position to the listener. The integer state picks the badge text by
 * indexing the feedback_state string array. It also picks the badge colours: states 0 and 1 red, 2
 * blue, 3 and 4 green, 5 gray.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.IFeedBackMyBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackMyAdapter extends RecyclerView.Adapter<FeedbackMyAdapter.ViewHolder> {

    /**
     * 定义一个内部类，用于每一个子项的控件缓存
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        LinearLayout item_help;
        TextView tv_state;
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            item_help = view.findViewById(R.id.item_help);
            tv_state = view.findViewById(R.id.tv_state);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Never null after construction: a null argument becomes an empty list, so no rows are shown.
     */
    List<IFeedBackMyBean.FeedBackMyBean> list;
    private Context context;

    /**
     * Loaded once; the state code is used directly as the index into it.
     */
    private String[] stateArr;

    public FeedbackMyAdapter(Context context, List<IFeedBackMyBean.FeedBackMyBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        this.context = context;
        stateArr = context.getResources().getStringArray(R.array.feedback_state);
    }

    public FeedbackMyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_my, parent, false);
        // 实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull FeedbackMyAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_time.setText(list.get(position).getCreateTime());
        // The text is blank when the state is null or not below the array length; with a
        // four-entry array, state 3 shows the fourth entry and state 4 shows nothing.
        if (list.get(position).getState() != null && list.get(position).getState() < stateArr.length) {
            holder.tv_state.setText(stateArr[list.get(position).getState()]);
        } else {
            holder.tv_state.setText("");
        }

        // States above 5 match no branch either, so like null they leave the badge with the
        // background and colour the view already had, which for a recycled holder is what the
        // previous row set.
        if (list.get(position).getState() == null) {
            // 无状态时保持默认样式
        } else if (list.get(position).getState() == 0 || list.get(position).getState() == 1) {
            // Each coloured branch sets background and text colour together, so the two always
            // come from the same state.
            holder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.shape_red2_corn13_bg));
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.red));
        } else if (list.get(position).getState() == 2) {
            holder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_corn13_bg));
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.blue4));
        } else if (list.get(position).getState() == 3 || list.get(position).getState() == 4) {
            holder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.shape_green_corn13_bg));
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));
        } else if (list.get(position).getState() == 5) {
            holder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corn11_bg));
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.gray4));
        }


        // position is captured when the row is bound, so the listener receives the index into list
        // that this row held at that time.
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
