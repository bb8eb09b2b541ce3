/*
 * ClassicsFooter subclass that adds nothing; the context-only constructor serves code and the
 * AttributeSet one serves XML inflation.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more footer: the classic arrow, spinner and state text. MyApplication makes it
 * the default footer of every SmartRefreshLayout.
 */
public class MyClassicsFooter extends ClassicsFooter {

    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
