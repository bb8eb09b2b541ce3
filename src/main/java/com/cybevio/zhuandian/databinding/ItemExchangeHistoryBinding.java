/*
 * Wraps one inflated item_exchange_history layout: a LinearLayout root plus fourteen required
 * descendants (three image views, two LinearLayouts and nine text views). Instances are created
 * through bind, either directly on an existing view or through inflate, which inflates the layout
 * and then binds it. bind checks each id in a fixed order and returns only a fully populated
 * object, so no public field is ever null. A missing view stops the binding with an exception that
 * carries that view's resource name. getRoot returns the same root view that was bound.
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
 * 兑换历史记录
 */
public final class ItemExchangeHistoryBinding implements ViewBinding {
    /**
     * The bound root, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconAdmin;

    @NonNull
    public final ImageView ivPrize;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyDetail;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvExchageCancel;

    @NonNull
    public final TextView tvExchageTime;

    @NonNull
    public final TextView tvExchangeDetail;

    @NonNull
    public final TextView tvGoldUnit;

    @NonNull
    public final TextView tvPrizeGold;

    @NonNull
    public final TextView tvPrizeName;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvStatus;

    /**
     * Takes fifteen views in the same order bind passes them; only bind calls it.
     */
    private ItemExchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAdmin, @NonNull ImageView ivPrize, @NonNull ImageView ivShare,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyDetail, @NonNull TextView tvDetail,
      @NonNull TextView tvExchageCancel, @NonNull TextView tvExchageTime,
      @NonNull TextView tvExchangeDetail, @NonNull TextView tvGoldUnit,
      @NonNull TextView tvPrizeGold, @NonNull TextView tvPrizeName, @NonNull TextView tvReview,
      @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.iconAdmin = iconAdmin;
        this.ivPrize = ivPrize;
        this.ivShare = ivShare;
        this.lyContent = lyContent;
        this.lyDetail = lyDetail;
        this.tvDetail = tvDetail;
        this.tvExchageCancel = tvExchageCancel;
        this.tvExchageTime = tvExchageTime;
        this.tvExchangeDetail = tvExchangeDetail;
        this.tvGoldUnit = tvGoldUnit;
        this.tvPrizeGold = tvPrizeGold;
        this.tvPrizeName = tvPrizeName;
        this.tvReview = tvReview;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so parent-dependent layout attributes on the item root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the item root rather than parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.item_exchange_history, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every step sets id before its lookup and breaks on null, so control reaches the error
        // path with id naming the first missing child in this order. For example, a layout missing
        // both iv_share and tv_status reports iv_share.
        missingId: {
            id = R.id.icon_admin;
            // Each lookup result is cast to the declared type on assignment, so a child with the
            // right id but a different view class throws ClassCastException instead of the
            // missing-view error.
            ImageView iconAdmin = ViewBindings.findChildViewById(rootView, id);
            if (iconAdmin == null) {
                break missingId;
            }

            id = R.id.iv_prize;
            ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
            if (ivPrize == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ly_content;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_detail;
            LinearLayout lyDetail = ViewBindings.findChildViewById(rootView, id);
            if (lyDetail == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_exchage_cancel;
            TextView tvExchageCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvExchageCancel == null) {
                break missingId;
            }

            id = R.id.tv_exchage_time;
            TextView tvExchageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExchageTime == null) {
                break missingId;
            }

            id = R.id.tv_exchange_detail;
            TextView tvExchangeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeDetail == null) {
                break missingId;
            }

            id = R.id.tv_gold_unit;
            TextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldUnit == null) {
                break missingId;
            }

            id = R.id.tv_prize_gold;
            TextView tvPrizeGold = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeGold == null) {
                break missingId;
            }

            id = R.id.tv_prize_name;
            TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeName == null) {
                break missingId;
            }

            id = R.id.tv_review;
            TextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The root cast here throws
            // ClassCastException if the bound view is not a LinearLayout.
            return new ItemExchangeHistoryBinding((LinearLayout) rootView, iconAdmin, ivPrize,
              ivShare, lyContent, lyDetail, tvDetail, tvExchageCancel, tvExchageTime,
              tvExchangeDetail, tvGoldUnit, tvPrizeGold, tvPrizeName, tvReview, tvStatus);
        }
        // getResourceName maps the stored id to its package:type/entry name, such as an
        // id/tv_status entry, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
