/*
 * Builds an orange oval text button in code and adds it to the activity's content view on the
 * first show(). The activity is kept for finding android.R.id.content and for converting dp sizes.
 * show() adds the view only when it has no parent, so repeated calls just make it visible and lift
 * it above its siblings. hide() keeps it in the view tree, while destory() drops its click
 * listener and removes it from its parent.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.util.DisplayUtil;

/**
 * A round floating button pinned to the bottom right of an activity's content, used by the help
 * and feedback screens to open the feedback form (or, with setContent("回复"), a reply). show()
 * puts it on the screen, hide() takes it off, destory() removes it for good; clicks go through the
 * ordinary setOnClickListener.
 */
public class ChatView extends TextView {

    private static final int BACKGROUND_COLOR = 0xFFFF8A00;
    private static final int SIZE_DP = 56;
    private static final int MARGIN_DP = 20;
    private static final int BOTTOM_MARGIN_DP = 80;

    private final Activity activity;

    public ChatView(Activity activity) {
        super(activity);
        this.activity = activity;
        setText("反馈");
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(BACKGROUND_COLOR);
        setBackground(background);
        setElevation(DisplayUtil.dip2px(activity, 4));
        setClickable(true);
    }

    /**
     * Sets the button's label.
     */
    public void setContent(String content) {
        setText(content);
    }

    /**
     * Adds the button over the activity's content, or makes it visible again.
     */
    public void show() {
        // No parent means the first show or a show after destory, so the view is added; otherwise
        // it is only made visible.
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Returns before the visibility is set, so nothing appears.
            if (content == null) {
                return;
            }
            int size = DisplayUtil.dip2px(activity, SIZE_DP);
            // A 56dp square in the bottom end corner, 20dp from the end edge and 80dp from the
            // bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size,
                    Gravity.BOTTOM | Gravity.END);
            int margin = DisplayUtil.dip2px(activity, MARGIN_DP);
            params.setMargins(margin, margin, margin, DisplayUtil.dip2px(activity, BOTTOM_MARGIN_DP));
            content.addView(this, params);
        }
        setVisibility(VISIBLE);
        // Brought to the front so content views added later do not cover the button.
        bringToFront();
    }

    /**
     * Hides the button; show() brings it back.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Takes the button off the screen for good.
     */
    public void destory() {
        setVisibility(GONE);
        // Because the listener is cleared as well, a later show() would bring back a button that
        // does nothing on tap until a new listener is set.
        setOnClickListener(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
