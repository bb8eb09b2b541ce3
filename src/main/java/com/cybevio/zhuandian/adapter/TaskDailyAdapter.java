/*
 * Binds a list of TaskBean records to list rows in three layouts: excellent tasks, tasks whose
 * type is 10, and all other tasks as daily tasks, with the excellent flag checked first. getView
 * inflates the layout for the row's type and caches its child views in a matching holder stored as
 * the view's tag. It then hands that holder to excellentTask, sampleTask or dailyTask to fill it.
 * Clickable children carry their row position as a tag, and most handlers pass that position to
 * the AddClickListener set through setListener. Ignoring a daily task removes it from the held
 * list and redraws, and a countdown on daily rows hides their reward hint when it runs out.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.cybevio.zhuandian.dialog.OkDialog2;
import com.cybevio.zhuandian.dialog.TaskIngoreDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ViewUtil;
import com.cybevio.zhuandian.view.TimeCountDownTextView;

import java.util.List;

/**
 * Holds the caller's list by reference, so removals done by the ignore handlers change the
 * caller's list too.
 */
public class TaskDailyAdapter extends BaseAdapter{
    private Context context;
    private List<TaskBean> list;
    private String[] typeArr;
    private String[] platformArr;
    private TaskDailyAdapter.AddClickListener mAddClickListener;
    /**
     * Holds the most recently opened tip dialog from either question icon; each dialog's button
     * dismisses whatever this field holds at the time of the click.
     */
    private OkDialog2 okDialog;
    private OkDialog2 okDialog2;
    public TaskDailyAdapter(Context context, List<TaskBean> list) {
        this.context=context;
        this.list=list;
        typeArr =context.getResources().getStringArray(R.array.paipai_type);
        platformArr=context.getResources().getStringArray(R.array.paipai_platform);
    }
    /**
     * Must equal the number of distinct values getItemViewType returns (0, 1 and 2), so the list
     * only hands back a recycled row of the same type; the holder casts in getView depend on that.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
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

    /**
     * The excellent check comes first, so an excellent task whose type is 10 still gets type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).isExcellent()){
            return 2;
        }else if (list.get(position).getType()==10){
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * Private overload used only by getView when there is no recycled row to reuse.
     */
    private View getView(int position){
        if (getItemViewType(position)==1){
            return View.inflate(context, R.layout.item_task_simple,null);
        }else if (getItemViewType(position)==2){
            return View.inflate(context, R.layout.item_task_excellent,null);
        }else{
            return View.inflate(context, R.layout.item_task_daily,null);
        }

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // After the branches below, only the holder matching this row's type is non-null.
        ViewHolder viewHolder=null;
        ExcellentViewHolder excellViewHolder=null;
        SampleViewHolder simpleViewHolder=null;
        // A new row looks up its child views once and stores them as the tag; a recycled row takes
        // its holder from the tag, which matches the type because of getViewTypeCount.
        if (convertView==null){
            convertView=getView(position);
            if (getItemViewType(position)==1){
                simpleViewHolder=new SampleViewHolder();
                simpleViewHolder.tv_task_title=(TextView)convertView.findViewById(R.id.tv_task_title);
                simpleViewHolder.ly_task_flag=(LinearLayout) convertView.findViewById(R.id.ly_task_flag);
                simpleViewHolder.ly_go=(LinearLayout) convertView.findViewById(R.id.ly_go);
                simpleViewHolder.iv_task_question=(ImageView) convertView.findViewById(R.id.iv_task_question);
                simpleViewHolder.tv_task_gold=(TextView)convertView.findViewById(R.id.tv_task_gold);
                simpleViewHolder.cardview_item=(FrameLayout) convertView.findViewById(R.id.cardview_item);
                convertView.setTag(simpleViewHolder);
            }else if(getItemViewType(position)==2){
                excellViewHolder=new ExcellentViewHolder();
                excellViewHolder.tv_task_title=(TextView)convertView.findViewById(R.id.tv_task_title);
                excellViewHolder.tv_taskNo=(TextView)convertView.findViewById(R.id.tv_taskNo);
                excellViewHolder.ly_task_flag=(LinearLayout) convertView.findViewById(R.id.ly_task_flag);
                excellViewHolder.ly_go=(LinearLayout) convertView.findViewById(R.id.ly_go);
                excellViewHolder.iv_task_question=(ImageView) convertView.findViewById(R.id.iv_task_question);
                excellViewHolder.tv_task_gold=(TextView)convertView.findViewById(R.id.tv_task_gold);
                excellViewHolder.cardview_item=(FrameLayout) convertView.findViewById(R.id.cardview_item);
                convertView.setTag(excellViewHolder);
            }else {
                viewHolder=new ViewHolder();
                viewHolder.view_top=convertView.findViewById(R.id.view_top);
                viewHolder.cardview_item=(FrameLayout) convertView.findViewById(R.id.cardview_item);
                viewHolder.ly_task_getted=(LinearLayout) convertView.findViewById(R.id.ly_task_getted);
                viewHolder.ly_task_get=(LinearLayout) convertView.findViewById(R.id.ly_task_get);
                viewHolder.btn_paipai_go=(Button)convertView.findViewById(R.id.btn_paipai_go);
                viewHolder.btn_paipai_get=(Button)convertView.findViewById(R.id.btn_paipai_get);
                viewHolder.tv_taskNo = (TextView) convertView.findViewById(R.id.tv_taskNo);
                viewHolder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
                viewHolder.tv_gold=(TextView)convertView.findViewById(R.id.tv_gold);
                viewHolder.tv_endTime=(TextView)convertView.findViewById(R.id.tv_endTime);
                viewHolder.tv_startTime=(TextView)convertView.findViewById(R.id.tv_startTime);
                viewHolder.tv_leftNum=(TextView)convertView.findViewById(R.id.tv_leftNum);
                viewHolder.tv_reward=(TextView)convertView.findViewById(R.id.tv_reward);
                viewHolder.fl_deposit=(FrameLayout)convertView.findViewById(R.id.fl_deposit);
                viewHolder.tv_reward_name = (TextView)convertView.findViewById(R.id.tv_reward_name);
                viewHolder.iv_go=(ImageView) convertView.findViewById(R.id.iv_go);
                viewHolder.tv_go=(TextView)convertView.findViewById(R.id.tv_go);
                viewHolder.btn_ingore=(Button)convertView.findViewById(R.id.btn_ingore);
                viewHolder.btn_ingore2=(Button)convertView.findViewById(R.id.btn_ingore2);
                viewHolder.ly_task_type=(LinearLayout) convertView.findViewById(R.id.ly_task_type);

                viewHolder.tct_time=(TimeCountDownTextView) convertView.findViewById(R.id.tct_time);
                viewHolder.ly_survey_gold=(LinearLayout) convertView.findViewById(R.id.ly_survey_gold);
                convertView.setTag(viewHolder);
            }

        }else {
            if (getItemViewType(position)==1){
                simpleViewHolder=(SampleViewHolder)convertView.getTag();
            }else if (getItemViewType(position)==2) {
                excellViewHolder=(ExcellentViewHolder) convertView.getTag();
            }else{
                viewHolder=(ViewHolder) convertView.getTag();
            }
        }
        // Binding runs on every call, for new and recycled rows alike, so each bind method has to
        // reset any state it sets only in some cases.
        if (getItemViewType(position)==1){
            sampleTask(simpleViewHolder,position);
        }else if (getItemViewType(position)==2) {
            excellentTask(excellViewHolder,position);
        }else{
            dailyTask(viewHolder,position);
        }
        return convertView;
    }
    /**
     * 优质任务
     * @param viewHolder
     * @param position
     */
    private void excellentTask(ExcellentViewHolder viewHolder, int position){
        ViewUtil.setTextStyle(viewHolder.tv_task_gold);
        viewHolder.tv_task_title.setText(list.get(position).getTitle());
        // A range is shown only when max exceeds min and min is positive; otherwise the single
        // reward is shown. Example: min 5 and max 120 give "5/120". maxLen is 2 (the digits of min
        // plus the slash) and minLen is 3 (the digits of max), so "5/" spans [0,2) at 16dp and
        // "120" spans [2,5) at 24dp.
        if (list.get(position).getMaxReward()>list.get(position).getMinReward()&&list.get(position).getMinReward()>0){
            int maxLen=String.valueOf(list.get(position).getMinReward()).length()+1;
            int minLen=String.valueOf(list.get(position).getMaxReward()).length();
            SpannableStringBuilder style=new SpannableStringBuilder(list.get(position).getMinReward()+"/"+list.get(position).getMaxReward());
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),16)),0, maxLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),24)),maxLen,minLen+maxLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_task_gold.setText(style);
        }else{
            viewHolder.tv_task_gold.setText(""+list.get(position).getReward());
        }
        viewHolder.tv_taskNo.setText(list.get(position).getTaskNo());
        // The position travels on the tag, so the handler reads the position bound last even after
        // the view is recycled.
        viewHolder.iv_task_question.setTag(position);
        viewHolder.iv_task_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer)v.getTag();
                // Only one tip dialog is kept open here: any earlier one is dismissed before the
                // new one replaces the field.
                if(okDialog != null) {
                    okDialog.dismiss();
                }
                okDialog = new OkDialog2(context);
                okDialog.setValue("温馨提示", list.get(pos).getExcellentTip3(), "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        okDialog.dismiss();
                    }
                });
                okDialog.show();
            }
        });
        viewHolder.cardview_item.setTag(position);
        viewHolder.cardview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that fall within the double-click window are dropped before they reach the
                // listener.
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                mAddClickListener.onItemClick(pos);
            }
        });
        // Flags are cleared first because a recycled row still holds the chips of its previous
        // item.
        viewHolder.ly_task_flag.removeAllViews();
        // Adds up to two styled chips, one for each non-empty tip text; the third tip appears only
        // in the question dialog.
        if (!TextUtils.isEmpty(list.get(position).getExcellentTip1())){
            viewHolder.ly_task_flag.addView(addFlag(list.get(position).getExcellentTip1(),false));
        }
        if (!TextUtils.isEmpty(list.get(position).getExcellentTip2())){
            viewHolder.ly_task_flag.addView(addFlag(list.get(position).getExcellentTip2(),false));
        }
    }

    /**
     * Builds one chip from its own small layout. When noStyle is false it applies orange text and
     * the excellent-task background; when true it keeps the layout's defaults. Margins of 5dp on
     * top and 10dp on the right space out consecutive chips.
     */
    private View addFlag(String str,boolean noStyle){
        View view=View.inflate(context,R.layout.type_item_task_flag,null);
        TextView tv_type=(TextView) view.findViewById(R.id.tv_type);
        if (!noStyle){
            tv_type.setTextColor(AppCtxUtils.getContext().getResources().getColor(R.color.orange));
            tv_type.setBackgroundDrawable(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_task_flag_ex));
        }
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtil.dip2px(AppCtxUtils.getContext(),5),DisplayUtil.dip2px(AppCtxUtils.getContext(),10),0);
        tv_type.setLayoutParams(params);
        tv_type.setText(str);
        return view;
    }
    /**
     * 简单任务
     * @param viewHolder
     * @param position
     */
    private void sampleTask(SampleViewHolder viewHolder, int position){
        ViewUtil.setTextStyle(viewHolder.tv_task_gold);
        viewHolder.tv_task_title.setText(list.get(position).getTitle());
        // Same range rule as the excellent row, but with a tilde and both parts at 24dp. For
        // example, min 3 and max 50 give "3~50", with spans [0,2) and [2,4).
        if (list.get(position).getMaxReward()>list.get(position).getMinReward()&&list.get(position).getMinReward()>0){
            int maxLen=String.valueOf(list.get(position).getMinReward()).length()+1;
            int minLen=String.valueOf(list.get(position).getMaxReward()).length();
            SpannableStringBuilder style=new SpannableStringBuilder(list.get(position).getMinReward()+"~"+list.get(position).getMaxReward());
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),24)),0, maxLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),24)),maxLen,minLen+maxLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_task_gold.setText(style);
        }else{
            viewHolder.tv_task_gold.setText(""+list.get(position).getReward());
        }
        viewHolder.iv_task_question.setTag(position);
        viewHolder.iv_task_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer)v.getTag();
                // Opens a tip dialog with the task's info text and stores it in the shared field.
                okDialog = new OkDialog2(context);
                okDialog.setValue("温馨提示", list.get(pos).getInfo(), "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        okDialog.dismiss();
                    }
                });
                okDialog.show();
            }
        });
        viewHolder.cardview_item.setTag(position);
        viewHolder.cardview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                mAddClickListener.onItemClick(pos);
            }
        });
        viewHolder.ly_task_flag.removeAllViews();
        // A null or empty tag array leaves the flag row empty; otherwise each tag becomes an
        // unstyled chip.
        if (list.get(position).getPowercxTags() != null && list.get(position).getPowercxTags().length > 0){
            for (int i=0;i<list.get(position).getPowercxTags().length;i++){
                viewHolder.ly_task_flag.addView(addFlag(list.get(position).getPowercxTags()[i],true));
            }
        }
    }

    /**
     * Read only by dailyTask for position 0, so a change takes effect the next time that row is
     * bound.
     */
    private boolean isNoticeShow=false;
    public void setNoticeShow(boolean isNoticeShow){
        this.isNoticeShow=isNoticeShow;
    }
    /**
     * 日常任务
     * @param viewHolder
     * @param position
     */
    private void dailyTask(final ViewHolder viewHolder, final int position){
        // The top spacer appears only on the first row and only when no notice is shown; every
        // other row hides it, so recycled views lose it.
        if (position==0){
            if (isNoticeShow){
                viewHolder.view_top.setVisibility(View.GONE);
            }else{
                viewHolder.view_top.setVisibility(View.VISIBLE);
            }
        }else{
            viewHolder.view_top.setVisibility(View.GONE);
        }
        ViewUtil.setTextStyle(viewHolder.tv_gold);
        viewHolder.tv_title.setText(list.get(position).getTitle());
        // Same min/max rule and span arithmetic as excellentTask, using "/" with sizes of 16dp and
        // then 24dp.
        if (list.get(position).getMaxReward()>list.get(position).getMinReward()&&list.get(position).getMinReward()>0){
            int maxLen=String.valueOf(list.get(position).getMinReward()).length()+1;
            int minLen=String.valueOf(list.get(position).getMaxReward()).length();
            SpannableStringBuilder style=new SpannableStringBuilder(list.get(position).getMinReward()+"/"+list.get(position).getMaxReward());
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),16)),0, maxLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),24)),maxLen,minLen+maxLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_gold.setText(style);
        }else{
            viewHolder.tv_gold.setText(""+list.get(position).getReward());
        }
        viewHolder.tv_endTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getEndTime()));
        viewHolder.tv_startTime.setText(DateUtil.getDateByYYMMDD(list.get(position).getStartTime()));
        viewHolder.tv_leftNum.setText(""+list.get(position).getLeftNum());
        viewHolder.tv_taskNo.setText(list.get(position).getTaskNo());
        // The deposit may be null; the badge shows only for a positive amount.
        if (list.get(position).getDeposit()!=null&&list.get(position).getDeposit()>0){
            viewHolder.fl_deposit.setVisibility(View.VISIBLE);
        }else {
            viewHolder.fl_deposit.setVisibility(View.GONE);
        }
        // Reset before the booking branches because a recycled row may have hidden it. The
        // isIgnore block further down runs last and sets both ignore buttons, so it decides their
        // final visibility.
        viewHolder.btn_ingore2.setVisibility(View.VISIBLE);
        // Three states. Booked and picked shows ly_task_getted with the go arrow and text. Booked
        // but not picked shows ly_task_get. Not booked shows ly_task_getted with the go arrow and
        // text INVISIBLE, so they keep their space.
        if (list.get(position).isBook()){
            if (list.get(position).isPick()){
                viewHolder.ly_task_getted.setVisibility(View.VISIBLE);
                viewHolder.ly_task_get.setVisibility(View.GONE);
                viewHolder.tv_go.setVisibility(View.VISIBLE);
                viewHolder.iv_go.setVisibility(View.VISIBLE);
                viewHolder.btn_ingore2.setVisibility(View.GONE);
            }else {
                viewHolder.ly_task_getted.setVisibility(View.GONE);
                viewHolder.ly_task_get.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.ly_task_getted.setVisibility(View.VISIBLE);
            viewHolder.ly_task_get.setVisibility(View.GONE);
            viewHolder.tv_go.setVisibility(View.INVISIBLE);
            viewHolder.iv_go.setVisibility(View.INVISIBLE);
        }
        viewHolder.cardview_item.setTag(position);
        viewHolder.cardview_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                mAddClickListener.onItemClick(pos);
            }
        });
        viewHolder.btn_paipai_go.setTag(position);
        viewHolder.btn_paipai_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                mAddClickListener.onItemClick(pos);
            }
        });
        viewHolder.btn_paipai_get.setTag(position);
        viewHolder.btn_paipai_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                // The button label decides the action: the fixed label opens the task just as a
                // row tap does, and any other label asks the listener to add it. The label is not
                // set in this method.
                if (((Button)v).getText().toString().equals("立即前往")){
                    mAddClickListener.onItemClick(pos);
                }else {
                    mAddClickListener.add(pos);
                }

            }
        });
        if (list.get(position).isIgnore()){
            viewHolder.btn_ingore.setVisibility(View.VISIBLE);
            viewHolder.btn_ingore2.setVisibility(View.VISIBLE);
        }else {
            viewHolder.btn_ingore.setVisibility(View.GONE);
            viewHolder.btn_ingore2.setVisibility(View.GONE);
        }
        viewHolder.btn_ingore.setTag(position);
        viewHolder.btn_ingore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                // Tags can outlive the data after removals, so a stale position past the end is
                // ignored.
                if (pos>=list.size()){
                    return;
                }
                // The dialog receives the position and the task id, and hands the position back
                // through success.
                TaskIngoreDialog taskIngoreDialog=new TaskIngoreDialog(context,pos,list.get(pos).getTaskId(), new TaskIngoreDialog.IngoreListener() {
                            @Override
                            public void success(Integer pos) {
                                // Checked again because the list may have changed while the dialog
                                // was open.
                                if (pos>=list.size()){
                                    return;
                                }
                                // List.remove(Object) drops the first element equal to this bean.
                                // The listener then gets the remaining count and the list is
                                // redrawn, which shifts the positions of later rows.
                                list.remove(list.get(pos));
                                mAddClickListener.ingoreEvent(list.size());
                                notifyDataSetChanged();
                            }
                        });
                taskIngoreDialog.show();

            }
        });
        // Same ignore flow as btn_ingore, attached to the second ignore button.
        viewHolder.btn_ingore2.setTag(position);
        viewHolder.btn_ingore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()){
                    return;
                }
                Integer pos = (Integer)v.getTag();
                if (pos>=list.size()){
                    return;
                }
                TaskIngoreDialog taskIngoreDialog=new TaskIngoreDialog(context,pos,list.get(pos).getTaskId(), new TaskIngoreDialog.IngoreListener() {
                    @Override
                    public void success(Integer pos) {
                        if (pos>=list.size()){
                            return;
                        }
                        list.remove(list.get(pos));
                        mAddClickListener.ingoreEvent(list.size());
                        notifyDataSetChanged();
                    }
                });
                taskIngoreDialog.show();

            }
        });
        // The type chips in ly_task_type are built by ViewUtil.addTaskType from the whole bean.
        ViewUtil.addTaskType(context, list.get(position), viewHolder.ly_task_type);

        // A positive limit shows the reward hint and starts a countdown of that many seconds; zero
        // or less hides the hint.
        if (list.get(position).getTalkTaskRewardLimitSeconds() > 0){
            viewHolder.ly_survey_gold.setVisibility(View.VISIBLE);
            viewHolder.tct_time.startCountDown(list.get(position).getTalkTaskRewardLimitSeconds());
            // Both views are tagged with the position, so the finish callback can tell whether
            // this row still shows the same item.
            viewHolder.tct_time.setTag(position);
            viewHolder.ly_survey_gold.setTag(position);
            // hide the reward hint once the countdown ends, if the view still shows this item
            viewHolder.tct_time.setOnCountDownFinishListener(new TimeCountDownTextView.OnCountDownFinishListener() {
                @Override
                public void onFinish() {
                    // The check is posted to the view's message queue, so it reads the tag as it
                    // stands after any rebind that is already done.
                    viewHolder.tct_time.post( new Runnable() {
                        @Override
                        public void run() {

                            Object tag = viewHolder.tct_time.getTag();
                            if (tag != null && tag instanceof Integer) {
                                int tagPosition=(int)tag;
                                // Compares the tag with the position captured when this listener
                                // was attached, and makes sure it is still inside the list.
                                if(tagPosition<list.size() && tagPosition==position) {
                                    if (viewHolder.ly_survey_gold != null ) {
                                        viewHolder.ly_survey_gold.setVisibility(View.GONE);
                                        TaskBean taskBean = list.get(tagPosition);
                                        if (taskBean != null) {
                                            // Zeroing the seconds on the bean makes later binds of
                                            // this item take the hide branch instead of restarting
                                            // the countdown.
                                            taskBean.setTalkTaskRewardLimitSeconds(0);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }else {
            viewHolder.ly_survey_gold.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the daily layout's child views so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private FrameLayout cardview_item;
        private LinearLayout ly_task_getted;
        private LinearLayout ly_task_get;
        private Button btn_paipai_go;
        private Button btn_paipai_get;
        private TextView tv_taskNo;
        private TextView tv_title;
        private TextView tv_gold;
        private TextView tv_endTime;
        private TextView tv_startTime;
        private TextView tv_leftNum;
        private TextView tv_reward;
        private FrameLayout fl_deposit;
        private TextView tv_reward_name;
        private ImageView iv_go;
        private TextView tv_go;
        private View view_top;
        private Button btn_ingore,btn_ingore2;
        private LinearLayout ly_task_type;

        TimeCountDownTextView  tct_time;
        LinearLayout ly_survey_gold;
    }

    /**
     * Child views of the type 1 layout.
     */
    private static class SampleViewHolder {
        private FrameLayout cardview_item;
        private LinearLayout ly_task_flag;
        private LinearLayout ly_go;
        private ImageView iv_task_question;
        private TextView tv_task_gold;
        private TextView tv_task_title;
    }

    /**
     * Child views of the excellent layout: the same as SampleViewHolder plus the task number.
     */
    private static class ExcellentViewHolder {
        private FrameLayout cardview_item;
        private LinearLayout ly_task_flag;
        private LinearLayout ly_go;
        private ImageView iv_task_question;
        private TextView tv_task_gold;
        private TextView tv_task_title;
        private TextView tv_taskNo;

    }

    /**
     * Must be called before any tap, because the click handlers call the listener without a null
     * check.
     */
    public void setListener(TaskDailyAdapter.AddClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
    }
    /**
     * add receives the position to claim, onItemClick the position tapped, and ingoreEvent the
     * list size left after an ignore removes an item.
     */
    public interface AddClickListener {
        void add(int position);
        void onItemClick(int position);
        void ingoreEvent(int size);
    }
}
