/*
 * Builds the title row from the adapter each time rebuild runs (adapter change, mode change, data
 * change or attach), and only while attached to a MagicIndicator. Pager events arrive through
 * onPageSelected, onPageScrolled and onPageScrollStateChanged. They update each title's selected,
 * entering and leaving state, go on to the indicator and, outside adjust mode, scroll the row so
 * the moving point stays centred. Title bounds are measured in onLayout and handed to the
 * indicator, so the indicator can place itself only after the first layout; mCurrentIndex,
 * mScrollState and mLastScroll carry state between these calls.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with the adapter's indicator drawn under them.
 * Without adjust mode the row scrolls sideways and follows the current page; in adjust mode the
 * titles share the full width by their weights.
 */
public class CommonNavigator extends FrameLayout {
    /**
     * Same value as ViewPager's idle scroll state.
     */
    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /**
     * Set by the MagicIndicator; rebuild does nothing while this is false.
     */
    private boolean mAttached;

    /**
     * Null when the inflated root is not a HorizontalScrollView (adjust mode); followTitle then
     * does nothing.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    /**
     * Bounds of each title from the last layout, in title order; cleared and refilled on every
     * layout.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Page last selected; rebuild clamps it to the new title count.
     */
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * position + offset of the previous scroll event, the base for telling the scroll direction.
     */
    private float mLastScroll;
    /**
     * Cleared on each selection and set by any scroll event; the settle check acts only while it
     * is still false.
     */
    private boolean mScrolledSinceSelected;

