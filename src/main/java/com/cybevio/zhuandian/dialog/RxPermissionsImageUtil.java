/*
 * Requests READ_MEDIA_IMAGES through RxPermissionsBase with a media explanation dialog, and after
 * a denial passes that dialog to BottomDialog.getImagePermissionsSure.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionsImageUtil extends RxPermissionsBase{

    public RxPermissionsImageUtil(Activity activity, RxPermissions rxPermissions) {
        super(activity, rxPermissions, "android.permission.READ_MEDIA_IMAGES");
        getPermissionsDialog = BottomDialog.getMediaPermissionsDialog(activity);
    }

    @Override
    public void onPerFail() {
        super.onPerFail();
        BottomDialog.getImagePermissionsSure(activity,getPermissionsDialog);
    }
}
