/*
 * Shows a floating overlay window for as long as the service runs. onCreate builds the window
 * layout parameters, inflates view_comment and adds it through the WindowManager. onDestroy
 * removes the view again. The view is kept in a field between those two calls, and binding is not
 * supported.
 */
package com.cybevio.zhuandian.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;

public class FBService extends android.app.Service{
    private WindowManager.LayoutParams mParams;
    private WindowManager wManager;
    private View windowView;

    @Override
    public void onCreate() {
        super.onCreate();

        wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The type, flags and format passed here are then overwritten or extended by the
        // assignments below, so the format ends up TRANSLUCENT.
        mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        mParams.windowAnimations = android.R.style.Animation_Toast;
        LayoutInflater layoutInflater =  LayoutInflater.from(getApplicationContext());
        // Passing a null parent means the layout root's own layout attributes are not applied, so
        // mParams alone sets the size and position.
        windowView = layoutInflater.inflate(R.layout.view_comment,null);
        wManager.addView(windowView,mParams);
    }

    @Override
    public void onDestroy() {
        // The null check and the reset mean that a repeated destroy removes the view only once.
        if (windowView != null) {
            wManager.removeView(windowView);
            windowView = null;
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
