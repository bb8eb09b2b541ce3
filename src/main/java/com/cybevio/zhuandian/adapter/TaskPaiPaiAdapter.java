/*
 * Binds a list of TaskBean objects to ListView rows inflated from item_task_paipai, reusing each
 * row through a ViewHolder kept in the row's tag. getView fills the texts and switches visibility
 * of the address, deposit, grab panels and ignore buttons from the bean's flags. It also stores
 * the row position in each clickable view's tag so that view's click handler can pass it to the
 * AddClickListener. The ignore buttons open a TaskIngoreDialog, and on success the adapter removes
 * that task from the shared list, reports the new size through ingoreEvent and redraws.
 * setListener must be called before the user can tap a row, because every handler calls
 * mAddClickListener without a null check.
 */
package com.cybevio.zhuandian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.TaskIngoreDialog;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.List;

//任务列表adapter
public class TaskPaiPaiAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and as the owner context of the ignore dialogs.
     */
    Context context;
    /**
     * The caller's list object itself, not a copy, so removals made by the ignore callbacks are
     * visible to the caller too.
     */
    private List<TaskBean> list;

    /**
     * Null until setListener is called; each click handler reads it at click time.
     */
    private AddClickListener mAddClickListener;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers must index the list they passed in rather than ask the adapter
        // for items.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * Caches the findViewById results for one inflated row so a recycled row is rebound without
     * searching its view tree again.
     */
    private static class ViewHolder {
        FrameLayout cardview_item;
        LinearLayout ly_task_type;

        TextView tv_title;
        TextView tv_gold;
        TextView tv_endTime;

        TextView tv_distance;
        TextView tv_startTime;
        TextView tv_leftNum;
        TextView tv_taskNo;
        TextView tv_reward;
        TextView tv_address;

        LinearLayout ly_task_getted;
        LinearLayout ly_task_get;

        FrameLayout fl_deposit;
        ImageView iv_address;

        TextView tv_reward_name;
        TextView tv_go;
        ImageView iv_go;

        LinearLayout ly_address;

        Button btn_paipai_get;
        Button btn_paipai_go;
        Button btn_ingore;
        Button btn_ingore2;

        View view_top;
    }

    /**
     * Replaces any earlier listener; rows already on screen use the new one, since handlers read
     * the field when clicked.
     */
    public void setListener(AddClickListener _listener) {
        this.mAddClickListener = _listener;
    }

    /**
     * Keeps the given list by reference; getCount fails if it is null.
     */
    public TaskPaiPaiAdapter(Context context, List<TaskBean> data) {
        super();
        this.context = context;

        this.list = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent; the ListView attaches the returned view itself.
            convertView = View.inflate(context, R.layout.item_task_paipai,
                    null);
            holder = new ViewHolder();

            holder.cardview_item = (FrameLayout) convertView
                    .findViewById(R.id.cardview_item);

            holder.ly_task_getted = (LinearLayout) convertView
                    .findViewById(R.id.ly_task_getted);

            holder.ly_task_get = convertView
                    .findViewById(R.id.ly_task_get);

            holder.btn_paipai_go = convertView
                    .findViewById(R.id.btn_paipai_go);

            holder.btn_paipai_get = convertView
                    .findViewById(R.id.btn_paipai_get);

            holder.tv_taskNo = convertView
                    .findViewById(R.id.tv_taskNo);

            holder.tv_title = convertView
                    .findViewById(R.id.tv_title);

            holder.tv_gold = convertView
                    .findViewById(R.id.tv_gold);

            holder.tv_endTime = convertView
                    .findViewById(R.id.tv_endTime);

            holder.tv_startTime = convertView
                    .findViewById(R.id.tv_startTime);
            holder.tv_leftNum = convertView
                    .findViewById(R.id.tv_leftNum);

            holder.tv_reward = (TextView) convertView
                    .findViewById(R.id.tv_reward);
            holder.tv_address = (TextView) convertView
                    .findViewById(R.id.tv_address);
            holder.tv_distance = (TextView) convertView
                    .findViewById(R.id.tv_distance);
            holder.iv_address = (ImageView) convertView
                    .findViewById(R.id.iv_address);

            holder.fl_deposit = (FrameLayout) convertView
                    .findViewById(R.id.fl_deposit);

            holder.tv_reward_name = (TextView) convertView
                    .findViewById(R.id.tv_reward_name);


            holder.iv_go = (ImageView) convertView
                    .findViewById(R.id.iv_go);

            holder.tv_go = (TextView) convertView
                    .findViewById(R.id.tv_go);


            holder.ly_address = (LinearLayout) convertView
                    .findViewById(R.id.ly_address);

            holder.view_top = convertView.findViewById(R.id.view_top);


            holder.btn_ingore = (Button) convertView
                    .findViewById(R.id.btn_ingore);
            holder.btn_ingore2 = (Button) convertView
                    .findViewById(R.id.btn_ingore2);

            holder.ly_task_type = convertView.findViewById(R.id.ly_task_type);

            // The holder goes in the tag so the else branch can recover it when this view comes
            // back as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled row keeps whatever visibility it had at its
        // old position; only row 0 shows the top spacer.
        if (position == 0) {
            holder.view_top.setVisibility(View.VISIBLE);
        } else {
            holder.view_top.setVisibility(View.GONE);
        }

        ViewUtil.setTextStyle(holder.tv_gold);

        //显示部分
        holder.ly_address.setTag(position);
        // The handler reads the position from the view's tag at click time, and the tag is reset
        // on every bind, so a recycled row reports its current position.
        holder.ly_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer position = (Integer) view.getTag();
                mAddClickListener.address(position);
            }
        });

        holder.tv_distance.setTag(position);
        // Tapping the distance text triggers the same address callback as the address row.
        holder.tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer position = (Integer) view.getTag();
                mAddClickListener.address(position);
            }
        });

        holder.tv_title.setText(list.get(position).getTitle());
        // Concatenating with "" turns the reward into text, e.g. a reward of 5 shows "5".
        holder.tv_gold.setText(list.get(position).getReward() + "");
        holder.tv_endTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getEndTime()));
        holder.tv_startTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getStartTime()));
        holder.tv_leftNum.setText(list.get(position).getLeftNum() + "");
        holder.tv_taskNo.setText(list.get(position).getTaskNo());

        // The pin icon shows if either address or distance is non-empty, e.g. empty address with
        // distance "1.2km" hides tv_address but keeps the icon and shows the distance.
        boolean hasAddress = false;
        if (!ConfigUtil.getEmptyStr(list.get(position).getAddress())) {
            holder.tv_address.setText(list.get(position).getAddress());
            holder.tv_address.setVisibility(View.VISIBLE);
            hasAddress = true;
        } else {
            holder.tv_address.setVisibility(View.GONE);
        }

        if (!ConfigUtil.getEmptyStr(list.get(position).getDistance())) {
            holder.tv_distance.setText(list.get(position).getDistance());
            hasAddress = true;
        } else {
            // Cleared rather than hidden so a recycled row does not keep the previous task's
            // distance while the view keeps its place.
            holder.tv_distance.setText("");
        }

        if (hasAddress) {
            holder.iv_address.setVisibility(View.VISIBLE);
        } else {
            holder.iv_address.setVisibility(View.GONE);
        }


        // The null check comes first because the > comparison unboxes the deposit value.
        if (list.get(position).getDeposit() != null && list.get(position).getDeposit() > 0) {
            holder.fl_deposit.setVisibility(View.VISIBLE);
        } else {
            holder.fl_deposit.setVisibility(View.GONE);
        }

        holder.btn_ingore2.setVisibility(View.VISIBLE);
        // Booked and picked shows the grabbed panel with the go hint and hides btn_ingore2; booked
        // but not picked shows the grab panel; not booked shows the grabbed panel with the go hint
        // hidden.
        if (list.get(position).isBook()) {//已抢的
            if (list.get(position).isPick()) {
                holder.ly_task_getted.setVisibility(View.VISIBLE);
                holder.ly_task_get.setVisibility(View.GONE);

                holder.tv_go.setVisibility(View.VISIBLE);
                holder.iv_go.setVisibility(View.VISIBLE);
                holder.btn_ingore2.setVisibility(View.GONE);
            } else {
                holder.ly_task_getted.setVisibility(View.GONE);
                holder.ly_task_get.setVisibility(View.VISIBLE);
            }
        } else {//未抢的
            holder.ly_task_getted.setVisibility(View.VISIBLE);
            holder.ly_task_get.setVisibility(View.GONE);
            // INVISIBLE keeps the hint's space in the layout, where GONE would collapse it.
            holder.tv_go.setVisibility(View.INVISIBLE);
            holder.iv_go.setVisibility(View.INVISIBLE);
        }


        holder.cardview_item.setTag(position);
        holder.cardview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped by ConfigUtil.isFastDoubleClick before the
                // position is read.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }

                Integer position = (Integer) view.getTag();
                mAddClickListener.onItemClick(position);

            }
        });

        holder.btn_paipai_go.setTag(position);
        // The go button opens the task exactly like tapping the card.
        holder.btn_paipai_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }

                Integer position = (Integer) view.getTag();
                mAddClickListener.onItemClick(position);
            }
        });


        holder.btn_paipai_get.setTag(position);
        holder.btn_paipai_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }

                Integer position = (Integer) view.getTag();

                // The button's current label decides the action: when it reads 立即前往 the tap opens
                // the task like the card, otherwise it calls add to grab the task.
                if (((Button) view).getText().toString().equals("立即前往")) {
                    mAddClickListener.onItemClick(position);
                } else {
                    mAddClickListener.add(position);
                }
            }
        });


        // Runs after the booked/picked block, so the ignore flag alone sets the final visibility
        // of both ignore buttons.
        if (list.get(position).isIgnore()) {
            holder.btn_ingore.setVisibility(View.VISIBLE);
            holder.btn_ingore2.setVisibility(View.VISIBLE);
        } else {
            holder.btn_ingore.setVisibility(View.GONE);
            holder.btn_ingore2.setVisibility(View.GONE);
        }

        holder.btn_ingore.setTag(position);
        holder.btn_ingore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }

                Integer position = (Integer) view.getTag();

                // The tag can name a row past the end once earlier removals shrink the list, so
                // the tap is dropped instead of indexing out of range.
                if (position >= list.size()) {
                    return;
                }

                // The dialog is given the position and task id and returns the position to
                // success, where the list is checked again because it may have changed while the
                // dialog was open.
                TaskIngoreDialog mTaskIngoreDialog = new TaskIngoreDialog(context, position, list.get(position).getTaskId(), new TaskIngoreDialog.IngoreListener() {
                    @Override
                    public void success(Integer position) {
                        if (position >= list.size()) {
                            return;
                        }

                        // remove(Object) drops the first element equal to the one at that index,
                        // e.g. ignoring index 2 of 5 tasks leaves 4, and ingoreEvent then receives
                        // 4, the remaining count, not a position.
                        list.remove(list.get(position));
                        mAddClickListener.ingoreEvent(list.size());

                        // Rebinding every visible row also rewrites the position tags, so rows
                        // after the removed one report their shifted indexes.
                        notifyDataSetChanged();
                    }
                });
                mTaskIngoreDialog.show();
            }
        });


        holder.btn_ingore2.setTag(position);
        // Same ignore flow as btn_ingore, for the second ignore button in the row layout.
        holder.btn_ingore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }

                Integer position = (Integer) view.getTag();
                if (position >= list.size()) {
                    return;
                }

                TaskIngoreDialog mTaskIngoreDialog = new TaskIngoreDialog(context, position, list.get(position).getTaskId(), new TaskIngoreDialog.IngoreListener() {
                    @Override
                    public void success(Integer position) {
                        if (position >= list.size()) {
                            return;
                        }

                        list.remove(list.get(position));
                        mAddClickListener.ingoreEvent(list.size());
                        notifyDataSetChanged();
                    }
                });
                mTaskIngoreDialog.show();
            }
        });

        // Hands the bean and the ly_task_type container to ViewUtil.addTaskType on every bind.
        ViewUtil.addTaskType(context, list.get(position),holder.ly_task_type);

        return convertView;
    }

    /**
     * onItemClick comes from the card, the go button and the get button labelled 立即前往; add comes
     * from the get button otherwise; address comes from the address row and the distance text;
     * ingoreEvent receives the list size after a removal.
     */
    public interface AddClickListener {
        void onItemClick(int position);
        void add(int position);
        void address(int position);
        void ingoreEvent(int position);
    }
}
