/*
 * Has the same subclass contract as BaseActivity: loadView is called from onCreate, and
 * gotoIntent, a Gson and mLoadDialog are provided. It sets no status bar style on its own; a
 * subclass picks red or white by calling setStatusBarColor.
 */
package com.cybevio.zhuandian;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.util.ActivityHolder;

/**
 * Base of the start-up and login screens. Like BaseActivity it registers the activity in
 * ActivityHolder, prepares the loading dialog and calls loadView from onCreate, but it leaves the
 * status bar as the theme draws it unless the subclass asks for a style.
 */
public abstract class UnBaseActivity extends AppCompatActivity {

    /** Status bar in white with dark icons. */
    private static final int STATUS_BAR_WHITE = 0;
    /** Status bar in the red title colour with light icons. */
    private static final int STATUS_BAR_RED = 1;

    protected Gson gson = new Gson();

    /** Loading dialog; subclasses show and dismiss it around their requests. */
    protected Dialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so ActivityHolder tracks the screen from creation
        // to destruction.
        ActivityHolder.getInstance().addActivity(this);
        // The dialog is built before loadView, so a subclass may show it from there.
        mLoadDialog = BottomDialog.getLoginDialog(this, R.string.loading);
        // No status bar call comes before this, so the theme's bar stays unless loadView calls
        // setStatusBarColor.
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
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * type 1: red bar with light icons; any other type: white bar with dark icons.
     */
    protected void setStatusBarColor(int type) {
        Window window = getWindow();
        // Clearing translucency and enabling bar backgrounds lets the colour set below show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The layout and icon bits are cleared first, so each call fully replaces the previous
        // style while other visibility bits are kept.
        int flags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Any value other than 1, including STATUS_BAR_WHITE, takes the white branch.
        if (type == STATUS_BAR_RED) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(Color.WHITE);
        }
        decor.setSystemUiVisibility(flags);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        ActivityHolder.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
