/*
 * Supplies MessageBean rows to a list view, each showing a title, time and content, plus an arrow
 * when the message has a URL. getView reuses a recycled convertView when one is passed and keeps
 * the looked-up views in a ViewHolder stored as the row's tag.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.MessageBean;

import java.util.List;

/**
 * 消息中心分类 中消息列表
 */
public class MessageDetailAdapter extends BaseAdapter {

    private List<MessageBean> list;
    private Context context;
    /**
     * The context is used to inflate rows; the list is stored as given and must be non-null for
     * getCount.
     */
    public MessageDetailAdapter(Context context,List<MessageBean> list){
        this.list = list;
        this.context = context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0 for all rows, so the position
        // is the only handle to an entry.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder vh;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // looked up once; otherwise the ViewHolder is read back from the tag set here.
        if(convertView == null){
            vh = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the layout's root are not
            // applied from the list.
            view = View.inflate(context, R.layout.item_message_detail, null);

            vh.tv_message_title = view.findViewById(R.id.tv_message_title);
            vh.tv_message_time = view.findViewById(R.id.tv_message_time);
            vh.tv_message_content = view.findViewById(R.id.tv_message_content);
            vh.iv_toright = view.findViewById(R.id.iv_toright);
            view.setTag(vh);
        }else{
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        vh.tv_message_content.setText(list.get(position).getContent());
        vh.tv_message_title.setText(list.get(position).getTitle());
        vh.tv_message_time.setText(list.get(position).getCreateTime());

        // Both branches set visibility because recycled rows keep their earlier state; the arrow
        // shows only when the URL is non-empty.
        if(TextUtils.isEmpty(list.get(position).getUrl())){
            vh.iv_toright.setVisibility(View.GONE);
        }else{
            vh.iv_toright.setVisibility(View.VISIBLE);
        }
        return view;
    }
    /**
     * Stored in the row's tag; all four views come from item_message_detail.
     */
    static class ViewHolder{
        private TextView tv_message_title;
        private TextView tv_message_time;
        private TextView tv_message_content;
        private ImageView iv_toright;
    }
}
