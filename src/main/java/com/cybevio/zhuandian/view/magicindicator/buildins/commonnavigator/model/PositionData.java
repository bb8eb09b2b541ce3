/*
 * Plain holder of one title's outer bounds and its text bounds; the helpers derive size and centre
 * from the outer bounds only.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits in the strip: its bounds and the bounds of its text, in pixels.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    public int horizontalCenter() {
        // Integer halving: left 10 and right 25 give 10 + 7 = 17.
        return left + width() / 2;
    }
}
