/*
 * Animation whose applyTransformation builds each frame's matrix with a Camera. It interpolates
 * the angle, applies the Z shift chosen by reverse, rotates about the axis rotateAxis picks, then
 * shifts the result so the turn pivots on centerX, centerY. The Camera is made in initialize,
 * which the animation framework calls before drawing frames, so applyTransformation relies on that
 * order.
 */
package com.cybevio.zhuandian.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D from one angle to another about an axis through (centerX, centerY), with a
 * Z translation of depthZ: when reverse is true the view moves away (0 to depthZ) during the turn,
 * otherwise it comes back (depthZ to 0).
 */
public class Rotate3dAnimation extends Animation {
    /**
     * Axis selectors for rotateAxis; any value other than X or Y rotates about Z.
     */
    public static final int ROTATE_X_AXIS = 0;
    public static final int ROTATE_Y_AXIS = 1;
    public static final int ROTATE_Z_AXIS = 2;

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final int rotateAxis;
    private final boolean reverse;
    /**
     * Null until initialize runs.
     */
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                             float depthZ, int rotateAxis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.rotateAxis = rotateAxis;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 0 to 90 degrees at interpolatedTime 0.5 this gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();

        // save and restore put the camera back after each frame, so translations and rotations do
        // not pile up from frame to frame.
        camera.save();
        if (reverse) {
            // With depthZ 400 at interpolatedTime 0.25, the reverse branch shifts by 100 and the
            // other branch by 300.
            camera.translate(0.0f, 0.0f, depthZ * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime));
        }
        if (rotateAxis == ROTATE_X_AXIS) {
            camera.rotateX(degrees);
        } else if (rotateAxis == ROTATE_Y_AXIS) {
            camera.rotateY(degrees);
        } else {
            camera.rotateZ(degrees);
        }
        // The camera writes straight into the Transformation's matrix, which the framework then
        // applies to the view.
        camera.getMatrix(matrix);
        camera.restore();

        // Turn about the centre instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        // preTranslate moves the pivot to the origin before the camera transform and postTranslate
        // moves it back after; without both, the view turns about its top-left corner.
        matrix.postTranslate(centerX, centerY);
    }
}
