/*
 * Lists profile entries in a RecyclerView, with an optional header view in front of the MyInfoBean
 * rows. getItemCount and onBindViewHolder both account for the header: the count adds one row, and
 * binding subtracts one from the adapter position to reach the list index. setHeaderView stores
 * the header and notifies an insertion at 0; after that, getItemViewType reports position 0 as the
 * header and onCreateViewHolder returns the header view for it. Taps on a row's clickable area
 * report the list index to the listener.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.MyInfoBean;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

import java.util.List;

/**
 * 我的主页面  适配器
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    /**
     * View-type codes; TYPE_HEADER is produced only when a header view is set.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;  //普通item

    /**
     * Null until setHeaderView is called; once set, it shifts every data row down by one.
     */
    private View mHeaderView;        //头布局
    private List<MyInfoBean> list;
    private OnRecyclerItemClickListener monItemClickListener;
    private Context context;

    /**
     * The list is stored as given and must be non-null because getItemCount reads its size; the
     * context is used for image loading.
     */
    public MyAdapter(Context context,List<MyInfoBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if(mHeaderView != null && viewType == TYPE_HEADER ){
            return new ViewHolder(mHeaderView);
        }
        // Inflated against the parent with attachToRoot false; the RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's current absolute position rather than the bind argument, so the header
        // check and the index come from the same value.
        int viewType = getItemViewType(holder.getAbsoluteAdapterPosition());
        if (viewType == TYPE_HEADER) {
            return;
        } else{
            // Data rows are offset by one when a header row is set. Example: with a header,
            // adapter position 1 reads list index 0.
            final int index = holder.getAbsoluteAdapterPosition() - (mHeaderView == null ? 0 : 1);
            holder.tv_my_name.setText(list.get(index).getName());

            ImageLoaderUtil.LoaderImg(context,list.get(index).getIcon(),holder.iv_my_icon);

            // The listener gets the list index captured in the final local, not the adapter
            // position, so with a header the first data row reports 0.
            holder.ly_my_account_safe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No null check; setRecyclerItemClickListener must be called before rows are
                    // tapped.
                    monItemClickListener.onItemClick(index);
                }
            });

            // List index list.size()-1 is the last data row,
            // which shows the bottom view.
            if(index==list.size()-1){
                holder.view_bottom.setVisibility(View.VISIBLE);
            }else{
                holder.view_bottom.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header when it is set.
        return mHeaderView == null ? list.size() : list.size()+1;
    }

    //判断是哪个类型的item
    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header; every other position, and position 0 without a
        // header, is a normal row.
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    //获取HeaderView 可能为空
    public View getHeaderView() {
        // Null until setHeaderView has been called.
        return mHeaderView;
    }

    /**
     * 自定义添加HeaderView的方法
     */
    public void setHeaderView(View headerView) {
        //设置后刷新界面
        mHeaderView = headerView;
        // mHeaderView is assigned before the notification, so getItemCount already includes the
        // header row when the RecyclerView reacts to the insertion at 0.
        notifyItemInserted(0);
    }

    /**
     * Header与普通item共用此ViewHolder，
     * 头布局中找不到的控件为null
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_my_icon;
        TextView tv_my_name;
        LinearLayout ly_my_account_safe;
        View view_bottom;

        /**
         * Runs findViewById once per holder; binding returns early for header holders, so their
         * null fields are never touched.
         */
        public ViewHolder(View view){
            super(view);
            iv_my_icon = view.findViewById(R.id.iv_my_icon);
            tv_my_name = view.findViewById(R.id.tv_my_name);
            ly_my_account_safe = view.findViewById(R.id.ly_my_account_safe);
            view_bottom = view.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Receives the list index of the tapped row, already adjusted for the header.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any previous listener.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }


}
