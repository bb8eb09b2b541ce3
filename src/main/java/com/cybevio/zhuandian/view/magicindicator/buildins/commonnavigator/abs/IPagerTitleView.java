/*
 * On every selection the navigator calls onSelected or onDeselected for each title. On every
 * scroll event it calls onLeave for the title at the position, onEnter for the next one and
 * onLeave with 1 for all others. leftToRight is true when position plus offset has not dropped
 * since the previous event.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of the strip. The navigator reports selection, and while the pager scrolls how far
 * each title is entering (becoming current) or leaving.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (fully current) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not current) to 1 (fully current). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
