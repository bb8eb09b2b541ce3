/*
 * ClassicsHeader subclass with no behaviour of its own; its two constructors serve creation in
 * code and inflation from a layout.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic arrow, spinner, state text and last-update time.
 * MyApplication makes it the default header of every SmartRefreshLayout, and layouts may also
 * place it inside one.
 */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
