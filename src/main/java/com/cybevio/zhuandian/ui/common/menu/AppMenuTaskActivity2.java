/*
 * Alternate daily task shortcut target, used when AppMenu's stored flag is true. onResume asks
 * ActivityHolder to finish the tracked activities, passing itself, before calling loadView.
 * loadView starts MainActivity with MENU_START "daily_task" as an extra and in SPUtils, then
 * finishes.
 */
package com.cybevio.zhuandian.ui.common.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ActivityHolder;

public class AppMenuTaskActivity2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    public void loadView() {
        getWindow().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent intent = new Intent(AppMenuTaskActivity2.this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("MENU_START", "daily_task");
        SPUtils.getInstance().put("MENU_START", "daily_task");
        startActivity(intent);
        AppLog.e("111111111111111AppMenuTaskActivity:" + getIntent().getStringExtra("MENU_START"));
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs before loadView, so the other tracked activities are asked to finish before
        // MainActivity is started.
        ActivityHolder.getInstance().finishAllActivity(this);
        AppLog.e("111111111111111111AppMenuTaskActivity;"+ActivityHolder.getInstance().getActivityList().toString());

        loadView();
    }
}
