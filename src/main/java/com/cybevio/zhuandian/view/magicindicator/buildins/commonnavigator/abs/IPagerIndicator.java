/*
 * Implemented by the mark the navigator draws under its titles; the navigator forwards every pager
 * event to it and, after each of its own layouts, the list of title bounds in title order.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs;

import com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark drawn under the titles. It gets the pager events and the titles' positions.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
