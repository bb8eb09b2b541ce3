/*
 * Launcher shortcut target for the invite item. Each resume it asks ActivityHolder to finish the
 * tracked activities, passing itself, and opens MainActivity with MENU_START "invite" given both
 * as an intent extra and in SPUtils. It finishes right after starting MainActivity.
 */
package com.cybevio.zhuandian.ui.common.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ActivityHolder;

public class AppMenuInviteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void loadView() {

        ActivityHolder.getInstance().finishAllActivity(this);
        AppLog.e("111111111111111111AppMenuInviteActivity;"+ActivityHolder.getInstance().getActivityList().toString());

        Intent intent = new Intent(AppMenuInviteActivity.this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("MENU_START", "invite");
        // Stored alongside the extra so the choice can be read from preferences as well as from
        // the intent.
        SPUtils.getInstance().put("MENU_START", "invite");
        startActivity(intent);
        AppLog.e("111111111111111AppMenuInviteActivity:" + getIntent().getStringExtra("MENU_START"));
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadView();
    }
}
