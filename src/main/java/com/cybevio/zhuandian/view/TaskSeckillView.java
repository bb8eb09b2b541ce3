package com.cybevio.zhuandian.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.TaskSeckillAdapter;
import com.cybevio.zhuandian.dialog.SeckillDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.TaskSeckillBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.task.TaskDetailActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Banner of seckill tasks; starts hidden and only becomes visible once a fetch returns a non-empty
 * list.
 */
public class TaskSeckillView extends FrameLayout {

    private Context context;
    private List<TaskSeckillBean> list = new ArrayList<>();
    ConvenientBanner convenientBanner;
    TextView tvMainTaskLabel;
    ImageView ivWarn;
    Banner banner;
    private SeckillDialog seckillDialog;

    public TaskSeckillView(Context context) {
        super(context);
        init(context);

    }

    public TaskSeckillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaskSeckillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All constructors route here, so the layout, the GONE state and the bell animation are set up
     * exactly once per instance.
     */
    private void init(Context context) {
        this.context = context;
        View v = View.inflate(context, R.layout.view_task_seckill, null);
        tvMainTaskLabel = v.findViewById(R.id.tv_main_task_seckill_label);
        ivWarn = v.findViewById(R.id.iv_warn);
        banner = v.findViewById(R.id.banner);

        addView(v);
        // Hidden until searchData() has data, so an empty or failed request never shows an empty
        // banner.
        setVisibility(GONE);
        // Bell animation starts at construction, independent of whether any data ever arrives.
        warnAnim();

    }


    /**
     * 获取秒杀任务列表
     */
    public void searchData() {
        // The context is cast to Activity in the callback, so this view must be created with an
        // Activity context.
        SubjectServiceImpl.getInstance().tasksSeckill(context.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // The response can arrive after the Activity is closing; touching views then is
                // skipped.
                if (((Activity) context).isFinishing()) {
                    return;
                }
                BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<TaskSeckillBean>>>() {
                }.getType());
                //刷新数据
                if (baseResponse.getData() != null && ((List) baseResponse.getData()).size() > 0) {
                    // The list object is the one handed to the adapter, so it is refilled in place
                    // rather than replaced.
                    list.clear();
                    list.addAll((Collection<? extends TaskSeckillBean>) baseResponse.getData());
                    bannerStart();
                } else {
                    // An empty or null data list hides the view; a failed request leaves the
                    // current visibility unchanged.
                    setVisibility(GONE);
                }
            }

            @Override
            public void fail(String message, int code, String showMsg) {

            }
        });
    }

    //设置banner数据
    private void bannerStart() {
        // A new adapter is built on every successful fetch, wrapping the shared list.
        TaskSeckillAdapter bannerAdapter = new TaskSeckillAdapter(list);

        banner.setAdapter(bannerAdapter)
                .setIndicator(new RectangleIndicator(context)) //显示指示器
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The warning dialog is skipped once the stored count reaches 3, either by
                        // the confirm button setting 3 directly or by three presses of the other
                        // button.
                        if (SPUtils.getInstance().getInt("seckill_warn_count", 0) >= 3) {
                            Intent intent = new Intent(context, TaskDetailActivity.class);
                            // Position indexes the shared list, so it must match the adapter's
                            // ordering of the same list.
                            intent.putExtra(ConstantUtil.PARAM_DATA2, list.get(position).getTaskId());
                            context.startActivity(intent);
                            if (seckillDialog != null) {
                                seckillDialog.dismiss();
                            }
                            return;
                        }
                        // A new dialog for each tap, so its listeners open the tapped task.
                        if (seckillDialog == null || !seckillDialog.isShowing()) {
                            seckillDialog = new SeckillDialog(context,
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Writing 3 makes the threshold check above pass on
                                            // every later click.
                                            SPUtils.getInstance().put("seckill_warn_count", 3);

                                            Intent intent = new Intent(context, TaskDetailActivity.class);
                                            intent.putExtra(ConstantUtil.PARAM_DATA2, list.get(position).getTaskId());
                                            context.startActivity(intent);
                                            seckillDialog.dismiss();
                                        }
                                    },
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            int count = SPUtils.getInstance().getInt("seckill_warn_count", 0);
                                            // Each press adds 1; after three presses the dialog no
                                            // longer appears.
                                            SPUtils.getInstance().put("seckill_warn_count", count + 1);

                                            Intent intent = new Intent(context, TaskDetailActivity.class);
                                            intent.putExtra(ConstantUtil.PARAM_DATA2, list.get(position).getTaskId());
                                            context.startActivity(intent);
                                            seckillDialog.dismiss();
                                        }
                                    });
                        }

                        if (!seckillDialog.isShowing()) {
                            seckillDialog.showF();
                        }
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        // Auto-play is stopped on any scroll, so the banner only moves by user
                        // swipes.
                        banner.stop();
                    }

                    @Override
                    public void onPageSelected(int position) {
                        AppLog.e("选中：" + position);
                        bannerAdapter.startAmin(position);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        banner.stop();
                    }

                });
        // Auto-play is also stopped at setup, before the view is shown.
        banner.stop();
        setVisibility(VISIBLE);
    }

    /**
     * 小铃铛震动动画
     */
    private void warnAnim() {
        // Rotation swings between -15 and 15 degrees three times, then settles at 0 so the icon
        // rests upright.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivWarn, "rotation",
                -15f, 15f, -15f, 15f, -15f, 15f, 0f);

        // Repeats the shake after a 2000 ms pause; the AnimatorSet itself runs only once.
        objectAnimator.addListener(new DelayedAnimationRepeater(2000));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // Set duration overrides the child animator, so the whole shake lasts 300 ms.
        animatorSet.setDuration(300);

        // First shake starts 1500 ms after construction.
        animatorSet.play(objectAnimator).after(1500);
        animatorSet.start();
    }

}
