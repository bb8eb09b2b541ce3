/*
 * Storage helper for WRITE_EXTERNAL_STORAGE with a storage explanation dialog. On failure it
 * builds an OkCancelDialog through BottomDialog.getCunChuPermissions, keeps it in a field and
 * shows it.
 */
package com.cybevio.zhuandian.dialog;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionsCunChuUtil extends RxPermissionsCunChu{

    private OkCancelDialog okCancelDialog;

    public RxPermissionsCunChuUtil(Activity activity, RxPermissions rxPermissions) {
        super(activity, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        getPermissionsDialog = BottomDialog.getExternalPermissionsDialog(activity);
    }

    @Override
    public void onPerFail() {
        super.onPerFail();
        okCancelDialog = BottomDialog.getCunChuPermissions(activity,getPermissionsDialog);
        okCancelDialog.show();
    }
}
