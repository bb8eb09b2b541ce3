/*
 * Wraps one inflated item_event layout with a FrameLayout root and four required descendants.
 * inflate builds the view tree and passes its root to bind, which finds each child by id and
 * returns the binding when all four exist; otherwise it throws with the name of the missing id.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;

public final class ItemEventBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivEvent;

    @NonNull
    public final LinearLayout lyItem;

    @NonNull
    public final TextView tvEventContent;

    @NonNull
    public final TextView tvEventTime;

    /**
     * Private, and bind is its only caller, so every field is set once to a found view and never
     * reassigned.
     */
    private ItemEventBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEvent,
      @NonNull LinearLayout lyItem, @NonNull TextView tvEventContent,
      @NonNull TextView tvEventTime) {
        this.rootView = rootView;
        this.ivEvent = ivEvent;
        this.lyItem = lyItem;
        this.tvEventContent = tvEventContent;
        this.tvEventTime = tvEventTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root itself. The optional attach
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup so that after a break it identifies the missing child.
        // If several are missing, the first one in this order is the one reported.
        missingId: {
            id = R.id.iv_event;
            ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
            if (ivEvent == null) {
                break missingId;
            }

            id = R.id.ly_item;
            LinearLayout lyItem = ViewBindings.findChildViewById(rootView, id);
            if (lyItem == null) {
                break missingId;
            }

            id = R.id.tv_event_content;
            TextView tvEventContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEventContent == null) {
                break missingId;
            }

            id = R.id.tv_event_time;
            TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTime == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all four children are found, so a root of
            // another type throws ClassCastException at this point.
            return new ItemEventBinding((FrameLayout) rootView, ivEvent, lyItem, tvEventContent,
              tvEventTime);
        }
        // Example: with tv_event_time missing, the first three lookups succeed, id is left at
        // R.id.tv_event_time, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
