/*
 * Helpers shared by the exchange screens' tests: a fresh signed-in ApiServer, readers for its
 * state, waiting on the main looper, user-like taps, following started activities and reading
 * dialogs. Waiting and tapping both move the Robolectric main looper's clock and real time, since
 * the screens depend on both. The intent readers consume Robolectric's queue of started
 * activities, so each started activity can be read only once.
 */
package com.cybevio.zhuandian.ui.exchange;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.view.city.AddressSelector;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/** What the exchange screens' tests share. */
final class Screens {
    private Screens() {
    }

    /**
     * The API stand-in from its seed, signed in as user 1 the way the login screens leave it.
     * SPUtils' store and EventBus' default bus outlive a test (statics), so both start empty.
     * (TestSupport.signIn also runs MyApplication.init(), which stops on the Umeng SDK: UMConfigure
     * fails bytecode verification under Robolectric; the agreement flag it stores does so too at
     * the next test's start.)
     */
    static ApiServer signedIn() {
        // One ApiServer serves every test, and reset puts it back to its seed.
        ApiServer api = ApiServer.shared();
        api.reset();
        try {
            // EventBus.getDefault builds a new bus when this static is null, so subscribers
            // registered by the previous test's activities are dropped.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Logging in through ApiServer gives user 1 real tokens, which are stored under the same
        // keys the app reads.
        JsonObject tokens = api.login(api.userById(1));
        SPUtils.getInstance().put("TOKEN", tokens.get("token").getAsString());
        SPUtils.getInstance().put("REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
        return api;
    }

    /** The SMS code the stand-in sent for an exchange or an unbinding (screen 4), or null. */
    static String smsCode(ApiServer api) {
        // Returns the first screen-4 code in the order ApiServer stored them; codes for other
        // screens are skipped.
        for (com.google.gson.JsonElement e : api.state.getAsJsonArray("verifyCodes")) {
            if (e.getAsJsonObject().get("screen").getAsInt() == 4) {
                return e.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    static JsonObject profile(ApiServer api) {
        // Profiles are keyed by the user id as text, and "1" is the signed-in user.
        return api.state.getAsJsonObject("exchangeProfiles").getAsJsonObject("1");
    }

    /** Runs the main looper with its clock moving until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        // The deadline is in real time, while the looper's clock moves 50 ms per round, so both
        // delayed posts and network answers get a chance to run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
        // A last idle runs whatever is already due, so follow-up posts settle before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: the screens drop a second tap within 500 ms of real time. */
    static void tap(View view) {
        // Waiting 520 ms of real time clears the 500 ms window. The looper is then advanced and
        // drained so earlier work is done before the click.
        sleep(520);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity the given one started last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = next(from);
        // next is null when nothing was started, and the failure message then shows null.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " but got " + next);
        }
        // The activity is built from the started intent, so it sees the same extras.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static Intent next(Activity from) {
        // Removes the intent from Robolectric's queue; a second call returns the next one, or
        // null.
        return shadowOf(from).getNextStartedActivity();
    }

    static String started(Activity from) {
        Intent next = next(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so a dismissed one reads as null.
        return d != null && d.isShowing() ? d : null;
    }

    static boolean dialogSays(String text) {
        return dialog() != null && texts(dialog().getWindow().getDecorView()).contains(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree, and
        // empty TextViews add nothing.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Picks the areas, level by level, in the open region picker. */
    static void pickRegion(String... areas) {
        for (String area : areas) {
            // The list is looked up again for each level, since after each pick the dialog lists
            // the next level's areas.
            ListView list = dialog().findViewById(R.id.listView);
            // Each level loads after the previous pick, so the name is awaited.
            await(() -> indexOf(list, area) >= 0);
            list.performItemClick(null, indexOf(list, area), 0);
        }
        // After the last level the picker closes itself; waiting for that lets the caller read the
        // filled field.
        await(() -> dialog() == null);
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names must match exactly, and -1 means the area is not listed yet.
            if (name.equals(((AddressSelector.Area) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }
}
