/*
 * Installs one page change listener that passes each pager callback unchanged to the indicator,
 * then reports the pager's current page as selected. That first report reaches a navigator only if
 * one is already set on the indicator, so the navigator should be set before bind; calling bind
 * twice adds a second listener and doubles every event.
 */
package com.cybevio.zhuandian.view.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Connects a ViewPager to a MagicIndicator: every scroll, selection and scroll state change of
 * the pager is forwarded to the indicator.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The pager may already stand on a page other than the first.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
