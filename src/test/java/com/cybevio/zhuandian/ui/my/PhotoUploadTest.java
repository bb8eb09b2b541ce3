/*
 * Drives the avatar flow under Robolectric, from the My tab through the account screen to the
 * photo screen. A picture is picked through the screen's bottom sheet and PictureSelector's crop
 * result, then uploaded, and its URL is checked in user 1's server record. settle pumps the main
 * looper and passes each started FileDownloader service intent to one service controller, which it
 * creates on first use and keeps in downloads. The success test then goes back through both
 * screens to check that the avatar loads, and saves it to external storage. The failure test picks
 * a file that was never written and checks that nothing is posted.
 */
package com.cybevio.zhuandian.ui.my;

import static com.cybevio.zhuandian.ui.my.MyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.my.account.PhotoNameChangeActivity;
import com.cybevio.zhuandian.ui.my.account.PhotoUploadActivity;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import apistub.ApiServer;

/** Photo upload: pick and crop a photo, upload it as the avatar, save the avatar. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    private ApiServer api;
    private Application app;
    /**
     * Null until settle first sees a started service intent, then reused so every later start
     * command reaches the same service instance.
     */
    private ServiceController<FileDownloadService.SharedMainProcessService> downloads;

    @Before
    public void setUp() {
        // The server instance is shared across tests, so it is reset at the start of each one.
        api = ApiServer.shared();
        api.reset();
        app = RuntimeEnvironment.getApplication();
        // The user lets the app read pictures and (Android 11+) manage its files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The mounted external dir gives Environment.getExternalStorageDirectory the path that the
        // saved avatar's location is checked against at the end.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The mode is keyed by this app's uid and package, so a check made for this app sees
        // MODE_ALLOWED.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Runs the looper and the network until the condition holds; starts FileDownloader's service. */
    private void settle(BooleanSupplier condition) {
        // The wall-clock deadline is 30 s; the assert below fails with "timed out waiting" rather
        // than looping forever when the condition never holds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Each pass moves the main looper's clock 20 ms so delayed posts run; the 5 ms sleep
            // below gives network threads real time, which idling the looper does not wait for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Robolectric only records startService calls, so the next recorded intent is taken
            // here and delivered to the service by hand.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                if (downloads == null) {
                    // Built and created once, with the first intent seen.
                    downloads = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create();
                }
                // Each delivery uses flags 0 and start id 1.
                downloads.withIntent(service).startCommand(0, 1);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so that settle needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs whatever the final pass queued with no delay, so assertions right after
        // settle see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The account screen reached from the my page's header. */
    private ActivityController<PhotoNameChangeActivity> accountInfo(MainActivity main) {
        tap(main, R.id.ly_top);
        ActivityController<PhotoNameChangeActivity> info = follow(main, PhotoNameChangeActivity.class);
        // Waiting for the user's name shows that the profile answer has arrived before the caller
        // acts on this screen.
        awaitText(info.get(), R.id.tv_name, "测试用户");
        return info;
    }

    /** Taps one item of the photo sheet that the screen's right button opens. */
    private void sheet(PhotoUploadActivity photo, int item) {
        tap(photo, R.id.ly_right);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog must be showing, so the tap below goes to the sheet just opened and
        // not to an older tracked dialog.
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(item));
    }

    /** Takes the camera/album item and picks the file in PictureSelector, as its crop step hands it back. */
    private void pick(PhotoUploadActivity photo, File picture) throws Exception {
        TestSupport.pickerGuardOff();
        sheet(photo, R.id.tv_camera);
        // The picker activity is only checked as started and is never run; its result is handed
        // back below instead.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
        // The screen must have configured a crop engine, since the media handed back claims to be
        // cropped.
        assertNotNull("the picker crops", SelectorProviders.getInstance().getSelectorConfig().cropFileEngine);
        LocalMedia media = TestSupport.media(picture);
        // The cut path is the picture itself, so the file the screen uploads is exactly that
        // picture; in the failure test this path does not exist.
        media.setCut(true);
        media.setCutPath(picture.getPath());
        TestSupport.handBack(media);
    }

    private File png(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // An 8x8 RGB PNG; its file name becomes the object key, e.g. "crop_me.png" gives
        // "avatar/crop_me.png".
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private String avatar() {
        // User 1's account.avatar as the server stores it; "" in the failure test means it was
        // never changed.
        return api.userById(1).getAsJsonObject("account").get("avatar").getAsString();
    }

    @Test
    public void newPhotoIsUploadedShownOnTheMyPageAndSaved() throws Exception {
        // The controller is kept so the main screen can be paused and resumed later, which is what
        // makes it reload.
        ActivityController<MainActivity> my = myTab(api);
        MainActivity main = my.get();
        ImageView header = main.findViewById(R.id.iv_user_photo);
        // Starting with no drawable proves that the later non-null drawable came from the new
        // avatar.
        assertNull("no avatar yet", header.getDrawable());
        ActivityController<PhotoNameChangeActivity> info = accountInfo(main);
        tap(info.get(), R.id.iv_photo);
        ActivityController<PhotoUploadActivity> photo = follow(info.get(), PhotoUploadActivity.class);

        File picture = png("crop_me.png");
        pick(photo.get(), picture);
        settle(() -> "头像上传成功".equals(toast()));
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        // The expected URL is the server base URL plus "/oss/avatar/" plus the picked file's name.
        String url = api.baseUrl() + "/oss/avatar/crop_me.png";
        assertEquals(url, avatar());
        // The quotes make the match an exact array element, not a substring of a longer key.
        assertTrue(api.state.getAsJsonArray("ossObjects").toString().contains("\"avatar/crop_me.png\""));

        // Back on the account screen and the my page, both load the new avatar.
        tap(photo.get(), R.id.title_back);
        // The back button only finishes the activity; the controller then drives its teardown,
        // which Robolectric does not do on its own.
        assertTrue(photo.get().isFinishing());
        photo.pause().stop().destroy();
        // The account screen goes through pause and resume as when the screen above it closes;
        // settle then waits for its photo view to get a drawable.
        info.pause().resume();
        ImageView infoPhoto = info.get().findViewById(R.id.iv_photo);
        settle(() -> infoPhoto.getDrawable() != null);
        tap(info.get(), R.id.title_back);
        info.pause().stop().destroy();
        // (the main screen's resume skips its refresh within a second of the last tap)
        CheckFastDoubleUtil.getINSTANCE().init();
        my.pause().resume();
        settle(() -> header.getDrawable() != null);

        // The photo screen opened again saves the avatar to the device's pictures.
        info = accountInfo(main);
        tap(info.get(), R.id.iv_photo);
        PhotoUploadActivity again = open(info.get(), PhotoUploadActivity.class);
        sheet(again, R.id.tv_img_save);
        settle(() -> "保存成功".equals(toast()));
        // The saved file's path comes from the media-scanner broadcast; get() throws if no such
        // broadcast was sent.
        Intent scan = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        File saved = new File(scan.getData().getPath());
        assertTrue(saved.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        // A byte-for-byte match with the original PNG shows the saved picture is the uploaded file
        // unchanged.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void failedUploadKeepsTheOldAvatar() throws Exception {
        MainActivity main = openMyTab(api);
        ActivityController<PhotoNameChangeActivity> info = accountInfo(main);
        tap(info.get(), R.id.iv_photo);
        PhotoUploadActivity photo = open(info.get(), PhotoUploadActivity.class);
        // The cropped file is gone before the upload reads it.
        pick(photo, new File(app.getCacheDir(), "vanished.png"));
        settle(() -> "头像上传失败".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The avatar keeps its empty initial value.
        assertEquals("", avatar());
        // The upload failed before the avatar endpoint, so the endpoint must not appear in the
        // server's call log.
        assertFalse(calls(api).contains("POST /v1/users/avatar"));
    }
}
