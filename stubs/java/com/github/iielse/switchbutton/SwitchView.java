// Stand-in for the switchbutton library's com.github.iielse.switchbutton.SwitchView: an on/off
// toggle drawn as a rounded track with a round knob. A tap with a listener set only tells the
// listener which way the user asked to go (toggleToOn / toggleToOff); the listener decides and
// moves the switch with toggleSwitch. Without a listener a tap flips the switch.
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {

    private static final int COLOR_ON = 0xFF4EBB7F;
    private static final int COLOR_OFF = 0xFFE3E3E3;
    private static final int DEFAULT_WIDTH_DP = 52;
    private static final int DEFAULT_HEIGHT_DP = 32;

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom XML attributes are not read here, so the colours are fixed and the switch always
     * starts off. The library's SwitchView takes these from its styleable attributes.
     */
    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Moves the switch to the given state; the listener is not told.
     */
    public void toggleSwitch(boolean isOpened) {
        if (opened == isOpened) {
            return;
        }
        // The switch jumps to its new state at once here, whereas the library's SwitchView
        // animates the knob.
        opened = isOpened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        } else {
            toggleSwitch(!opened);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize(Math.round(DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // The switch keeps its 52:32 shape at the right end of whatever room it is given.
        float height = Math.min(contentHeight, contentWidth * DEFAULT_HEIGHT_DP / DEFAULT_WIDTH_DP);
        float width = height * DEFAULT_WIDTH_DP / DEFAULT_HEIGHT_DP;
        float left = getPaddingLeft() + contentWidth - width;
        float top = getPaddingTop() + (contentHeight - height) / 2;
        track.set(left, top, left + width, top + height);
        float radius = height / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = height * 0.06f;
        float knobRadius = radius - inset;
        float knobX = opened ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, track.centerY(), knobRadius, paint);
    }
}
