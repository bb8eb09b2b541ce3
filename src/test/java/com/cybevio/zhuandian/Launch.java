/*
 * Walks the app's launch chain in Robolectric. It starts ApiServer's shared instance and finds the
 * launcher activity through the package manager. For up to 10 screens it builds and sets up each
 * activity, lets the looper and the network settle, prints the visible texts, saves a PNG and
 * follows the next activity that was started. A showing dialog replaces the activity window as the
 * captured root. The loop stops when no activity was started.
 */
package com.cybevio.zhuandian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/**
 * Starts the program as Android would: the API server stand-in, then the launcher activity (with
 * MyApplication before it), following each activity the app starts. For each screen it prints the
 * visible texts and saves a PNG under target/screens. It presses nothing: where a screen waits for
 * the user, the run ends there.
 * Run: mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The return value is not needed; the call makes the shared server exist before the app's
        // first requests.
        ApiServer.shared();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> next = Class.forName(intent.getComponent().getClassName());
        // The cap of 10 ends the walk even if activities keep starting one another.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) next, intent).setup();
            settle();
            Activity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            // The latest dialog may have been closed already; the isShowing check keeps a
            // dismissed one from being captured.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                root = dialog.getWindow().getDecorView();
            }
            String name = screen + "-" + activity.getClass().getSimpleName();
            // Comparing the captured root with the activity's decor view tells whether the dialog
            // was captured.
            System.out.println("== " + name + (root != activity.getWindow().getDecorView() ? " (dialog)" : ""));
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("   " + text);
            }
            save(root, new File(screens, name + ".png"));
            // A start made through the activity is checked first, then one made through the
            // application context, so either way of launching the next screen is followed.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            intent = started;
            // The started intent is kept for the next buildActivity call, so its extras reach the
            // next screen.
            next = started == null ? null : Class.forName(started.getComponent().getClassName());
        }
    }

    /** Lets the main looper and the network run until nothing more arrives for a while. */
    private static void settle() throws InterruptedException {
        // About two seconds in all (40 × 50 ms), with the looper idled between sleeps, so
        // responses arriving on other threads get their main-thread callbacks run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view, List<String> out) {
        // Hidden views are skipped with their whole subtree, so text inside a GONE or INVISIBLE
        // parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void save(View root, File file) throws Exception {
        // A root not yet laid out falls back to 1080×1920 so createBitmap gets a nonzero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so areas the view does not draw come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
