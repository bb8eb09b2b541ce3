/*
 * Binds one EventBean to a card view. getView reuses convertView when its tag is a ViewHolder.
 * Otherwise it inflates item_event, styles it as a white rounded card with a thin border and
 * padding, and caches the three child views in a new ViewHolder stored as the tag. It then loads
 * the picture through ImageLoaderUtil and sets the two texts. When there is no bean, it blanks all
 * three instead.
 */
package com.cybevio.zhuandian.view.stackcard.adaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.EventBean;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

/**
 * A home event card (R.layout.item_event): the event's picture, its text and its time, on a white
 * rounded card.
 */
public class ImageCardItem extends BaseCardItem {

    private final EventBean eventBean;

    public ImageCardItem(Context context, EventBean eventBean) {
        super(context);
        this.eventBean = eventBean;
    }

    @Override
    public View getView(View convertView, int position, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // Only views this class built carry a ViewHolder tag, so a view built by another card type
        // is never reused, and a reused view already has its background and padding.
        if (view != null && view.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_event, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(DisplayUtil.dip2px(mContext, 8));
            // The max keeps the border at least 1 pixel wide, whatever dip2px returns for half a
            // dp on a low-density screen.
            background.setStroke(Math.max(1, DisplayUtil.dip2px(mContext, 0.5f)), 0xFFEEEEEE);
            view.setBackground(background);
            int padding = DisplayUtil.dip2px(mContext, 10);
            view.setPadding(padding, padding, padding, padding);
        }
        // A reused view still shows the previous card's picture and texts, so a null bean must
        // clear them rather than leave them in place.
        if (eventBean == null) {
            holder.ivEvent.setImageDrawable(null);
            holder.tvEventContent.setText("");
            holder.tvEventTime.setText("");
            return view;
        }
        ImageLoaderUtil.LoaderImg(mContext, eventBean.getImage(), holder.ivEvent);
        // Null content or time is shown as empty text, which also overwrites what a reused view
        // showed before.
        holder.tvEventContent.setText(eventBean.getContent() == null ? "" : eventBean.getContent());
        holder.tvEventTime.setText(eventBean.getTime() == null ? "" : eventBean.getTime());
        return view;
    }

    private static class ViewHolder {
        final ImageView ivEvent;
        final TextView tvEventContent;
        final TextView tvEventTime;

        ViewHolder(View view) {
            ivEvent = view.findViewById(R.id.iv_event);
            tvEventContent = view.findViewById(R.id.tv_event_content);
            tvEventTime = view.findViewById(R.id.tv_event_time);
        }
    }
}
