/*
 * Shows, as soon as it is constructed, a bottom sheet of four actions; it reports the chosen one
 * to XhsOnClicklistener.onSelect as an index and then closes. btn_create, btn_title_copy,
 * btn_content_copy and btn_realse map to 0 through 3 in that order, matching the codes noted on
 * onSelect, while btn_cancel closes without calling back.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;

public class XhsSelectDialog {

    private Activity context;
    private Dialog dialog;
    private XhsOnClicklistener mXhsOnClicklistener;

    /**
     * The listener must be non-null, because every action button calls it without a check.
     */
    public XhsSelectDialog(Activity activity,XhsOnClicklistener xhsOnClicklistener) {
        context = activity;
        mXhsOnClicklistener = xhsOnClicklistener;
        init();
    }

    private void init() {
        // Inflated with the application context, but BottomDialog attaches the sheet to the given
        // Activity.
        View inflate = View.inflate(AppCtxUtils.getContext(), R.layout.dialog_select_xhs, null);



        dialog = BottomDialog.getBottomDialog(context, inflate);

        inflate.findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the sheet is still showing while the caller
                // reacts.
                mXhsOnClicklistener.onSelect(0);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_title_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mXhsOnClicklistener.onSelect(1);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_content_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mXhsOnClicklistener.onSelect(2);
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.btn_realse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mXhsOnClicklistener.onSelect(3);
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Showing happens inside init, so creating an instance displays the sheet at once.
        dialog.show();

    }


    public interface XhsOnClicklistener {
        void onSelect(int state);//0添加文件，1复制标题，2复制正文，3一键发布
    }
}
