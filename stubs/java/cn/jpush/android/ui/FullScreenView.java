// Stand-in for the JPush SDK's cn.jpush.android.ui.FullScreenView, the root of the rich-push web
// page layout (jpush_webview_layout). A plain FrameLayout holding the layout's children.
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FullScreenView extends FrameLayout {

    public FullScreenView(Context context) {
        super(context);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
