package com.cybevio.zhuandian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private static final int LINE_FOCUSED_COLOR = 0xFF999999;

    private FloatEdittextBinding binding;
    private CharSequence hint;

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

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        hint = a.getText(0);
        int inputType = a.getInt(1, InputType.TYPE_NULL);
        a.recycle();
        if (inputType != InputType.TYPE_NULL) {
            binding.etContentName.setInputType(inputType);
        }
        binding.tvContentHint.setText(hint);

        binding.etContentName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateHint();
            }
        });
        binding.etContentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateHint();
            }
        });
        updateHint();
    }

    private void updateHint() {
        boolean focused = binding.etContentName.hasFocus();
        boolean floating = focused || binding.etContentName.length() > 0;
        binding.tvContentHint.setVisibility(floating ? VISIBLE : INVISIBLE);
        binding.etContentName.setHint(floating ? null : hint);
        binding.viewLine.setBackgroundColor(focused ? LINE_FOCUSED_COLOR : LINE_COLOR);
    }
}
