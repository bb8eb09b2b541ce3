/*
 * Helper for the login UI tests. It opens activities under Robolectric, follows the intents they
 * start, taps views, and reads the login forms and the SMS codes from the server state. Every
 * controller from open is recorded, and destroyAll tears all of them down after the test. follow
 * takes the next started intent off the source activity and opens it with open, so screen chains
 * like login then forms can be walked one step at a time. Most helpers idle the main looper after
 * acting, so posted UI work has finished before the test asserts.
 */
package com.cybevio.zhuandian.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybevio.zhuandian.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/** Drives the login screens as a user would; destroys what it opened when the test ends. */
final class Screens {
    /**
     * Every controller from open, so destroyAll can tear them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A device with or without a SIM ready (AppCtxUtils.isMobile decides on one-tap login). */
    static void sim(boolean ready) {
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // AppCtxUtils.isMobile reads the SIM state, so READY enables one-tap login and ABSENT
        // skips it.
        shadowOf(tm).setSimState(ready ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume. The looper is then idled so
        // work posted during startup runs.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the activity that started activity asked for (for a result or not), checking its class. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        // Peeks first so the error can say that nothing was started. The following get then
        // removes the intent, so the next follow sees the next start.
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return open(type, next);
    }

    void destroyAll() {
        for (ActivityController<?> c : opened) {
            try {
                // A controller whose activity was already destroyed can throw here. Skipping it
                // lets the others still be torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // Cleared so the same Screens object starts empty if it is reused.
        opened.clear();
    }

    /** Taps after the pause a person leaves between taps (the app ignores taps 500 ms apart). */
    static void tap(View view) {
        try {
            // 510 ms is just over the 500 ms window in which the app ignores a second tap.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText field(View root, int floatIconEditTextId) {
        // The text field is nested inside the compound widget with the given id, under
        // et_content_name.
        return root.findViewById(floatIconEditTextId).findViewById(R.id.et_content_name);
    }

    static void type(View root, int floatIconEditTextId, String text) {
        field(root, floatIconEditTextId).setText(text);
    }

    /** The view of the login form LoginDoActivity shows now (the other is hidden). */
    static View shownForm(FragmentActivity activity) {
        // Idles first so pending fragment transactions are committed before visibility is read.
        // Returns null if no fragment is visible and fails if two are.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                if (shown != null) {
                    throw new AssertionError("two forms shown");
                }
                shown = f.getView();
            }
        }
        return shown;
    }

    /** The SMS the server sent last to mobile for screen (1 login, 2 password reset), as the user reads it. */
    static String smsCode(ApiServer api, String mobile, int screen) {
        String code = null;
        // Keeps overwriting on every match, so the last matching entry wins. Returns null if no
        // code was sent to that number for that screen.
        for (JsonElement e : api.state.getAsJsonArray("smsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile) && sms.get("screen").getAsInt() == screen) {
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }
}
