/*
 * getItemOffsets reserves space around each item, and onDraw paints the divider into part of the
 * space reserved under each item. Every item keeps topBottom plus dividerHeight below it; the
 * divider strip starts after the topBottom gap. The span count of a GridLayoutManager, or 1 for
 * any other manager, decides which positions count as the first row.
 */
package com.cybevio.zhuandian.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around RecyclerView items, in pixels: leftRight on both sides of every item, topBottom
 * above the first row and below every row, and under every item a divider line of dividerHeight
 * drawn in light gray (0 for none).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = 0xFFEEEEEE;

    private final int leftRight;
    private final int topBottom;
    private final int dividerHeight;
    private final Paint dividerPaint;

    public SpacesItemDecoration(int leftRight, int topBottom, int dividerHeight) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.dividerHeight = dividerHeight;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(DIVIDER_COLOR);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Views with no adapter position, such as one being removed, give NO_POSITION (-1), and
        // the check below gives them no top space.
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as a single span.
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        outRect.left = leftRight;
        outRect.right = leftRight;
        // Only the first row gets top space, so rows are topBottom apart rather than twice that.
        outRect.top = position >= 0 && position < spanCount ? topBottom : 0;
        // With topBottom 10 and a 1 px divider, each item reserves 11 px below it; on a 3-span
        // grid, positions 0 to 2 also get 10 px above.
        outRect.bottom = topBottom + dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No strip is drawn when dividerHeight is 0 or less.
        if (dividerHeight <= 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider sits below the child's bottom edge, its margin and its current
            // translation, so it follows items while they animate, and then skips the topBottom
            // gap. A child bottom of 200 with no margin, topBottom 10 and dividerHeight 1 draws
            // from 210 to 211.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY()) + topBottom;
            // The strip spans the child's own left to right edges, not the leftRight space beside
            // it, and onDraw paints it beneath the items.
            c.drawRect(child.getLeft(), top, child.getRight(), top + dividerHeight, dividerPaint);
        }
    }
}
