/*
 * Shows a non-cancelable dialog that confirms a prize claim. On show it counts seconds down on the
 * button, then asks the server for the claim state of prizeId and switches to a success or failure
 * look. A single-thread scheduler decrements currentTime once per second and posts each tick to a
 * main-looper Handler, which is the only place views change during the countdown. stopCountdown
 * cancels the scheduled task, dismiss calls it, and onStop shuts the executor down; startCountdown
 * recreates the executor if it runs again. The Builder gathers settings and applies them through
 * the public setters; prizeId must be set before the countdown ends.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.ExchangesStateBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 领奖状态提示弹窗
 * 支持 Builder 链式构建
 */
public class ExchangeGettingDialog extends Dialog {
    // 常量配置
    private static final int DEFAULT_COUNTDOWN_TIME = 5; // 默认倒计时时间（秒）

    // UI组件
    private Context context;
    private Button btnSure;
    private TextView tvTipMessage;
    private TextView tvTipStatus;
    private ImageView ivTipTop;
    private String originalButtonText; // 保存原始按钮文字

    // 倒计时相关
    private ScheduledExecutorService executorService; // 倒计时执行器
    private Handler mainHandler; // 主线程Handler，用于更新UI
    /**
     * The number of seconds counted from. setCountdownTime only accepts positive values, so 0 or
     * -3 leaves it at 5.
     */
    private int countdownTime = 5; // 倒计时时间（秒）
    /**
     * Decremented on the executor thread and read on the main thread inside the posted runnable;
     * startCountdown resets it to countdownTime.
     */
    private int currentTime = 0; // 当前倒计时剩余时间
    private boolean isAutoDismiss = true; // 是否自动关闭弹窗
    private boolean isCountdownRunning = false; // 是否正在倒计时
    /**
     * Non-null only while a countdown is scheduled; stopCountdown cancels and clears it.
     */
    private ScheduledFuture<?> countdownFuture; // 倒计时任务句柄，用于取消

    private OnCountdownTickListener countdownTickListener; // 倒计时tick监听器
    private OnGettingListener mOnGettingListener;

    private String prizeId;
    /**
     * When true, show() does not start the countdown, so the caller must call startCountdown or
     * set a final state, e.g. through showFailState.
     */
    private boolean isSkipCountdown = false;

    /**
     * 构造方法
     */
    public ExchangeGettingDialog(Context context) {
        // Always uses MenuDialogStyle; only the two-argument constructor takes the caller's theme.
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    public ExchangeGettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ExchangeGettingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View contentView = View.inflate(context, R.layout.dialog_exchange_getting, null);
        setContentView(contentView);

        btnSure = (Button) contentView.findViewById(R.id.btn_sure);
        tvTipMessage = (TextView) contentView.findViewById(R.id.tv_tip_message);
        tvTipStatus = (TextView) contentView.findViewById(R.id.tv_tip_status);
        ivTipTop = (ImageView) contentView.findViewById(R.id.iv_tip_top);

        // 保存原始按钮文字
        originalButtonText = btnSure.getText().toString();

        // 初始化倒计时相关组件
        mainHandler = new Handler(Looper.getMainLooper());
        // Created eagerly so a countdown can start right after construction. cleanup shuts it down
        // and startCountdown builds a new one when needed.
        executorService = Executors.newSingleThreadScheduledExecutor();

        // 设置对话框属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);

        // 设置对话框宽度为屏幕的80%
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 80% of the screen width, e.g. 864 px on a 1080 px screen.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);

