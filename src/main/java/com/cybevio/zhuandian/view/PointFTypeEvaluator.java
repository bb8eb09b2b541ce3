/*
 * TypeEvaluator for animating a PointF: evaluate returns B(t) = (1-t)²·start + 2t(1-t)·control +
 * t²·end, with a new point on each call. The control point is fixed when the evaluator is made.
 */
package com.cybevio.zhuandian.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the quadratic Bezier curve from the start value to the end value that is
 * pulled towards the given control point.
 */
public class PointFTypeEvaluator implements TypeEvaluator<PointF> {
    private final PointF control;

    public PointFTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float rest = 1 - fraction;
        // A new point is made per call, so values already handed out are never changed later.
        PointF point = new PointF();
        // With start (0,0), control (50,100) and end (100,0), fraction 0.5 gives 0.25·0 + 0.5·50 +
        // 0.25·100 = 50 for x and 0.5·100 = 50 for y, so the point is (50,50).
        point.x = rest * rest * startValue.x + 2 * fraction * rest * control.x + fraction * fraction * endValue.x;
        point.y = rest * rest * startValue.y + 2 * fraction * rest * control.y + fraction * fraction * endValue.y;
        return point;
    }
}
