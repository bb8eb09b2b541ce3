/*
 * Works like FloatEditText with a leading icon added: init reads the icon, the hint and the input
 * type, shows or hides the icon, then leaves the field, label and underline to FloatingHint.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cybevio.zhuandian.databinding.FloatEdittextIconBinding;

/**
 * Text field with an icon and a floating label (layout float_edittext_icon): while the field is
 * empty and unfocused the hint sits in the field itself; once it is focused or holds text the hint
 * moves to the label and the field is left clear. The underline is darker while the field has focus.
 * Reads android:src (the icon, hidden when absent), android:hint and android:inputType from the
 * layout.
 */
public class FloatIconEditText extends LinearLayout {
    // Framework attributes, in ascending id order as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.hint, android.R.attr.inputType};

    private FloatEdittextIconBinding binding;

    public FloatIconEditText(Context context) {
        super(context);
        init(context, null);
    }

    public FloatIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        binding = FloatEdittextIconBinding.inflate(LayoutInflater.from(context), this, true);

        // The indices follow ATTRS: 0 is src, 1 is hint, 2 is inputType. Without attrs all three
        // fall back, so the icon is hidden and the hint is null.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence hint = a.getText(1);
        // TYPE_NULL stands for a missing attribute, and FloatingHint then keeps the layout's own
        // input type.
        int inputType = a.getInt(2, InputType.TYPE_NULL);
        a.recycle();
        binding.ivIcon.setImageDrawable(icon);
        // GONE rather than INVISIBLE, so a missing icon takes up no space.
        binding.ivIcon.setVisibility(icon != null ? VISIBLE : GONE);
        FloatingHint.attach(binding.etContentName, binding.tvContentHint, binding.viewLine, hint, inputType);
    }
}
