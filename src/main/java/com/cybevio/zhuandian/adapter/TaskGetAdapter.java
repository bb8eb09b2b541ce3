/*
 * Binds a list of TaskBean entries to rows of item_task_get and routes taps on those rows. getView
 * inflates a row only when none is offered for reuse, caches its child views in a LiveViewHolder
 * stored as the row's tag, and on every call rewrites each field from the entry at that position.
 * Because of that rewrite, recycled rows do not keep an earlier entry's state. A tap on a row or
 * its go button opens TaskDetailActivity with the entry, except that a row tap on a locked entry
 * with a tip shows the tip in an OkDialog. Taps on the address area go to the ItemClickListener
 * set through setListener.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.List;

public class TaskGetAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list by reference, so changes the caller makes show up once the view
     * redraws after notifyDataSetChanged; getCount and every bind read it directly.
     */
    private List<TaskBean> list;
    private String[] typeArr;
    /**
     * Null until setListener is called; the address click handler calls it directly, so it must be
     * set before any row's address area can be tapped.
     */
    private ItemClickListener mItemClickListener;

    public TaskGetAdapter(Context context, List<TaskBean> list) {
        this.context = context;
        this.list = list;
        typeArr = context.getResources().getStringArray(R.array.paipai_type);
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
        LiveViewHolder mHolder;
        // A null convertView means there is no row to reuse, so the layout is inflated, its child
        // views are found once and cached in a holder kept as the tag; a reused row just reads
        // that holder back.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.item_task_get, null);
            mHolder = new LiveViewHolder();
            mHolder.view_top = (View) convertView.findViewById(R.id.view_top);
            mHolder.ly_task_getted = (LinearLayout) convertView
                    .findViewById(R.id.ly_task_getted);
            mHolder.btn_paipai_go = (Button) convertView.findViewById(R.id.btn_paipai_go);
            mHolder.tv_taskNo = (TextView) convertView.findViewById(R.id.tv_taskNo);
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.tv_gold = (TextView) convertView.findViewById(R.id.tv_gold);
            mHolder.tv_endTime = (TextView) convertView.findViewById(R.id.tv_endTime);
            mHolder.tv_startTime = (TextView) convertView.findViewById(R.id.tv_startTime);
            mHolder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            mHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            mHolder.ly_address = (LinearLayout) convertView.findViewById(R.id.ly_address);
            mHolder.tv_reward_name = (TextView) convertView.findViewById(R.id.tv_reward_name);
            mHolder.cardview_item = (FrameLayout) convertView.findViewById(R.id.cardview_item);
            mHolder.ly_address_map = (LinearLayout) convertView.findViewById(R.id.ly_address_map);
            mHolder.fl_deposit = (FrameLayout) convertView.findViewById(R.id.fl_deposit);
            mHolder.ly_task_type = (LinearLayout) convertView.findViewById(R.id.ly_task_type);

            convertView.setTag(mHolder);
        } else {
            mHolder = (LiveViewHolder) convertView.getTag();
        }


        // view_top shows only on the first row; it is set to GONE on the others so a reused first
        // row does not carry it into a later position.
        if (position == 0) {
            mHolder.view_top.setVisibility(View.VISIBLE);
        } else {
            mHolder.view_top.setVisibility(View.GONE);
        }
        // position is not final, so it reaches the click handler through the view tag, which is
        // rewritten on every bind and so always names the entry the view currently shows.
        mHolder.ly_address_map.setTag(position);
        mHolder.ly_address_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer) v.getTag();
                mItemClickListener.address(pos);
            }
        });

        // The deposit marker shows only for a non-null deposit above zero; a null, zero or
        // negative deposit hides it.
        if (list.get(position).getDeposit() != null
                && list.get(position).getDeposit() > 0) {
            mHolder.fl_deposit.setVisibility(View.VISIBLE);
        } else {
            mHolder.fl_deposit.setVisibility(View.GONE);
        }

        mHolder.tv_title.setText(list.get(position).getTitle());
        //单赏 至少奖励 和最多奖励
        if (list.get(position).getMaxReward() > list.get(position).getMinReward() && list.get(position).getMinReward() > 0) {
            // A range is shown only when the maximum exceeds a positive minimum. E.g. min 5, max
            // 20 gives "5/20": length1 is 1 and length2 is 2, so "5/" (0 to 2) is drawn at 16dp
            // and "20" (2 to 4) at 24dp.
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
            // empty-string prefix makes the argument a String, so setText never reads the number
            // as a resource id.
            mHolder.tv_gold.setText("" + list.get(position).getReward());
        }
        mHolder.tv_endTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getEndTime()));
        mHolder.tv_startTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getStartTime()));

        mHolder.tv_taskNo.setText(list.get(position).getTaskNo());
        // A null or empty address hides the whole address row, while an empty distance keeps its
        // view and only clears the text.
        if (TextUtils.isEmpty(list.get(position).getAddress())) {
            mHolder.ly_address.setVisibility(View.GONE);
        } else {
            mHolder.ly_address.setVisibility(View.VISIBLE);
            mHolder.tv_address.setText(list.get(position).getAddress());
        }

        if (TextUtils.isEmpty(list.get(position).getDistance())) {
            mHolder.tv_distance.setText("");
        } else {
            mHolder.tv_distance.setText(list.get(position).getDistance());
        }
        // This list always shows the taken-task area, whatever the entry's flags.
        mHolder.ly_task_getted.setVisibility(View.VISIBLE);
        //点击单条
        mHolder.cardview_item.setTag(position);
        mHolder.cardview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ConfigUtil.isFastDoubleClick flags is dropped, so a quick double tap
                // does not start the detail screen twice.
                if (ConfigUtil.isFastDoubleClick()) return;
                Integer pos = (Integer) v.getTag();
                // Only a locked entry with a non-empty tip gets the dialog; a locked entry without
                // a tip, like any unlocked one, opens the detail screen.
                if (list.get(pos) != null && list.get(pos).isLock()
                        && !TextUtils.isEmpty(list.get(pos).getLockTips())) {
                    OkDialog dialog = new OkDialog(context);
                    dialog.setValue(list.get(pos).getLockTips());
                    dialog.show();
                } else {
                    Intent intent = new Intent(context,
                            TaskDetailActivity.class);
                    // The detail screen receives an empty PARAM_TYPE and the TaskBean itself under
                    // ConstantUtil.PARAM_DATA.
                    intent.putExtra("PARAM_TYPE", "");
                    intent.putExtra(ConstantUtil.PARAM_DATA, list.get(pos));
                    context.startActivity(intent);
                }

            }
        });
        //点击抢单
        mHolder.btn_paipai_go.setTag(position);
        // Unlike the row tap, the go button skips the lock check and always opens the detail
        // screen.
        mHolder.btn_paipai_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) return;
                Integer pos = (Integer) v.getTag();
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("PARAM_TYPE", "");
                intent.putExtra(ConstantUtil.PARAM_DATA, list.get(pos));
                context.startActivity(intent);

            }
        });

        // ViewUtil.addTaskType fills ly_task_type from this entry on each bind.
        ViewUtil.addTaskType(context,list.get(position), mHolder.ly_task_type);
        return convertView;
    }

    private static class LiveViewHolder {
        View view_top;
        Button btn_paipai_go;
        FrameLayout cardview_item;
        LinearLayout ly_task_getted;
        FrameLayout fl_deposit;
        TextView tv_taskNo;
        TextView tv_title;
        TextView tv_gold;
        TextView tv_endTime;
        TextView tv_startTime;
        TextView tv_distance;
        LinearLayout ly_address;
        TextView tv_address;
        TextView tv_reward_name;
        LinearLayout ly_address_map;
        LinearLayout ly_task_type;
    }

    /**
     * Replaces any earlier listener; only the address area calls it.
     */
    public void setListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Callback for taps on a row's address area; pos is that row's index in the list.
     */
    public interface ItemClickListener {
        //地址跳转指定app的 回调
        void address(int pos);
    }

}
