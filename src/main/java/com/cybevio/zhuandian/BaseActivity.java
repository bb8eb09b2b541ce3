/*
 * Gives the app's screens a shared Gson, a loading dialog, gotoIntent, status bar styling, a view
 * snapshot and a permission hook for PictureSelector. setStatusBarColor clears the three system UI
 * flags it manages on every call, so each call fully replaces the previous style.
 * setAndroidNativeLightStatusBar changes only the icon bit and must therefore come after
 * setStatusBarColor. The permission hook routes camera and storage requests through the app's own
 * dialogs and answers the selector only when the permission is granted.
 */
package com.cybevio.zhuandian;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsCameraUtil;
import com.cybevio.zhuandian.dialog.RxPermissionsCunChuUtil;
import com.cybevio.zhuandian.util.ActivityHolder;

/**
 * Base of the app's screens. onCreate registers the activity in ActivityHolder, prepares the
 * shared loading dialog, applies the default status bar (white, dark icons) and then calls
 * loadView, where the subclass sets its content. onDestroy closes the loading dialog and removes
 * the activity from ActivityHolder.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Status bar in white with dark icons; the default. */
    private static final int STATUS_BAR_DEFAULT = 0;
    /** Status bar in the red title colour with light icons. */
    private static final int STATUS_BAR_RED = 1;
    /** Content drawn under the status bar, which takes the given colour, with light icons. */
    private static final int STATUS_BAR_IMMERSIVE_LIGHT_ICONS = 2;
    /** Content drawn under the status bar, which takes the given colour, with dark icons. */
    private static final int STATUS_BAR_IMMERSIVE_DARK_ICONS = 3;
    /** Status bar in the colour resource given; the icons are left to the caller. */
    private static final int STATUS_BAR_COLOR_RES = 4;

    /**
     * One Gson per activity, which subclasses use to parse responses.
     */
    protected Gson gson = new Gson();

    /** Loading dialog; subclasses show and dismiss it around their requests. */
    protected Dialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added here and removed in onDestroy, so ActivityHolder holds it from
        // creation to destruction.
        ActivityHolder.getInstance().addActivity(this);
        // The dialog is built before loadView, so a subclass may show mLoadDialog from loadView.
        mLoadDialog = BottomDialog.getLoginDialog(this, R.string.loading);
        // The default style is applied before loadView, so a subclass that calls setStatusBarColor
        // inside loadView overrides it. The color argument is ignored for type 0.
        setStatusBarColor(STATUS_BAR_DEFAULT, 0);
        // loadView runs last, after gson, mLoadDialog and the default bar are all in place.
        loadView();
    }

    /**
     * Sets the content view and binds this screen; called once from onCreate.
     */
    public abstract void loadView();

    /**
     * Starts clazz, with bundle as its extras when not null.
     */
    public void gotoIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle, the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * type 0: white bar, dark icons. 1: red bar, light icons. 2: the page is drawn under a bar of
     * colour color (a colour value, 0 is transparent), light icons. 3: as 2 with dark icons.
     * 4: bar of the colour resource color, icons unchanged (see setAndroidNativeLightStatusBar).
     */
    protected void setStatusBarColor(int type, int color) {
        Window window = getWindow();
        // Clearing translucency and enabling bar backgrounds lets the colour passed to
        // setStatusBarColor show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The fullscreen-layout, stable-layout and light-icon bits are cleared first, and every
        // other visibility bit is kept. Because of this, switching from an immersive style back to
        // the default also stops drawing under the bar.
        int flags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        switch (type) {
            case STATUS_BAR_RED:
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));
                break;
            case STATUS_BAR_IMMERSIVE_LIGHT_ICONS:
                // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lays the content out under the
                // status bar. color is an ARGB value, so passing 0 gives a transparent bar over
                // the page.
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.setStatusBarColor(color);
                break;
            case STATUS_BAR_IMMERSIVE_DARK_ICONS:
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(color);
                break;
            case STATUS_BAR_COLOR_RES:
                // The light-icon bit is read from the decor, not from the cleared flags, so the
                // icons stay as they were. Here color is a resource id that goes through
                // ContextCompat.getColor, for example setStatusBarColor(4, R.color.red).
                flags |= decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(ContextCompat.getColor(this, color));
                break;
            // Any type not listed above also lands here and gets the white bar with dark icons.
            case STATUS_BAR_DEFAULT:
            default:
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(Color.WHITE);
                break;
        }
        // The flags are applied once, so the decor receives only the final combination.
        decor.setSystemUiVisibility(flags);
    }

    /**
     * dark true: dark status bar icons, for a light bar; false: light icons.
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        // This keeps all other flags and flips only the icon bit. A later setStatusBarColor call
        // resets the bit again, except with type 4, which keeps it.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    protected boolean isNotificationEnabled() {
        // Returns false when the user has turned off notifications for the app.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * A bitmap of view as it is drawn now; the view must already be laid out.
     */
    protected Bitmap createBitmap2(View view) {
        // Math.max(1, …) keeps createBitmap from throwing on a zero size, so a view that is not
        // yet laid out gives a blank 1×1 bitmap. ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children, background included, in their current state.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Permission hook for PictureSelector: camera and storage requests go through the app's own
     * explanation dialogs, and the selector is told only when the permission is granted.
     */
    protected OnPermissionsInterceptListener pictureSelectorInterceptListener() {
        return new OnPermissionsInterceptListener() {
            @Override
            public void requestPermission(Fragment fragment, String[] permissionArray, final OnRequestPermissionListener call) {
                // The work is posted to the UI thread, so the dialogs are created there whichever
                // thread the selector calls from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first requested permission picks the route. For any permission
                        // other than camera or storage, no dialog appears and call is never
                        // invoked.
                        if (Manifest.permission.CAMERA.equals(permissionArray[0])) {
                            // Set only on the camera route, before the request starts.
                            MyApplication.getInstance().setIsOtherApp(true);
                            RxPermissions rxPermissions = new RxPermissions(BaseActivity.this);
                            RxPermissionsCameraUtil rxPermissionsCameraUtil = new RxPermissionsCameraUtil(BaseActivity.this, rxPermissions);
                            rxPermissionsCameraUtil.start(new OnResultListener() {
                                @Override
                                public void success(boolean isResult) {
                                    // When permission is refused, call is not invoked, so the
                                    // selector never hears a false result.
                                    if (isResult) {
                                        call.onCall(permissionArray, true);
                                    }
                                }
                            });
                        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissionArray[0])
                                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionArray[0])) {
                            RxPermissions rxPermissions = new RxPermissions(BaseActivity.this);
                            RxPermissionsCunChuUtil rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil(BaseActivity.this, rxPermissions);
                            rxPermissionsCunChuUtil.start(new OnResultListener() {
                                @Override
                                public void success(boolean isResult) {
                                    if (isResult) {
                                        call.onCall(permissionArray, true);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                // Always false, so the selector always goes through requestPermission instead of
                // deciding on its own.
                return false;
            }
        };
    }

    @Override
    protected void onDestroy() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            // The dialog is dismissed before super.onDestroy so it is not left attached to the
            // window of a destroyed activity.
            mLoadDialog.dismiss();
        }
        ActivityHolder.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
