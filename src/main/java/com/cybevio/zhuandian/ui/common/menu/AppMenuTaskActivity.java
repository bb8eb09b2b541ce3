/*
 * Launcher shortcut target for the daily task item. In onResume it first asks ActivityHolder to
 * finish the tracked activities, passing itself, and then calls loadView. loadView opens
 * MainActivity with MENU_START "daily_task" as an extra and in SPUtils, then finishes itself.
 */
package com.cybevio.zhuandian.ui.common.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ActivityHolder;

public class AppMenuTaskActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    public void loadView() {
        getWindow().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent intent = new Intent(AppMenuTaskActivity.this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("MENU_START", "daily_task");
        // Written to SPUtils as well as the extra, so either source gives MainActivity the same
        // value.
        SPUtils.getInstance().put("MENU_START", "daily_task");
        startActivity(intent);
        AppLog.e("111111111111111AppMenuTaskActivity:" + getIntent().getStringExtra("MENU_START"));
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        ActivityHolder.getInstance().finishAllActivity(this);
        AppLog.e("111111111111111111AppMenuTaskActivity;"+ActivityHolder.getInstance().getActivityList().toString());

        loadView();
    }
}
