/*
 * A callback whose single method reports an outcome as one boolean rather than as separate success
 * and failure methods. It is distinct from NewUserDialog's nested OnResultListener, which passes a
 * URL.
 */
package com.cybevio.zhuandian.dialog;

public interface OnResultListener {
    public void success(boolean isSuccess);
}
