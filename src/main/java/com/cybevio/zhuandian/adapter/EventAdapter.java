/*
 * Feeds a StackCardsView from a list of BaseCardItem, where each item builds its own card view.
 */
package com.cybevio.zhuandian.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cybevio.zhuandian.view.stackcard.StackCardsView;
import com.cybevio.zhuandian.view.stackcard.adaper.BaseCardItem;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends StackCardsView.Adapter {
    private List<BaseCardItem> mItems;

    public void appendItems(final List<BaseCardItem> items) {
        // A null or empty batch is ignored, and the backing list is created only on the first
        // non-empty append.
        final int size = items == null ? 0 : items.size();
        if (size == 0) return;
        if (mItems == null) mItems = new ArrayList<>(size);
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier non-empty appendItems, since mItems stays null until then.
     */
    public void remove(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        return mItems.get(position).getView(contentView, position, parent);
    }
}
