/*
 * Draws a dark translucent overlay across the whole view, with a transparent circular hole
 * wherever setHighlightCircle points. Each draw fills the view first, then paints the circle with
 * a CLEAR-mode paint that erases the overlay pixels inside it.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleHighlightView extends View {
    private Paint dimPaint;
    private Paint transparentPaint;
    private RectF highlightRect;
    /**
     * Reused on each draw and reset before the circle is added, so onDraw allocates no new path.
     */
    private Path path = new Path();

    public CircleHighlightView(Context context) {
        super(context);
        init();
    }

    public CircleHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleHighlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Drawing into a software layer lets the CLEAR paint leave real transparency in this
        // view's own bitmap, which is then composited over the content beneath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 初始化半透明画笔
        dimPaint = new Paint();
        dimPaint.setColor(Color.parseColor("#CC000000")); // 半透明黑色

        // 初始化透明画笔
        transparentPaint = new Paint();
        transparentPaint.setColor(Color.TRANSPARENT);
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)); // 关键：使用清除模式
    }

    /**
     * Passing null removes the hole on the next draw.
     */
    public void setHighlightCircle(RectF rect) {
        this.highlightRect = rect;
        invalidate(); // 触发重绘
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 先绘制整个背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);

        if (highlightRect != null) {
            // The circle fits inside the rect: a 200 by 120 rect gives a radius of 60 around its
            // centre.
            float radius = Math.min(highlightRect.width(), highlightRect.height()) / 2f;
            float cx = highlightRect.centerX();
            float cy = highlightRect.centerY();

            // 创建圆形区域
            path.reset();
            path.addCircle(cx, cy, radius, Path.Direction.CW);

            // 使用清除模式绘制透明圆形
            canvas.drawPath(path, transparentPaint);
        }
    }
}
