/*
 * Binds the view_exchange_info_vertify_2 layout, exposing its two TextViews and its LinearLayout
 * root. Both inflate overloads inflate the layout and hand the result to bind, which finds each
 * TextView by ID under the root. A missing ID ends the lookup and raises a NullPointerException
 * carrying that ID's resource name. An instance therefore exists only when both views were found.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ViewExchangeInfoVertify2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind once both TextViews have been found.
     */
    private ViewExchangeInfoVertify2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeInfoVertify2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeInfoVertify2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because attaching is done by the addView
        // call below instead of by the inflater.
        View root = inflater.inflate(R.layout.view_exchange_info_vertify_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeInfoVertify2Binding bind(@NonNull View rootView) {
        int id;
        // tv_content is tried before tv_title, and id keeps the ID being tried; if both are
        // absent, only tv_content is reported.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewExchangeInfoVertify2Binding((LinearLayout) rootView, tvContent, tvTitle);
        }
        // Converts the ID left in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
