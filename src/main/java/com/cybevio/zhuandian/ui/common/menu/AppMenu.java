/*
 * Publishes a server-supplied menu as dynamic launcher shortcuts on Android 7.1 (API 25) and
 * later. start picks the logged-in or logged-out menu endpoint by whether a stored TOKEN exists,
 * and it ignores calls within 5 seconds of the last accepted one. setShortcutManager then maps
 * each item's target to one of two interchangeable redirect activities. The pair used is chosen by
 * a stored boolean that the constructor flips each time an instance is created.
 */
package com.cybevio.zhuandian.ui.common.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.bean.MenuBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class AppMenu {
    private final String TAG = "AppMenu";
    /**
     * Created lazily by getInstance, so the constructor's flag flip happens only once per instance
     * created.
     */
    private static AppMenu INSTANCE;
    private Context context;
    /**
     * Static and shared by all callers of isFastDoubleClick; it only changes when a call is
     * accepted.
     */
    private static long lastClickTime;
    private List<MenuBean> appMenus;
    private boolean isLogin = false; // true -已登陆
    /**
     * Chooses between the two sets of redirect activities in setShortcutManager.
     */
    private boolean isProcess = false ;

    /**
     * Reads the stored flag and writes back its negation. If the stored value is false, this
     * instance uses false and stores true, so the next instance created uses true.
     */
    public AppMenu() {
        // 每次创建时切换，交替使用两套菜单 Activity
        isProcess = SPUtils.getInstance().getBoolean("APP_MENU_TYPE");
        SPUtils.getInstance().put("APP_MENU_TYPE", !isProcess);
    }

    public static AppMenu getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppMenu();
        }
        return INSTANCE;
    }

    /**
     * Returns true when the gap since the last accepted call is above 0 and under 5000 ms. For
     * example, with an acceptance at T, calls at T+3000 are rejected and do not move the window,
     * while a call at T+5000 is accepted. A zero or negative gap counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 5000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void start(Context context) {
        if (isFastDoubleClick()) {
            return;
        }
        // Kept for setShortcutManager, which runs later in the network callback.
        this.context = context;
        final String token = SPUtils.getInstance().getString("TOKEN");

        // An empty or missing TOKEN selects the logged-out menu; both branches parse the reply the
        // same way.
        if (TextUtils.isEmpty(token)) {
            isLogin = false;
            SubjectServiceImpl.getInstance().menuLogout(TAG, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String json) {
                    BaseResponse baseResponse = new Gson().fromJson(json,
                            new TypeToken<BaseResponse<List<MenuBean>>>() {
                            }.getType());
                    setShortcutManager((List<MenuBean>) baseResponse.getData());
                }

                // A failed request changes nothing, so any shortcuts published earlier stay in
                // place.
                @Override
                public void fail(String tag, int code, String msg) {

                }
            });
        } else {
            SubjectServiceImpl.getInstance().menuLogin(TAG, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String json) {
                    BaseResponse baseResponse = new Gson().fromJson(json,
                            new TypeToken<BaseResponse<List<MenuBean>>>() {
                            }.getType());
                    setShortcutManager( (List<MenuBean>) baseResponse.getData());
                }

                @Override
                public void fail(String tag, int code, String msg) {

                }
            });
        }
    }


    private void setShortcutManager(List<MenuBean> menuBeans) {
        try {
            // ShortcutManager exists only from API 25. A null or empty list returns early and
            // leaves the current shortcuts untouched.
            if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (menuBeans == null || menuBeans.size() == 0) {
                    return;
                }
                appMenus = menuBeans ; //保存数据
                List<ShortcutInfo> shortcuts = new ArrayList<>();
                for (MenuBean menuBean : menuBeans) {
                    // Each shortcut's id is the item's target, so a later list with the same
                    // targets updates those shortcuts.
                    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, menuBean.getTarget());
                    Intent intent = null;
                    if ("task".equals(menuBean.getTarget())) {
                        if (isProcess) {
                            intent = new Intent(context, AppMenuTaskActivity2.class);
                        } else {
                            intent = new Intent(context, AppMenuTaskActivity.class);
                        }
                        builder.setIcon(Icon.createWithResource(context, R.mipmap.icon_task));
                        intent.putExtra("MENU_START", "daily_task");
                    } else if ("invite".equals(menuBean.getTarget())) {
                        if (isProcess) {
                            intent = new Intent(context, AppMenuInviteActivity2.class);
                        } else {
                            intent = new Intent(context, AppMenuInviteActivity.class);
                        }
                        intent.putExtra("MENU_START", "invite");
                        builder.setIcon(Icon.createWithResource(context, R.mipmap.icon_invite));
                    } else if ("exchange".equals(menuBean.getTarget())) {
                        // For exchange the pairing is the reverse of task and invite: true selects
                        // AppMenuExchangeActivity and false selects AppMenuExchangeActivity2.
                        if (isProcess) {
                            intent = new Intent(context, AppMenuExchangeActivity.class);
                        } else {
                            intent = new Intent(context, AppMenuExchangeActivity2.class);
                        }
                        intent.putExtra("MENU_START", "exchange_prize");
                        builder.setIcon(Icon.createWithResource(context, R.mipmap.icon_exchange));
                    }

                    if (intent != null) {
                        // Launcher shortcut intents must carry an action, otherwise
                        // ShortcutInfo.Builder.build throws.
                        intent.setAction(Intent.ACTION_VIEW);
                    }

                    builder.setShortLabel(menuBean.getTitle())
                            .setLongLabel(menuBean.getTitle())
                            .setIntent(intent);
                    shortcuts.add(builder.build());
                }
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // Replaces the whole set of dynamic shortcuts with this list.
                shortcutManager.setDynamicShortcuts(shortcuts);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void closeApp(){

    }


}
