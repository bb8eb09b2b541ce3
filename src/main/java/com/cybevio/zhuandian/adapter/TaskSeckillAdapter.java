/*
 * Feeds TaskSeckillBean cards to a youth banner from banner_main_task_seckill. onBindView sets the
 * title and reward text and restarts a per-holder countdown. It picks a blue, green or red theme
 * from getColor, records both progress bars and the bean's progress in maps keyed by banner
 * position, and runs startAmin to animate them. The maps persist across binds, so startAmin can
 * also be called later with a position to replay the animation on the views last bound there.
 */
package com.cybevio.zhuandian.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.model.bean.TaskSeckillBean;
import com.cybevio.zhuandian.util.CountDownTimerUtils;
import com.cybevio.zhuandian.util.ViewUtil;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 轮播图
public class TaskSeckillAdapter extends BannerAdapter<TaskSeckillBean, TaskSeckillAdapter.BannerViewHolder> {

    /**
     * Banner position to the bars most recently bound there; entries are overwritten on rebind and
     * never removed.
     */
    private Map<Integer, RoundCornerProgressBar> mapPro = new HashMap<>();
    private Map<Integer, RoundCornerProgressBar> mapPro2 = new HashMap<>();
    /**
     * Banner position to the bean's progress value, read by startAmin as the target percent.
     */
    private Map<Integer, Integer> progressMap = new HashMap<>();

