/*
 * Replaces the parent's instant colour switch with a blend driven by onEnter and onLeave, which
 * both feed apply a 0..1 share of how current the title is. apply mixes mNormalColor into
 * mSelectedColor with ArgbEvaluator and scales the view between MIN_SCALE and 1.
 */
package com.cybevio.zhuandian.view.magicindicator.ext.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A title whose colour and size follow the pager's scroll: full size in the selected colour
 * when current, shrunk to MIN_SCALE in the normal colour when not, and blended in between.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.75f;
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Colour and size come from onEnter/onLeave, which follow the scroll offset.
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        apply(enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving is the reverse of entering: a leavePercent of 0.2 gives current 0.8.
        apply(1f - leavePercent);
    }

    /** current: 1 when this title is fully current, 0 when fully not. */
    private void apply(float current) {
        setTextColor((Integer) mArgbEvaluator.evaluate(current, mNormalColor, mSelectedColor));
        // Linear from MIN_SCALE to 1: current 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * current;
        setScaleX(scale);
        setScaleY(scale);
    }
}
