/*
 * Binds the view_stack_cards layout, exposing a StackCardsView found by ID inside a LinearLayout
 * root. The inflate overloads inflate the layout and hand the root to bind, which can also take a
 * root inflated elsewhere. If the StackCardsView ID is absent, bind throws a NullPointerException
 * that names it. An instance is built only after the lookup succeeds, so mStackCardsView is never
 * null.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.stackcard.StackCardsView;

public final class ViewStackCardsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StackCardsView mStackCardsView;

    /**
     * Called only from bind once the card view has been found.
     */
    private ViewStackCardsBinding(@NonNull LinearLayout rootView,
            @NonNull StackCardsView mStackCardsView) {
        this.rootView = rootView;
        this.mStackCardsView = mStackCardsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStackCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach; placement is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStackCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because attaching is done by addView below.
        View root = inflater.inflate(R.layout.view_stack_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStackCardsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mStackCardsView;
            // The found view is cast to StackCardsView on assignment, so a different view class
            // under this ID throws ClassCastException.
            StackCardsView mStackCardsView = ViewBindings.findChildViewById(rootView, id);
            if (mStackCardsView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewStackCardsBinding((LinearLayout) rootView, mStackCardsView);
        }
        // Reached only when the lookup returned null, so id is the mStackCardsView ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
