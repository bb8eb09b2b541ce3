/*
 * Shows message-center rows in a RecyclerView, one per MessageScreenBean, each with an icon, a
 * screen name, a latest title, a time and an unread badge. onCreateViewHolder inflates
 * item_message and records the context, onBindViewHolder fills the row and wires its click, and
 * the click passes the row position to the listener set through setRecyclerItemClickListener.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.MessageScreenBean;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

import java.util.List;

/**
 * 消息中心
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by the image loader during binding.
     */
    private Context context;

    private List<MessageScreenBean> list;
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * The list is stored as given; getItemCount reads its size, so it must not be null.
     */
    public MessageAdapter(List<MessageScreenBean> list){
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean's title fills the content view, and its screen name fills the title view.
        holder.tv_message_content.setText(list.get(position).getTitle());
        holder.tv_message_time.setText(list.get(position).getCreateTime());
        holder.tv_message_title.setText(list.get(position).getScreenName());
        ImageLoaderUtil.LoaderImgCorn(context,list.get(position).getImage(),5,holder.iv_message);
        // The tag holds the bind-time position and onClick reads it back, so a recycled holder
        // reports the row it currently shows.
        holder.rl_item.setTag(position);
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer position = (Integer) view.getTag();
                // Called without a null check, so a listener must be set before rows are tapped.
                monItemClickListener.onItemClick(position);
            }
        });

        //未读
        if(list.get(position).getUnreadCount() != null && list.get(position).getUnreadCount()>0){
            // The badge shows only for a non-null count above zero, and the null check comes first
            // because the count is a boxed value. Example: a count of 3 shows "3", while null or 0
            // hides the badge.
            holder.tv_unreadCount.setVisibility(View.VISIBLE);
            holder.tv_unreadCount.setText(""+list.get(position).getUnreadCount());
        }else{
            holder.tv_unreadCount.setVisibility(View.GONE);
        }

        // Only the last row shows view_line; every other row hides it, including recycled holders
        // that showed it before.
        if(position == list.size()-1){
            holder.view_line.setVisibility(View.VISIBLE);
        }else{
            holder.view_line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views from item_message, looked up once per holder.
         */
        private RelativeLayout rl_item;

        private ImageView iv_message;
        private TextView tv_message_title;
        private TextView tv_message_time;
        private TextView tv_message_content;
        private TextView tv_unreadCount;
        private View view_line;

        public ViewHolder(View view){
            super(view);
            rl_item = view.findViewById(R.id.rl_item);

            iv_message = view.findViewById(R.id.iv_message);
            tv_message_title = view.findViewById(R.id.tv_message_title);
            tv_message_time = view.findViewById(R.id.tv_message_time);
            tv_message_content = view.findViewById(R.id.tv_message_content);
            tv_unreadCount = view.findViewById(R.id.tv_unreadCount);
            view_line = view.findViewById(R.id.view_line);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }


}
