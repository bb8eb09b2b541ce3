/*
 * Wraps one inflated item_card_prize_enable layout and holds typed references to its LinearLayout
 * root and nine required descendant views. Callers either use inflate, which builds the view tree
 * and hands its root to bind, or call bind directly on a view they already have. bind looks up
 * each child by id in a fixed order and builds the object only when every one is found; otherwise
 * it throws with the name of the first missing id. Once built, the references never change.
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
 * 卡券可使用
 */
public final class ItemCardPrizeEnableBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivUse;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyUse;

    @NonNull
    public final TextView tvCardContent;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardTime;

    @NonNull
    public final TextView tvUse;

    @NonNull
    public final View viewTop;

    /**
     * Private, so bind is the only way to create an instance, which means every field points at a
     * view that was actually found.
     */
    private ItemCardPrizeEnableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUse, @NonNull LinearLayout lyContent, @NonNull LinearLayout lyUse,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardName, @NonNull TextView tvCardTime,
      @NonNull TextView tvUse, @NonNull View viewTop) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivUse = ivUse;
        this.lyContent = lyContent;
        this.lyUse = lyUse;
        this.tvCardContent = tvCardContent;
        this.tvCardName = tvCardName;
        this.tvCardTime = tvCardTime;
        this.tvUse = tvUse;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so layout attributes on the item root that depend
     * on a parent are not applied.
     */
    @NonNull
    public static ItemCardPrizeEnableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardPrizeEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. attachToRoot stays false so inflate
        // returns the item root rather than parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.item_card_prize_enable, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardPrizeEnableBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding exactly the id
        // that failed. The order of the steps decides which view is reported when several are
        // absent.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_use;
            ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
            if (ivUse == null) {
                break missingId;
            }

            id = R.id.ly_content;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_use;
            LinearLayout lyUse = ViewBindings.findChildViewById(rootView, id);
            if (lyUse == null) {
                break missingId;
            }

            id = R.id.tv_card_content;
            TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCardContent == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_time;
            TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTime == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new ItemCardPrizeEnableBinding((LinearLayout) rootView, ivIcon, ivUse, lyContent,
              lyUse, tvCardContent, tvCardName, tvCardTime, tvUse, viewTop);
        }
        // getResourceName turns the numeric id into its full name, such as package:id/tv_card_time
        // when tv_card_time is missing, so the message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
