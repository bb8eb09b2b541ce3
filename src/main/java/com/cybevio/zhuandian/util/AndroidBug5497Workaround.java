/*
 * Keeps an activity's content view sized to the part of the window left visible above the soft
 * keyboard. assistActivity builds an instance that registers a global-layout listener on the first
 * child of the window's content frame. On each layout pass the listener measures the visible
 * display frame; when its height has changed since the last pass, it rewrites the child's
 * layout-params height and requests a new layout. A drop of more than a quarter of the root view
 * height shrinks the child to the visible height. Otherwise the child goes back to the root
 * height, minus the navigation bar height on one device model or when the gap equals that bar.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;

/**
 * 根据软键盘弹出或收起，调整 ChildOfContent 的高度。
 */

public class AndroidBug5497Workaround {

    public static int mTabHeight=250;


    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The new instance is not stored anywhere; it stays reachable through the listener that
        // its constructor registers on the view tree.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    /**
     * The content view must already be set, or getChildAt(0) returns null and registering the
     * listener throws.
     */
    private AndroidBug5497Workaround(Activity activity2) {
        activity=activity2;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        // These params are kept and changed in place on every resize, so the child needs no new
        // params object.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // The content frame gets the white color resource as its background, which is what shows
        // wherever the resized child does not cover the frame.
        Drawable drawable = AppCtxUtils.getContext().getResources().getDrawable(R.color.white);
        content.setBackground(drawable);
    }

    /**
     * usableHeightPrevious starts at 0, so the first layout pass always applies a height.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 and visible 1100 give a difference of 900, which is over 500, so
            // the keyboard branch applies and the height becomes 1100. A visible height of 1900
            // gives 100 and falls to the else branch.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                AppLog.e("111111111111111111111111112222222222222222");
            } else {
                // keyboard probably just became hidden

                int viewH=getPhoneH(activity);
                int navigationB = getBottomBarHeight(activity);
                //当前手机型号
                if (Build.MODEL.toUpperCase().contains("NX609J")) {
                    frameLayoutParams.height = usableHeightSansKeyboard - navigationB;
                } else if (viewH - usableHeightNow == navigationB) {//是否有虚拟按键
                    frameLayoutParams.height = usableHeightSansKeyboard - navigationB;
                    AppLog.e("11111111111111111111111111333333333333");
                } else {
                    frameLayoutParams.height = usableHeightSansKeyboard;
                }
            }
            mChildOfContent.requestLayout();
            // The height is stored only after a change, so later passes with the same visible
            // height, including the one caused by requestLayout, do nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * The visible frame excludes the area covered by system bars and the keyboard, so its height
     * shrinks while the keyboard is shown.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    // 获取屏幕真实高度减去状态栏高度
    public int getPhoneH(Context context) {
        // getRealMetrics reports the full display, including any navigation bar area; the status
        // bar height stays 0 if the system dimen cannot be found.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return dm.heightPixels - statusBarHeight;
    }


    // 获取虚拟导航条高度
    public static int getBottomBarHeight(Context context) {
        // The bar height is returned whenever the config_showNavigationBar resource id resolves;
        // the boolean's value itself is never read. If the id is missing, the result is 0.
        int barHeight = 0;
        boolean hasNavigationBar = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android") != 0;
        if (hasNavigationBar) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return    context.getResources().getDimensionPixelSize(resourceId);
        }
        return barHeight;
    }
}
