/*
 * Checks storage access and reports the result to an OnResultListener, testing it differently by
 * Android version. On Android 11 (R) and later it reads Environment.isExternalStorageManager, the
 * all-files access state, and never looks at the permission string. Below R it checks and requests
 * that permission through RxPermissions. Subclasses set getPermissionsDialog and may override
 * onPerFail.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Environment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionsCunChu {

    private String permission;
    private RxPermissions rxPermissions;
    /**
     * Shown only when access is missing, so a subclass must assign it before start reaches that
     * point.
     */
    public Dialog getPermissionsDialog;
    public Activity activity;

    public RxPermissionsCunChu(Activity activity, RxPermissions rxPermissions, String permission) {
        this.rxPermissions = rxPermissions;
        this.permission = permission;
        this.activity = activity;
    }

    public void start(OnResultListener onResultListener){
        // With all-files access the listener gets true at once; without it, control falls through
        // to the dialog even if the permission string is granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (Environment.isExternalStorageManager()){
                onResultListener.success(true);
                return;
            }
        }else if (rxPermissions.isGranted(permission)){
            onResultListener.success(true);
            return;
        }
        // Reached only when access is missing on either branch; each early return above skips the
        // dialog.
        getPermissionsDialog.show();
        // All-files access cannot be requested via a runtime prompt, so on R and above it reports
        // failure to the listener and goes straight to the failure hook.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            onResultListener.success(false);
            onPerFail();
        }else {
            rxPermissions.request(permission)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // A grant reports true and closes the explanation dialog; a refusal
                            // leaves it open, reports false and calls onPerFail.
                            if (aBoolean){
                                onResultListener.success(true);
                                if (getPermissionsDialog!=null){
                                    getPermissionsDialog.dismiss();
                                }
                            }else {
                                onResultListener.success(false);
                                onPerFail();
                            }
                        }
                    });
        }

    }

    public void onPerFail(){

    }
}
