/*
 * A popup that shows the check_error layout at wrap-content size and closes on outside touches;
 * show anchors it to a view and does nothing if it is already visible.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class CheckErrorWindow extends PopupWindow {
    private Context context;
    private View v;

    public CheckErrorWindow( Context context) {
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        v = View.inflate(context, R.layout.check_error, null);
        setContentView(v);
    }
    /**
     * The negative y offset lifts the popup above the anchor's bottom edge, which showAsDropDown
     * would otherwise use as its top.
     */
    public void show(View view){
        if(isShowing()){
            return;
        }
        // 相对锚点向上偏移 62dp 显示
        showAsDropDown(view,0
                , -DisplayUtil.dip2px(context,62),
                Gravity.START);

    }
}
