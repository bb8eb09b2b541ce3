/*
 * showGuideForRecyclerItem scrolls the list and runs the lookup in a posted Runnable rather than
 * directly, since the item at the new position is not laid out inside scrollToPosition. show then
 * measures the target in window coordinates. It builds a GuideLayout holding that hole and a tip
 * TextView and adds it on top of the activity's decor view. The hole is fixed when the guide is
 * built, so it only lines up while the target stays where it was. The layer is removed only by its
 * own click handler, which then calls the listener.
 */
package com.cybevio.zhuandian.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-off guide over a RecyclerView item: the screen is dimmed except a rounded window around the
 * item (or one of its child views) with a tip beside it; a tap anywhere removes the guide and
 * runs the listener.
 */
public class RecyclerViewGuideHelper {
    /**
     * Black at about 70% alpha (0xB3 of 0xFF), painted over everything outside the hole.
     */
    private static final int DIM_COLOR = 0xB3000000;

    /**
     * @param position adapter position of the item to point at
     * @param viewId   child of the item to highlight; the whole item when it is not found
     * @param tip      text shown next to the highlight
     * @param listener run once the guide is closed, or at once when the item cannot be found
     */
    public static void showGuideForRecyclerItem(final Activity activity, final RecyclerView recyclerView,
                                                final int position, final int viewId, final String tip,
                                                final OnGuideDismissListener listener) {
        // These inputs return without calling the listener, unlike the missing-item case below.
        if (activity == null || activity.isFinishing() || recyclerView == null || position < 0) {
            return;
        }
        recyclerView.scrollToPosition(position);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                // Null when the item is still not laid out after the scroll; the listener then
                // runs as if the guide had been closed.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder == null) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    return;
                }
                // A viewId that matches nothing in the item, View.NO_ID included, falls back to
                // highlighting the whole item.
                View target = holder.itemView.findViewById(viewId);
                if (target == null) {
                    target = holder.itemView;
                }
                show(activity, target, tip, listener);
            }
        });
    }

    private static void show(Activity activity, View target, String tip, final OnGuideDismissListener listener) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] decorLoc = new int[2];
        int[] targetLoc = new int[2];
        // Both positions are taken in the same window, so their difference is the target's place
        // inside the decor view, the space the GuideLayout draws in.
        decor.getLocationInWindow(decorLoc);
        target.getLocationInWindow(targetLoc);
        int pad = DisplayUtil.dip2px(activity, 4);
        // Example: a 200x80 px target at (100, 300) in a decor at (0, 0), with pad 4 dp = 12 px on
        // a 3x screen, gives the hole (88, 288, 312, 392).
        RectF hole = new RectF(targetLoc[0] - decorLoc[0] - pad, targetLoc[1] - decorLoc[1] - pad,
                targetLoc[0] - decorLoc[0] + target.getWidth() + pad,
                targetLoc[1] - decorLoc[1] + target.getHeight() + pad);

        final GuideLayout guide = new GuideLayout(activity, hole, DisplayUtil.dip2px(activity, 8));
        TextView tvTip = new TextView(activity);
        tvTip.setText(tip);
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(15);
        tvTip.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int gap = DisplayUtil.dip2px(activity, 12);
        // Before the decor's first layout its height is 0, so the screen height is used instead.
        int decorHeight = decor.getHeight() > 0 ? decor.getHeight() : DisplayUtil.getScreenHeight(activity);
        // Example: with decorHeight 2000, a hole ending at 392 is above 1000, so the tip's top
        // margin is 392 + 36 = 428 px (gap 12 dp at 3x).
        if (hole.bottom < decorHeight / 2f) {
            // Item in the upper half: tip below it.
            lp.gravity = Gravity.TOP;
            lp.topMargin = (int) hole.bottom + gap;
        } else {
            lp.gravity = Gravity.BOTTOM;
            // The tip's bottom edge sits gap pixels above hole.top, with the margin measured up
            // from the decor's bottom.
            lp.bottomMargin = decorHeight - (int) hole.top + gap;
        }
        lp.leftMargin = gap;
        lp.rightMargin = gap;
        guide.addView(tvTip, lp);
        // The whole layer is clickable, so a tap anywhere, inside the hole too, closes the guide;
        // the listener runs after the layer is removed.
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(guide);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        // Added last so it draws above the activity's content; MATCH_PARENT covers the whole
        // decor.
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Full-screen layer drawing the dimmed background with a clear rounded window; it takes every
     * touch so the screen below cannot be used while the guide shows.
     */
    private static class GuideLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole;
        private final float radius;

        GuideLayout(Context context, RectF hole, float radius) {
            super(context);
            this.hole = hole;
            this.radius = radius;
            paint.setColor(DIM_COLOR);
            // FrameLayout skips onDraw by default; this turns it back on so the dim gets painted.
            setWillNotDraw(false);
            // Being clickable lets the base onTouchEvent turn a tap into the click handled in
            // show.
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // EVEN_ODD fills points covered once (the full rect) and leaves points covered twice
            // (inside the rounded rect) clear, which cuts the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);
            // Children, such as the tip, are drawn after onDraw, so the tip shows on top of the
            // dim.
            super.onDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The base call still performs the click; returning true keeps every touch from
            // reaching the views below.
            super.onTouchEvent(event);
            return true;
        }
    }

    public interface OnGuideDismissListener {
        void onDismiss();
    }
}