    /**
     * A pager settling on a selected page reports its scrolling frame by frame. If none comes
     * (the pager is not being drawn), the strip still moves to the selected title.
     */
    private final Runnable mSettleCheck = new Runnable() {
        @Override
        public void run() {
            if (!mScrolledSinceSelected) {
                onPageScrolled(mCurrentIndex, 0f, 0);
            }
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any adapter change throws away all titles and builds them again.
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Runs even when the adapter becomes null, which empties the row.
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        if (mAdjustMode != adjustMode) {
            mAdjustMode = adjustMode;
            rebuild();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void onAttachToMagicIndicator() {
        mAttached = true;
        rebuild();
    }

    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    /** Builds the titles and the indicator again from the adapter. */
    public void notifyDataSetChanged() {
        rebuild();
    }

    private void rebuild() {
        if (!mAttached) {
            return;
        }
        // Views and lists of the previous build are dropped first.
        removeAllViews();
        mTitles.clear();
        mPositionDataList.clear();
        View root = LayoutInflater.from(getContext()).inflate(mAdjustMode
                ? R.layout.pager_navigator_layout_no_scroll : R.layout.pager_navigator_layout, this, false);
        // Only a HorizontalScrollView root scrolls; any other root leaves mScrollView null.
        mScrollView = root instanceof HorizontalScrollView ? (HorizontalScrollView) root : null;
        if (mScrollView != null) {
            mScrollView.setHorizontalScrollBarEnabled(false);
        }
        mTitleContainer = root.findViewById(R.id.title_container);
        LinearLayout indicatorContainer = root.findViewById(R.id.indicator_container);

        // The layout stacks the two containers; the indicator has to lie under the titles, so
        // both move into one FrameLayout, indicator first.
        ViewGroup column = (ViewGroup) mTitleContainer.getParent();
        column.removeView(indicatorContainer);
        column.removeView(mTitleContainer);
        FrameLayout layers = new FrameLayout(getContext());
        layers.addView(indicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layers.addView(mTitleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(layers, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Titles are laid out side by side whatever orientation the layout file gives the
        // container.
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            // A title must be a View to be added to the row; anything else fails the whole build.
            if (!(title instanceof View)) {
                throw new IllegalStateException("title view " + i + " is not a View");
            }
            View view = (View) title;
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                // Width 0 with a weight makes titles split the row in proportion, e.g. weights 1,
                // 1 and 2 give a quarter, a quarter and a half.
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = mAdapter.getTitleWeight(getContext(), i);
            } else {
                // A width already set on the title view is kept, wrap_content when it has none;
                // the height always fills the row.
                ViewGroup.LayoutParams given = view.getLayoutParams();
                lp = new LinearLayout.LayoutParams(given != null ? given.width
                        : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView(view, lp);
            mTitles.add(title);
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        // An indicator that is not a View still gets every event but adds nothing to the screen.
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Keeps the last page within the new titles, e.g. index 5 with 3 titles becomes 2; no
        // titles gives 0.
        mCurrentIndex = count == 0 ? 0 : Math.max(0, Math.min(mCurrentIndex, count - 1));
        // Resets the direction base so the next scroll event compares against the current page.
        mLastScroll = mCurrentIndex;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            // The current title is selected and fully present (leave 0); every other one is
            // deselected and fully left (leave 1).
            if (i == mCurrentIndex) {
                title.onSelected(i, count);
                title.onLeave(i, count, 0f, false);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, false);
            }
        }
        // The indicator learns the page now but has no title bounds until the next layout.
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Null until the first rebuild while attached, so there is nothing to measure before that.
        if (mTitleContainer == null) {
            return;
        }
        // Bounds are read after super.onLayout, when the titles have their final positions.
        collectPositions();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // While the pager scrolls, its events move the row; scrolling here as well would pull the
        // row back to the last selected title.
        if (mScrollState == SCROLL_STATE_IDLE) {
            followTitle(mCurrentIndex, 0f);
        }
    }

    private void collectPositions() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            // For a TextView title the content box is the text's own width and font height,
            // centred in the padded area; e.g. left 100, width 80, padding 10 each side and text
            // width 40 give centre 140 and content from 120 to 160.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                Paint paint = tv.getPaint();
                int textWidth = (int) paint.measureText(tv.getText().toString());
                Paint.FontMetrics fm = paint.getFontMetrics();
                int textHeight = (int) (fm.descent - fm.ascent);
                int centerX = data.left + tv.getPaddingLeft()
                        + (data.width() - tv.getPaddingLeft() - tv.getPaddingRight()) / 2;
                int centerY = data.top + data.height() / 2;
                data.contentLeft = centerX - textWidth / 2;
                data.contentRight = data.contentLeft + textWidth;
                data.contentTop = centerY - textHeight / 2;
                data.contentBottom = data.contentTop + textHeight;
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            mPositionDataList.add(data);
        }
    }

    /** Keeps the point between the titles at position and position + 1 in the middle. */
    private void followTitle(int position, float offset) {
        // Adjust mode has no scroll view, and before the first layout there are no bounds.
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped, so on the last page next is the same title and the point does
        // not move on.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float center = current.horizontalCenter()
                + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        // Puts the point mid-view, e.g. centres 140 and 240 at offset 0.5 give 190, which in a 300
        // px wide view scrolls to 40; HorizontalScrollView clamps values outside its range.
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Marks that the pager has moved since the last selection, which turns a pending settle
        // check into a no-op.
        mScrolledSinceSelected = true;
        int count = mTitles.size();
        if (count > 0) {
            float now = position + positionOffset;
            // Direction comes from comparing with the previous event, e.g. 1.3 after 1.1 counts as
            // left to right.
            boolean leftToRight = now >= mLastScroll;
            mLastScroll = now;
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = mTitles.get(i);
                // The title at position leaves by the offset and the next one enters by it, e.g.
                // position 1 at 0.3 gives title 1 leave 0.3 and title 2 enter 0.3; all others are
                // fully left.
                if (i == position) {
                    title.onLeave(i, count, positionOffset, leftToRight);
                } else if (i == position + 1) {
                    title.onEnter(i, count, positionOffset, leftToRight);
                } else {
                    title.onLeave(i, count, 1f, leftToRight);
                }
            }
            followTitle(position, positionOffset);
        }
        // The indicator gets the event even when there are no titles.
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        // Stored first so onLayout and the settle check aim at this page.
        mCurrentIndex = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // A selection without scrolling (before the pager's first layout, or when binding)
        // brings no scroll events, so the titles and the indicator are moved here.
        mScrolledSinceSelected = false;
        // Only the latest selection may leave a pending check.
        removeCallbacks(mSettleCheck);
        if (mScrollState == SCROLL_STATE_IDLE) {
            // At rest the titles, the indicator and the row move at once.
            onPageScrolled(position, 0f, 0);
        } else {
            // Otherwise it waits; if no scroll event arrives within 300 ms, the settle check moves
            // everything to the selected page.
            postDelayed(mSettleCheck, 300);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Read by onLayout and onPageSelected to choose between moving now and letting the scroll
        // events do it.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