    public TaskSeckillAdapter(List<TaskSeckillBean> datas) {
        super(datas);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        AppLog.e("onCreateHolder");
        BannerViewHolder holder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.banner_main_task_seckill, parent, false));
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindView(BannerViewHolder holder, TaskSeckillBean data, int position, int size) {
        //根据数据绑定UI
        holder.tv_title.setText(data.getTitle());

        AppLog.e("onBindView:" + data.getTitle());
        // The maps must be filled before startAmin, which looks each position up in them.
        mapPro.put(position, holder.progressbar_upload);
        mapPro2.put(position, holder.progressbar_upload2);
        progressMap.put(position, data.getProgress());

        AppLog.e("position:" + position + ";;data.getProgress():" + data.getProgress() +
                ";map.size:" + progressMap.size());
        startAmin(position);

        //显示倒计时时间
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // The old timer is cancelled first so a reused holder does not keep two timers writing
        // into tv_second; the duration is getSecond seconds in milliseconds with one-second ticks,
        // e.g. 90 gives 90000 ms.
        holder.countDownTimer = new CountDownTimerUtils(holder.tv_second,
                1000L * data.getSecond(), 1000,
                new CountDownTimerUtils.OnFinishListener() {
                    @Override
                    public void finish() {

                    }
                });
        holder.countDownTimer.start();

        holder.tv_gold.setText(data.getReward() + "");

        ViewUtil.setTextStyle(holder.tv_gold);

        // 0 selects blue, 1 green, and any other value red.
        if (data.getColor() == 0) { //蓝色
            blueShow(holder);
        } else if (data.getColor() == 1) { //绿色
            greenShow(holder);
        } else { //红色
            redShow(holder);
        }
    }

    /**
     * Acts only when the progress map has more entries than position and holds one for it, which
     * assumes positions start at 0 with no gaps. Both bars are reset to a 0–100 scale and animated
     * over 1000 ms.
     */
    public void startAmin(int position) {
        AppLog.e("progressMap.size()：" + progressMap.size() + ";position:" + position);

        if (progressMap.size() > position) {
            RoundCornerProgressBar progressbar_upload2 = mapPro2.get(position);
            RoundCornerProgressBar progressbar_upload = mapPro.get(position);

            if (progressMap.get(position) != null) {

                int max = 100;
                int percent = progressMap.get(position);

                int aTime = 1000;

                progressbar_upload.setMax(max);
                progressbar_upload.clear();

                int percent2 = percent;
                // The second bar trails the first: a progress of 60 gives 60 and 50, a progress of
                // 30 gives 30 and 25.
                if (percent > 40) {
                    percent2 = percent - 10;
                } else {
                    percent2 = percent - 5;
                }

                progressbar_upload2.setMax(max);
                progressbar_upload2.clear();

                progressbar_upload2.startAnimation(aTime, percent2);
                progressbar_upload.startAnimation(aTime, percent);
            }
        }
    }

    //显示红色
    private void redShow(TaskSeckillAdapter.BannerViewHolder holder) {
        // Resolves colours and drawables through the application context rather than a view's own
        // context.
        int redColor = AppCtxUtils.getContext().getResources().getColor(R.color.red);
        holder.progressbar_upload2.setImg(R.mipmap.icon_task_skill_pen_red);
        holder.progressbar_upload.setProgressColor(redColor);

        holder.iv_task_skill_write.setImageResource(R.mipmap.icon_task_skill_write_red);
        holder.tv_gold.setTextColor(redColor);
        holder.tv_gold_label.setTextColor(redColor);
        holder.rl_item.setBackground(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_redstroke_corn10_bg));
        holder.rl_item_top.setBackground(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_redtop_corn10_bg));
    }

    //显示蓝色
    private void blueShow(TaskSeckillAdapter.BannerViewHolder holder) {
        int blueColor = AppCtxUtils.getContext().getResources().getColor(R.color.blue2);
        holder.progressbar_upload.setProgressColor(blueColor);

        holder.tv_gold.setTextColor(blueColor);
        holder.tv_gold_label.setTextColor(blueColor);
        holder.rl_item.setBackgroundColor(blueColor);
        holder.iv_task_skill_write.setImageResource(R.mipmap.icon_task_skill_write_blue);
        holder.progressbar_upload2.setImg(R.mipmap.icon_task_skill_pen_blue);
        holder.rl_item_top.setBackground(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_bluetop_corn10_bg));
        holder.rl_item.setBackground(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_bluestroke_corn10_bg));
    }

    //显示绿色
    private void greenShow(TaskSeckillAdapter.BannerViewHolder holder) {
        int greenColor = AppCtxUtils.getContext().getResources().getColor(R.color.green);
        holder.progressbar_upload.setProgressColor(greenColor);

        holder.tv_gold.setTextColor(greenColor);
        holder.tv_gold_label.setTextColor(greenColor);
        holder.rl_item.setBackgroundColor(greenColor);
        holder.iv_task_skill_write.setImageResource(R.mipmap.icon_task_skill_write_green);
        holder.progressbar_upload2.setImg(R.mipmap.icon_task_skill_pen_green);
        holder.rl_item_top.setBackground(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_greentop_corn10_bg));
        holder.rl_item.setBackground(AppCtxUtils.getContext().getResources().getDrawable(R.drawable.shape_greenstroke_corn10_bg));
    }

    /**
     * Holds the card's views plus the countdown timer, which stays with the holder across binds so
     * onBindView can cancel it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        private RoundCornerProgressBar progressbar_upload2;
        private RoundCornerProgressBar progressbar_upload;
        private ImageView iv_task_skill_write;
        private TextView tv_gold;
        private TextView tv_gold_label;

        private RelativeLayout rl_item_top;
        private LinearLayout rl_item;
        private TextView tv_second;
        private CountDownTimerUtils countDownTimer;

        public BannerViewHolder(@NonNull View view) {
            // itemView is the view passed to super, so the view and itemView lookups search the
            // same layout.
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            progressbar_upload2 = itemView.findViewById(R.id.progressbar_upload2);
            progressbar_upload = itemView.findViewById(R.id.progressbar_upload);
            iv_task_skill_write = itemView.findViewById(R.id.iv_task_skill_write);
            tv_gold = itemView.findViewById(R.id.tv_gold);
            tv_gold_label = itemView.findViewById(R.id.tv_gold_label);

            rl_item_top = itemView.findViewById(R.id.rl_item_top);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_second = itemView.findViewById(R.id.tv_second);

        }
    }
}
