package com.cybevio.zhuandian.view.scrollingnumbers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Shows a reel of values rolling upwards one after another, like a slot machine, and stops on the
 * last one. Give the values with setNumberAnimatorValues, the length of the whole roll with
 * setNumberAnimatorDuration, then call startNumberAnimator.
 */
public class ScrollingNumbersView extends View {

    private static final int DEFAULT_TEXT_COLOR = 0xFFFF8A00;
    private static final float DEFAULT_TEXT_SIZE_SP = 16f;
    private static final long DEFAULT_DURATION = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] values = new String[0];
    private long duration = DEFAULT_DURATION;
    private ValueAnimator animator;
    /** Position along the reel: 0 shows the first value, values.length - 1 the last. */
    private float position;

    public ScrollingNumbersView(Context context) {
        this(context, null);
    }

    public ScrollingNumbersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingNumbersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(DEFAULT_TEXT_COLOR);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Length in milliseconds of the whole roll from the first value to the last.
     */
    public void setNumberAnimatorDuration(long duration) {
        this.duration = Math.max(0, duration);
    }

    /**
     * The values the reel passes through, in order; the last one stays shown.
     */
    public void setNumberAnimatorValues(String[] values) {
        this.values = values == null ? new String[0] : values;
        position = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Rolls from the first value to the last over the set duration, restarting if already rolling.
     */
    public void startNumberAnimator() {
        if (animator != null) {
            animator.cancel();
        }
        position = 0;
        if (values.length <= 1) {
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, values.length - 1);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int textWidth = 0;
        for (String value : values) {
            if (value != null) {
                textWidth = Math.max(textWidth, (int) Math.ceil(paint.measureText(value)));
            }
        }
        int width = resolveSize(textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.length == 0) {
            return;
        }
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline that centres one line of text vertically in the content area.
        float baseline = getPaddingTop() + contentHeight / 2f - (fm.ascent + fm.descent) / 2f;

        int index = Math.min((int) position, values.length - 1);
        float fraction = position - index;
        float offset = fraction * contentHeight;

        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // The current value moves up and out while the next one comes in from below.
        drawValue(canvas, values[index], centerX, baseline - offset);
        if (fraction > 0 && index + 1 < values.length) {
            drawValue(canvas, values[index + 1], centerX, baseline - offset + contentHeight);
        }
        canvas.restore();
    }

    private void drawValue(Canvas canvas, String value, float x, float y) {
        if (value != null) {
            canvas.drawText(value, x, y, paint);
        }
    }
}
