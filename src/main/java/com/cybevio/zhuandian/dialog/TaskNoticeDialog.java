/*
 * Notice dialog showing a title and a body split into one text row per non-blank line. The
 * constructor builds the view once; the close icon, the OK button and touches outside all close
 * it. setData can be called again before each show, because it clears the old rows before adding
 * new ones.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class TaskNoticeDialog extends Dialog {
    private ImageView ivClose;
    private LinearLayout lyContent;
    private TextView btnOk;
    private TextView tvTitle;

    /**
     * Kept so setData can build text views and read colours after construction.
     */
    private Context mContext;
    public TaskNoticeDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        mContext = context;
        init(context);
    }


    private void init(Context context) {
        View root = View.inflate(context, R.layout.dialog_task_notice, null);
        setContentView(root);
        tvTitle = root.findViewById(R.id.tv_title);
        lyContent = root.findViewById(R.id.ly_content);
        ivClose = root.findViewById(R.id.iv_close);
        btnOk = root.findViewById(R.id.btn_ok);

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of screen width, e.g. 1080 px gives 918 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.85);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Title and body are replaced on every call; a null content leaves the body empty.
     */
    public void setData(String title,String content){
        tvTitle.setText(title);

        // Clearing first stops rows from a previous call from piling up.
        lyContent.removeAllViews();
        if(content!=null){
            String[] lines = content.split("\n");
            for (String item:lines){
                // Blank or whitespace-only lines are dropped, but kept lines are not trimmed:
                // "A\n\n B" gives two rows, "A" and " B".
                if(item.trim().isEmpty()) continue;
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets a 15 dp top margin and 6 dp extra line spacing, converted to
                // pixels for this device.
                layoutParams.topMargin = DisplayUtil.dip2px(mContext,15);
                textView.setLayoutParams(layoutParams);
                textView.setLineSpacing(DisplayUtil.dip2px(mContext,6),1);
                textView.setText(item);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                lyContent.addView(textView);
            }
        }
    }
}
