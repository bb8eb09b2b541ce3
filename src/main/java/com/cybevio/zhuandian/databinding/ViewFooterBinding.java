/*
 * Binds the view_footer layout, whose root LinearLayout is also exposed as viewFooter. bind does
 * no child lookups, so any non-null LinearLayout root is accepted.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybevio.zhuandian.R;

public final class ViewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout viewFooter;

    /**
     * Both arguments are the same view object when built by bind.
     */
    private ViewFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewFooter) {
        this.rootView = rootView;
        this.viewFooter = viewFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFooterBinding bind(@NonNull View rootView) {
        // The explicit check fails fast on a null root with the message "rootView", before the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // viewFooter is the root itself, not a child, so it and getRoot() return the same view; a
        // root that is not a LinearLayout throws ClassCastException here.
        LinearLayout viewFooter = (LinearLayout) rootView;

        return new ViewFooterBinding((LinearLayout) rootView, viewFooter);
    }
}
