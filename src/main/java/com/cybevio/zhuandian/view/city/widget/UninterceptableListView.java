/*
 * A ListView whose every touch event first tells its parent chain not to intercept, so an
 * enclosing scroller never takes a drag that starts on the list.
 */
package com.cybevio.zhuandian.view.city.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that keeps its touch events from its parents: while a finger is down on it, no
 * parent (a ScrollView, a dialog's scroller) may intercept, so the list itself scrolls.
 */
public class UninterceptableListView extends ListView {

    public UninterceptableListView(Context context) {
        super(context);
    }

    public UninterceptableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UninterceptableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked on every event rather than once, because a parent clears the request when a new
        // gesture starts; the call is passed up to every ancestor.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
