/*
 * Checks what happens when a screen of the app goes to the background and then comes back. A
 * return starts the version check and the config request, and it opens the splash-ad screen with
 * the hot-start poster. It is skipped once if the app has flagged that it is leaving for another
 * app. A newer optional version shows its dialog on the screen in front before the poster appears.
 * Each test fills the server and preferences through the StartTestBase helpers, brings up a
 * SplashActivity, and drives it with leaveAndComeBack. It then waits with the settle-based helpers
 * for the started intent or the dialog.
 */
package com.cybevio.zhuandian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;

import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.SplashAdActivity;
import com.cybevio.zhuandian.dialog.VersionCheckDialog;
import com.cybevio.zhuandian.model.bean.PostersBean;
import com.cybevio.zhuandian.ui.login.SplashActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Leaving the app and coming back (MyApplication's lifecycle callbacks). */
@RunWith(RobolectricTestRunner.class)
public class HotStartTest extends StartTestBase {

    /** A screen of the app in front (any will do; the guide pages need no server). */
    private ActivityController<SplashActivity> screen() {
        // setup() runs create, start and resume, so the returned activity is already in front
        // before a test sends it away.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Pause and stop come first, then restart and resume, so the activity passes through the
     * background and back as it would under the system; the assertions expect the app's lifecycle
     * callbacks to count this as a return.
     */
    private static void leaveAndComeBack(ActivityController<?> front) {
        front.pause().stop();
        front.restart().resume();
    }

    @Test
    public void comingBackChecksTheVersionAndShowsTheHotStartPoster() {
        agreedEarlier(true);
        // Two posters are on the server: a cold one (hotStart 0, modules 2, platform 1) and a hot
        // one (hotStart 1, modules 1); the modules check below tells which one was handed over.
        poster(0, 2, 1);
        poster(1, 1, null);
        ActivityController<SplashActivity> front = screen();
        // Opening the screen alone sends nothing to the server; only the return does.
        assertTrue(api.calls.isEmpty());

        leaveAndComeBack(front);
        Intent ad = nextStarted();
        assertEquals(SplashAdActivity.class.getName(), className(ad));
        // getIntExtra falls back to 0, so a missing PARAM_DATA3 extra fails this check just as a
        // wrong value would.
        assertEquals(1, ad.getIntExtra(ConstantUtil.PARAM_DATA3, 0));
        // modules 1 belongs only to the hot poster, so a value of 2 would mean the cold-start
        // poster was passed.
        assertEquals(Integer.valueOf(1), ((PostersBean) ad.getSerializableExtra(ConstantUtil.PARAM_DATA)).getModules());
        assertTrue(api.calls.contains("GET /v1/versions/check"));
        assertTrue(api.calls.contains("GET /v1/config"));
    }

    @Test
    public void comingBackFromAnotherAppSuchAsTheDialerIsNoHotStart() {
        agreedEarlier(true);
        poster(1, 1, null);
        ActivityController<SplashActivity> front = screen();

        // With the flag set, the next return must start neither the version check nor the poster.
        MyApplication.getInstance().setIsOtherApp(true); // as the app does before it opens another app
        leaveAndComeBack(front);
        // The checks that follow prove that something did not happen, so the looper and the
        // network get 300 ms to act first.
        settleFor(300);
        assertFalse(api.calls.contains("GET /v1/versions/check"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second return with no new flag counts again, so the flag covers only the one return
        // that follows it.
        leaveAndComeBack(front);
        assertEquals(SplashAdActivity.class.getName(), className(nextStarted()));
    }

    @Test
    public void newerVersionOnTheScreenInFrontComesBeforeThePoster() {
        agreedEarlier(true);
        poster(1, 1, null);
        ActivityController<SplashActivity> first = screen();
        leaveAndComeBack(first);
        // The poster intent from the first return is taken off the queue, so the later null check
        // only sees starts that came after it.
        nextStarted();

        // The user goes on to another screen and the first one closes; a version is published.
        ActivityController<SplashActivity> second = screen();
        // The first screen is destroyed, so the second one is the only screen left in front for
        // the version dialog.
        first.pause().stop().destroy();
        // The version is published only after the first return, so only the second return can find
        // it.
        publishVersion(false, 3);
        leaveAndComeBack(second);
        VersionCheckDialog dialog = showing(VersionCheckDialog.class);
        // The dialog's context wraps the second activity, which shows that the dialog is attached
        // to the screen that is now in front.
        assertSame(second.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
        settleFor(200);
        // While the optional dialog is open, the poster waits.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Closing the dialog releases the held poster start.
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals(SplashAdActivity.class.getName(), className(nextStarted()));
    }
}
