/*
 * Wraps one inflated item_exchange_history_card layout: a LinearLayout root and seven required
 * descendants (two image views, two LinearLayouts and three text views). inflate builds the view
 * tree and passes it to bind. bind finds every child by id and only then constructs the binding,
 * or throws with the name of the missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

/**
 * 卡券兑换记录
 */
public final class ItemExchangeHistoryCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCardId;

    @NonNull
    public final ImageView ivCardKey;

    @NonNull
    public final LinearLayout lyCardId;

    @NonNull
    public final LinearLayout lyCardKey;

    @NonNull
    public final TextView tvCardId;

    @NonNull
    public final TextView tvCardKey;

    @NonNull
    public final TextView tvExpiredTime;

    /**
     * Private, and called only from bind once all seven children have been found.
     */
    private ItemExchangeHistoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardId, @NonNull ImageView ivCardKey, @NonNull LinearLayout lyCardId,
      @NonNull LinearLayout lyCardKey, @NonNull TextView tvCardId, @NonNull TextView tvCardKey,
      @NonNull TextView tvExpiredTime) {
        this.rootView = rootView;
        this.ivCardId = ivCardId;
        this.ivCardKey = ivCardKey;
        this.lyCardId = lyCardId;
        this.lyCardKey = lyCardKey;
        this.tvCardId = tvCardId;
        this.tvCardKey = tvCardKey;
        this.tvExpiredTime = tvExpiredTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so parent-dependent layout attributes of the root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root. When attachToParent is
        // true, the root is added to parent next, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_exchange_history_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeHistoryCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup, and a null result breaks out of this block and skips
        // the return, so the code after the block always sees the id that failed.
        missingId: {
            id = R.id.iv_cardId;
            // The lookup result is cast to ImageView on assignment, so a view of a different class
            // with this id throws ClassCastException rather than reaching the missing-view path.
            ImageView ivCardId = ViewBindings.findChildViewById(rootView, id);
            if (ivCardId == null) {
                break missingId;
            }

            id = R.id.iv_cardKey;
            ImageView ivCardKey = ViewBindings.findChildViewById(rootView, id);
            if (ivCardKey == null) {
                break missingId;
            }

            id = R.id.ly_cardId;
            LinearLayout lyCardId = ViewBindings.findChildViewById(rootView, id);
            if (lyCardId == null) {
                break missingId;
            }

            id = R.id.ly_cardKey;
            LinearLayout lyCardKey = ViewBindings.findChildViewById(rootView, id);
            if (lyCardKey == null) {
                break missingId;
            }

            id = R.id.tv_cardId;
            TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
            if (tvCardId == null) {
                break missingId;
            }

            id = R.id.tv_cardKey;
            TextView tvCardKey = ViewBindings.findChildViewById(rootView, id);
            if (tvCardKey == null) {
                break missingId;
            }

            id = R.id.tv_expiredTime;
            TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiredTime == null) {
                break missingId;
            }

            // The root cast is the last check: a root that is not a LinearLayout throws
            // ClassCastException even though every child was found.
            return new ItemExchangeHistoryCardBinding((LinearLayout) rootView, ivCardId, ivCardKey,
              lyCardId, lyCardKey, tvCardId, tvCardKey, tvExpiredTime);
        }
        // If only tv_expiredTime is missing, the first six lookups succeed and the message ends
        // with the resource name for R.id.tv_expiredTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
