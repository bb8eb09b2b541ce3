/*
 * Gives the start tests a shared test server, a device reset for each test, and helpers that play
 * the launcher's and system's part of a start. setUp resets the server and clears FileProvider's
 * static root cache. The prepare helpers (agreedEarlier, storageAllowed, publishVersion, poster)
 * then write preferences and server state before a test launches. settle is the only waiting loop:
 * it advances the main looper, feeds any started download service, and lets real time pass until a
 * condition holds. nextStarted, showing and settleFor are built on it.
 */
package com.cybevio.zhuandian.start;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.WelcomeActivity;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.SPUtils;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/** What the start tests share: the server, a clean device, and the host's part of a launch. */
abstract class StartTestBase {
    /**
     * The server object is shared across tests and reset in setUp, so every test begins from the
     * server's default state.
     */
    ApiServer api;
    Application app;
    /**
     * Created at the first service start of a test and reused for later starts, so the download
     * service keeps its state between commands.
     */
    private ServiceController<FileDownloadService.SharedMainProcessService> downloadService;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.shared();
        api.reset();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the storage roots of the first test in this JVM; let it read this one's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it needs setAccessible and is read with a null
        // target.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * A later start: the agreement was accepted before, so MyApplication.onCreate ran init();
     * installedBefore: this version already ran once (no guide pages).
     */
    void agreedEarlier(boolean installedBefore) {
        // The consent flag is stored before init() is called, so anything that init() or a later
        // launch reads already sees the agreement as given.
        SPUtils.getInstance().put("IS_PRIVACE_AGREEMENT", true);
        MyApplication.getInstance().init();
        if (installedBefore) {
            // Storing the current version code as the install version is what makes a launch skip
            // the guide pages.
            SPUtils.getInstance().put("INSTALL_VERSION", AppCtxUtils.getVersionCode());
        }
    }

    /** The launcher activity, started as the launcher starts it. */
    WelcomeActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /**
     * Runs the main looper, its clock included, until the condition holds; meanwhile does the
     * system's part for a service the app starts (FileDownloader's download service).
     */
    void settle(BooleanSupplier condition) {
        // A wall-clock limit of 20 seconds, so a condition that never comes true fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // idleFor moves the looper's clock forward 20 ms, so delayed messages and timers run
            // too, not just messages already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // getNextStartedService removes the intent from the queue, so each service start is
            // delivered to the service exactly once.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                if (downloadService == null) {
                    downloadService = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create();
                }
                // Each start is delivered as a command with flags 0 and startId 1, using the
                // intent the app started the service with.
                downloadService.withIntent(service).startCommand(0, 1);
            }
            try {
                // The looper's clock is simulated, so a short real sleep lets background threads
                // such as network calls make progress between rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs anything that was posted while the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the looper and the network run for a while, for checks that something did not happen. */
    void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition depends only on wall-clock time; for example, settleFor(300) keeps running
        // rounds until about 300 ms have passed, however little happens.
        settle(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app started, once it has started one. */
    Intent nextStarted() {
        // Peeking leaves the intent queued while waiting; getNextStartedActivity then removes it,
        // so the next call waits for the start that follows.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The latest dialog, once one of the given type is showing. */
    <T extends Dialog> T showing(Class<T> type) {
        // Only the most recent dialog is checked, so if a dialog of another type opens on top, the
        // wait goes on until the limit is reached.
        settle(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    long shownCount(Class<? extends Dialog> type) {
        // The count covers every dialog of the type shown during the test, so comparing two counts
        // proves that no new one appeared.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    /** A device with mounted storage where the user allowed this app all-files access. */
    void storageAllowed() {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The MANAGE_EXTERNAL_STORAGE app-op is allowed for this app's uid and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Publishes a newer version (code 2) on the server. */
    JsonObject publishVersion(boolean mustUpgrade, int remindDays) {
        JsonObject v = new JsonObject();
        v.addProperty("os", 1);
        v.addProperty("version", "2");
        v.addProperty("versionName", "1.1.0");
        v.addProperty("upgradeContent", "新的首页\n更快的兑换");
        v.addProperty("mustUpgrade", mustUpgrade);
        v.addProperty("upgradeRemindDays", remindDays);
        v.addProperty("appUrl", "/files/zhuandian-1.1.0.apk");
        v.addProperty("size", 300000);
        // Gson's JsonArray keeps the object itself, so a caller that later edits the returned
        // object (such as appUrl) changes what the server reports.
        api.state.getAsJsonArray("versions").add(v);
        return v;
    }

    /** Puts a poster on the server for cold (hotStart 0) or hot (1) starts. */
    JsonObject poster(int hotStart, Integer modules, Integer platform) {
        JsonObject p = new JsonObject();
        p.addProperty("hotStart", hotStart);
        // A null Integer is stored as JSON null, so the app receives a poster with no modules or
        // platform.
        p.addProperty("modules", modules);
        p.addProperty("platform", platform);
        p.addProperty("position", "887");
        p.addProperty("advertisementId", "5");
        p.addProperty("format", "image");
        // File and link both point at the same server, so a poster download needs no other host.
        p.addProperty("file", api.baseUrl() + "/poster.jpg");
        p.addProperty("duration", 3);
        p.addProperty("url", api.baseUrl() + "/poster");
        api.state.getAsJsonArray("posters").add(p);
        return p;
    }

    JsonObject device(int index) {
        // Devices are read by their position in the server's array; index 0 is the first device
        // registered.
        return api.state.getAsJsonArray("devices").get(index).getAsJsonObject();
    }

    static String className(Intent intent) {
        // Works only for explicit intents; an intent with no component throws a
        // NullPointerException here.
        return intent.getComponent().getClassName();
    }
}