        // 添加动画
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);

        // 默认点击取消关闭dialog
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By default the button both stops the timer and closes the dialog;
                // setSureOnClickListener replaces this listener entirely.
                stopCountdown();
                dismiss();
            }
        });

        // 设置对话框为不可取消，防止用户手动关闭
        setCancelable(false);
        // With both off, back and outside taps do nothing, so the button is the only way out, and
        // it stays disabled while the countdown runs.
        setCanceledOnTouchOutside(false);
    }

    public void setSkipCountdown(boolean isSkipCountdown) {
        this.isSkipCountdown = isSkipCountdown;
    }

    public void showFailState(String message) {
        // Stops any countdown first so that no further ticks are scheduled to rewrite the button.
        stopCountdown();

        if (ivTipTop != null) {
            ivTipTop.setVisibility(View.VISIBLE);
            ivTipTop.setImageResource(R.mipmap.dia_ex_tip);
        }

        if (btnSure != null) {
            btnSure.setText("知道了");
            // Re-enables the button that updateCountdownDisplay disabled.
            btnSure.setEnabled(true);
            btnSure.setTextColor(ContextCompat.getColor(context, R.color.red));
        }

        if (tvTipStatus != null) {
            tvTipStatus.setVisibility(View.GONE);
        }

        if (tvTipMessage != null) {
            tvTipMessage.setVisibility(View.VISIBLE);
            tvTipMessage.setText(message);
        }
    }

    /**
     * 设置倒计时时间（秒）
     */
    public void setCountdownTime(int seconds) {
        if (seconds > 0) {
            this.countdownTime = seconds;
            this.currentTime = seconds;
        }
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    /**
     * 设置倒计时结束后是否自动关闭
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.isAutoDismiss = autoDismiss;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // A second call while counting is ignored, so show() followed by a manual startCountdown
        // does not double the ticks.
        if (isCountdownRunning) {
            return;
        }
        // Clears any leftover future from an earlier run.
        stopCountdown();
        // cleanup in onStop shuts the executor down and nulls it, so a dialog shown again after
        // being stopped needs a new one here.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadScheduledExecutor();
        }

        currentTime = countdownTime;
        isCountdownRunning = true;
        // Paints the full value at once, e.g. 5S, because the first scheduled tick only comes
        // after one second.
        updateCountdownDisplay();

        // With countdownTime 5, the ticks at 1 to 4 s show 4S down to 1S and call onTick(4) to
        // onTick(1). The tick at 5 s reaches 0 and calls onCountdownFinish instead, so onTick
        // never sees 0. With a fixed delay, each tick waits one second after the previous run
        // ends.
        countdownFuture = executorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                currentTime--;
                // Views must change on the main thread, so the check and the display happen in the
                // posted runnable, which reads currentTime as it is when it runs.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Using <= rather than == also finishes if the value has already gone
                        // below zero.
                        if (currentTime <= 0) {
                            onCountdownFinish();
                        } else {
                            updateCountdownDisplay();
                            if (countdownTickListener != null) {
                                countdownTickListener.onTick(currentTime);
                            }
                        }
                    }
                });
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * 更新倒计时显示
     */
    private void updateCountdownDisplay() {
        if (btnSure != null) {
            // 更新按钮文字显示倒计时
            String countdownText = currentTime + "S";
            btnSure.setText(countdownText);
            btnSure.setTextColor(ContextCompat.getColor(context, R.color.red_30));
            // Disabled so that the non-cancelable dialog cannot be closed until the claim state is
            // known.
            btnSure.setEnabled(false); // 倒计时期间禁用按钮
        }

        // 更新状态文字
        if (tvTipStatus != null) {
            // This overwrites any status text set earlier, including one from the Builder.
            tvTipStatus.setText("领取状态确认中..");
        }
    }

    /**
     * 倒计时结束后的处理
     */
    private void onCountdownFinish() {
        // The flag is cleared and the timer cancelled before the state request goes out.
        isCountdownRunning = false;
        stopCountdown();

        // Passes the class's simple name and prizeId, which is whatever setPrizeId stored and may
        // be null.
        SubjectServiceImpl.getInstance().exchangesState(getClass().getSimpleName(), prizeId, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                // The body is parsed into BaseResponse<ExchangesStateBean>, and
                // getData().isSuccess() picks the branch.
                BaseResponse<ExchangesStateBean> baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponse<ExchangesStateBean>>() {
                }.getType());

                // Both branches show the top icon and re-enable the button that the countdown left
                // disabled.
                ivTipTop.setVisibility(View.VISIBLE);
                btnSure.setEnabled(true);
                if (baseResponse.getData().isSuccess()) {
                    ivTipTop.setImageResource(R.mipmap.dia_ex_com);
                    btnSure.setText("知道了");
                    btnSure.setTextColor(ContextCompat.getColor(context, R.color.red));
                    tvTipStatus.setText("领取成功");
                    // The listener fires only on a confirmed success, never on the failure branch
                    // or in fail.
                    if (mOnGettingListener != null) {
                        mOnGettingListener.onSuccess();
                    }
                } else {
                    ivTipTop.setImageResource(R.mipmap.dia_ex_tip);
                    btnSure.setText("知道了");
                    btnSure.setTextColor(ContextCompat.getColor(context, R.color.red));
                    tvTipStatus.setVisibility(View.GONE);
                    tvTipMessage.setVisibility(View.VISIBLE);
                    // The failure message comes from a string resource read through the
                    // application context.
                    tvTipMessage.setText(AppCtxUtils.getContext().getString(R.string.exchange_wx_result));
                }
            }

            @Override
            public void fail(String response, int code, String msg) {
                // No message text is set here, so tvTipMessage shows whatever it already held,
                // e.g. text from setMessageText or the layout's default.
                ivTipTop.setImageResource(R.mipmap.dia_ex_tip);
                btnSure.setEnabled(true);
                btnSure.setText("知道了");
                btnSure.setTextColor(ContextCompat.getColor(context, R.color.red));
                tvTipStatus.setVisibility(View.GONE);
                tvTipMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        isCountdownRunning = false;
        // cancel(true) may interrupt a running tick, and clearing the reference makes repeated
        // calls no-ops. Runnables already posted to mainHandler are not removed here.
        if (countdownFuture != null && !countdownFuture.isCancelled()) {
            countdownFuture.cancel(true);
            countdownFuture = null;
        }
    }

    /**
     * 获取剩余倒计时时间
     */
    public int getRemainingTime() {
        // Reflects the last decrement, which can be ahead of the button text if a posted update
        // has not run yet.
        return currentTime;
    }

    /**
     * 判断是否正在倒计时
     */
    public boolean isCountdownRunning() {
        return isCountdownRunning;
    }

    /**
     * 设置状态提示文字
     *
     * @param statusText 状态文字
     */
    public void setStatusText(String statusText) {
        if (tvTipStatus != null) {
            tvTipStatus.setText(statusText);
        }
    }

    /**
     * 设置底部提示文字
     *
     * @param messageText 提示文字
     */
    public void setMessageText(String messageText) {
        if (tvTipMessage != null) {
            tvTipMessage.setText(messageText);
            tvTipMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置按钮文字
     *
     * @param buttonText 按钮文字
     */
    public void setButtonText(String buttonText) {
        // The text is stored, and it is shown only while no countdown runs. Once the countdown
        // starts, updateCountdownDisplay replaces it with the seconds.
        this.originalButtonText = buttonText;
        if (btnSure != null && !isCountdownRunning) {
            btnSure.setText(buttonText);
        }
    }

    /**
     * 设置确定按钮监听
     *
     * @param okListener 点击事件
     */
    public void setSureOnClickListener(final View.OnClickListener okListener) {
        // Replaces the default listener, so the dialog no longer dismisses itself; okListener must
        // be non-null and must call dismiss if the dialog should close.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountdown(); // 点击按钮时停止倒计时
                okListener.onClick(v);
            }
        });
    }

    /**
     * 设置完成监听器
     *
     * @param listener 完成回调监听器
     */
    public void setOnGettingListener(OnGettingListener listener) {
        this.mOnGettingListener = listener;
    }

    /**
     * 设置倒计时进度监听器
     *
     * @param listener 倒计时进度回调监听器
     */
    public void setOnCountdownTickListener(OnCountdownTickListener listener) {
        this.countdownTickListener = listener;
    }

    /**
     * 显示对话框，未设置跳过时自动开始倒计时
     */
    @Override
    public void show() {
        // super.show() runs first so the window exists before the first countdown text is drawn.
        super.show();
        if (!isSkipCountdown) {
            startCountdown(); // 显示时自动开始倒计时
        }
    }

    /**
     * 关闭对话框时停止倒计时
     */
    @Override
    public void dismiss() {
        // Stopping before super.dismiss keeps ticks from updating a closed dialog; the executor
        // itself is released later in onStop.
        stopCountdown();
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop follows dismissal, so cleanup releases the executor thread each time the dialog
        // closes.
        cleanup();
    }

    /**
     * 清理资源
     */
    private void cleanup() {
        stopCountdown();
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
            executorService = null;
        }
        if (mainHandler != null) {
            // Passing null removes every pending tick runnable of this Handler, leaving other
            // handlers' messages on the main looper alone.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    // 倒计时进度回调接口
    public interface OnCountdownTickListener {
        /**
         * Receives the seconds still to go after each decrement, from countdownTime-1 down to 1.
         */
        void onTick(int remainingSeconds);
    }

    // 完成回调接口
    public interface OnGettingListener {
        /**
         * Called only when the state request succeeds and its data reports success.
         */
        void onSuccess();
    }

    /**
     * Builder构造器，支持链式调用
     */
    public static class Builder {
        private Context context;
        private String id;
        /**
         * Starts at DEFAULT_COUNTDOWN_TIME; build skips values of zero or below, so the dialog
         * keeps its own default.
         */
        private int countdownTime = DEFAULT_COUNTDOWN_TIME;
        private boolean autoDismiss = true;
        private boolean isSkipCountdown = false;
        private String statusText;
        private String messageText;
        private String buttonText;
        private View.OnClickListener clickListener;
        private OnGettingListener mOnGettingListener;
        private OnCountdownTickListener tickListener;

        /**
         * 构造方法
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置奖品ID
         *
         * @param id 奖品ID
         * @return Builder对象，支持链式调用
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * 设置倒计时时间（秒）
         *
         * @param seconds 倒计时秒数
         * @return Builder对象，支持链式调用
         */
        public Builder setCountdownTime(int seconds) {
            this.countdownTime = seconds;
            return this;
        }

        /**
         * 设置自动关闭
         *
         * @param autoDismiss 是否自动关闭
         * @return Builder对象，支持链式调用
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setSkipCountdown(boolean isSkipCountdown) {
            this.isSkipCountdown = isSkipCountdown;
            return this;
        }

        /**
         * 设置状态提示文字
         *
         * @param statusText 状态文字
         * @return Builder对象，支持链式调用
         */
        public Builder setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        /**
         * 设置底部提示文字
         *
         * @param messageText 提示文字
         * @return Builder对象，支持链式调用
         */
        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }

        /**
         * 设置按钮文字
         *
         * @param buttonText 按钮文字
         * @return Builder对象，支持链式调用
         */
        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * 设置按钮点击监听
         *
         * @param listener 点击事件监听器
         * @return Builder对象，支持链式调用
         */
        public Builder setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * 设置完成监听器
         *
         * @param listener 完成回调监听器
         * @return Builder对象，支持链式调用
         */
        public Builder setOnCompleteListener(OnGettingListener listener) {
            this.mOnGettingListener = listener;
            return this;
        }

        /**
         * 设置倒计时进度监听器
         *
         * @param listener 倒计时进度回调监听器
         * @return Builder对象，支持链式调用
         */
        public Builder setOnTickListener(OnCountdownTickListener listener) {
            this.tickListener = listener;
            return this;
        }

        /**
         * 构建对话框对象
         *
         * @return ExchangeGettingDialog对象
         */
        public ExchangeGettingDialog build() {
            // Always uses the one-argument constructor, so the dialog gets MenuDialogStyle. build
            // does not show the dialog; the caller must call show().
            ExchangeGettingDialog dialog = new ExchangeGettingDialog(context);

            // 设置倒计时时间
            if (countdownTime > 0) {
                dialog.setCountdownTime(countdownTime);
            }

            // Set unconditionally, so a Builder without setId yields a null prizeId in the state
            // request.
            dialog.setPrizeId(id);

            // 设置自动关闭
            dialog.setAutoDismiss(autoDismiss);

            dialog.setSkipCountdown(isSkipCountdown);

            // 设置文本内容
            if (statusText != null) {
                // Applied now, but unless isSkipCountdown is true, show() starts the countdown and
                // replaces this status with the confirming text.
                dialog.setStatusText(statusText);
            }
            if (messageText != null) {
                dialog.setMessageText(messageText);
            }
            if (buttonText != null) {
                // Likewise the countdown replaces this button text with seconds as soon as it
                // starts.
                dialog.setButtonText(buttonText);
            }

            // 设置监听器
            if (clickListener != null) {
                // A custom listener replaces the built-in stop-and-dismiss behaviour.
                dialog.setSureOnClickListener(clickListener);
            }
            if (mOnGettingListener != null) {
                dialog.setOnGettingListener(mOnGettingListener);
            }
            if (tickListener != null) {
                dialog.setOnCountdownTickListener(tickListener);
            }

            return dialog;
        }
    }
}
