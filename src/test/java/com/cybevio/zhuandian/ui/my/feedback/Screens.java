/*
 * Helpers that let the tests drive screens as a user would. launch builds each activity through
 * Robolectric and records its ActivityController, so comeBackTo can later run pause, stop, restart
 * and resume on that same instance; follow takes the intent an activity started last and launches
 * it the same way. After every action settle advances the main looper 600 ms so posted and
 * short-delayed work has run before asserts, while waitAnimated keeps stepping the looper until a
 * condition holds or 10 s of real time pass. texts, find, clickRow and clickText walk the view
 * tree depth-first to read views or tap them by their visible text.
 */
package com.cybevio.zhuandian.ui.my.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.view.ChatView;
import com.cybevio.zhuandian.view.TypesView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/** Driving screens of the help, feedback and message jobs as a user does. */
final class Screens {
    private Screens() {
    }

    /** TestSupport.signIn without MyApplication.init(), whose Umeng start fails to verify here. */
    static void signIn(ApiServer api, int userId) {
        JsonObject tokens = api.login(api.userById(userId));
        SPUtils.getInstance().put("TOKEN", tokens.get("token").getAsString());
        SPUtils.getInstance().put("REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
    }

    /** Lets posted and short-delayed work (layout passes, delayed scrolls) run. */
    static void settle() {
        // idleFor advances the paused main looper's clock by 600 ms and runs everything due by
        // then; work delayed longer needs waitAnimated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Keyed by activity instance and only ever added to, so comeBackTo works only for activities
     * built by launch, and entries stay across tests.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible before settle runs.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** The user comes back to the screen (from another screen of the app). */
    static void comeBackTo(Activity activity) {
        // The activity must have come from launch, or get returns null and this throws; pause,
        // stop, restart, resume is the order a return from another screen takes.
        controllers.get(activity).pause().stop().restart().resume();
        settle();
    }

    /** Launches the activity that `from` started last, which must be of the type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing intent turns into a null class name, so the assertion fails with both names
        // instead of a NullPointerException.
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return launch(type, next);
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    /** Like TestSupport.waitFor, but lets the clock run too (animations, delayed posts). */
    static void waitAnimated(BooleanSupplier condition) {
        // The deadline is in real time; each pass steps the looper 50 ms of simulated time, then
        // sleeps 5 ms so work on other threads gets time to post its results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final settle lets the work set off by the condition's change finish before the caller
        // goes on.
        settle();
    }

    /** The floating ChatView button that the screen put over its content. */
    static ChatView chatView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content frame, so it depends on the ChatView being added
        // after the screen's own layout; the cast fails otherwise.
        return (ChatView) content.getChildAt(content.getChildCount() - 1);
    }

    /** Picks the choice with the title in a TypesView's FeedbackTypeDialog. */
    static void pick(TypesView types, String title) {
        types.findViewById(R.id.et_feedback_type).performClick();
        // Tapping the type field opens the dialog, which is fetched as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.listView);
        // The choices arrive from GET /v1/categories.
        waitAnimated(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by equals with the title, so the adapter's items must be the
            // title strings themselves.
            if (title.equals(list.getAdapter().getItem(i))) {
                // A null view and id 0 still pass the position to the list's item-click listener,
                // which is all the choice needs.
                list.performItemClick(null, i, 0);
                settle();
                return;
            }
        }
        fail("no choice " + title);
    }

    /** Types into the text field of a FloatEditText. */
    static void type(View floatEditText, String text) {
        ((EditText) floatEditText.findViewById(R.id.et_content_name)).setText(text);
    }

    /** The finished child's result, back to the activity that started it. */
    static void returnResult(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        // receiveResult sends the child's result code and data to the caller's onActivityResult
        // under the request that started the child's intent.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts of the TextViews with the id (0: all) under the view, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // Views that are INVISIBLE or GONE are skipped with all their children, so hidden badges
        // drop out and a list can come back empty.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Id 0 matches every TextView; buttons and EditTexts are TextViews and count too.
        if ((id == 0 || view.getId() == id) && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test comes first in the condition, so a plain View never has its children
        // read.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Taps the row (a direct child of the list) that shows the text. */
    static void clickRow(ViewGroup list, String text) {
        // Fails after 10 s if no row shows the text yet.
        waitAnimated(() -> find(list, text) != null);   // rows are laid out on a frame
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The first direct child that holds the text anywhere in its subtree is the row that
            // gets tapped.
            if (find(row, text) != null) {
                // ListView rows go through performItemClick with their adapter position so the
                // list's item listener fires; other lists' rows get a plain click.
                if (list instanceof ListView) {
                    ((ListView) list).performItemClick(row, ((ListView) list).getPositionForView(row), 0);
                } else {
                    row.performClick();
                }
                settle();
                return;
            }
        }
    }

    /** Clicks the innermost view under root that shows the text. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("nothing shows " + text, found);
        click(found);
    }

    /**
     * Unlike collect, this ignores visibility and returns the first match in depth-first order.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
