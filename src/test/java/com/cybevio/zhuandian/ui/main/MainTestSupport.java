/*
 * Helpers shared by the main-screen tests. They reset the app-wide singletons between tests, tap
 * past the fast-tap guard, run the main looper, open the home page as a signed-in seed user and
 * reach into the stub's per-user home state. Each test's setUp resets the stub first and then
 * calls clearState. openHome signs in through TestSupport.signIn and returns only after the points
 * have loaded.
 */
package com.cybevio.zhuandian.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.google.gson.JsonObject;

import java.time.Duration;

import apistub.ApiServer;

/** What the main-screen tests share. */
final class MainTestSupport {
    private MainTestSupport() {
    }

    /**
     * A fresh start: the application singletons outlive one test in this JVM, so the screens
     * of earlier tests, the cached account and the tap guards are cleared.
     */
    static void clearState() {
        // Drops activities held from earlier tests, so only this test's screens are listed.
        com.cybevio.zhuandian.util.ActivityHolder.getInstance().getActivityList().clear();
        MyApplication.getInstance().setmAccountBean(null);
        CheckFastDoubleUtil.getINSTANCE().init();
        // Runs anything the cleared state leaves posted before the test starts.
        idle();
    }

    /** A tap some time after the last one (the app drops taps within 500 ms of each other). */
    static void tap(android.view.View view) {
        // Resetting the guard before each tap means a quick run of taps in a test is not dropped.
        CheckFastDoubleUtil.getINSTANCE().init();
        view.performClick();
    }

    /** Runs the main looper, letting posted work and short delays (animations, 500 ms posts) run. */
    static void idle() {
        // Moves the looper's clock on by three seconds and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The seed user logged in on the home page, its points loaded. */
    static com.cybevio.zhuandian.MainActivity openHome(ApiServer api) {
        com.cybevio.zhuandian.TestSupport.signIn(api, 1);
        com.cybevio.zhuandian.MainActivity main = org.robolectric.Robolectric
                .buildActivity(com.cybevio.zhuandian.MainActivity.class).setup().get();
        // The points text leaves "--" once the account's points arrive; the idle after it lets
        // follow-up posts finish.
        com.cybevio.zhuandian.TestSupport.waitFor(() -> !"--".equals(text(main, com.cybevio.zhuandian.R.id.tv_main_my_gold)));
        idle();
        return main;
    }

    static String text(android.app.Activity activity, int id) {
        // Works only for views that are TextViews.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main-screen state of a seed user on the server. */
    static JsonObject home(ApiServer api, int userId) {
        // Returns the live object under main, home and the user's id, so changes made by the stub
        // and by tests show up on both sides; Gson gives null when that id has no entry.
        return api.state.getAsJsonObject("main").getAsJsonObject("home").getAsJsonObject(String.valueOf(userId));
    }
}
