/*
 * Defines one card of the stack: a subclass keeps the Context given at construction and builds or
 * refreshes its view in getView, where convertView may be a view it built earlier.
 */
package com.cybevio.zhuandian.view.stackcard.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One card of a StackCardsView; the card builds its own view, reusing convertView when given one
 * it built before.
 */
public abstract class BaseCardItem {

    protected final Context mContext;

    public BaseCardItem(Context context) {
        this.mContext = context;
    }

    public abstract View getView(View convertView, int position, ViewGroup parent);
}
