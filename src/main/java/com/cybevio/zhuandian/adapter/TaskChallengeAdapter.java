/*
 * Binds a list of TaskBean items to list rows of two layouts: challenge-info header rows and task
 * rows, chosen per item by getItemViewType. getView reuses or inflates a holder for each type,
 * then sets texts, visibility flags and click handlers. Each clickable view carries its row
 * position as a tag, so handlers read the position when clicked rather than when bound. Task-row
 * clicks go to the AddClickListener given by setListener. Ignore buttons open a TaskIngoreDialog
 * that removes items from the shared list on success. Reward countdown deadlines live in a weak
 * map keyed by bean, so a rebound row resumes its timer.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.dialog.TaskIngoreDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ViewUtil;
import com.cybevio.zhuandian.view.TimeCountDownTextView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TaskChallengeAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so removals made after an ignore are
     * visible to the caller.
     */
    private List<TaskBean> list;
    private static final int ITEM_TOP = 0;
    private static final int ITEM_CONTENT = 1;
    private AddClickListener mAddClickListener;
    private boolean isNoticeShow = false;
    /**
     * Both arrays are loaded once from resources in the constructor.
     */
    private String[] typeArr;
    private String[] platformArr;
    // End time of each row's reward countdown, so a rebind resumes instead of restarting.
    private final Map<TaskBean, Long> countDownDeadlines = new WeakHashMap<>();
    public TaskChallengeAdapter(Context context, List<TaskBean> list) {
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
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Values 0 and 1 must stay below getViewTypeCount (2), because the recycler keeps separate
        // pools per type index.
        return list.get(position).isChallengeInfo() ? ITEM_TOP : ITEM_CONTENT;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Read only inside getView, so a change appears after the next rebind, such as a
     * notifyDataSetChanged call.
     */
    public void setNoticeShow(boolean show) {
        isNoticeShow = show;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        int type = getItemViewType(position);
        if (type == ITEM_TOP) {
            TopViewHolder holder = null;
            // A recycled view always comes from the same type pool, so its tag holds the holder
            // class that matches this branch.
            if (view == null) {
                holder = new TopViewHolder();
                view = View.inflate(context, R.layout.item_task_challenge_info, null);

                holder.tv_taskNo = (TextView) view.findViewById(R.id.tv_taskNo);
                holder.tv_tv_summary = (TextView) view.findViewById(R.id.tv_summary);
                holder.view_top = view.findViewById(R.id.view_top);
                holder.cardview_item = (FrameLayout) view.findViewById(R.id.cardview_item);

                view.setTag(holder);
            } else {
                holder = (TopViewHolder) view.getTag();
            }

            holder.tv_taskNo.setText(list.get(position).getTitle());
            holder.tv_tv_summary.setText(list.get(position).getSummary());

            // Only a header in the first slot may show the top spacer, and it is hidden while the
            // notice is shown.
            if (position == 0) {
                if (isNoticeShow)
                    holder.view_top.setVisibility(View.GONE);
                else
                    holder.view_top.setVisibility(View.VISIBLE);
            } else {
                holder.view_top.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind, and the tag is refreshed with it. This
            // keeps recycled cards pointing at their current position.
            holder.cardview_item.setTag(position);

            holder.cardview_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This shadows the outer position. The bounds check drops a stale tag left
                    // after the list has shrunk.
                    Integer position = (Integer) v.getTag();
                    if (position >= list.size())
                        return;

                    Intent intent;
                    // The item is looked up again at click time, so the activity depends on what
                    // sits at that index now, which may have changed after removals.
                    if (list.get(position).isChallengeInfo()) {
                        intent = new Intent(context, WebviewActivity.class);
                    } else {
                        intent = new Intent(context, WebviewSurveyActivity.class);
                    }
                    intent.putExtra(ConstantUtil.PARAM_DATA, list.get(position).getTitle());
                    intent.putExtra(ConstantUtil.PARAM_DATA_HTML, list.get(position).getContent());
                    intent.putExtra(ConstantUtil.PARAM_USERAGENT, list.get(position).getUserAgent());
                    intent.putExtra(ConstantUtil.PARAM_TASK_ID, list.get(position).getTaskId());
                    context.startActivity(intent);
                }
            });

        } else {
            ViewHolder holder = null;
            if (view == null) {

                view = View.inflate(context, R.layout.item_task_challenge, null);
                holder = new ViewHolder();
                holder.view_top = view.findViewById(R.id.view_top);
                holder.cardview_item = (FrameLayout) view.findViewById(R.id.cardview_item);
                holder.ly_task_getted = (LinearLayout) view.findViewById(R.id.ly_task_getted);
                holder.ly_task_get = (LinearLayout) view.findViewById(R.id.ly_task_get);
                holder.btn_paipai_go = (Button) view.findViewById(R.id.btn_paipai_go);
                holder.btn_paipai_get = (Button) view.findViewById(R.id.btn_paipai_get);
                holder.tv_taskNo = (TextView) view.findViewById(R.id.tv_taskNo);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_gold = (TextView) view.findViewById(R.id.tv_gold);
                holder.tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
                holder.tv_startTime = (TextView) view.findViewById(R.id.tv_startTime);
                holder.tv_leftNum = (TextView) view.findViewById(R.id.tv_leftNum);
                holder.fl_deposit = (FrameLayout) view.findViewById(R.id.fl_deposit);
                holder.tv_reward_name = (TextView) view.findViewById(R.id.tv_reward_name);
                holder.iv_go = (ImageView) view.findViewById(R.id.iv_go);
                holder.tv_go = (TextView) view.findViewById(R.id.tv_go);
                holder.btn_ingore = (Button) view.findViewById(R.id.btn_ingore);
                holder.btn_ingore2 = (Button) view.findViewById(R.id.btn_ingore2);
                holder.ly_task_type = (LinearLayout)view.findViewById(R.id.ly_task_type);
                holder.tct_time = (TimeCountDownTextView)view.findViewById(R.id.tct_time);
                holder.ly_survey_gold = (LinearLayout)view.findViewById(R.id.ly_survey_gold);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // only the first task item (directly after a leading challenge info item) shows the top spacer
            if ((position == 0 && !list.get(0).isChallengeInfo()) || (position == 1 && list.get(0).isChallengeInfo())) {
                // The notice hides the spacer only at position 0. When a header leads the list,
                // position 1 keeps its spacer.
                if (isNoticeShow && position == 0) {
                    holder.view_top.setVisibility(View.GONE);
                } else {
                    holder.view_top.setVisibility(View.VISIBLE);
                }
            } else {
                holder.view_top.setVisibility(View.GONE);
            }

            // The deposit is null-checked before it is unboxed for the comparison.
            if (list.get(position).getDeposit() != null && list.get(position).getDeposit() > 0) {
                holder.fl_deposit.setVisibility(View.VISIBLE);
            } else {
                holder.fl_deposit.setVisibility(View.GONE);
            }

            // Recycled holders keep earlier visibility, so every branch below sets each flag
            // explicitly.
            holder.btn_ingore2.setVisibility(View.VISIBLE);
            // Booked and picked shows the taken layout with the go hint. Booked but not picked
            // shows the get layout. Not booked shows the taken layout with the hint INVISIBLE,
            // which keeps its space.
            if (list.get(position).isBook()) {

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
            } else {
                holder.ly_task_getted.setVisibility(View.VISIBLE);
                holder.ly_task_get.setVisibility(View.GONE);
                holder.tv_go.setVisibility(View.INVISIBLE);
                holder.iv_go.setVisibility(View.INVISIBLE);
            }

            holder.tv_title.setText(list.get(position).getTitle());
            // Both bounds must be positive for the range form. Example: min 5 and max 20 give
            // "5/20", with start = 1 + 1 = 2 and end = 2 + 2 = 4. "5/" spans 0 to 2 at the small
            // size and "20" spans 2 to 4 at the large size.
            if (list.get(position).getMaxReward() > 0 && list.get(position).getMinReward() > 0) {
                int start = String.valueOf(list.get(position).getMinReward()).length() + 1;
                int end = start + String.valueOf(list.get(position).getMaxReward()).length();
                SpannableStringBuilder builder = new SpannableStringBuilder(list.get(position).getMinReward() + "/" + list.get(position).getMaxReward());
                // AbsoluteSizeSpan takes pixels here, so the 16 and 24 dp sizes are converted with
                // DisplayUtil.dip2px first.
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(), 16));
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(), 24));
                builder.setSpan(sizeSpan1, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_gold.setText(builder);
            } else {
                // Without a positive min and max, only the single reward value is shown.
                holder.tv_gold.setText(list.get(position).getReward() + "");
            }
            ViewUtil.setTextStyle(holder.tv_gold);
            holder.tv_endTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getEndTime()));
            holder.tv_startTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getStartTime()));
            holder.tv_leftNum.setText(list.get(position).getLeftNum() + "");
            holder.tv_taskNo.setText(list.get(position).getTaskNo());
            holder.cardview_item.setTag(position);

            holder.cardview_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeated taps are dropped before they reach the listener.
                    if (ConfigUtil.isFastDoubleClick()) {
                        return;
                    }
                    Integer integer = (Integer) view.getTag();
                    // Dereferences the listener, so setListener must run before any task row can
                    // be clicked.
                    mAddClickListener.onItemClick(integer);
                }
            });

            holder.btn_paipai_go.setTag(position);
            holder.btn_paipai_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ConfigUtil.isFastDoubleClick()) {
                        return;
                    }
                    Integer integer = (Integer) view.getTag();
                    mAddClickListener.onItemClick(integer);
                }
            });
            holder.btn_paipai_get.setTag(position);
            holder.btn_paipai_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ConfigUtil.isFastDoubleClick()) {
                        return;
                    }
                    Integer integer = (Integer) view.getTag();
                    // Routing depends on the button's exact label. It opens the item when the text
                    // equals the literal shown, and calls add otherwise. Changing that text
                    // elsewhere changes which callback fires.
                    String content = ((Button) view).getText().toString();
                    if (content.equals("立即前往")) {
                        mAddClickListener.onItemClick(integer);
                    } else
                        mAddClickListener.add(integer);
                }
            });

            // This runs after the booking block, so it decides the final visibility of both ignore
            // buttons, btn_ingore2 included.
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
                    Integer integer = (Integer) view.getTag();
                    // The dialog opens only for an index still inside the list.
                    if (integer < list.size()) {
                        // The dialog receives the row position and task id, and reports the
                        // position back through success.
                        TaskIngoreDialog taskIngoreDialog = new TaskIngoreDialog(context, integer, list.get(integer).getTaskId(), new TaskIngoreDialog.IngoreListener() {
                            @Override
                            public void success(Integer position) {

                                // The list may have changed while the dialog was open, so the
                                // position is checked again.
                                if (position >= list.size())
                                    return;
                                // Removes by element, which drops the first matching entry in the
                                // list.
                                list.remove(list.get(position));
                                // If only the header row is left, it is removed too. Example:
                                // [info, task] becomes [info] and then [], and ingoreEvent
                                // receives 0.
                                if (list.size() == 1 && list.get(0).isChallengeInfo()) {
                                    list.remove(list.get(0));
                                }
                                mAddClickListener.ingoreEvent(list.size());
                                // The rebind refreshes every tag, so the positions held by
                                // surviving rows shift down after the removal.
                                notifyDataSetChanged();
                            }
                        });
                        taskIngoreDialog.show();
                    }
                }
            });

            holder.btn_ingore2.setTag(position);
            holder.btn_ingore2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ConfigUtil.isFastDoubleClick()) {
                        return;
                    }
                    Integer integer = (Integer) view.getTag();
                    // Same flow as the first ignore button, with the same bounds checks and header
                    // cleanup.
                    if (integer < list.size()) {
                        TaskIngoreDialog taskIngoreDialog = new TaskIngoreDialog(context, integer, list.get(integer).getTaskId(), new TaskIngoreDialog.IngoreListener() {
                            @Override
                            public void success(Integer position) {

                                if (position >= list.size())
                                    return;
                                list.remove(list.get(position));
                                if (list.size() == 1 && list.get(0).isChallengeInfo()) {
                                    list.remove(list.get(0));
                                }
                                mAddClickListener.ingoreEvent(list.size());
                                notifyDataSetChanged();
                            }
                        });
                        taskIngoreDialog.show();
                    }
                }
            });

            // ViewUtil.addTaskType fills the type area from this bean on every bind.
            ViewUtil.addTaskType(context, list.get(position),holder.ly_task_type);

            // Runs last, after all other row state is set.
            addTctTime(holder, position);
        }
        return view;
    }

    /**
     * Shows a reward countdown only while the bean's limit is positive. The deadline is fixed the
     * first time the bean is bound and measured with elapsedRealtime, which ignores wall-clock
     * changes.
     */
    private void addTctTime(final ViewHolder viewHolder, final int position) {
        if(list.get(position).getTalkTaskRewardLimitSeconds()>0){
            TaskBean bean = list.get(position);
            Long deadline = countDownDeadlines.get(bean);
            if (deadline == null) {
                deadline = SystemClock.elapsedRealtime() + bean.getTalkTaskRewardLimitSeconds() * 1000L;
                countDownDeadlines.put(bean, deadline);
            }
            // Rounds up to whole seconds. 1500 ms left gives (1500 + 999) / 1000 = 2, 1 ms gives
            // 1, and 0 ms gives 0.
            int remaining = (int) ((deadline - SystemClock.elapsedRealtime() + 999) / 1000);
            if (remaining <= 0) {
                // Zeroing the limit sends later binds of this bean straight to the else branch
                // that hides the area.
                bean.setTalkTaskRewardLimitSeconds(0);
                viewHolder.ly_survey_gold.setVisibility(View.GONE);
                return;
            }
            viewHolder.ly_survey_gold.setVisibility(View.VISIBLE);
            // The timer restarts from the remaining seconds on each bind, so a rebound row
            // continues where the deadline says.
            viewHolder.tct_time.startCountDown(remaining);
            // The tag marks which row started this timer, so onFinish can tell whether the view
            // has since been rebound.
            viewHolder.tct_time.setTag(position);
            viewHolder.ly_survey_gold.setTag(position);
            viewHolder.tct_time.setOnCountDownFinishListener(new TimeCountDownTextView.OnCountDownFinishListener() {
                @Override
                public void onFinish() {

                    // View.post runs the update on the UI thread's queue.
                    viewHolder.tct_time.post(new Runnable() {
                        @Override
                        public void run() {
                            Object obj = viewHolder.tct_time.getTag();
                            if(obj!=null&&obj instanceof Integer){
                                int _position = (int)obj;
                                // The view is hidden only if it still shows the row that started
                                // this timer. A recycled view now tagged with another position is
                                // left alone.
                                if(_position<list.size()&&_position==position) {
                                    if(viewHolder.ly_survey_gold!=null) {
                                        viewHolder.ly_survey_gold.setVisibility(View.GONE);
                                        TaskBean taskBean = list.get(_position);
                                        // Zeroing the bean's limit keeps the area hidden on later
                                        // rebinds.
                                        if(taskBean!=null)
                                            taskBean.setTalkTaskRewardLimitSeconds(0);
                                    }
                                }
                            }
                        }
                    });

                }
            });
        }else{
            // Recycled views may have shown a countdown, so the area is hidden explicitly.
            viewHolder.ly_survey_gold.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is needed by the card, go, get and ignore handlers.
     */
    public void setListener(AddClickListener listener) {
        this.mAddClickListener = listener;
    }

    /**
     * Caches the header row's child views in the row's tag so rebinding skips findViewById.
     */
    private static class TopViewHolder {
        View view_top;
        FrameLayout cardview_item;
        TextView tv_taskNo;
        TextView tv_tv_summary;
    }

    /**
     * Caches every child view of a task row. All of its fields are reassigned on each bind except
     * tv_reward_name.
     */
    private static class ViewHolder {
        View view_top;
        FrameLayout cardview_item, fl_deposit;
        LinearLayout ly_task_getted, ly_task_get, ly_task_type,ly_survey_gold;
        Button btn_paipai_go, btn_paipai_get, btn_ingore, btn_ingore2;
        TextView tv_taskNo, tv_title, tv_gold, tv_endTime, tv_startTime, tv_leftNum, tv_reward_name, tv_go;
        ImageView iv_go;
        TimeCountDownTextView tct_time;
    }

    /**
     * add handles the get button unless its label matches the go text. onItemClick handles the
     * card, the go button and the matching get label. ingoreEvent receives the list size after an
     * ignore removal.
     */
    public interface AddClickListener {
        void add(int position);

        void onItemClick(int position);

        void ingoreEvent(int size);
    }
}
