/*
 * Drives the splash-ad activities under Robolectric against the shared stub API server and checks
 * how each one counts down, opens its page, records exposures and clicks, and leaves. Each test
 * builds an activity from an intent made by posterIntent or splashIntent. It advances the main
 * looper with idle or polls with waitFor, then inspects views, the next started activity and the
 * server's recorded state. A cold start must finish and start MainActivity, which assertWentToMain
 * checks. A hot start (PARAM_DATA3 = 1) must only finish, which assertReturned checks. setUp
 * resets the server before each test, so exposure indices start at 0.
 */
package com.cybevio.zhuandian.ads;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.SplashAdActivity;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.common.ad.CSJSplashActivity;
import com.cybevio.zhuandian.common.ad.TTOpenSplashActivity;
import com.cybevio.zhuandian.common.ad.qqad.QQOpenSplashActivity;
import com.cybevio.zhuandian.model.IPostersBean;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apistub.ApiServer;

/** Splash ads: the server poster, the CSJ and GDT splash screens, TTOpenSplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    /**
     * Holds the generated poster image; JUnit gives each test a fresh folder, so imageFile can
     * reuse the name poster.png once per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiServer api;

    @Before
    public void setUp() {
        // shared returns the same server for every test class, so its state must be cleared here
        // before each test.
        api = ApiServer.shared();
        api.reset();
    }

    // ------------------------------------------------------------ helpers

    private static void idle(int seconds) {
        // idleFor advances the main looper's clock by whole seconds and runs every task that falls
        // due; idle(0) runs only work that is already due, such as what a click just posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The intent WelcomeActivity (cold, hot 0) or TaskSample.hotStartAd (hot 1) builds for a poster. */
    private static Intent posterIntent(String posterJson, int hot) {
        // Wraps the poster JSON in a code/msg/data envelope so Gson fills IPostersBean as it would
        // from a server reply; only getData() is passed on, as a Serializable.
        IPostersBean posters = new Gson().fromJson("{\"code\":200,\"msg\":\"\",\"data\":" + posterJson + "}", IPostersBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstantUtil.PARAM_DATA, posters.getData());
        // A cold intent carries no PARAM_DATA3 extra at all, rather than a 0.
        if (hot == 1) {
            bundle.putInt(ConstantUtil.PARAM_DATA3, 1);
        }
        return new Intent().putExtras(bundle);
    }

    /** The intent both routes build for a platform splash ad (modules 2). */
    private static Intent splashIntent(String position, String advertisementId, int hot) {
        // PARAM_DATA carries the platform position id and PARAM_DATA2 the advertisement id; the
        // exposure is recorded against the latter, e.g. "6" appears as advertisementId 6.
        Bundle bundle = new Bundle();
        bundle.putString(ConstantUtil.PARAM_DATA, position);
        bundle.putString(ConstantUtil.PARAM_DATA2, advertisementId);
        if (hot == 1) {
            bundle.putInt(ConstantUtil.PARAM_DATA3, 1);
        }
        return new Intent().putExtras(bundle);
    }

    private String imageFile() throws Exception {
        File file = tmp.newFile("poster.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x60 PNG at an absolute path, so the image poster has a file it can decode.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Depth-first search that returns the first visible TextView whose text starts with prefix, or
     * null; the tests use it to find the skip label inside splash_container by its text.
     */
    private static TextView findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)
                && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Cold-start exit: the activity is finishing and its next started activity is MainActivity;
     * getNextStartedActivity removes that intent from the queue.
     */
    private static void assertWentToMain(Activity activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Hot-start exit: the activity is finishing and has started nothing, so the user lands back on
     * the screen beneath.
     */
    private static void assertReturned(Activity activity) {
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private JsonObject exposure(int i) {
        // Records are in the order the server stored them; an index past the end throws.
        return api.state.getAsJsonArray("adExposures").get(i).getAsJsonObject();
    }

    private JsonObject advertisement(int id) {
        // Linear scan by id; returns null when no advertisement has that id.
        for (JsonElement e : api.state.getAsJsonArray("advertisements")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------ the server poster

    @Test
    public void imagePosterCountsDownPausesForItsPageAndGoesToMain() throws Exception {
        // A duration of 3 makes the label read 3 first and drop by one per second.
        String poster = "{\"modules\":1,\"advertisementId\":\"5\",\"format\":\"image\",\"file\":\"" + imageFile()
                + "\",\"duration\":3,\"url\":\"https://example.com/poster\"}";
        ActivityController<SplashAdActivity> c = Robolectric.buildActivity(SplashAdActivity.class, posterIntent(poster, 0)).setup();
        SplashAdActivity activity = c.get();
        View skip = activity.findViewById(R.id.rl_welcome_skip);
        TextView time = activity.findViewById(R.id.tv_time);
        // The skip row becomes visible only some time after setup, so the test polls rather than
        // asserting straight away.
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("跳过 3", time.getText().toString());
        idle(1);
        assertEquals("跳过 2", time.getText().toString());

        activity.findViewById(R.id.welcome_layout).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/poster", page.getStringExtra(ConstantUtil.PARAM_URL));
        // Pausing and stopping mimics the web page covering the splash; after 10 idle seconds it
        // has still not left, so the countdown is held while stopped.
        c.pause().stop();
        idle(10);
        assertFalse("the countdown waits while the page is open", activity.isFinishing());
        c.restart().resume();
        // The count resumes at 2 rather than restarting at 3; one more second shows 1, and the
        // next one leaves for the main screen.
        assertEquals("跳过 2", time.getText().toString());
        idle(1);
        assertFalse(activity.isFinishing());
        idle(1);
        assertWentToMain(activity);
    }

    @Test
    public void posterSkipAndLoadFailureByColdAndHotStart() throws Exception {
        String image = "{\"modules\":1,\"format\":\"image\",\"file\":\"" + imageFile() + "\",\"duration\":0,\"url\":\"\"}";
        // cold start: a duration of 0 counts the default 5; skip goes on to the main screen at once
        SplashAdActivity cold = Robolectric.buildActivity(SplashAdActivity.class, posterIntent(image, 0)).setup().get();
        waitFor(() -> cold.findViewById(R.id.rl_welcome_skip).getVisibility() == View.VISIBLE);
        assertEquals("跳过 5", ((TextView) cold.findViewById(R.id.tv_time)).getText().toString());
        cold.findViewById(R.id.welcome_layout).performClick();
        assertNull("a poster without a page opens nothing", shadowOf(cold).getNextStartedActivity());
        cold.findViewById(R.id.rl_welcome_skip).performClick();
        // Runs the work the skip click posted before the exit is checked.
        idle(0);
        assertWentToMain(cold);

        // hot start: the poster closes over the screen the user came back to, with no second main screen
        SplashAdActivity hot = Robolectric.buildActivity(SplashAdActivity.class, posterIntent(image, 1)).setup().get();
        waitFor(() -> hot.findViewById(R.id.rl_welcome_skip).getVisibility() == View.VISIBLE);
        // Five seconds is the default count, after which the hot poster finishes without starting
        // anything.
        idle(5);
        assertReturned(hot);

        // a poster whose file fails to load goes straight on
        String missing = "{\"modules\":1,\"format\":\"image\",\"file\":\"" + new File(tmp.getRoot(), "none.png") + "\",\"duration\":3}";
        SplashAdActivity broken = Robolectric.buildActivity(SplashAdActivity.class, posterIntent(missing, 0)).setup().get();
        waitFor(broken::isFinishing);
        assertWentToMain(broken);
        // The skip row stays GONE because the countdown never began.
        assertEquals(View.GONE, broken.findViewById(R.id.rl_welcome_skip).getVisibility());
    }

    @Test
    public void videoPosterPlaysInTheTextureViewAndGoesOnAfterTheVideo() {
        String url = "https://example.com/poster.mp4";
        // Registers the URL with ShadowMediaPlayer as a 2000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        String poster = "{\"modules\":1,\"format\":\"video\",\"file\":\"" + url + "\",\"duration\":10}";
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, posterIntent(poster, 0)).setup().get();
        // The video format shows the video container and hides the image view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_welcome).getVisibility());
        TextureView texture = activity.findViewById(R.id.textureview);
        // the system hands the view its surface once it is drawn
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_welcome_skip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_bg).getVisibility());
        assertEquals("跳过 10", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // The label says 10, yet the activity leaves within a second of the 2000 ms clip ending,
        // so the end of the video, not the count, decides the exit.
        idle(2);
        assertFalse(activity.isFinishing());
        idle(1);
        assertWentToMain(activity);
    }

    // ------------------------------------------------------------ CSJ and GDT splash

    @Test
    public void csjSplashCountsShowAndClickThenColdStartGoesToMain() {
        CSJSplashActivity activity = Robolectric.buildActivity(CSJSplashActivity.class, splashIntent("887000001", "5", 0)).setup().get();
        ViewGroup container = activity.findViewById(R.id.splash_container);
        // exposeId is set only once the show has been recorded on the server, so it serves as the
        // signal to poll for.
        waitFor(() -> activity.exposeId != null);
        assertEquals(1, exposure(0).get("expose").getAsInt());
        assertEquals(2, exposure(0).get("modules").getAsInt());
        // The activity keeps the id of the record the server created, which is what its later
        // click is counted against.
        assertEquals(exposure(0).get("id").getAsInt(), (int) activity.exposeId);

        // The first child of the container is taken to be the ad view.
        container.getChildAt(0).performClick();
        waitFor(() -> exposure(0).get("adClick").getAsInt() == 1);
        assertEquals("the click is counted on the shown record", 1, api.state.getAsJsonArray("adExposures").size());
        // Both the exposure and the click also raise advertisement 5's running totals by one.
        assertEquals(1, advertisement(5).get("exposeCount").getAsInt());
        assertEquals(1, advertisement(5).get("clickCount").getAsInt());

        findText(container, "跳过").performClick();
        assertWentToMain(activity);
    }

    @Test
    public void csjSplashHotStartReturnsAndFailureGoesOn() {
        CSJSplashActivity hot = Robolectric.buildActivity(CSJSplashActivity.class, splashIntent("887000001", "5", 1)).setup().get();
        waitFor(() -> hot.exposeId != null);
        // Four seconds are enough for the hot splash to finish on its own with nothing started.
        idle(4);
        assertReturned(hot);

        // no code id: the SDK refuses, the cold start goes on to the main screen, nothing is counted
        api.reset();
        CSJSplashActivity none = Robolectric.buildActivity(CSJSplashActivity.class, splashIntent("", "5", 0)).setup().get();
        idle(0);
        assertWentToMain(none);
        // Zero records: a splash that never shows reports no exposure.
        assertEquals(0, api.state.getAsJsonArray("adExposures").size());
    }

    @Test
    public void gdtSplashCountsShowAndClickAndLeavesByStart() {
        QQOpenSplashActivity cold = Robolectric.buildActivity(QQOpenSplashActivity.class, splashIntent("9000000001", "6", 0)).setup().get();
        ViewGroup container = cold.findViewById(R.id.splash_container);
        waitFor(() -> cold.exposeId != null);
        container.getChildAt(0).performClick();
        waitFor(() -> exposure(0).get("adClick").getAsInt() == 1);
        assertEquals(1, exposure(0).get("expose").getAsInt());
        // The advertisement id from PARAM_DATA2 is stored on the exposure record.
        assertEquals(6, exposure(0).get("advertisementId").getAsInt());
        findText(container, "跳过").performClick();
        assertWentToMain(cold);

        QQOpenSplashActivity hot = Robolectric.buildActivity(QQOpenSplashActivity.class, splashIntent("9000000001", "6", 1)).setup().get();
        waitFor(() -> hot.exposeId != null);
        idle(4);
        assertReturned(hot);

        // An empty position id makes the cold GDT splash go straight to the main screen.
        QQOpenSplashActivity none = Robolectric.buildActivity(QQOpenSplashActivity.class, splashIntent("", "6", 0)).setup().get();
        idle(0);
        assertWentToMain(none);
    }

    // ------------------------------------------------------------ TTOpenSplashActivity

    @Test
    public void ttOpenSplashReadsTheHotFlagAndLeavesByStart() {
        TTOpenSplashActivity cold = Robolectric.buildActivity(TTOpenSplashActivity.class, splashIntent("887000001", "5", 0)).setup().get();
        // Lets posted work run so the skip label exists before it is searched for.
        idle(0);
        ViewGroup container = cold.findViewById(R.id.splash_container);
        findText(container, "跳过").performClick();
        assertWentToMain(cold);

        // hot start with an advertisement id: the id is not taken for the hot flag
        TTOpenSplashActivity hot = Robolectric.buildActivity(TTOpenSplashActivity.class, splashIntent("887000001", "5", 1)).setup().get();
        // After four seconds the hot splash has finished without starting the main screen.
        idle(4);
        assertReturned(hot);
    }
}
