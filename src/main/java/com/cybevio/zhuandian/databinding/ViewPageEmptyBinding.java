/*
 * Binds the view_page_empty layout: its LinearLayout root, also exposed as pageEmpty, and one
 * TextView found by ID. The two inflate methods inflate the layout and call bind, or bind can be
 * given a root directly. If tv_empty cannot be found, bind throws a NullPointerException naming
 * that ID. pageEmpty and getRoot() are the same view.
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

public final class ViewPageEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pageEmpty;

    @NonNull
    public final TextView tvEmpty;

    /**
     * bind passes the root as both rootView and pageEmpty.
     */
    private ViewPageEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pageEmpty,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.pageEmpty = pageEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller has to attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the addView call below does the
        // attaching.
        View root = inflater.inflate(R.layout.view_page_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageEmptyBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when tv_empty is present.
        LinearLayout pageEmpty = (LinearLayout) rootView;

        int id;
        missingId: {
            // tv_empty is the only required child; it is looked up under the root, not at the root
            // itself.
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new ViewPageEmptyBinding((LinearLayout) rootView, pageEmpty, tvEmpty);
        }
        // Gives the message the resource name of the missing ID rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
