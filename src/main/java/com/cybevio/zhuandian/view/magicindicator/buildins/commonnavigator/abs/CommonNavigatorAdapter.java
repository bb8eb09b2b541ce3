/*
 * Subclasses give the count, one title view per index and one indicator. A navigator registers as
 * observer in setAdapter and unregisters when the adapter is replaced, so change notices reach
 * only the navigator currently using this adapter.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the navigator with its titles and indicator. notifyDataSetChanged makes the navigator
 * build them again.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width a title gets in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        // Equal weights by default, so titles share the width evenly.
        return 1;
    }

    public final void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
