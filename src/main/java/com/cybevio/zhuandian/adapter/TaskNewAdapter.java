/*
 * Binds TaskBean entries to item_task_new rows for a list where the user can join tasks. Each bind
 * rewrites the row from its entry: title, reward or reward range, dates, remaining count, deposit
 * marker, and which action area shows, chosen from the booked and picked flags. Every tap goes to
 * the AddClickListener set by setListener: row taps and the go button call onItemClick, and the
 * join button calls add or onItemClick depending on its label. setNoticeShow affects only whether
 * the first row shows view_top, and it is read on the next bind.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.List;

public class TaskNewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and every bind read the caller's list directly.
     */
    private List<TaskBean> list;
    private String[] typeArr;
    private String[] platformArr;
    /**
     * Must be set through setListener before any tap, since all three click handlers call it
     * directly.
     */
    private AddClickListener mAddClickListener;
    /**
     * False until setNoticeShow(true); when true, the first row also hides view_top.
     */
    private boolean isNoticeShow = false;

    public TaskNewAdapter(Context context, List<TaskBean> list) {
        this.context = context;
        this.list = list;
        typeArr = context.getResources().getStringArray(R.array.paipai_type);
        platformArr = context.getResources().getStringArray(R.array.paipai_platform);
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
     * Takes effect only on the next getView, so rows already drawn change after
     * notifyDataSetChanged.
     */
    public void setNoticeShow(boolean isNoticeShow) {
        this.isNoticeShow = isNoticeShow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveViewHolder mHolder;
        // With no row to reuse the layout is inflated and all child views are found once; a reused
        // row reads the cached holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.item_task_new, null);
            mHolder = new LiveViewHolder();
            mHolder.view_top = (View) convertView.findViewById(R.id.view_top);
            mHolder.cardview_item = (FrameLayout) convertView.findViewById(R.id.cardview_item);
            mHolder.ly_task_getted = (LinearLayout) convertView
                    .findViewById(R.id.ly_task_getted);
            mHolder.ly_task_get = (LinearLayout) convertView
                    .findViewById(R.id.ly_task_get);
            mHolder.btn_paipai_go = (Button) convertView.findViewById(R.id.btn_paipai_go);
            mHolder.btn_paipai_get = (Button) convertView.findViewById(R.id.btn_paipai_get);
            mHolder.tv_taskNo = (TextView) convertView.findViewById(R.id.tv_taskNo);
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.tv_gold = (TextView) convertView.findViewById(R.id.tv_gold);
            mHolder.tv_endTime = (TextView) convertView.findViewById(R.id.tv_endTime);
            mHolder.tv_startTime = (TextView) convertView.findViewById(R.id.tv_startTime);
            mHolder.tv_leftNum = (TextView) convertView.findViewById(R.id.tv_leftNum);
            mHolder.tv_reward = (TextView) convertView.findViewById(R.id.tv_reward);
            mHolder.fl_deposit = (FrameLayout) convertView.findViewById(R.id.fl_deposit);
            mHolder.tv_reward_name = (TextView) convertView.findViewById(R.id.tv_reward_name);
            mHolder.iv_go = (ImageView) convertView.findViewById(R.id.iv_go);
            mHolder.tv_go = (TextView) convertView.findViewById(R.id.tv_go);
            mHolder.ly_task_type = (LinearLayout) convertView.findViewById(R.id.ly_task_type);

            convertView.setTag(mHolder);
        } else {
            mHolder = (LiveViewHolder) convertView.getTag();
        }

        // view_top shows only on row 0 and only while no notice is showing; all other rows hide
        // it, which also resets reused rows.
        if (position == 0) {
            if(isNoticeShow){
                mHolder.view_top.setVisibility(View.GONE);
            }else{
                mHolder.view_top.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.view_top.setVisibility(View.GONE);
        }

        mHolder.tv_title.setText(list.get(position).getTitle());
        //单赏 至少奖励 和奖励最高奖励
        if (list.get(position).getMaxReward() > list.get(position).getMinReward() && list.get(position).getMinReward() > 0) {
            // Range only when the maximum exceeds a positive minimum. E.g. min 10, max 100 gives
            // "10/100": length1 2, length2 3, so "10/" (0 to 3) is drawn at 16dp and "100" (3 to
            // 6) at 24dp.
            int length1 = String.valueOf(list.get(position).getMinReward()).length();
            int length2 = String.valueOf(list.get(position).getMaxReward()).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(list.get(position).getMinReward() + "/" + list.get(position).getMaxReward());
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(), 16));    //设置文字大小
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(), 24));    //设置文字大小
            builder.setSpan(span1, 0, length1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, length1 + 1, length1 + 1 + length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.tv_gold.setText(builder);

        } else {
            // Used when the maximum is not above the minimum or the minimum is zero or below; the
            // string prefix keeps setText from reading the number as a resource id.
            mHolder.tv_gold.setText("" + list.get(position).getReward());
        }
        //  金额字体样式
        ViewUtil.setTextStyle(mHolder.tv_gold);
        mHolder.tv_endTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getEndTime()));
        mHolder.tv_startTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getStartTime()));
        // The empty-string prefix turns the count into a String, so setText shows the number
        // instead of looking it up as a resource id.
        mHolder.tv_leftNum.setText("" + list.get(position).getLeftNum());
        mHolder.tv_taskNo.setText(list.get(position).getTaskNo());

        // The deposit marker shows only for a non-null deposit above zero; a null, zero or
        // negative deposit hides it.
        if (list.get(position).getDeposit() != null
                && list.get(position).getDeposit() > 0) {
            mHolder.fl_deposit.setVisibility(View.VISIBLE);
        } else {
            mHolder.fl_deposit.setVisibility(View.GONE);
        }

        // Three cases: booked and picked shows the taken area with the go hint; booked but not
        // picked shows the join area; not booked shows the taken area with the go hint hidden.
        if (list.get(position).isBook()) {
            //已领取
            if (list.get(position).isPick()) {
                mHolder.ly_task_getted.setVisibility(View.VISIBLE);
                mHolder.ly_task_get.setVisibility(View.GONE);

                mHolder.tv_go.setVisibility(View.VISIBLE);
                mHolder.iv_go.setVisibility(View.VISIBLE);
            } else {
                mHolder.ly_task_getted.setVisibility(View.GONE);
                mHolder.ly_task_get.setVisibility(View.VISIBLE);

            }
        } else { //未领取就是抢单
            mHolder.ly_task_getted.setVisibility(View.VISIBLE);
            mHolder.ly_task_get.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the hint's space, so the row's layout does not
            // shift between cases.
            mHolder.tv_go.setVisibility(View.INVISIBLE);
            mHolder.iv_go.setVisibility(View.INVISIBLE);
        }
        //点击单条
        mHolder.cardview_item.setTag(position);
        // After the double-tap guard, a row tap goes to onItemClick with the position from the
        // tag, which every bind rewrites.
        mHolder.cardview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                Integer pos = (Integer) v.getTag();
                mAddClickListener.onItemClick(pos);

            }
        });
        //点击立即前往
        mHolder.btn_paipai_go.setTag(position);
        // The go button does the same as a row tap.
        mHolder.btn_paipai_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                Integer pos = (Integer) v.getTag();
                mAddClickListener.onItemClick(pos);

            }
        });
        //点击加入任务
        mHolder.btn_paipai_get.setTag(position);
        mHolder.btn_paipai_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                Integer pos = (Integer) v.getTag();
                // Routing depends on the label shown at tap time: the exact text 立即前往 calls
                // onItemClick, and any other label calls add.
                String str = ((Button) v).getText().toString();
                if (str.equals("立即前往")) {
                    mAddClickListener.onItemClick(pos);
                } else {
                    mAddClickListener.add(pos);
                }

            }
        });
        // ViewUtil.addTaskType fills ly_task_type from this entry on each bind.
        ViewUtil.addTaskType(context,list.get(position), mHolder.ly_task_type);
        return convertView;
    }

    private static class LiveViewHolder {
        View view_top;
        Button btn_paipai_go;
        Button btn_paipai_get;
        FrameLayout cardview_item;
        LinearLayout ly_task_getted;
        LinearLayout ly_task_get;
        FrameLayout fl_deposit;
        TextView tv_taskNo;
        TextView tv_title;
        TextView tv_gold;
        TextView tv_endTime;
        TextView tv_startTime;
        TextView tv_leftNum;
        TextView tv_reward_name;
        TextView tv_go;
        TextView tv_reward;
        ImageView iv_go;
        LinearLayout ly_task_type;
    }

    /**
     * pos in both callbacks is the tapped row's index in the adapter's list.
     */
    public interface AddClickListener {
        //加入任务 回调
        void add(int pos);

        //点击条目 回调
        void onItemClick(int pos);
    }

    /**
     * Replaces any earlier listener; every click handler reads this field when tapped.
     */
    public void setListener(AddClickListener listener) {
        mAddClickListener = listener;
    }
}
