/*
 * Builds the supported-device row for a task inside a caller-supplied LinearLayout, and applies a
 * bundled font to a TextView. addTaskType empties the layout and makes the whole row open a
 * TaskTypeDialog for the same TaskBean, with rapid repeat taps ignored. It then shows one of two
 * things: a single fixed-size label when all five platform flags are set, or a caption followed by
 * up to two icons.
 */
package com.cybevio.zhuandian.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.TaskTypeDialog;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.model.bean.TaskBean;

public class ViewUtil {
    public static void addTaskType(final Context context, final TaskBean mNewTaskBean, LinearLayout layout){
        // Clearing first means a repeat call on the same layout replaces its children rather than
        // appending to them.
        layout.removeAllViews();
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ConfigUtil.isFastDoubleClick filters out repeat taps, so a quick double tap does
                // not open two dialogs.
                if (ConfigUtil.isFastDoubleClick())return;

                new TaskTypeDialog(context).checkout2(mNewTaskBean);
            }
        });
        // The label is shown only when every one of the five flags is true, and the early return
        // skips the icon row. If any flag is false, the caption-plus-icons path below runs
        // instead.
        if(mNewTaskBean.isPc()&&mNewTaskBean.isZhuandian()&&mNewTaskBean.isWeixinMp()&&mNewTaskBean.isWeixinMiniapp()&&mNewTaskBean
                .isAlipayMiniapp()){
            // The fixed 55x20 dp size is converted to pixels with the application context, not the
            // passed-in context.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(AppCtxUtils.getContext(),55), DisplayUtil.dip2px(AppCtxUtils.getContext(),20));
            TextView tvPlatform = new TextView(context);
            tvPlatform.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_gray_white_corn4_bg));
            tvPlatform.setText("不限平台");
            tvPlatform.setTextSize(10);
            tvPlatform.setTextColor(context.getResources().getColor(R.color.gray1));
            tvPlatform.setGravity(Gravity.CENTER);
            tvPlatform.setLayoutParams(layoutParams);
            layout.addView(tvPlatform);
            return;
        }

        // Both icons share this one params object, so each gets the same 4 dp left margin as
        // spacing.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtil.dip2px(AppCtxUtils.getContext(),4),0,0,0);

        TextView tvPlatform = new TextView(context);
        tvPlatform.setText("支持设备:");
        tvPlatform.setTextSize(12);
        tvPlatform.setTextColor(context.getResources().getColor(R.color.hint_gray));
        layout.addView(tvPlatform);

        // The PC flag alone controls the first icon.
        if(mNewTaskBean.isPc()){
            ImageView appIcon = new ImageView(context);
            appIcon.setImageResource(R.mipmap.icon_task_jisibar);
            appIcon.setLayoutParams(layoutParams);
            layout.addView(appIcon);
        }

        // Any one of the other four flags adds a single shared app icon, so the row ends up with
        // zero, one or two icons. For example, with only isPc and isWeixinMp true, it shows the
        // caption plus both icons.
        if(mNewTaskBean.isZhuandian()||mNewTaskBean.isWeixinMp()||mNewTaskBean.isWeixinMiniapp()||mNewTaskBean.isAlipayMiniapp()){
            ImageView appIcon = new ImageView(context);
            appIcon.setImageResource(R.mipmap.icon_task_app);
            appIcon.setLayoutParams(layoutParams);
            layout.addView(appIcon);
        }
    }
    public static  void setTextStyle(TextView textView){
        // The font file is read from the app assets on every call, with no caching between calls.
        Typeface mTypeface = Typeface.createFromAsset(AppCtxUtils .getContext().getAssets(),"font/DIN-Medium.otf");
        textView.setTypeface(mTypeface);
    }

}
