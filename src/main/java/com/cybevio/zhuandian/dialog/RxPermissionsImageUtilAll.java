/*
 * Picks once, when built, the helper that grants image access on the running Android version, and
 * forwards start to it.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.os.Build;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionsImageUtilAll {

    private Activity activity;
    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsUtil;
    private RxPermissionsImageUtil rxPermissionsImgUtil;

    public RxPermissionsImageUtilAll(Activity activity, RxPermissions rxPermissions) {
        this.activity = activity;
        this.rxPermissions = rxPermissions;
        // API 33 (TIRAMISU) and up asks for READ_MEDIA_IMAGES. Older versions use the storage
        // helper, which on API 30 to 32 checks all-files access instead. One helper is created
        // either way, so start always delegates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            rxPermissionsImgUtil = new RxPermissionsImageUtil(activity, rxPermissions);
        }else {
            rxPermissionsUtil = new RxPermissionsCunChuUtil(activity, rxPermissions);
        }
    }
    public void start(OnResultListener onResultListener){
        if (rxPermissionsImgUtil!=null){
            rxPermissionsImgUtil.start(onResultListener);
        }else if (rxPermissionsUtil!=null){
            rxPermissionsUtil.start(onResultListener);
        }
    }

}
