/*
 * Inflates the shared field layout and hands its field, label and underline to FloatingHint, which
 * runs the hint behaviour from then on. The hint and the input type come from the XML attributes
 * read in init.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cybevio.zhuandian.databinding.FloatEdittextBinding;

/**
 * Text field with a floating label (layout float_edittext): while the field is empty and
 * unfocused the hint sits in the field itself; once it is focused or holds text the hint moves to
 * the label and the field is left clear. The underline is darker while the field has focus.
 * Reads android:hint and android:inputType from the layout.
 */
public class FloatEditText extends LinearLayout {
    // Framework attributes, in ascending id order as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private FloatEdittextBinding binding;

    public FloatEditText(Context context) {
        super(context);
        init(context, null);
    }

    public FloatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        binding = FloatEdittextBinding.inflate(LayoutInflater.from(context), this, true);

        // With attrs null, as for a view built in code, both values fall back: the hint is null
        // and the input type is TYPE_NULL.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        // TYPE_NULL stands for a missing attribute, and FloatingHint then leaves the layout's own
        // input type alone.
        int inputType = a.getInt(1, InputType.TYPE_NULL);
        // Recycled once read, since the values are already held in locals.
        a.recycle();
        FloatingHint.attach(binding.etContentName, binding.tvContentHint, binding.viewLine, hint, inputType);
    }
}
