/*
 * Shared helpers for the my-tab tests: signing in and opening the main screen on its my tab,
 * tapping past the app's double-tap guard, turning started intents into built activities, reading
 * text and toasts, answering dialogs, and reading the stub server's codes and request log. Taps
 * and follows end by running the main looper, so work they post is done before the caller asserts.
 * Anything that depends on the server's threads is polled through waitFor. follow and started
 * consume the next started intent, so each intent can be followed or checked only once.
 */
package com.cybevio.zhuandian.ui.my;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apistub.ApiServer;

/** How these tests drive the screens: taps as a user makes them (not double taps), and follows. */
final class MyScreens {
    private MyScreens() {
    }

    /** Signed in as the seed user, the main screen on its "my" tab with the account loaded. */
    static MainActivity openMyTab(ApiServer api) {
        return myTab(api).get();
    }

    /** As openMyTab, with the controller that brings the main screen back after a child screen. */
    static ActivityController<MainActivity> myTab(ApiServer api) {
        // Signs in user 1 first, so the main screen starts with a session.
        TestSupport.signIn(api, 1);
        // The main screen opens on the tab stored for it, as the app's jumps store one.
        SPUtils.getInstance().put("MAIN_PARAM_PAGE_TYPE", R.id.layout_bottom_my);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits for the member number, which appears once the account has loaded.
        waitFor(() -> "ZD0001".equals(text(main, R.id.tv_user_number)));
        return controller;
    }

    /** Taps the menu row of the "my" page with the given label, scrolling the list to it. */
    static void tapRow(Activity main, String label) {
        RecyclerView list = main.findViewById(R.id.mRecycleListView);
        // The rows can still change while the page's requests answer: look again for a while.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; later(200)) {
            if (findAndTapRow(list, label)) {
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static boolean findAndTapRow(RecyclerView list, String label) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Each position is scrolled into view and laid out before the visible children are
            // searched, because only rows that are laid out are children.
            list.scrollToPosition(position);
            later(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView name = row.findViewById(R.id.tv_my_name);
                // Children without a name view are skipped.
                if (name != null && label.contentEquals(name.getText())) {
                    // The tap goes to the row's container view, not to the label.
                    tap(row.findViewById(R.id.ly_my_account_safe));
                    return true;
                }
            }
        }
        return false;
    }

    /** A tap, made long enough after the previous one that the app's double-tap guard lets it in. */
    static void tap(View view) {
        // Resetting the guard before every click keeps back-to-back taps in a test from being
        // dropped as a double tap.
        CheckFastDoubleUtil.getINSTANCE().init();
        view.performClick();
        // Running the main looper afterwards completes whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The activity that the given one started last, created and resumed as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        // Consumes the intent, so a second call from the same activity sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on a null intent or a different class, and the message reports what was started.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        // Idles again so the screen's first posted work is done before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        return follow(from, expected).get();
    }

    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Strips everything up to the last dot, leaving the simple class name; returns null when
        // nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits until the text of the view is the expected one (the network answers in between). */
    static void awaitText(Activity activity, int id, String expected) {
        waitFor(() -> expected.equals(text(activity, id)));
    }

    static void awaitToast(String expected) {
        waitFor(() -> expected.equals(toast()));
    }

    /** The text of the latest toast, a plain one or one with the app's own toast view. */
    static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        // The app's own toast view puts its text in tv_dialog_content; otherwise the plain toast
        // text is used.
        if (latest != null && latest.getView() != null && latest.getView().findViewById(R.id.tv_dialog_content) != null) {
            return ((TextView) latest.getView().findViewById(R.id.tv_dialog_content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses a button of the dialog showing last, after checking what it asks. */
    static void answer(String question, int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog asking " + question);
        }
        TextView content = dialog.findViewById(R.id.dialog_content);
        // A null question skips the text check but still requires a showing dialog.
        if (question != null && !question.equals(content.getText().toString())) {
            throw new AssertionError("dialog asks " + content.getText());
        }
        tap(dialog.findViewById(buttonId));
    }

    /** A verification code the server sent to the target. */
    static String codeSentTo(ApiServer api, String target) {
        // Returns the code from the first entry whose target matches, or null if nothing has been
        // sent there yet.
        for (com.google.gson.JsonElement e : api.state.getAsJsonArray("verifyCodes")) {
            if (e.getAsJsonObject().get("target").getAsString().equals(target)) {
                return e.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    /** The requests the server has had so far (it adds to the list from its own threads). */
    static java.util.List<String> calls(ApiServer api) {
        // Copies the list while holding the server object's monitor, so the caller gets a snapshot
        // rather than the live list.
        synchronized (api) {
            return new java.util.ArrayList<>(api.calls);
        }
    }

    static void later(long millis) {
        // Advances the paused main looper's clock by the given time, running the tasks that fall
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
