/*
 * Confirmation dialog that asks the server, through the subject service, to ignore one task. The
 * constructor stores the host context, the task's list position and id and a callback, then builds
 * the view and wires both buttons. Confirm sends the task id to tasksIgnore. On success it hands
 * the stored position back through IngoreListener, then toasts and closes only if the host is
 * still alive. On failure it toasts and stays open so the user can retry or cancel.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * 任务忽略弹窗
 */
public class TaskIngoreDialog extends Dialog {

    private Button dialog_cancel;
    private Button dialog_confirm;
    private Context context;
    private ISubjectService subjectService;
    /**
     * List position of the task, returned untouched to the listener so the caller can update that
     * row.
     */
    private Integer index;
    private String taskId;
    private IngoreListener mIngoreListener;
    public TaskIngoreDialog(Context context, int index,String taskId,IngoreListener ingoreListener) {
        super(context, R.style.MenuDialog2Style);
        this.context = context;
        this.mIngoreListener = ingoreListener;
        this.index = index;
        this.taskId =taskId;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_task_ingore);
        subjectService = SubjectServiceImpl.getInstance();
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_confirm = findViewById(R.id.dialog_confirm);
        // Only the buttons close the dialog; outside taps are ignored.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        setOnClick();
    }

    private void setOnClick() {
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subjectService.tasksIgnore(taskId, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String data) {
                        // The listener runs before the liveness check, so the caller learns of the
                        // success even if the host is finishing.
                        mIngoreListener.success(index);
                        // The context is cast to Activity here, so it is expected to be an
                        // Activity; toasting or dismissing on a finishing one is skipped.
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        ToastUtil.showShortToast("任务忽略成功");
                        dismiss();
                    }

                    @Override
                    public void fail(String code, int status, String message) {

                        // The dialog stays open on failure.
                        ToastUtil.showShortToast("任务忽略失败");
                    }
                });
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showF() {
    }

    /**
     * Receives the index given to the constructor after the server accepts the ignore.
     */
    public interface IngoreListener{
        void success(Integer index);
    }
}
