/*
 * Draws one filled, rounded bar from the title bounds the navigator provides and the last scroll
 * position and offset; each scroll event stores these and invalidates, and onDraw does the math.
 * The mode picks which part of a title the bar spans, the two interpolators shape how each end
 * travels, and optional colours are blended between pages. Height and y offset change the measured
 * height; the other settings only change the drawing.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.cybevio.zhuandian.view.magicindicator.buildins.UIUtil;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A (rounded) line at the bottom of the strip under the current title. While the pager scrolls
 * its left edge moves towards the next title by the start interpolator and its right edge by
 * the end interpolator, so the line stretches and shrinks on the way.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** A fixed width (setLineWidth), centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    /**
     * Linear by default, so both ends move at the same pace and the bar keeps its width between
     * equally wide titles.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Set in the constructor to 3 dp high and, for MODE_EXACTLY, 10 dp wide.
     */
    private float mLineHeight;
    private float mLineWidth;
    private float mYOffset;
    private float mRoundRadius;
    private int[] mColors;
    /**
     * A private copy of the navigator's list, which the navigator clears and refills on every
     * layout.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Position and offset of the last scroll event; onPageSelected leaves them alone.
     */
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * A width of 0 resolves to whatever the parent's spec allows, so a match_parent indicator
     * spans the row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only as tall as the line needs, so a strip of wrap_content height is as tall as its
        // titles.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec),
                resolveSize((int) (mLineHeight + mYOffset), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw before the navigator's first layout.
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Clamped like the navigator's scrolling, so past the last title the bar stays on it.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(mPosition, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(mPosition + 1, last)));
        float left = leftOf(current);
        float nextLeft = leftOf(next);
        float right = rightOf(current);
        float nextRight = rightOf(next);
        // Each end moves on its own curve, e.g. at offset 0.5 with a linear start and an end
        // interpolator giving 0.8, the right edge has gone most of the way while the left is
        // halfway, so the bar stretches.
        mLineRect.left = left + (nextLeft - left) * mStartInterpolator.getInterpolation(mPositionOffset);
        mLineRect.right = right + (nextRight - right) * mEndInterpolator.getInterpolation(mPositionOffset);
        // The bar sits mYOffset above the bottom edge and grows upwards by mLineHeight.
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        if (mColors != null && mColors.length > 0) {
            // Colours repeat per page, e.g. with three colours, page 2 blends from the third
            // colour into the first.
            int color = mColors[Math.abs(mPosition) % mColors.length];
            int nextColor = mColors[Math.abs(mPosition + 1) % mColors.length];
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(mPositionOffset, color, nextColor));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float leftOf(PositionData data) {
        if (mMode == MODE_EXACTLY) {
            // A fixed width centred on the title, e.g. a 30 px bar under a title at 100 with width
            // 80 spans 125 to 155.
            return data.left + (data.width() - mLineWidth) / 2;
        }
        return mMode == MODE_WRAP_CONTENT ? data.contentLeft : data.left;
    }

    private float rightOf(PositionData data) {
        if (mMode == MODE_EXACTLY) {
            return leftOf(data) + mLineWidth;
        }
        return mMode == MODE_WRAP_CONTENT ? data.contentRight : data.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /**
     * Selection needs no handling here: the navigator follows every selection with a scroll event.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = new ArrayList<>(dataList);
        invalidate();
    }

    public void setMode(int mode) {
        // Any other mode value is rejected at once.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear.
        mStartInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        // Changes the measured height, so a layout is needed, not just a redraw.
        requestLayout();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        // Only MODE_EXACTLY uses the width.
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        // The offset also counts in the measured height.
        requestLayout();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** One colour per page, repeated when there are more pages; blended while scrolling. */
    public void setColors(int... colors) {
        mColors = colors;
        if (colors.length > 0) {
            // The first colour applies at once, before any scroll event.
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }
}
