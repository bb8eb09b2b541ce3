/*
 * Binds the view_type layout, exposing an EditText, an ImageView and a plain View, all found by ID
 * under a LinearLayout root. The two inflate methods inflate the layout and call bind, which may
 * also be called directly with a root. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one it cannot find. Only bind builds instances, so all
 * three fields are non-null.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ViewTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etFeedbackType;

    @NonNull
    public final ImageView ivFeedbackType;

    @NonNull
    public final View viewFeedbackType;

    /**
     * Private, so the only way to get an instance is through bind or inflate.
     */
    private ViewTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedbackType,
            @NonNull ImageView ivFeedbackType, @NonNull View viewFeedbackType) {
        this.rootView = rootView;
        this.etFeedbackType = etFeedbackType;
        this.ivFeedbackType = ivFeedbackType;
        this.viewFeedbackType = viewFeedbackType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; getRoot() must be added to a container
        // by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.view_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTypeBinding bind(@NonNull View rootView) {
        int id;
        // et_feedback_type is tried first, then iv_feedback_type, then view_feedback_type; id
        // holds the current one, so if the first two are both absent only et_feedback_type is
        // reported.
        missingId: {
            id = R.id.et_feedback_type;
            EditText etFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (etFeedbackType == null) {
                break missingId;
            }

            id = R.id.iv_feedback_type;
            ImageView ivFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedbackType == null) {
                break missingId;
            }

            id = R.id.view_feedback_type;
            // Typed as plain View, so any view class with this ID is accepted here; only presence
            // is checked.
            View viewFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackType == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewTypeBinding((LinearLayout) rootView, etFeedbackType, ivFeedbackType,
                    viewFeedbackType);
        }
        // Reached only after a break, with id holding the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
