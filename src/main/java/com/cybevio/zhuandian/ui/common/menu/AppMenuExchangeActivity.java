/*
 * Acts as a launcher shortcut target for the exchange item. On each resume it asks ActivityHolder
 * to finish the tracked activities, passing itself, and opens MainActivity with MENU_START set to
 * "exchange_prize" both as an extra and in SPUtils. It then finishes, so nothing of it stays on
 * screen.
 */
package com.cybevio.zhuandian.ui.common.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ActivityHolder;

public class AppMenuExchangeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      getWindow().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void loadView() {
        ActivityHolder.getInstance().finishAllActivity(this);
        AppLog.e("111111111111111111AppMenuExchangeActivity;"+ActivityHolder.getInstance().getActivityList().toString());

        Intent intent = new Intent(AppMenuExchangeActivity.this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("MENU_START", "exchange_prize");
        // The same value is also stored in SPUtils, so it can be read even where the intent extra
        // is not.
        SPUtils.getInstance().put("MENU_START", "exchange_prize");
        startActivity(intent);
        AppLog.e("111111111111111AppMenuExchangeActivity:" + getIntent().getStringExtra("MENU_START"));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
       loadView();
    }
}
