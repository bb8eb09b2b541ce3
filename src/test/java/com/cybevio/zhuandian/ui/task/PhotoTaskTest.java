/*
 * Tests a survey page's photo question under Robolectric, with the shared stub API server reset
 * before each test. openSurvey signs in, records a pick of task 3001, starts its detail page and
 * follows the survey activity that page launches. device registers a camera app and grants
 * permissions, later clears both tap guards, and shoot writes a small JPEG and hands it back as
 * the camera's result. Each test then calls the JS bridge's appPaiPaiPhoto, drives
 * PaiPaiPhotoDialog, and checks the server's ossObjects and the appCallbackPaiPaiPhoto script run
 * on the WebView. One test checks AbFileCache's EXIF rotation directly.
 */
package com.cybevio.zhuandian.ui.task;

import static com.cybevio.zhuandian.TestSupport.signIn;
import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.dialog.PaiPaiPhotoDialog;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import apistub.ApiServer;

/** A photo (PaiPai) question in the survey of a photo task: camera, watermark, OSS, the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTaskTest {
    private ApiServer api;

    @Before
    public void setUp() {
        // The server instance is shared, so reset clears the state and calls left by earlier
        // tests.
        api = ApiServer.shared();
        api.reset();
    }

    /** The photo task's survey as its detail page starts it (the task taken earlier). */
    private WebviewSurveyActivity openSurvey() {
        signIn(api, 1);
        // With this pick recorded, the detail page's button reads 立即参与, which the test waits for
        // before tapping.
        api.state.getAsJsonArray("taskPicks").add(new JsonParser().parse("{\"userId\":1,\"taskId\":\"3001\",\"deposit\":0}"));
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                        .putExtra(ConstantUtil.PARAM_DATA2, "3001")).setup().get();
        TextView button = detail.findViewById(R.id.btn_add);
        waitFor(() -> "立即参与".equals(button.getText().toString()));
        // Resets the double-tap guard so this click is not dropped as too soon after an earlier
        // one.
        CheckFastDoubleUtil.getINSTANCE().init();
        detail.findViewById(R.id.ly_add).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The survey is built from the exact intent the detail page started, so it gets the same
        // extras.
        return Robolectric.buildActivity(WebviewSurveyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** The device: a camera app, the permissions granted, storage mounted. */
    private static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A camera activity with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category, so the
        // app's capture intent resolves to it.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** Lets the user open the camera again (the app's and the picker's double-tap guards). */
    private static void later() throws Exception {
        // Advances the main looper by one second, then resets the app's guard and the picker's
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CheckFastDoubleUtil.getINSTANCE().init();
        TestSupport.pickerGuardOff();
    }

    /** The camera app was opened; it hands back a shot (a small JPEG) as PictureSelector does. */
    private static File shoot(WebviewSurveyActivity survey, String name) throws Exception {
        // Checks that a capture intent was launched, and consumes it with getNextStartedActivity
        // so later waits see only new launches.
        waitFor(() -> shadowOf(survey).peekNextStartedActivity() != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(survey).getNextStartedActivity().getAction());
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 64 by 48 bitmap saved as JPEG at quality 90 gives a real image file for the dialog
            // to watermark.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TestSupport.handBack(TestSupport.media(shot));
        return shot;
    }

    /** The page asks for photos of a question with no limits; the user takes one. */
    private static PaiPaiPhotoDialog onePhoto(WebviewSurveyActivity survey, String question, String stag) throws Exception {
        device();
        later();
        // The arguments are task, question, token, compression 1, no GPS mark, stag, and empty
        // minimum and maximum counts.
        survey.new JSBOOK().appPaiPaiPhoto("3001", question, "tok", "1", "0", stag, "", "");
        // Idles the main looper so the dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PaiPaiPhotoDialog dialog = (PaiPaiPhotoDialog) ShadowDialog.getLatestDialog();
        shoot(survey, "shot.jpg");
        waitFor(() -> photos(dialog) == 1);
        return dialog;
    }

    private static int photos(PaiPaiPhotoDialog dialog) {
        // The grid ends with an add cell after the photos, so one photo gives a count of 2, hence
        // minus 1.
        return ((GridView) dialog.findViewById(R.id.gridView_photo)).getAdapter().getCount() - 1;
    }

    @Test
    public void photosAreTakenWatermarkedUploadedAndHandedToThePage() throws Exception {
        WebviewSurveyActivity survey = openSurvey();
        device();
        later();
        // The page asks for 2 to 3 photos of question q1 (compression 1, no GPS mark, files not kept).
        survey.new JSBOOK().appPaiPaiPhoto("3001", "q1", "tok", "1", "0", "0", "2", "3");
        shadowOf(Looper.getMainLooper()).idle();
        PaiPaiPhotoDialog dialog = (PaiPaiPhotoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        File first = shoot(survey, "shot1.jpg");
        waitFor(() -> photos(dialog) == 1);
        assertFalse("the shot is replaced by its watermarked copy", first.exists());

        dialog.findViewById(R.id.tv_sure).performClick();
        // With one photo and a minimum of 2, confirming shows this toast and uploads nothing under
        // paipai/.
        assertEquals("此任务最少上传2张照片", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_dialog_content)).getText().toString());
        assertTrue(api.state.getAsJsonArray("ossObjects").toString(), !api.state.getAsJsonArray("ossObjects").toString().contains("paipai/"));

        // The grid's add cell takes another photo.
        later();
        GridView grid = dialog.findViewById(R.id.gridView_photo);
        // With one photo present, index 1 is the add cell.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_add).performClick();
        shoot(survey, "shot2.jpg");
        waitFor(() -> photos(dialog) == 2);

        dialog.findViewById(R.id.tv_sure).performClick();
        // The survey's SDK WebView returns the platform WebView from getView, and its shadow
        // records the scripts that were evaluated.
        ShadowWebView web = shadowOf((android.webkit.WebView)
                ((com.tencent.smtt.sdk.WebView) survey.findViewById(R.id.webView)).getView());
        waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains("appCallbackPaiPaiPhoto("));
        assertFalse(dialog.isShowing());
        String js = web.getLastEvaluatedJavascript();
        // The callback's first argument is a comma-joined list of URLs; from
        // appCallbackPaiPaiPhoto('u1,u2','…'), the text between "('" and "','" splits into 2 URLs.
        String[] urls = js.substring(js.indexOf("('") + 2, js.indexOf("','")).split(",");
        assertEquals(2, urls.length);
        int stored = 0;
        for (JsonElement e : api.state.getAsJsonArray("ossObjects")) {
            String key = e.getAsJsonObject().get("key").getAsString();
            // Upload keys start with paipai/, then the task, question and token; each must appear
            // in the script as the base URL plus /oss/ plus the key.
            if (key.startsWith("paipai/3001/q1/tok_")) {
                stored++;
                assertTrue(js, js.contains(api.baseUrl() + "/oss/" + key));
            }
        }
        assertEquals(2, stored);
    }

    @Test
    public void aFailedUploadIsMarkedNotReportedAndSentAgain() throws Exception {
        WebviewSurveyActivity survey = openSurvey();
        // stag 1 keeps the watermarked files after the upload.
        PaiPaiPhotoDialog dialog = onePhoto(survey, "q2", "1");

        // The bucket does not sign photo uploads for now: the photo is marked, the page hears nothing.
        JsonElement scene = api.state.getAsJsonObject("ossScenes").remove("4");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The dialog opened by confirming is the loading dialog, not the photo dialog.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the loading dialog closes after the last photo", loading != dialog && !loading.isShowing());
        GridView grid = dialog.findViewById(R.id.gridView_photo);
        assertEquals("上传失败", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_status)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView)
                ((com.tencent.smtt.sdk.WebView) survey.findViewById(R.id.webView)).getView());
        assertTrue(dialog.isShowing());
        assertFalse(String.valueOf(web.getLastEvaluatedJavascript()).contains("appCallbackPaiPaiPhoto("));

        // With the scene restored, confirming again sends the one photo, so the callback holds a
        // single URL with no comma.
        api.state.getAsJsonObject("ossScenes").add("4", scene);
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains("appCallbackPaiPaiPhoto("));
        String js = web.getLastEvaluatedJavascript();
        String url = js.substring(js.indexOf("('") + 2, js.indexOf("','"));
        assertTrue(url, url.startsWith(api.baseUrl() + "/oss/paipai/3001/q2/tok_"));
        assertFalse(url.contains(","));
        // With stag 1 the watermarked file stays in the file cache under the name that ends the
        // URL.
        File kept = new File(AbFileCache.getFilePathCache(), url.substring(url.lastIndexOf('/') + 1));
        assertTrue(kept.getPath(), kept.exists());
    }

    @Test
    public void aShotTakenSidewaysIsTurnedUprightNotMirrored() throws Exception {
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        // ImageIO writes the JPEG so that ExifInterface can add an orientation tag. With ROTATE_90
        // set, rotaingImageView must swap width and height, giving 48 by 64.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap upright = AbFileCache.rotaingImageView(shot.getPath());
        assertEquals(48, upright.getWidth());
        assertEquals(64, upright.getHeight());
    }

    @Test
    public void aPhotoDeletedWhileItUploadsEndsTheUpload() throws Exception {
        PaiPaiPhotoDialog dialog = onePhoto(openSurvey(), "q3", "0");

        dialog.findViewById(R.id.tv_sure).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridView_photo);
        // Deleting the only photo while it uploads must close the loading dialog, empty the grid
        // and leave the photo dialog open.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> !loading.isShowing());
        assertEquals(0, photos(dialog));
        assertTrue(dialog.isShowing());
    }
}
