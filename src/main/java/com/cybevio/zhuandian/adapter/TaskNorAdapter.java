/*
 * Lists notification options as rows of item_task_nor, with a check mark on each row whose code
 * matches the selected value. The selection is a single code, set by setSel and read back by
 * getSel. Rows pick up a new selection only on their next bind.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.ITaskNotificationBean;

import java.util.List;

public class TaskNorAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read the caller's list directly.
     */
    private List<ITaskNotificationBean.OptionsBean> list;
    private Context context;

    /**
     * sel is null until setSel is called, and getSel then returns -1.
     */
    private Integer sel;

    public TaskNorAdapter(Context context, List<ITaskNotificationBean.OptionsBean> list) {
        this.list = list;
        this.context = context;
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
        GrayViewHolder holder;
        if (null == convertView) {
            holder = new GrayViewHolder();

            convertView = View.inflate(context, R.layout.item_task_nor, null);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (GrayViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(list.get(position).getTitle());
        // Rows whose code does not match have their check hidden, so a reused row drops the check
        // it showed before.
        if (sel == list.get(position).getCode()) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class GrayViewHolder {

        private ImageView iv_check;
        private TextView tv_title;

        GrayViewHolder() {
        }
    }

    /**
     * Stores an option code, not a row position; rows already drawn change only after
     * notifyDataSetChanged.
     */
    public void setSel(int sel) {
        this.sel = sel;
    }

    public int getSel() {
        return sel == null ? -1 : sel;
    }
}
