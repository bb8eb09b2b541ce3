/*
 * Binds the view_task_seckill layout, giving typed access to a Banner, a ConvenientBanner, an
 * ImageView and a TextView under a LinearLayout root. Both inflate methods inflate the layout and
 * finish in bind, and bind also works on a root inflated elsewhere. bind looks the four IDs up in
 * a fixed order and stops at the first one absent, throwing a NullPointerException with its
 * resource name. Because the constructor is private and reached only after every lookup succeeds,
 * none of the fields is null.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cybevio.zhuandian.R;
import com.youth.banner.Banner;

public final class ViewTaskSeckillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConvenientBanner convenientBanner;

    @NonNull
    public final ImageView ivWarn;

    @NonNull
    public final TextView tvMainTaskSeckillLabel;

    /**
     * Only bind calls this, after all four children have been found.
     */
    private ViewTaskSeckillBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull ConvenientBanner convenientBanner, @NonNull ImageView ivWarn, @NonNull TextView tvMainTaskSeckillLabel) {
        this.rootView = rootView;
        this.banner = banner;
        this.convenientBanner = convenientBanner;
        this.ivWarn = ivWarn;
        this.tvMainTaskSeckillLabel = tvMainTaskSeckillLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTaskSeckillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTaskSeckillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; addView below does the
        // attaching and throws NullPointerException when attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.view_task_seckill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTaskSeckillBinding bind(@NonNull View rootView) {
        int id;
        // The order is banner, convenientBanner, iv_warn, tv_main_task_seckill_label, and id holds
        // the ID being tried; if convenientBanner is absent the message names it and the last two
        // are never checked.
        missingId: {
            id = R.id.banner;
            // The assignment casts to the Banner class, so a view of another class under this ID
            // throws ClassCastException.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.convenientBanner;
            // The ConvenientBanner class is from a separate library from the Banner above; both
            // views are required.
            ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
            if (convenientBanner == null) {
                break missingId;
            }

            id = R.id.iv_warn;
            ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
            if (ivWarn == null) {
                break missingId;
            }

            id = R.id.tv_main_task_seckill_label;
            TextView tvMainTaskSeckillLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTaskSeckillLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewTaskSeckillBinding((LinearLayout) rootView, banner, convenientBanner,
                    ivWarn, tvMainTaskSeckillLabel);
        }
        // id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
