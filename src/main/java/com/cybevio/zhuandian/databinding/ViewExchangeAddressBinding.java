/*
 * Wraps the inflated view_exchange_address layout so callers reach its four FloatEditText fields
 * and its LinearLayout root directly. Both inflate methods end in bind, and bind can also take a
 * root that was inflated elsewhere. bind looks up each child by ID and throws on the first one it
 * cannot find. The constructor is private, so every instance holds non-null references for all
 * four fields.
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
import com.cybevio.zhuandian.view.FloatEditText;

public final class ViewExchangeAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatEditText feAddress;

    @NonNull
    public final FloatEditText feCity;

    @NonNull
    public final FloatEditText feName;

    @NonNull
    public final FloatEditText fePhone;

    /**
     * Only bind calls this, and only after all four lookups have succeeded.
     */
    private ViewExchangeAddressBinding(@NonNull LinearLayout rootView, @NonNull FloatEditText feAddress, @NonNull FloatEditText feCity, @NonNull FloatEditText feName, @NonNull FloatEditText fePhone) {
        this.rootView = rootView;
        this.feAddress = feAddress;
        this.feCity = feCity;
        this.feName = feName;
        this.fePhone = fePhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExchangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExchangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can size the root for it; attaching is done by
        // hand below, so attachToParent true needs a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_exchange_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExchangeAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so when a break leaves the block, id
        // holds the first missing view and later IDs go unchecked; for example, if fe_address is
        // found but fe_city is not, the message names fe_city.
        missingId: {
            id = R.id.fe_address;
            FloatEditText feAddress = ViewBindings.findChildViewById(rootView, id);
            if (feAddress == null) {
                break missingId;
            }

            id = R.id.fe_city;
            FloatEditText feCity = ViewBindings.findChildViewById(rootView, id);
            if (feCity == null) {
                break missingId;
            }

            id = R.id.fe_name;
            FloatEditText feName = ViewBindings.findChildViewById(rootView, id);
            if (feName == null) {
                break missingId;
            }

            id = R.id.fe_phone;
            FloatEditText fePhone = ViewBindings.findChildViewById(rootView, id);
            if (fePhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
            return new ViewExchangeAddressBinding((LinearLayout) rootView, feAddress, feCity,
                    feName, fePhone);
        }
        // Turns the numeric ID into its resource name so the message shows the layout ID instead
        // of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
