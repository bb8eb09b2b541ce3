/*
 * Draws the scan overlay directly in onDraw. Each pass recomputes the frame square from the view
 * size, dims the four bands around it, draws a thin border and eight corner bars, then moves the
 * scan line and schedules a redraw of just the frame after ANIMATION_DELAY ms. The only state
 * carried between passes is laserTop, which starts at -1 so the first pass puts the line at the
 * top.
 */
package com.cybevio.zhuandian.view.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay laid over the camera preview of the scan screen: the area outside a centred square
 * frame is dimmed, the frame has bright corner marks, and a scan line sweeps down inside it.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int CORNER_COLOR = 0xFFFF8A00;
    private static final int LASER_COLOR = 0xFFFF8A00;
    /**
     * Milliseconds between redraws, so the line takes about 50 steps a second.
     */
    private static final long ANIMATION_DELAY = 20L;
    /** How far, in dp, the scan line moves per frame. */
    private static final int LASER_STEP_DP = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private int laserTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The scan frame: a square of 5/8 of the shorter side, centred and raised a little.
     */
    private void updateFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080×1920 view gives size 675, left (1080 - 675) / 2 = 202 and top (1920 -
        // 675) / 3 = 415, so the square sits above the vertical centre.
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 3;
        frame.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0, so nothing is drawn and no redraw is scheduled until a
        // later draw pass.
        if (width == 0 || height == 0) {
            return;
        }
        updateFramingRect();

        // Dim everything outside the frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four rectangles tile the area outside the frame without overlap: full-width bands
        // above and below, and side strips only between frame.top and frame.bottom, so no area is
        // dimmed twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Thin frame border.
        int border = Math.max(1, Math.round(density));
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + border, paint);
        canvas.drawRect(frame.left, frame.bottom - border, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + border, frame.bottom, paint);
        canvas.drawRect(frame.right - border, frame.top, frame.right, frame.bottom, paint);

        // Corner marks.
        int cornerLength = Math.round(16 * density);
        int cornerWidth = Math.round(4 * density);
        paint.setColor(CORNER_COLOR);
        // Each corner is two bars, one along each edge, cornerLength long and cornerWidth thick,
        // drawn over the border.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // Scan line, restarting at the top when it reaches the bottom.
        int laserHeight = Math.max(2, Math.round(2 * density));
        // The line restarts just below the top corner bars when it lies outside the frame, as with
        // the initial -1 or after the frame moves, or once it has passed the last spot above the
        // bottom corner bars; otherwise it moves down one step, for example 6 px at density 3.
        if (laserTop < frame.top || laserTop > frame.bottom - cornerWidth - laserHeight) {
            laserTop = frame.top + cornerWidth;
        } else {
            laserTop += Math.max(1, Math.round(LASER_STEP_DP * density));
        }
        paint.setColor(LASER_COLOR);
        // Inset by cornerWidth on each side, so the line stays between the corner marks.
        canvas.drawRect(frame.left + cornerWidth, laserTop, frame.right - cornerWidth, laserTop + laserHeight, paint);

        // Only the frame needs redrawing for the next step of the line.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
