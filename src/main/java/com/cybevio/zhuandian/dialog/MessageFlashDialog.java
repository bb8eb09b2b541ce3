/*
 * Shows a non-cancelable notice whose title and body come from a MessageFlashBean. When either
 * close control is tapped, it reports the notice as read through the subject service. Each
 * constructor runs init once to bind the views and wire both close controls to closeDialog. start
 * must run before any close tap, because it stores the bean whose id closeDialog sends. The read
 * request's result is ignored, and the dialog dismisses as soon as the request is issued.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.bean.MessageFlashBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

public class MessageFlashDialog extends Dialog {
    private Context context;
    private Button btn_close;
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_content;
    private ISubjectService subjectService;
    private MessageFlashBean data;

    public MessageFlashDialog(Context context) {
        super(context);
        init(context);
    }
    public MessageFlashDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_message_flash);
        subjectService = SubjectServiceImpl.getInstance();
        this.iv_close=findViewById(R.id.iv_close);
        this.btn_close=findViewById(R.id.btn_close);
        this.tv_title=findViewById(R.id.tv_title);
        this.tv_content=findViewById(R.id.tv_content);

        // With both turned off, neither the back key nor an outside tap can dismiss the dialog, so
        // every close goes through closeDialog and sends the read report.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }

    public void start(MessageFlashBean messageFlashBean){
        // Skips everything when there is no context or the host activity is finishing, so nothing
        // is shown over a closing screen.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        // data is replaced even while the dialog is visible, but the text is not. For example,
        // start(A) shows A, then start(B) stores B while A's text stays on screen, and closing
        // reports B's id.
        this.data=messageFlashBean;
        if (!isShowing()){
            tv_title.setText(messageFlashBean.getTitle());
            tv_content.setText(messageFlashBean.getContent());
            this.show();
        }
    }

    private void closeDialog(){
        // Both callbacks are empty, so a failed read report is neither retried nor surfaced, and
        // the dialog closes either way.
        subjectService.messagesFlashRead(data.getId(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(String msg, int code, String msgResId) {

            }
        });
        // Dismissal happens right after the request is issued, not in its callback.
        this.dismiss();
    }
}
