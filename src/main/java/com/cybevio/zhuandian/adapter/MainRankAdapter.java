/*
 * Shows ranking entries as rows with an image from getFile, a title, and a red marker when
 * isUpdateRemind is set. A row tap is dropped when ConfigUtil.isFastDoubleClick reports a rapid
 * repeat. Otherwise the position stored in the row's tag is passed to the listener.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.BannersBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class MainRankAdapter extends RecyclerView.Adapter<MainRankAdapter.ViewHolder>{
    private List<BannersBean> list;
    /**
     * Assigned from the parent in onCreateViewHolder, which runs before any holder is bound, and
     * used for image loading.
     */
    private Context context;

    /**
     * A null list is replaced by an empty one, so no rows are shown.
     */
    public MainRankAdapter(Context context, List<BannersBean> list) {
        this.list = list;
        if (list==null){
            this.list = new ArrayList<>();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // 加载布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ranking, parent, false);
        // 实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ImageLoaderUtil.LoaderImgCorn(context,list.get(position).getFile(),0,holder.iv_top);

        holder.tv_rank.setText(list.get(position).getTitle());

        // The tag is refreshed on every bind, so a recycled row reads the position of the entry it
        // currently shows when tapped.
        holder.ly_item.setTag(position);
        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that counts as a fast repeat returns before the listener runs.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                Integer position = (Integer)v.getTag();
                monItemClickListener.onItemClick(position);
            }
        });

        // Set both ways, because a recycled holder may still show the marker from a previous
        // entry.
        if (list.get(position).isUpdateRemind()){
            holder.iv_red.setVisibility(View.VISIBLE);
        }else{
            holder.iv_red.setVisibility(View.GONE);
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

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }

    /**
     * 定义一个内部类，用于每一个子项的控件缓存
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_top;
        TextView tv_rank;
        LinearLayout ly_item;
        View iv_red;

        public ViewHolder(View view) {
            super(view);
            iv_top = (ImageView) view.findViewById(R.id.iv_top);
            tv_rank = (TextView) view.findViewById(R.id.tv_rank);
            ly_item = view.findViewById(R.id.ly_item);
            iv_red = (View) view.findViewById(R.id.iv_red);
        }
    }

    /**
     * Every row reports id 0; RecyclerView consults item ids only when stable ids are enabled.
     */
    public long getItemId(int position){
        return 0;
    }


}
