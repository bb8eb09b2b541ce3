/*
 * Wraps one inflated item_checkin_option layout: a LinearLayout root with seven required
 * descendants, including an EditText and a RoundCornerProgressBar. Instances come only from bind,
 * which inflate calls after building the view tree. bind looks up the seven ids in order and
 * either returns a fully populated binding or throws with the name of the first absent id. Callers
 * reach the root through getRoot and the children through the public final fields.
 */
package com.cybevio.zhuandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

/**
 * 签到选项
 */
public final class ItemCheckinOptionBinding implements ViewBinding {
    /**
     * Not public, so callers get the root, typed as LinearLayout, through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etOptionContent;

    @NonNull
    public final ImageView ivOption;

    @NonNull
    public final ImageView ivOptionPic;

    @NonNull
    public final LinearLayout layoutOptionBg;

    @NonNull
    public final LinearLayout lyItemOptionSelect;

    @NonNull
    public final RoundCornerProgressBar progressBarBg;

    @NonNull
    public final TextView tvOptionContent;

    /**
     * Called only by bind, after bind has checked that each argument is non-null.
     */
    private ItemCheckinOptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOptionContent, @NonNull ImageView ivOption,
      @NonNull ImageView ivOptionPic, @NonNull LinearLayout layoutOptionBg,
      @NonNull LinearLayout lyItemOptionSelect, @NonNull RoundCornerProgressBar progressBarBg,
      @NonNull TextView tvOptionContent) {
        this.rootView = rootView;
        this.etOptionContent = etOptionContent;
        this.ivOption = ivOption;
        this.ivOptionPic = ivOptionPic;
        this.layoutOptionBg = layoutOptionBg;
        this.lyItemOptionSelect = lyItemOptionSelect;
        this.progressBarBg = progressBarBg;
        this.tvOptionContent = tvOptionContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckinOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot stays false so the returned
        // value is the item root that bind expects, not parent.
        View root = inflater.inflate(R.layout.item_checkin_option, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckinOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in declaration order and stop at the first null. id is set before each one
        // so the error path below can name it.
        missingId: {
            id = R.id.et_option_content;
            EditText etOptionContent = ViewBindings.findChildViewById(rootView, id);
            if (etOptionContent == null) {
                break missingId;
            }

            id = R.id.iv_option;
            ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            id = R.id.iv_option_pic;
            ImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionPic == null) {
                break missingId;
            }

            id = R.id.layout_option_bg;
            LinearLayout layoutOptionBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionBg == null) {
                break missingId;
            }

            id = R.id.ly_item_option_select;
            LinearLayout lyItemOptionSelect = ViewBindings.findChildViewById(rootView, id);
            if (lyItemOptionSelect == null) {
                break missingId;
            }

            id = R.id.progressBar_bg;
            // Assigning the generic lookup result to RoundCornerProgressBar casts it, so a view
            // with this id of another class throws ClassCastException instead of breaking to the
            // error path.
            RoundCornerProgressBar progressBarBg = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBg == null) {
                break missingId;
            }

            id = R.id.tv_option_content;
            TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionContent == null) {
                break missingId;
            }

            // The root cast comes last, after every child has been found, so a root that is not a
            // LinearLayout shows up as ClassCastException only when all seven lookups succeeded.
            return new ItemCheckinOptionBinding((LinearLayout) rootView, etOptionContent, ivOption,
              ivOptionPic, layoutOptionBg, lyItemOptionSelect, progressBarBg, tvOptionContent);
        }
        // If et_option_content is absent, the block exits at its first step with id still
        // R.id.et_option_content, and getResourceName turns that id into the text of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
