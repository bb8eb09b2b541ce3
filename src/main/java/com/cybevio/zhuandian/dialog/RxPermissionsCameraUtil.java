/*
 * Requests camera permission through RxPermissionsBase with a camera explanation dialog from
 * BottomDialog, and after a denial passes that dialog to BottomDialog.getCameraPermissionsSure.
 */
package com.cybevio.zhuandian.dialog;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionsCameraUtil extends RxPermissionsBase{
    public RxPermissionsCameraUtil(Activity activity, RxPermissions rxPermissions) {
        super(activity, rxPermissions, Manifest.permission.CAMERA);
        getPermissionsDialog = BottomDialog.getCameraPermissionsDialog(activity);
    }

    @Override
    public void onPerFail() {
        super.onPerFail();
        BottomDialog.getCameraPermissionsSure(activity,getPermissionsDialog);
    }
}
