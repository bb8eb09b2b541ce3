/*
 * Runs one runtime-permission check and request for a single permission string and reports the
 * outcome to an OnResultListener. Subclasses fix the permission, assign getPermissionsDialog in
 * their constructors, and may override onPerFail to react after a denial.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionsBase {

    private String permission;
    private RxPermissions rxPermissions;
    /**
     * Must be non-null before start runs while the permission is missing, because start shows it
     * on that path without a check.
     */
    public Dialog getPermissionsDialog;
    public Activity activity;

    public RxPermissionsBase(Activity activity, RxPermissions rxPermissions, String permission) {
        this.rxPermissions = rxPermissions;
        this.permission = permission;
        this.activity = activity;
    }

    public void start(OnResultListener onResultListener){
        // Already granted: the listener gets true at once and no dialog is shown.
        if (rxPermissions.isGranted(permission)){
            onResultListener.success(true);
        }else {
            getPermissionsDialog.show();
            rxPermissions.request(permission)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                onResultListener.success(true);
                                if (getPermissionsDialog!=null){
                                    getPermissionsDialog.dismiss();
                                }
                            }else {
                                // On denial the explanation dialog stays open; the listener hears
                                // false before the onPerFail hook runs.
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
