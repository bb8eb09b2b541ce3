/*
 * Renders one feedback conversation as a list of messages, each with sender name and avatar, text,
 * time and a row of attachment thumbnails that open a full-screen image preview at the tapped
 * index. Staff rows show a fixed service name and the app logo, and other rows show the name and
 * photo passed to setUserName. While setEnd has not marked the thread ended, the last row shows an
 * end control that opens the confirmation dialog built in the constructor. Confirming in that
 * dialog calls endFeedback on the listener.
 */
package com.cybevio.zhuandian.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.model.IFeedBackDetailBean;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    /**
     * 定义一个内部类，用于每一个子项的控件缓存
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_nickname;

        TextView tv_time;
        TextView tv_content;
        LinearLayout ly_imgs;
        ImageView iv_photo;
        TextView tv_feedback_end;

        public ViewHolder(View view) {
            super(view);
            tv_nickname=view.findViewById(R.id.tv_nickname);
            tv_time=view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            ly_imgs = view.findViewById(R.id.ly_imgs);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_feedback_end = view.findViewById(R.id.tv_feedback_end);
        }
    }

    /**
     * Used for image loading and thumbnail creation during binding, and cast to an Activity for
     * the dialog, so it must be an Activity.
     */
    private Context context;
    private List<IFeedBackDetailBean.FeedBackResponseBean> list;
    /**
     * Side of each square thumbnail, one sixth of the screen width: a 1080-pixel-wide screen gives
     * 180-pixel thumbnails.
     */
    private int width;
    /**
     * One params object shared by every thumbnail, with 10dp top and right margins and no left or
     * bottom margin.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * False until setEnd(true); while false, the last row offers the end control.
     */
    private boolean isEnd;

    private Dialog sureDialog;


    public FeedbackAdapter(Context context, List<IFeedBackDetailBean.FeedBackResponseBean> list) {
        this.context = context;
        this.list = list;
        this.width = DisplayUtil.getScreenWidth(context) / 6;
        layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(0, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10), 0);
        this.isEnd = false;

        // The click handler reads monItemClickListener when tapped, not now, so the listener may
        // be set after construction.
        sureDialog = BottomDialog.getOkandCancelDialog((Activity) context, "您确定结束反馈？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.endFeedback();
                sureDialog.dismiss();
            }
        });
    }

    /**
     * Only stores the flag; rows already on screen keep their current end control until they are
     * bound again.
     */
    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;

    }

    private String userName;
    private String userPhoto;

    /**
     * Both values are read at bind time, and only for non-staff rows, so they must be set before
     * those rows are bound.
     */
    public void setUserName(String userName, String userPhoto) {
        this.userName = userName;
        this.userPhoto = userPhoto;
    }


    public FeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback, parent, false);
        // 实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull FeedbackAdapter.ViewHolder holder, final int position) {
        //客户和用户的区别

        if (!list.get(position).isStaff()) {
            holder.tv_nickname.setText(userName);
            ImageLoaderUtil.LoaderImgCorn(context,userPhoto,10,holder.iv_photo);
        } else {
            holder.tv_nickname.setText("赚点客服");
            ImageLoaderUtil.LoaderImgCorn(context,R.mipmap.icon_logo_chanpin,10,holder.iv_photo);
        }


        holder.tv_content.setText(list.get(position).getContent());
        holder.tv_time.setText(list.get(position).getCreateTime());
        // Example: with five messages and isEnd false, only position 4 shows the end control; once
        // isEnd is true, no row does.
        if (!isEnd && position == list.size() - 1) {
            holder.tv_feedback_end.setVisibility(View.VISIBLE);

        } else {
            holder.tv_feedback_end.setVisibility(View.GONE);
        }
        // A recycled holder still carries the previous row's thumbnails, so they are cleared
        // before this row's are added.
        holder.ly_imgs.removeAllViews();
        // Full-size URLs in attachment order, captured by every thumbnail's click handler so the
        // preview can page through all of them.
        final List<String> imgList = new ArrayList<>();

        int i = 0;

        for (IFeedBackDetailBean.ImageBean bean : list.get(position).getAttachmentList()) {
            imgList.add(bean.getImageBig());
        }


        // Thumbnails load the smaller getImage URL while the preview uses getImageBig; both loops
        // walk the same list, so thumbnail i matches imgList index i.
        for (IFeedBackDetailBean.ImageBean bean : list.get(position).getAttachmentList()) {
            ImageView aImageView = new ImageView(context);
            ImageLoaderUtil.LoaderImgCorn(context,bean.getImage(),4,aImageView);
            aImageView.setLayoutParams(layoutParams);
            holder.ly_imgs.addView(aImageView);
            // The tag holds the attachment index: the third thumbnail carries 2 and opens the
            // preview at imgList.get(2).
            aImageView.setTag(i);
            aImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer position = (Integer) v.getTag();
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(position)
                            .setImageList(imgList)
                            .start();
                }
            });
            i++;
        }


        holder.tv_feedback_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog.show();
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

        void endFeedback();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

}
