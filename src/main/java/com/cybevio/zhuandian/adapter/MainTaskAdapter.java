/*
 * Binds task cards for a RecyclerView grid, each card showing an image, a title and a reward, with
 * optional header and footer rows that share one ViewHolder type. The constructor fixes one image
 * size for all cards. onCreateViewHolder inflates card views and records the context, and
 * onBindViewHolder fills a card and attaches its click handler. A click runs a fixed chain of
 * checks on the TaskMainBean and either shows one of several dialogs or forwards the position to
 * the registered OnRecyclerItemClickListener; some dialogs forward only after they are confirmed.
 * When attached to a GridLayoutManager, header and footer rows span the full width while cards
 * take one span each.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.dialog.OkDialog;
import com.cybevio.zhuandian.dialog.OkDialog2;
import com.cybevio.zhuandian.dialog.OkQuoTaDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.model.bean.TaskMainBean;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赚钱首页适配器
 */
public class MainTaskAdapter extends RecyclerView.Adapter<MainTaskAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder,
     * onBindViewHolder and the grid span lookup.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    /**
     * Header and footer views are reused as whole rows; while they are null, the first and last
     * positions are ordinary cards.
     */
    private View mHeaderView;        //头布局
    private View mFooterView;        //尾布局
    /**
     * Assigned from the parent in onCreateViewHolder, not from the constructor argument; it is
     * used to load images, build dialogs and start the survey activity.
     */
    private Context context;
    /**
     * Never null after construction: a null list passed in is replaced with an empty one, so
     * getItemCount returns 0 instead of throwing.
     */
    private List<TaskMainBean> list;
    /**
     * Receives the clicked position when no dialog intercepts the click, or after the quota and
     * reward-short dialogs are confirmed; it must be set before such a click happens.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * Shared by every card image so all cards get the same size, computed once in the constructor.
     */
    private LinearLayout.LayoutParams imgParam;
    /**
     * Each dialog field keeps the latest instance so a new one can dismiss the previous one before
     * showing; okDialog2 is shared by the excellent-task tip and the rule tip.
     */
    private OkDialog2 okDialog2;
    private OkQuoTaDialog okQuoTaDialog;
    /**
     * Kept separate from okQuoTaDialog because rewardShortTip skips creating a new one while this
     * one is still showing.
     */
    private OkQuoTaDialog okRewardShortTipDialog;


    public MainTaskAdapter(Context context,List<TaskMainBean> list){
        this.list = list;
        if(list == null){
            this.list  = new ArrayList<>();
        }
        //宽度=(屏幕宽度-左右padding - 中间padding)/2
        int width = (DisplayUtil.getScreenWidth(context)
                - DisplayUtil.dip2px(context, 40))/2;
        //高度
        int height = (int) (width/1.67);

        // Example: on a 1080 px wide screen where dip2px turns 40 dp into 120 px, width is (1080 -
        // 120) / 2 = 480 and height is 480 / 1.67 ≈ 287.4, truncated to 287.
        imgParam = new LinearLayout.LayoutParams(width, height) ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if(mHeaderView != null && viewType == TYPE_HEADER ){
            // Header and footer rows return before the context is recorded, so context is set only
            // once a card view has been created.
            return new ViewHolder(mHeaderView);
        }
        if(mFooterView != null && viewType == TYPE_FOOTER){
            return new ViewHolder(mFooterView);
        }

        context = parent.getContext();
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_task, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Header and footer rows get no data binding; only cards read from list, indexed directly
        // by the adapter position.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            return;
        } else if (viewType == TYPE_FOOTER) {
            return;
        } else {

            // Both branches set visibility because holders are recycled and would otherwise keep
            // the lock overlay state of an earlier card.
            if(list.get(position).isLock()){
                holder.ly_task_lock.setVisibility(View.VISIBLE);
            }else{
                holder.ly_task_lock.setVisibility(View.GONE);
            }

            ImageLoaderUtil.LoaderImg(context,list.get(position).getImage(),holder.iv_main_task);
            // A split reward is shown only when max is strictly greater than min and min is
            // positive. Example: values printing as 5 and 20 give "5/20"; firstLen = 1 + 1 = 2
            // covers "5/" at 12 dp, and secondLen = 2 covers "20" (indices 2 to 4) at 16 dp.
            if(list.get(position).getMaxReward()>list.get(position).getMinReward() && list.get(position).getMinReward()>0){
                int firstLen = String.valueOf(list.get(position).getMinReward()).length()+1;
                int secondLen = String.valueOf(list.get(position).getMaxReward()).length();
                SpannableStringBuilder spannableStr =
                        new SpannableStringBuilder(list.get(position).getMinReward()+"/"+list.get(position).getMaxReward());
                spannableStr.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),12)), 0, firstLen,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(AppCtxUtils.getContext(),16)),
                        firstLen, firstLen+secondLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_main_task_gold.setText(spannableStr);
            }else{
                // Also reached when min is 0 or max does not exceed min; concatenating with the
                // empty string turns the single reward into text.
                holder.tv_main_task_gold.setText(""+list.get(position).getReward());
            }
            ViewUtil.setTextStyle(holder.tv_main_task_gold);
            holder.tv_main_task_title.setText(list.get(position).getTitle());
            // Applied on every bind so recycled holders keep the computed size.
            holder.iv_main_task.setLayoutParams(imgParam);
            // The position is stored as a tag and read back in onClick, so the handler uses the
            // position from the most recent bind of this holder.
            holder.ly_main_task_item.setTag(position);
            holder.ly_main_task_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer position = (Integer) view.getTag();

                    // Checks run in a fixed order and each match returns, so only the first that
                    // applies takes effect: excellent tip, quota-full tip, rule tip, lock tip,
                    // reward-short tip, then the plain listener call. Example: an item that is
                    // both quota-full and locked shows the quota dialog, not the lock tips.
                    if(list.get(position).isExcellent() && !list.get(position).isEnableExcellent()){
                        //精品任务不能做的 精品任务说明
                        if(okDialog2 != null){
                            // Closes the previously shown okDialog2 before the field is
                            // overwritten, so the old instance is not left open.
                            okDialog2.dismiss();
                        }
                        okDialog2 = new OkDialog2(context);
                        // Confirming only closes the dialog; the click is not forwarded to the
                        // listener.
                        okDialog2.setValue("温馨提示",list.get(position).getExcellentTip3(), "我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                okDialog2.dismiss();
                            }
                        });
                        okDialog2.showF();
                        return;
                    }

                    if(list.get(position).isShowQuotaFullTip()){
                        if(okQuoTaDialog != null){
                            okQuoTaDialog.dismiss();
                        }
                        //配额用尽  查看更多也是配额用尽
                        okQuoTaDialog = new OkQuoTaDialog(context);
                        // Confirming closes the dialog and then forwards the click, so the quota
                        // tip comes before the normal action instead of blocking it.
                        okQuoTaDialog.setValue(list.get(position).getQuotaFullTip(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                okQuoTaDialog.dismiss();
                                monItemClickListener.onItemClick(position);
                            }
                        });
                        okQuoTaDialog.showF();
                        return;
                    }

                    if(list.get(position).isShowPowercxRule()){
                        //任务说明，确认后进入问卷页面
                        if(okDialog2 != null){
                            okDialog2.dismiss();
                        }
                        okDialog2 = new OkDialog2(context);
                        // Confirming opens WebviewSurveyActivity with the task URL, title, task id
                        // and user agent as extras, without calling the item listener.
                        okDialog2.setValue("温馨提示",list.get(position).getInfo(), "我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                okDialog2.dismiss();
                                Bundle b = new Bundle();
                                b.putString(ConstantUtil.PARAM_URL,list.get(position).getUrl());
                                b.putString(ConstantUtil.PARAM_DATA,list.get(position).getTitle());
                                b.putString(ConstantUtil.PARAM_TASK_ID,list.get(position).getTaskId());
                                // This key is a literal string, unlike the ConstantUtil keys
                                // beside it.
                                b.putInt("PARAM_TYPE", 0);

                                b.putString(ConstantUtil.PARAM_USERAGENT,list.get(position).getUserAgent());
                                Intent intent = new Intent(context,WebviewSurveyActivity.class);
                                intent.putExtras(b);
                                context.startActivity(intent);
                            }
                        });
                        okDialog2.showF();
                        return;
                    }


                    if(list.get(position) != null){
                        // Lock tips are shown only when the item is locked and its tips are
                        // non-empty; a locked item with no tips falls through to the reward check
                        // and the listener.
                        if(list.get(position).isLock() && !TextUtils.isEmpty(list.get(position).getLockTips())){
                            // A plain OkDialog is created on each such click and is not kept in a
                            // field.
                            OkDialog okDialog = new OkDialog(context);
                            okDialog.setValue(list.get(position).getLockTips());
                            okDialog.show();
                            return;
                        }

                        // A non-empty reward-short tip goes through rewardShortTip, which forwards
                        // the click only after the dialog is confirmed.
                        if(!TextUtils.isEmpty(list.get(position).getRewardShortTip())){
                            rewardShortTip(position);
                            return;
                        }

                        //其他的
                        monItemClickListener.onItemClick(position);
                    }

                }
            });
        }
    }


    /**
     * 奖励不足提示
     * @param position
     */
    private void rewardShortTip(int position) {
        // Returns while the previous dialog is still showing, so repeated taps do not stack
        // dialogs; once that dialog has closed, a new one replaces it.
        if(okRewardShortTipDialog != null && okRewardShortTipDialog.isShowing()){
            return;
        }
        okRewardShortTipDialog = new OkQuoTaDialog(context);
        // The confirm handler captures the position passed in, closes the dialog and then forwards
        // that position to the listener.
        okRewardShortTipDialog.setValue(list.get(position).getRewardShortTip(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okRewardShortTipDialog.dismiss();
                monItemClickListener.onItemClick(position);
            }
        });
        okRewardShortTipDialog.showF();

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Counts only list entries, so a header or footer, when set, takes position 0 or size - 1
        // in place of a card.
        return list.size();
    }

    //判断是哪个类型的item
    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with a single item and both views set, position 0 is the
        // header.
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    //重写了RecyclerView.Adapter的onAttachedToRecyclerView方法
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; rows under other layout managers are laid
        // out unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            //注意这里 manager是 final的  因为我们在匿名内部类中要引用这个变量
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 2, a header or footer spans 2 columns and each
                    // card spans 1, giving two cards per row to match the half-screen image width.
                    int type = getItemViewType(position);
                    if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        //如果是正常状态的item则返回1
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * Header、Footer与普通item共用此ViewHolder，
     * 头尾布局中找不到的控件为null
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_main_task_title;
        TextView tv_main_task_gold;
        ImageView iv_main_task;
        LinearLayout ly_main_task_item;
        FrameLayout ly_task_lock;
        /**
         * Runs findViewById once per holder so binding does no view lookups.
         */
        public ViewHolder(View view){
            super(view);
            tv_main_task_title = view.findViewById(R.id.tv_main_task_title);
            tv_main_task_gold = view.findViewById(R.id.tv_main_task_gold);
            iv_main_task = view.findViewById(R.id.iv_main_task);
            ly_main_task_item = view.findViewById(R.id.ly_main_task_item);
            ly_task_lock  = view.findViewById(R.id.ly_task_lock);

        }
    }


    /**
     * Receives the adapter position of the clicked card, which is also the index into list.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; the click paths call it without a null check.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }
}
