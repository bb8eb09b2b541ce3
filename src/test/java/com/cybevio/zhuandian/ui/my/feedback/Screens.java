package com.cybevio.zhuandian.ui.my.feedback;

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
import java.util.List;

import apistub.ApiServer;

/** Driving screens of the help, feedback and message jobs as a user does. */
final class Screens {
    private Screens() {
    }

    /**
     * Logged in as the seed user: the tokens stored where the login screens store them.
     * (TestSupport.signIn also runs MyApplication.init(), whose Umeng start fails to verify under
     * Robolectric here; these screens need none of the SDKs it starts.)
     */
    static void signIn(ApiServer api, int userId) {
        JsonObject tokens = api.login(api.userById(userId));
        SPUtils.getInstance().put("TOKEN", tokens.get("token").getAsString());
        SPUtils.getInstance().put("REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
    }

    /** Lets posted and short-delayed work (layout passes, delayed scrolls) run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** The user comes back to the screen (from another screen of the app). */
    static void comeBackTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().resume();
        settle();
    }

    /** The activity that `from` started last, launched as Android would; fails if none or another. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        if (!next.getComponent().getClassName().equals(type.getName())) {
            fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return launch(type, next);
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    /** Like TestSupport.waitFor, but lets the clock run too (animations, delayed posts). */
    static void waitAnimated(java.util.function.BooleanSupplier condition) {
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
        settle();
    }

    /** The floating ChatView button that the screen put over its content. */
    static ChatView chatView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ChatView) {
                return (ChatView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no ChatView");
    }

    /** Picks the choice with the title in a TypesView's FeedbackTypeDialog. */
    static void pick(TypesView types, String title) {
        types.findViewById(R.id.et_feedback_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.listView);
        // The choices arrive from GET /v1/categories.
        waitAnimated(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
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

    /** Hands the finished child's result back to the activity that started it for a result. */
    static void returnResult(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((id == 0 || view.getId() == id) && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    /** Clicks the row (a direct child of the list) that shows the text. */
    static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (containsText(row, text)) {
                row.performClick();
                settle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    /** Clicks the innermost view under root that shows the text. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("nothing shows " + text);
        }
        click(found);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean containsText(View view, String text) {
        return find(view, text) != null;
    }

    /** Taps the ListView row that shows the text. */
    static void clickListRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (containsText(list.getChildAt(i), text)) {
                View row = list.getChildAt(i);
                list.performItemClick(row, list.getPositionForView(row), 0);
                settle();
                return;
            }
        }
        fail("no row shows " + text);
    }
}
