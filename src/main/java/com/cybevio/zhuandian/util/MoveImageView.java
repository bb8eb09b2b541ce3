/*
 * An image view whose position is animated by reflection. The animator finds setMPointF through
 * the property name, so the method must keep that name and take a single PointF.
 */
package com.cybevio.zhuandian.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that AnimationUtil flies across its parent: an ObjectAnimator on the "mPointF" property
 * moves it to each point of the curve through setMPointF.
 */
public class MoveImageView extends AppCompatImageView {

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setter of the animated "mPointF" property: places the view's top-left corner at the point,
     * in the parent's coordinates.
     */
    public void setMPointF(PointF pointF) {
        // setX and setY work by changing the translation, so the view's layout bounds stay where
        // they were while it moves.
        setX(pointF.x);
        setY(pointF.y);
    }
}
