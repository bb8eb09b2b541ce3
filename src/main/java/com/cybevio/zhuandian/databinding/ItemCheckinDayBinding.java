/*
 * Wraps one inflated item_checkin_day layout whose root is a ConstraintLayout, holding typed
 * references to nine descendant views and to the root itself. inflate builds the view tree and
 * passes it to bind, and bind can also be called on an existing view. bind resolves each required
 * child by id and builds the object only when all of them are present, throwing with the missing
 * id's name otherwise. rlItem and the private rootView end up as the same object.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.scrollingnumbers.ScrollingNumbersView;

public final class ItemCheckinDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGold;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ConstraintLayout rlItem;

    @NonNull
    public final ScrollingNumbersView scrollNum;

    @NonNull
    public final TextView tvCheckinDays;

    @NonNull
    public final TextView tvCheckinDays1;

    @NonNull
    public final TextView tvCheckinDays2;

    @NonNull
    public final TextView tvDayGold;

    @NonNull
    public final TextView tvDayGoldX;

    @NonNull
    public final TextView tvMultiple;

    /**
     * Receives rootView and rlItem as separate arguments, even though bind passes the same view
     * for both.
     */
    private ItemCheckinDayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivStatus, @NonNull ConstraintLayout rlItem,
      @NonNull ScrollingNumbersView scrollNum, @NonNull TextView tvCheckinDays,
      @NonNull TextView tvCheckinDays1, @NonNull TextView tvCheckinDays2,
      @NonNull TextView tvDayGold, @NonNull TextView tvDayGoldX, @NonNull TextView tvMultiple) {
        this.rootView = rootView;
        this.ivGold = ivGold;
        this.ivStatus = ivStatus;
        this.rlItem = rlItem;
        this.scrollNum = scrollNum;
        this.tvCheckinDays = tvCheckinDays;
        this.tvCheckinDays1 = tvCheckinDays1;
        this.tvCheckinDays2 = tvCheckinDays2;
        this.tvDayGold = tvDayGold;
        this.tvDayGoldX = tvDayGoldX;
        this.tvMultiple = tvMultiple;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckinDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so root-level layout attributes that need a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckinDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent. Attaching happens afterwards through addView when attachToParent is true, and in
        // that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_checkin_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckinDayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break jumps straight past the return to the error path. Because id is assigned before
        // each lookup, it always names the view that was not found.
        missingId: {
            id = R.id.iv_gold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // No lookup is done for rlItem; the root view itself is used. This cast runs before
            // the remaining lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException even when a later child is also missing.
            ConstraintLayout rlItem = (ConstraintLayout) rootView;

            id = R.id.scrollNum;
            // The generic lookup result is cast on assignment, so a view with this id that is not
            // a ScrollingNumbersView fails with ClassCastException, not with the missing-view
            // error.
            ScrollingNumbersView scrollNum = ViewBindings.findChildViewById(rootView, id);
            if (scrollNum == null) {
                break missingId;
            }

            id = R.id.tv_checkin_days;
            TextView tvCheckinDays = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinDays == null) {
                break missingId;
            }

            id = R.id.tv_checkin_days1;
            TextView tvCheckinDays1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinDays1 == null) {
                break missingId;
            }

            id = R.id.tv_checkin_days2;
            TextView tvCheckinDays2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinDays2 == null) {
                break missingId;
            }

            id = R.id.tv_day_gold;
            TextView tvDayGold = ViewBindings.findChildViewById(rootView, id);
            if (tvDayGold == null) {
                break missingId;
            }

            id = R.id.tv_day_gold_x;
            TextView tvDayGoldX = ViewBindings.findChildViewById(rootView, id);
            if (tvDayGoldX == null) {
                break missingId;
            }

            id = R.id.tv_multiple;
            TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiple == null) {
                break missingId;
            }

            return new ItemCheckinDayBinding((ConstraintLayout) rootView, ivGold, ivStatus, rlItem,
              scrollNum, tvCheckinDays, tvCheckinDays1, tvCheckinDays2, tvDayGold, tvDayGoldX,
              tvMultiple);
        }
        // For a missing tv_multiple, id still holds R.id.tv_multiple, and the message ends with
        // that id's full resource name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
