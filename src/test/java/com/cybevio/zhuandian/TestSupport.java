/*
 * Holds static helpers shared by the Robolectric tests. signIn writes the stored preferences of a
 * consented, logged-in user. waitFor drives the main looper until a condition holds or 30 seconds
 * pass. The PictureSelector helpers build LocalMedia values, release its click guard and deliver a
 * result straight to the callback the app registered.
 */
package com.cybevio.zhuandian;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cybevio.zhuandian.help.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/** Waits as a device would: runs the main looper until the condition holds (network included). */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * The state after a user accepted the privacy agreement (MyApplication.init() ran, as the
     * agreement dialog does) and logged in as the seed user with the given id: the tokens stored
     * where the login screens store them.
     */
    public static void signIn(ApiServer api, int userId) {
        // The agreement flag is stored before init() runs.
        SPUtils.getInstance().put("IS_PRIVACE_AGREEMENT", true);
        MyApplication.getInstance().init();
        // The tokens come from the server's login for the user with that id.
        JsonObject tokens = api.login(api.userById(userId));
        SPUtils.getInstance().put("TOKEN", tokens.get("token").getAsString());
        SPUtils.getInstance().put("REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked before each idle, so one that already holds returns after a
        // single final idle.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so the timeout ends the test rather than looping on.
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets go of PictureSelector's double-tap guard (static, and keyed to a clock each test restarts). */
    public static void pickerGuardOff() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the instance argument is null; a value far below any clock
        // reading makes the next click count as not repeated.
        last.setLong(null, -600_000L);
    }

    /** A file as PictureSelector describes a picture that was picked or shot. */
    public static LocalMedia media(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }

    /** PictureSelector hands the pictures back to the callback that the app gave it. */
    public static void handBack(LocalMedia... media) {
        // Takes the callback from SelectorProviders' current config, so the picker must have been
        // opened first for the listener to be registered.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
    }
}
