/*
 * Binds the vs_tz_main layout, giving typed access to a FrameLayout and two ImageViews inside a
 * ConstraintLayout root. Callers inflate through either inflate method, both of which go through
 * bind, or call bind with a root inflated elsewhere. bind looks up the three IDs in order and
 * throws a NullPointerException naming the first one missing. Since the private constructor is
 * reached only after every lookup succeeds, none of the three fields is ever null.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class VsTzMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flMainTzClose;

    @NonNull
    public final ImageView ivMainTz;

    @NonNull
    public final ImageView ivMainTzClose;

    /**
     * Only bind calls this, once all three children have been found.
     */
    private VsTzMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMainTzClose,
            @NonNull ImageView ivMainTz, @NonNull ImageView ivMainTzClose) {
        this.rootView = rootView;
        this.flMainTzClose = flMainTzClose;
        this.ivMainTz = ivMainTz;
        this.ivMainTzClose = ivMainTzClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VsTzMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VsTzMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vs_tz_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VsTzMainBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go fl_main_tz_close, iv_main_tz, iv_main_tz_close, and id holds the one being
        // tried; if iv_main_tz is absent the message names it and iv_main_tz_close is never
        // checked.
        missingId: {
            id = R.id.fl_main_tz_close;
            // Cast to FrameLayout on assignment, so another view class under this ID throws
            // ClassCastException.
            FrameLayout flMainTzClose = ViewBindings.findChildViewById(rootView, id);
            if (flMainTzClose == null) {
                break missingId;
            }

            id = R.id.iv_main_tz;
            ImageView ivMainTz = ViewBindings.findChildViewById(rootView, id);
            if (ivMainTz == null) {
                break missingId;
            }

            id = R.id.iv_main_tz_close;
            ImageView ivMainTzClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMainTzClose == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VsTzMainBinding((ConstraintLayout) rootView, flMainTzClose, ivMainTz,
                    ivMainTzClose);
        }
        // Turns the missing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
