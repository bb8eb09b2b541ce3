/*
 * A title bar built from include_title_bar_common. It has a back area that finishes the hosting
 * activity, a centred title, and an optional right-hand action area with text, icon and a red
 * badge view. The bar is 40 dp tall and pushed down by the status bar height, so it can sit under
 * a transparent status bar. The setters each change one child.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class TitleBarView extends FrameLayout {
    private TextView tv_title;
    private TextView tv_right;
    private LinearLayout title_back;
    private RelativeLayout ly_right;
    private RelativeLayout title_bar;
    private ImageView iv_toback;
    private ImageView iv_right;
    private Context context;
    private View view_red;

    public TitleBarView(Context context) {
        super(context);
        init(context);

    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View v = View.inflate(context, R.layout.include_title_bar_common, null);
        title_back = (LinearLayout)v.findViewById(R.id.title_back);
        tv_title = (TextView)v.findViewById(R.id.tv_title);
        title_bar = (RelativeLayout) v.findViewById(R.id.title_bar);
        ly_right = (RelativeLayout) v.findViewById(R.id.ly_right);
        tv_right = (TextView) v.findViewById(R.id.tv_right);
        iv_toback = (ImageView) v.findViewById(R.id.iv_toback);
        iv_right = (ImageView) v.findViewById(R.id.iv_right);
        view_red = (View) v.findViewById(R.id.view_red);
        // The context is cast to Activity here, so the view must be created inside an Activity.
        title_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        //顶部留出状态栏高度
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 40));
        // The top margin equals the status bar height, so the 40 dp bar starts just below it.
        frameLayoutParams.setMargins(0, DisplayUtil.getstatusBarHeight(context), 0, 0);
        title_bar.setLayoutParams(frameLayoutParams);
        addView(v);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
    
    public void setRightImgShow(){
    	iv_right.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE, for the whole
     * right-hand area.
     */
    public void setRightShow(int visibility) {
        ly_right.setVisibility(visibility);
    }

    public void setRightListener(String title, OnClickListener onClickListener) {
        tv_right.setText(title);
        ly_right.setVisibility(View.VISIBLE);
        ly_right.setOnClickListener(onClickListener);
    }
    
    /**
     * Shows both the text and the icon, and sets the click on the whole right-hand area, not on
     * the icon alone.
     */
    public void setRightListener(String title, int resource,OnClickListener onClickListener) {
        tv_right.setText(title);
        iv_right.setImageResource(resource);
        ly_right.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        ly_right.setOnClickListener(onClickListener);
    }

    public void setLeftHide() {
    	// INVISIBLE keeps the back area's space, so the title does not shift.
    	title_back.setVisibility(View.INVISIBLE);
    }

    public void setWhite() {
        iv_toback.setImageResource(R.mipmap.icon_toback_white);
        tv_right.setTextColor(context.getResources().getColor(R.color.white));
        tv_title.setTextColor(context.getResources().getColor(R.color.white));
    }

    public void setRed(int status){
        // Takes a View visibility constant for the red badge.
        view_red.setVisibility(status);
    }

}
