/*
 * Requests microphone recording permission through RxPermissionsBase, using an audio explanation
 * dialog from BottomDialog, and after a denial passes that dialog to
 * BottomDialog.getAudioPermissionsSure.
 */
package com.cybevio.zhuandian.dialog;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionsAudioUtil extends RxPermissionsBase{

    public RxPermissionsAudioUtil(Activity activity, RxPermissions rxPermissions) {
        super(activity, rxPermissions, Manifest.permission.RECORD_AUDIO);
        getPermissionsDialog = BottomDialog.getAudioPermissionsDialog(activity);
    }

    @Override
    public void onPerFail() {
        super.onPerFail();
        BottomDialog.getAudioPermissionsSure(activity,getPermissionsDialog);
    }
}
