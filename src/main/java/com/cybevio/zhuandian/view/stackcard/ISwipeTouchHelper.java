/*
 * Declares the callbacks a card swipe view hands to its touch helper: child appended or changed,
 * cover removal by type, an idle check, and touch events.
 */
package com.cybevio.zhuandian.view.stackcard;

import android.view.MotionEvent;

/**
 * CardSwipeView touch的一些响应事件
 */
public interface ISwipeTouchHelper {

    /**
     * 当子控件被添加时的监听者
     */
    void onChildAppend();

    /**
     * 当子控件改变时的监听者
     */
    void onChildChanged();

    void removeCover(int coverType);

    boolean isCoverIdle();

    boolean onTouchEvent(MotionEvent event);

    boolean onInterceptTouchEvent(MotionEvent ev);
}
