/*
 * Covers the version check made during a launch from WelcomeActivity. It covers the optional
 * update and its remind-days rule, the required update that blocks the start, and a failed check
 * that does not block it. It also covers the update download that ends in the package installer
 * and the retry after a failed download. The tests prepare a version through publishVersion,
 * launch, and wait for VersionCheckDialog. They back-date the stored find date to move across the
 * rule, and read the downloaded file through the FileProvider URI the installer intent carries.
 */
package com.cybevio.zhuandian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WelcomeActivity;
import com.cybevio.zhuandian.dialog.VersionCheckDialog;
import com.cybevio.zhuandian.help.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The version check on start, its remind-days rule, and the update download. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends StartTestBase {

    private static String daysAgo(int days) {
        // The day count is multiplied as a long so large values cannot overflow; 3 days is
        // 259200000 ms. The yyyy-MM-dd format matches the date string the app stores.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private static int visibility(VersionCheckDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void optionalUpdateIsOfferedAgainOnlyAfterItsRemindDays() {
        agreedEarlier(true);
        publishVersion(false, 3);

        WelcomeActivity first = launch();
        VersionCheckDialog dialog = showing(VersionCheckDialog.class);
        assertEquals("V1.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // The upgrade content has one line break, so the dialog builds two child views, one per
        // line.
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.ly_content)).getChildCount());
        assertEquals(View.VISIBLE, visibility(dialog, R.id.tv_close));
        // The date the update was found is saved as today, which is the starting point of the
        // remind-days count.
        assertEquals(daysAgo(0), SPUtils.getInstance().getString("VERSION_UPDATE_FIND_DATE"));
        assertFalse(api.calls.contains("GET /v1/config")); // the start waits for the user
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(first.isFinishing());

        // The update was found 2 days ago with 3 remind days, so the launch goes straight to the
        // main screen and the shown-dialog count stays the same.
        SPUtils.getInstance().put("VERSION_UPDATE_FIND_DATE", daysAgo(2));
        long offered = shownCount(VersionCheckDialog.class);
        launch();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertEquals(offered, shownCount(VersionCheckDialog.class));

        // At exactly 3 days the dialog is shown again, so the update comes back once at least
        // remindDays have passed.
        SPUtils.getInstance().put("VERSION_UPDATE_FIND_DATE", daysAgo(3));
        launch();
        showing(VersionCheckDialog.class);
        assertEquals(offered + 1, shownCount(VersionCheckDialog.class));
    }

    @Test
    public void requiredUpdateHasNoCloseAndHoldsTheStart() {
        agreedEarlier(true);
        // The update was found today, yet the required version still shows its dialog, so a
        // required update ignores the remind days.
        SPUtils.getInstance().put("VERSION_UPDATE_FIND_DATE", daysAgo(0));
        publishVersion(true, 3);

        launch();
        VersionCheckDialog dialog = showing(VersionCheckDialog.class);
        assertEquals(View.GONE, visibility(dialog, R.id.tv_close));
        // Back does not close the dialog, and the start stays held with no config request.
        dialog.onBackPressed();
        settleFor(300);
        assertTrue(dialog.isShowing());
        assertFalse(api.calls.contains("GET /v1/config"));
    }

    @Test
    public void failedVersionCheckDoesNotStopTheStart() {
        agreedEarlier(true);
        // An empty versions list ends the check with a toast, and the start goes on to the main
        // screen.
        api.state.add("versions", new JsonArray());

        WelcomeActivity welcome = launch();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(ShadowToast.showedToast("暂无版本信息"));
        assertTrue(welcome.isFinishing());
    }

    /**
     * Written inside the settle lambda, because a lambda cannot assign a local variable.
     */
    private String progressSeen;

    /** Taps update and returns the installer the dialog opens; notes the progress shown meanwhile. */
    private ShadowActivity.IntentForResult installerAfter(WelcomeActivity welcome, View tap) {
        // The progress text is looked up from the tapped view's root, because it lives in the same
        // dialog.
        TextView progress = ((View) tap.getRootView()).findViewById(R.id.tv_progess);
        tap.performClick();
        settle(() -> {
            // Only non-empty text is recorded, so the last progress shown survives even if the
            // view is cleared before the installer opens.
            if (progress.getText().length() > 0) {
                progressSeen = progress.getText().toString();
            }
            return shadowOf(welcome).peekNextStartedActivityForResult() != null;
        });
        return shadowOf(welcome).getNextStartedActivityForResult();
    }

    /** The downloaded file that the FileProvider address names. */
    private byte[] read(Uri uri) throws Exception {
        String name = uri.getLastPathSegment();
        // The URI's last segment is taken as the file name under the external cache's file
        // directory.
        return Files.readAllBytes(new File(app.getExternalCacheDir(), "file/" + name).toPath());
    }

    @Test
    public void updateDownloadsThePackageAndOpensTheInstaller() throws Exception {
        agreedEarlier(true);
        // Mounted storage with all-files access is set up before launching, which the download
        // needs.
        storageAllowed();
        publishVersion(false, 3);
        WelcomeActivity welcome = launch();
        VersionCheckDialog dialog = showing(VersionCheckDialog.class);

        ShadowActivity.IntentForResult install = installerAfter(welcome, dialog.findViewById(R.id.tv_sure));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.ly_down_file));
        assertEquals(View.GONE, visibility(dialog, R.id.fl_main_dialog));
        // The progress text must look like "12.5K / 293K": a number with a B, K or M unit, then a
        // slash and the total.
        assertTrue(progressSeen, progressSeen.matches("[0-9.]+[BKM] / .+"));
        assertEquals(3, install.requestCode);
        assertEquals(Intent.ACTION_VIEW, install.intent.getAction());
        assertEquals("application/vnd.android.package-archive", install.intent.getType());
        assertEquals("com.cybevio.zhuandian.fileprovider", install.intent.getData().getAuthority());
        // The payload is read back from disk through the installer's URI, so this checks the
        // stored file itself and not just the intent.
        byte[] apk = read(install.intent.getData());
        assertEquals(300000, apk.length);
        // Checking the last of the 300000 bytes catches a file that was cut short or filled with
        // different content.
        assertEquals((byte) (299999 % 251), apk[299999]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedDownloadOffersARetry() throws Exception {
        agreedEarlier(true);
        storageAllowed();
        JsonObject version = publishVersion(false, 3);
        WelcomeActivity welcome = launch();
        VersionCheckDialog dialog = showing(VersionCheckDialog.class);

        // The published object is edited in place, so the server now points at a file it does not
        // have, and the download fails.
        version.addProperty("appUrl", "/files/withdrawn.apk"); // the file host no longer has it
        dialog.findViewById(R.id.tv_sure).performClick();
        // The wait ends when the redownload button appears, which is how the dialog shows the
        // failure.
        settle(() -> visibility(dialog, R.id.tv_redown) == View.VISIBLE);
        assertEquals(View.GONE, visibility(dialog, R.id.ly_down_file_ing));
        assertTrue(ShadowToast.showedToast("网络连接中断，请重新下载"));
        assertTrue(dialog.isShowing());

        // The working path is restored before the retry, so the second download succeeds through
        // the same dialog.
        version.addProperty("appUrl", "/files/zhuandian-1.1.0.apk");
        ShadowActivity.IntentForResult install = installerAfter(welcome, dialog.findViewById(R.id.tv_redown));
        assertEquals(300000, read(install.intent.getData()).length);
    }
}
