/*
 * Created only through attach, which wires one instance to a field, its label and its underline;
 * the listeners keep that instance alive. update() is the one place that derives the state of all
 * three views from the field's focus and length. It runs on every focus change, after every text
 * change and once at attach.
 */
package com.cybevio.zhuandian.view;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The floating label that FloatEditText and FloatIconEditText share: while the field is empty and
 * unfocused the hint sits in the field itself; once it is focused or holds text the hint moves to
 * the label and the field is left clear. The underline is darker while the field has focus.
 */
final class FloatingHint {
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private static final int LINE_FOCUSED_COLOR = 0xFF999999;

    private final EditText field;
    private final TextView label;
    private final View line;
    private final CharSequence hint;

    private FloatingHint(EditText field, TextView label, View line, CharSequence hint) {
        this.field = field;
        this.label = label;
        this.line = line;
        this.hint = hint;
    }

    /**
     * Sets the input type (unless it is InputType.TYPE_NULL) and the label text, and keeps the
     * label, the field's hint and the underline up to date from now on.
     */
    static void attach(EditText field, TextView label, View line, CharSequence hint, int inputType) {
        final FloatingHint floatingHint = new FloatingHint(field, label, line, hint);
        if (inputType != InputType.TYPE_NULL) {
            field.setInputType(inputType);
        }
        label.setText(hint);

        // Replaces any focus listener set on the field before, and a focus listener set later
        // would replace this one.
        field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                floatingHint.update();
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                floatingHint.update();
            }
        });
        // Sets the starting state before any focus or text event arrives.
        floatingHint.update();
    }

    private void update() {
        boolean focused = field.hasFocus();
        // Example: empty and unfocused gives a hidden label and the hint in the field; empty but
        // focused, or holding text, gives a shown label and no hint in the field.
        boolean floating = focused || field.length() > 0;
        // INVISIBLE keeps the label's space, so the field does not move when the label appears.
        label.setVisibility(floating ? View.VISIBLE : View.INVISIBLE);
        field.setHint(floating ? null : hint);
        line.setBackgroundColor(focused ? LINE_FOCUSED_COLOR : LINE_COLOR);
    }
}
