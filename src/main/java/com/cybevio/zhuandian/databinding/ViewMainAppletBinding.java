/*
 * Binds the view_main_applet layout, giving typed access to an ImageView and a TextView inside a
 * ConstraintLayout root. The two inflate methods inflate the layout and pass the root to bind,
 * which can also be called directly with a root inflated elsewhere. bind finds each child by ID
 * and throws on the first one missing, naming it by resource name. The private constructor is
 * reached only after both lookups succeed, so neither field is ever null.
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

public final class ViewMainAppletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBtPro;

    @NonNull
    public final TextView tvBtPro;

    /**
     * Only bind creates instances, and only once both children are found.
     */
    private ViewMainAppletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtPro, @NonNull TextView tvBtPro) {
        this.rootView = rootView;
        this.ivBtPro = ivBtPro;
        this.tvBtPro = tvBtPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainAppletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching; the caller places getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainAppletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters; attaching happens through
        // addView below, which throws NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.view_main_applet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainAppletBinding bind(@NonNull View rootView) {
        int id;
        // iv_bt_pro is tried before tv_bt_pro; id keeps whichever ID failed, so if iv_bt_pro is
        // absent the message names it and tv_bt_pro is not checked.
        missingId: {
            id = R.id.iv_bt_pro;
            ImageView ivBtPro = ViewBindings.findChildViewById(rootView, id);
            if (ivBtPro == null) {
                break missingId;
            }

            id = R.id.tv_bt_pro;
            TextView tvBtPro = ViewBindings.findChildViewById(rootView, id);
            if (tvBtPro == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewMainAppletBinding((ConstraintLayout) rootView, ivBtPro, tvBtPro);
        }
        // Reached only through a break, with id holding the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
