/*
 * Binds the view_exchange_info_vertify_1 layout to typed fields: two ImageViews, a nested
 * LinearLayout and three TextViews, all under a LinearLayout root. Callers get an instance from
 * one of the two inflate methods, which both go through bind, or by calling bind directly on an
 * already inflated root. bind checks the six IDs in a fixed order and stops at the first that
 * cannot be found, reporting its resource name in a NullPointerException. Since the constructor is
 * private and reached only from bind, a built instance has no null field.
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

public final class ViewExchangeInfoVertify1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivWeixinAvater;

    @NonNull
    public final LinearLayout lyWeixinInfoD;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSet;

    @NonNull
    public final TextView tvWeixinName;

    /**
     * Private, so a half-filled binding can never be created from outside bind.
     */
    private ViewExchangeInfoVertify1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull ImageView ivWeixinAvater, @NonNull LinearLayout lyWeixinInfoD, @NonNull TextView tvContent, @NonNull TextView tvSet, @NonNull TextView tvWeixinName) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.ivWeixinAvater = ivWeixinAvater;
        this.lyWeixinInfoD = lyWeixinInfoD;
        this.tvContent = tvContent;
        this.tvSet = tvSet;
        this.tvWeixinName = tvWeixinName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeInfoVertify1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the returned root still has to be placed
        // in a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeInfoVertify1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for layout parameters; attaching happens below, so
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_exchange_info_vertify_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeInfoVertify1Binding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order iv_status, iv_weixin_avater, ly_weixin_info_d, tv_content,
        // tv_set, tv_weixin_name, and id always holds the one being tried; if, say, tv_set is
        // absent, the exception names tv_set and tv_weixin_name is never looked up.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.iv_weixin_avater;
            ImageView ivWeixinAvater = ViewBindings.findChildViewById(rootView, id);
            if (ivWeixinAvater == null) {
                break missingId;
            }

            id = R.id.ly_weixin_info_d;
            // The found view is cast to LinearLayout on assignment, so a view of another class
            // under this ID throws ClassCastException here.
            LinearLayout lyWeixinInfoD = ViewBindings.findChildViewById(rootView, id);
            if (lyWeixinInfoD == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tv_weixin_name;
            TextView tvWeixinName = ViewBindings.findChildViewById(rootView, id);
            if (tvWeixinName == null) {
                break missingId;
            }

            return new ViewExchangeInfoVertify1Binding((LinearLayout) rootView, ivStatus,
                    ivWeixinAvater, lyWeixinInfoD, tvContent, tvSet, tvWeixinName);
        }
        // Reached only through a break, so id is the missing view's ID at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
