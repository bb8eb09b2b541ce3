/*
 * Second exchange shortcut target, used when AppMenu's stored flag selects it. Each resume it
 * finishes the tracked activities through ActivityHolder, passing itself, and starts MainActivity
 * with MENU_START "exchange_prize" as an extra and in SPUtils. It then finishes itself.
 */
package com.cybevio.zhuandian.ui.common.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.ActivityHolder;

public class AppMenuExchangeActivity2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      getWindow().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void loadView() {
        ActivityHolder.getInstance().finishAllActivity(this);
        AppLog.e("111111111111111111AppMenuExchangeActivity;"+ActivityHolder.getInstance().getActivityList().toString());

        Intent intent = new Intent(AppMenuExchangeActivity2.this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("MENU_START", "exchange_prize");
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
