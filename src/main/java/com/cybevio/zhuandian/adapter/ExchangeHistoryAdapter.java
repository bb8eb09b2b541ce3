/*
 * Feeds a list view with a user's prize exchange records, one row per ExchangeHistoryBean, showing
 * the prize picture, name, formatted points and creation time. getView picks the status label,
 * colours and visible buttons from the record's state code, then lets server-sent status text and
 * colours override them. Tapping the detail button calls searchDetail, and addDetail stores the
 * response in the bean with an open flag before redrawing. Open rows then show the detail text
 * and, for issued prizes, card codes from cardView or a shipping timeline from addMailProgress.
 * Cancel and claim taps go to the listener set through setRecyclerItemClickListener.
 */
package com.cybevio.zhuandian.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IExchangeHistoryDetailBean;
import com.cybevio.zhuandian.model.IShareBean;
import com.cybevio.zhuandian.model.bean.ExchangeHistoryBean;
import com.cybevio.zhuandian.model.bean.ExchangeHistoryDetailBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.my.feedback.FeedbackCreateActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.FormatNumUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.util.List;

/**
 * The list is held by reference, not copied, and its beans are changed in place (open flag,
 * detail), so the caller's list sees those changes too.
 */
public class ExchangeHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<ExchangeHistoryBean> list;
    /**
     * Clipboard service looked up once in the constructor and shared by both copy icons that
     * cardView builds.
     */
    private ClipboardManager cm;

    private ISubjectService subjectService;
    private RxPermissions rxPermissions;
    /**
     * Share callback handed to UmengUtil.share; only a successful result gives feedback, a short
     * toast, while start, error and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast("分享成功！");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };



    /**
     * The context must be a FragmentActivity, or the cast for RxPermissions throws
     * ClassCastException; share casts it the same way.
     */
    public ExchangeHistoryAdapter(List<ExchangeHistoryBean> list, Context context) {
        this.list = list;
        this.context = context;
        subjectService = SubjectServiceImpl.getInstance();
        rxPermissions = new RxPermissions((FragmentActivity) context);
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Builds the share for the record at position: the H5 base URL saved in SPUtils is put in
     * front of the SHARE_PRIZE_EXCHANGE template, whose placeholders are filled in order with the
     * prize id and the logged-in member code. Title and image come from the record. Reached only
     * from the share icon, which getView makes visible in its state 1 branch.
     */
    private void share(int position) {
        IShareBean iShareBean = new IShareBean();
        iShareBean.setType(2);
        iShareBean.setTitle(list.get(position).getName());
        iShareBean.setShareImage(list.get(position).getPicture());
        String targetUrl = String.format(SPUtils.getInstance().getString("H5_URL") + HttpInterface.SHARE_PRIZE_EXCHANGE
                , list.get(position).getPrizeId(), MyApplication.getInstance().getmAccountBean().getMemberCode());
        iShareBean.setTargetUrl(targetUrl);
        UmengUtil.share((FragmentActivity) context, iShareBean, umShareListener);

    }

    /**
     * Requests the detail of the record at position, sending its id as a string with this class's
     * simple name as the request tag. On success Gson parses the JSON into
     * IExchangeHistoryDetailBean and its data goes to addDetail; on failure ToastUtil.showMsg
     * reports the status and message. The position is captured when the request starts, so the
     * result lands on whatever bean holds that index when the response arrives.
     */
    private void searchDetail(final int position) {
        subjectService.exchangesDetail(this.getClass().getSimpleName(), list.get(position).getId() + "", new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                IExchangeHistoryDetailBean iExchangeHistoryDetailBean = new Gson().fromJson(result, IExchangeHistoryDetailBean.class);
                addDetail(position, iExchangeHistoryDetailBean.getData());
            }

            @Override
            public void fail(String code, int status, String msg) {
                ToastUtil.showMsg(context, status, msg, true);
            }
        });
    }


    /**
     * Flags the row open and stores its detail, then notifyDataSetChanged makes getView redraw it
     * expanded. The size check skips the update when the index is no longer in the list, for
     * example if the list shrank before the response came back.
     */
    private void addDetail(int position, ExchangeHistoryDetailBean extend) {
        if (list.size() > position) {
            list.get(position).setOPen(true);
            list.get(position).setDetail(extend);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the shipping timeline inside ly_content. It returns early, with ly_content left
     * empty, when there is no detail or result.
     */
    private void addMailProgress(int position, LinearLayout ly_content) {
        ly_content.removeAllViews();
        if (list.get(position).getDetail() == null || list.get(position).getDetail().getResult() == null) {
            return;
        }

        List<ExchangeHistoryDetailBean.OrderTrackBean> orderTrack = list.get(position).getDetail().getResult().getOrderTrack();
        // A null track list leaves ly_content empty, like a missing result; an empty list adds
        // nothing.
        if (orderTrack != null) {
            int i = 0;
            for (ExchangeHistoryDetailBean.OrderTrackBean orderTrackBean : orderTrack) {
                View view2 = View.inflate(context, R.layout.item_exchange_mail_progress, null);
                View view_line = view2.findViewById(R.id.view_line);
                ImageView iv_icon = view2.findViewById(R.id.iv_icon);
                TextView tv_title = view2.findViewById(R.id.tv_title);
                TextView tv_time = view2.findViewById(R.id.tv_time);
                RelativeLayout relative = view2.findViewById(R.id.relative);

                // The last entry hides its connector line and gets no bottom padding, every other
                // entry keeps 15dp below it. With three entries, indexes 0 and 1 get 15dp and
                // index 2 gets 0dp and no line.
                if (i == orderTrack.size() - 1) {
                    view_line.setVisibility(View.INVISIBLE);
                    relative.setPadding(0,0,0, DisplayUtil.dip2px(context, 0));
                }else{
                    relative.setPadding(0,0,0, DisplayUtil.dip2px(context, 15));
                }
                // Only the first entry in orderTrack's order shows its icon in the selected state.
                if (i == 0) {
                    iv_icon.setSelected(true);
                } else {
                    iv_icon.setSelected(false);
                }
                tv_title.setText(orderTrackBean.getContent());
                tv_time.setText(orderTrackBean.getMsgTime());
                ly_content.addView(view2);
                i++;
            }
        }

    }

    /**
     * Builds the card block for an opened row: the card number and key rows are hidden when their
     * text is empty, the expiry time is shown as given, and each copy icon puts the displayed text
     * on the clipboard as plain text. It expects getDetail() to be non-null; getView only calls it
     * for open rows, and addDetail sets the open flag at the same time as it stores the detail.
     */
    private View cardView(final int position) {
        View view = View.inflate(context, R.layout.item_exchange_history_card, null);

        final TextView tv_cardId = view.findViewById(R.id.tv_cardId);
        final LinearLayout ly_cardId = view.findViewById(R.id.ly_cardId);
        final TextView tv_cardKey = view.findViewById(R.id.tv_cardKey);
        final LinearLayout ly_cardKey = view.findViewById(R.id.ly_cardKey);
        final ImageView iv_cardId = view.findViewById(R.id.iv_cardId);
        final ImageView iv_cardKey = view.findViewById(R.id.iv_cardKey);
        final TextView tv_expiredTime = view.findViewById(R.id.tv_expiredTime);

        if (TextUtils.isEmpty(list.get(position).getDetail().getCardId())) {
            ly_cardId.setVisibility(View.GONE);
        } else {
            ly_cardId.setVisibility(View.VISIBLE);
            tv_cardId.setText(list.get(position).getDetail().getCardId());
        }
        if (TextUtils.isEmpty(list.get(position).getDetail().getCardKey())) {
            ly_cardKey.setVisibility(View.GONE);
        } else {
            ly_cardKey.setVisibility(View.VISIBLE);
            tv_cardKey.setText(list.get(position).getDetail().getCardKey());
        }

        tv_expiredTime.setText(list.get(position).getDetail().getExpiredTime());

        iv_cardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData mClipData = ClipData.newPlainText("Label", tv_cardId.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功！");
            }
        });
        iv_cardKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData mClipData = ClipData.newPlainText("Label", tv_cardKey.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功！");
            }
        });
        return view;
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

    /**
     * Binds one row, reusing convertView and its ViewHolder tag when the list recycles a row.
     * Because a recycled row keeps the previous record's visibility and listeners, the method
     * hides the detail button, detail text and content area and reassigns every listener before
     * applying this record's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // First use of this row view: inflate it and look up each child once, then keep them in
        // the tag for later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_exchange_history, null);
            holder.iv_prize = convertView.findViewById(R.id.iv_prize);
            holder.tv_prize_name = convertView.findViewById(R.id.tv_prize_name);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_prize_gold = convertView.findViewById(R.id.tv_prize_gold);
            holder.tv_exchage_time = convertView.findViewById(R.id.tv_exchage_time);
            holder.iv_share = convertView.findViewById(R.id.iv_share);
            holder.icon_admin = convertView.findViewById(R.id.icon_admin);
            holder.tv_exchage_cancel = convertView.findViewById(R.id.tv_exchage_cancel);
            holder.tv_exchange_detail = convertView.findViewById(R.id.tv_exchange_detail);
            holder.ly_detail = convertView.findViewById(R.id.ly_detail);
            holder.ly_content = convertView.findViewById(R.id.ly_content);
            holder.tv_detail = convertView.findViewById(R.id.tv_detail);
            holder.tv_review = convertView.findViewById(R.id.tv_review);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoaderUtil.LoaderImg(context, list.get(position).getPicture(), holder.iv_prize);
        holder.tv_prize_name.setText(list.get(position).getName());
        holder.tv_prize_gold.setText(FormatNumUtil.formatString(list.get(position).getPoint() + ""));
        holder.tv_exchage_time.setText(list.get(position).getGmtCreate());

        // Each clickable view carries the position as its tag, and its listener reads it back at
        // click time.
        holder.tv_exchage_cancel.setTag(position);
        holder.tv_exchage_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer integer = (Integer) v.getTag();
                // setRecyclerItemClickListener must have been called before a cancel button can be
                // tapped, since the listener is used directly.
                monItemClickListener.cancel(integer);
            }
        });
        holder.icon_admin.setTag(position);
        // Opens FeedbackCreateActivity in create mode for this record, passing its id as the event
        // id, its name as extra data and PARAM_TYPE 4.
        holder.icon_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer integer = (Integer) v.getTag();
                Bundle params = new Bundle();
                params.putInt(ConstantUtil.PARAM_FEEDBACK_EVENT_ID, list.get(integer).getId());
                params.putString(ConstantUtil.PARAM_FEEDBACK_TYPE, ConstantUtil.PARAM_FEEDBACK_TYPE_CREATE);
                params.putInt("PARAM_TYPE", 4);
                params.putString(ConstantUtil.PARAM_DATA2, list.get(integer).getName());
                Intent createIntent = new Intent(context, FeedbackCreateActivity.class);
                createIntent.putExtras(params);
                context.startActivity(createIntent);
            }
        });
        holder.iv_share.setTag(position);
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer integer = (Integer) v.getTag();
                share(integer);
            }
        });

        // Defaults for a recycled row; the state branches below switch on only what applies to
        // this record.
        holder.tv_exchange_detail.setVisibility(View.GONE);
        holder.tv_detail.setVisibility(View.GONE);
        holder.ly_content.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getTip())) {
            holder.tv_review.setVisibility(View.VISIBLE);
            holder.tv_review.setText(list.get(position).getTip());
        } else {
            holder.tv_review.setVisibility(View.GONE);
        }
        // The state code picks label, badge colours and buttons: 0 pending review with cancel
        // shown; 2 awaiting issue, or a red claim badge when type is 21; 3 revoked; 4 rejected and
        // 5 issue failed, both with the detail button; 1 issued, with share and detail buttons.
        // Any other state leaves these views as the recycled row had them.
        if (list.get(position).getState() == 0) {
            holder.tv_status.setText("待审核");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_corn13_bg));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue4));
            holder.iv_share.setVisibility(View.GONE);
            holder.tv_exchage_cancel.setVisibility(View.VISIBLE);
        } else if (list.get(position).getState() == 2) {
            if (list.get(position).getType() == 21) {
                holder.tv_status.setText("领取");
                holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red_corn13_bg));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_status.setText("待 发");
                holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_corn13_bg));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue4));
            }

            holder.iv_share.setVisibility(View.GONE);
            holder.tv_exchage_cancel.setVisibility(View.GONE);
        } else if (list.get(position).getState() == 3) {
            holder.tv_status.setText("已撤销");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_black_corn13_bg));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.iv_share.setVisibility(View.GONE);
            holder.tv_exchage_cancel.setVisibility(View.GONE);
        } else if (list.get(position).getState() == 4) {
            holder.tv_status.setText("未通过");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red2_corn13_bg));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.iv_share.setVisibility(View.GONE);
            holder.tv_exchange_detail.setVisibility(View.VISIBLE);
            holder.tv_exchage_cancel.setVisibility(View.GONE);
        } else if (list.get(position).getState() == 5) {
            holder.tv_status.setText("发放失败");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red2_corn13_bg));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.iv_share.setVisibility(View.GONE);
            holder.tv_exchange_detail.setVisibility(View.VISIBLE);
            holder.tv_exchage_cancel.setVisibility(View.GONE);
        } else if (list.get(position).getState() == 1) {
            holder.tv_status.setText("已 发");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green_corn13_bg));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
            holder.iv_share.setVisibility(View.VISIBLE);
            holder.tv_exchange_detail.setVisibility(View.VISIBLE);
            holder.tv_exchage_cancel.setVisibility(View.GONE);
            // Only open issued rows expand ly_content: types 1 to 6 add nothing, 7 to 12 add the
            // card block, 13 to 15 the shipping timeline.
            if (list.get(position).isOPen()) {
                if (list.get(position).getType() >= 1 && list.get(position).getType() <= 6) {   //无需展开内容
                } else if (list.get(position).getType() >= 7 && list.get(position).getType() <= 12) {   //卡券
                    holder.ly_content.setVisibility(View.VISIBLE);
                    // Cleared first because a recycled ly_content may still hold the previous
                    // row's card or timeline.
                    holder.ly_content.removeAllViews();
                    holder.ly_content.addView(cardView(position));
                } else if (list.get(position).getType() >= 12 && list.get(position).getType() <= 15) {   //实物
                    holder.ly_content.setVisibility(View.VISIBLE);
                    addMailProgress(position, holder.ly_content);
                }
            }
        }

        // Server-supplied status text replaces the label chosen above, whatever the state.
        if(!TextUtils.isEmpty(list.get(position).getStatusText())){
            holder.tv_status.setText(list.get(position).getStatusText());
        }

        // Server style colours override the state colours; a background colour builds a fresh
        // drawable with a 13dp corner radius. convertColor reorders the value first, and a string
        // Color.parseColor cannot read makes it throw IllegalArgumentException.
        ExchangeHistoryBean.StateStyleBean stateStyle = list.get(position).getStateStyle();
        if(stateStyle != null){
            if(!TextUtils.isEmpty(stateStyle.getColor())){
                holder.tv_status.setTextColor(Color.parseColor(convertColor(stateStyle.getColor())));
            }
            if(!TextUtils.isEmpty(stateStyle.getBgColor())){
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setCornerRadius(DisplayUtil.dip2px(context,13));
                myGrad.setColor(Color.parseColor(convertColor(stateStyle.getBgColor())));
                holder.tv_status.setBackground(myGrad);
            }
        }

        holder.ly_detail.setVisibility(View.GONE);
        holder.tv_exchange_detail.setTag(position);
        // An open row shows ly_detail, and the detail text only when the stored detail has info;
        // tv_detail was hidden above, so null info keeps it hidden.
        if (list.get(position).isOPen()) {
            holder.ly_detail.setVisibility(View.VISIBLE);
            //详情信息
            if(list.get(position).getDetail()!= null &&list.get(position).getDetail().getInfo()!= null){
                holder.tv_detail.setText(list.get(position).getDetail().getInfo());
                holder.tv_detail.setVisibility(View.VISIBLE);
            }
        } else{
            holder.ly_detail.setVisibility(View.GONE);
        }

        //详情按钮
        final ViewHolder finalHolder = holder;
        // Toggles on the row's current visibility: hidden means fetch the detail and expand when
        // the response arrives; shown means collapse at once by clearing the open flag and hiding
        // ly_detail, with no request and no full redraw. finalHolder exists because holder is
        // reassigned, so the anonymous listener cannot capture it.
        holder.tv_exchange_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer integer = (Integer) v.getTag();
                if (finalHolder.ly_detail.getVisibility() == View.GONE) {
                    searchDetail(integer);
                } else {
                    list.get(integer).setOPen(false);
                    finalHolder.ly_detail.setVisibility(View.GONE);
                }
            }
        });


        // The claim click is wired by comparing the displayed text with the claim label, set for
        // state 2 with type 21 or sent as statusText. Every other row gets a null listener, so a
        // recycled claim listener cannot fire.
        if ("领取".equals(holder.tv_status.getText().toString())) {
            holder.tv_status.setTag(position);
            holder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer integer = (Integer) v.getTag();
                    monItemClickListener.exchangesTransfer(list.get(integer).getId() + "");
                }
            });
        } else {
            holder.tv_status.setOnClickListener(null);
        }

        return convertView;
    }



    /**
     * Callbacks the host implements: cancel receives the row position, exchangesTransfer the
     * record id as a string.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
        void cancel(int position);
        void exchangesTransfer(String id);
    }

    private ExchangeHistoryAdapter.OnRecyclerItemClickListener monItemClickListener;

    /**
     * Must be called before any cancel or claim tap, since those listeners call the stored
     * listener directly.
     */
    public void setRecyclerItemClickListener(ExchangeHistoryAdapter.OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }


    /**
     * Turns a server colour into a form Color.parseColor accepts. A leading # is dropped; an
     * 8-character value is read as RRGGBBAA and rotated to #AARRGGBB, so "FF000080" becomes
     * "#80FF0000"; any other length just gets # in front, so "FF0000" becomes "#FF0000". Empty or
     * null input returns null, though getView only passes non-empty strings.
     */
    private String convertColor(String color){
        if(TextUtils.isEmpty(color)){
            return null;
        }
        if(color.startsWith("#")){
            color = color.substring(1);
        }
        if(color.length() == 8){
            color = "#" + color.substring(6) + color.substring(0,6);
        }else{
            color = "#" + color;
        }
        return color;
    }

    /**
     * Child views of one row, found once when the row is inflated and kept as its tag.
     */
    static class ViewHolder {
        private ImageView iv_prize;
        private TextView tv_prize_name;
        private TextView tv_status;
        private TextView tv_prize_gold;
        private TextView tv_exchage_time;
        private ImageView iv_share;
        private ImageView icon_admin;
        private TextView tv_exchage_cancel;
        private TextView tv_exchange_detail;
        private LinearLayout ly_detail;
        private LinearLayout ly_content;
        private TextView tv_detail;
        private TextView tv_review;
    }
}
