/*
 * Extends BaseRoundCornerProgressBar, whose binding views, barHeight, colours, progress and max
 * this code reads. setupLayout rearranges the inflated views once: the progress holder becomes the
 * track, the fill and icon are stacked inside it, and the number text sits after it. drawProgress
 * then recolours the track and fill, resizes the fill and moves the icon; setImg calls it right
 * after showing the icon. The icon and number stay hidden until setImg and setProgressPercent are
 * called.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.util.DisplayUtil;

/**
 * Horizontal progress bar with round ends: a rounded track in the background colour, a rounded
 * fill in the progress colour whose width follows progress / max, an optional icon riding on the
 * end of the fill (setImg) and an optional percentage after the bar (setProgressPercent).
 */
public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {
    // Assigned in setupLayout, which runs from the super constructor, so no initialisers here.
    private TrackDrawable trackShape;
    /**
     * Rounded fill behind layoutProgress; drawProgress sets its colour.
     */
    private GradientDrawable fillShape;

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupLayout() {
        Context context = getContext();
        LinearLayout root = binding.layoutBackground;
        RelativeLayout holder = binding.layoutProgressHolder;
        ImageView icon = binding.ivImg;
        TextView num = binding.tvProgress;

        // One row: the bar takes the free width and the number follows it.
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 makes LinearLayout give the holder all the width the number text
        // leaves.
        holder.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Keeps the holder at least one bar tall when no icon makes it taller.
        holder.setMinimumHeight(barHeight);

        // The fill and the icon are stacked inside the bar, both centred on it.
        root.removeView(binding.layoutProgress);
        root.removeView(icon);
        // The fill starts 0 wide; drawProgress sets its real width.
        RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(0, barHeight);
        fillParams.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.addView(binding.layoutProgress, fillParams);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.addView(icon, iconParams);
        icon.setVisibility(GONE);

        // This bar shows no secondary progress.
        binding.layoutSecondaryProgress.setVisibility(GONE);

        LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp gap between bar and number, converted to pixels by DisplayUtil.dip2px.
        numParams.leftMargin = DisplayUtil.dip2px(context, 8);
        num.setLayoutParams(numParams);
        num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        num.setVisibility(GONE);

        // A corner radius of half the bar height gives semicircular ends: a bar 20 px high gets a
        // radius of 10.
        trackShape = new TrackDrawable(barHeight);
        holder.setBackground(trackShape);
        fillShape = new GradientDrawable();
        fillShape.setCornerRadius(barHeight / 2f);
        binding.layoutProgress.setBackground(fillShape);
    }

    @Override
    protected void drawProgress() {
        RelativeLayout holder = binding.layoutProgressHolder;
        // Before layout the holder is 0 wide, so the fill is drawn empty.
        int width = holder.getWidth();

        trackShape.setColor(progressBackgroundColor);
        fillShape.setColor(progressColor);
        // With a holder 300 wide, progress 40 and max 100, the fill is 120 wide; a max of 0 or
        // less gives an empty fill instead of a division by zero.
        int fillWidth = max > 0 ? Math.round(width * progress / max) : 0;
        ViewGroup.LayoutParams params = binding.layoutProgress.getLayoutParams();
        // Layout params are only set again when the width changes, since setting them requests a
        // new layout.
        if (params.width != fillWidth) {
            params.width = fillWidth;
            binding.layoutProgress.setLayoutParams(params);
        }

        // The icon is centred on the end of the fill without leaving the bar.
        ImageView icon = binding.ivImg;
        if (icon.getVisibility() == VISIBLE && icon.getDrawable() != null) {
            int iconWidth = icon.getDrawable().getIntrinsicWidth();
            // A fill 120 wide and an icon 24 wide put the icon at 108. At full progress on a 300
            // bar, 288 is clamped to 300 − 24 = 276, and at zero progress −12 is clamped to 0.
            float x = fillWidth - iconWidth / 2f;
            x = Math.min(x, width - iconWidth);
            icon.setTranslationX(Math.max(0, x));
        }
    }

    /**
     * Shows the image at the end of the fill, moving with the progress.
     */
    public void setImg(int resId) {
        binding.ivImg.setImageResource(resId);
        binding.ivImg.setVisibility(VISIBLE);
        // Redraws at once so the new icon is placed without waiting for the next progress change.
        drawProgress();
    }

    public void setProgressNumColor(int color) {
        binding.tvProgress.setTextColor(color);
    }

    /**
     * Shows count as a whole percentage of total after the bar, e.g. 3 of 12 as "25%"; a total of
     * zero or less shows "0%".
     */
    public void setProgressPercent(int total, int count) {
        // Rounding is to the nearest whole percent: 2 of 3 is 66.7 and shows "67%".
        int percent = total > 0 ? Math.round(count * 100f / total) : 0;
        binding.tvProgress.setText(percent + "%");
        binding.tvProgress.setVisibility(VISIBLE);
    }

    /**
     * The track: a bar of fixed height with round ends, centred vertically in its bounds, so it
     * stays the bar's height when the icon makes the holder taller.
     */
    private static class TrackDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * Bar height in pixels, fixed when the drawable is made.
         */
        private final float height;

        TrackDrawable(float height) {
            this.height = height;
        }

        void setColor(int color) {
            // drawProgress sets the colour on every call, so the drawable only redraws when the
            // colour really changes.
            if (paint.getColor() != color) {
                paint.setColor(color);
                invalidateSelf();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // In bounds 40 px tall with a bar height of 20, the bar runs from 10 to 30.
            float top = bounds.exactCenterY() - height / 2f;
            rect.set(bounds.left, top, bounds.right, top + height);
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the round ends leave transparent corners.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
