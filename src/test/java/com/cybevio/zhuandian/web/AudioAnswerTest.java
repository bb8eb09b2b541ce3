/*
 * Records an audio answer through WebviewSurveyActivity's JavaScript bridge. The page asks for a
 * recording by key, and the app shows its audio dialog. The test records through the shadowed
 * media stack and submits, after which the app stores the file on the stub server's bucket and
 * hands its address back to the page. The checks cover a submit that does nothing before any
 * recording, the exact callback script, and that only the requested key exists as a stored WAV
 * object.
 */
package com.cybevio.zhuandian.web;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewSurveyActivity;
import com.cybevio.zhuandian.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioAnswerTest extends WebTestBase {

    @Test
    public void recordedAnswerIsUploadedToTheBucketAndItsAddressGoesToThePage() throws Exception {
        signedIn();
        // Recording writes to external storage, so storage is reported as mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The device's media decoder: any recording plays for 2 s.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewSurveyActivity.class);
        intent.putExtra(ConstantUtil.PARAM_URL, api.baseUrl() + "/survey/7");
        intent.putExtra(ConstantUtil.PARAM_DATA, "H5title");
        WebviewSurveyActivity activity = Robolectric.buildActivity(WebviewSurveyActivity.class, intent).setup().get();

        // Calls the bridge directly as the page would: type 0 with a key asks for a recording
        // stored under that key.
        activity.new JSBOOK().appToAudio("{\"type\":0,\"key\":\"/record/7/q3\"}");
        // Drains the main looper so that the work the bridge posted there has run before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_audio_commit).performClick();
        assertTrue("nothing recorded yet: submit does nothing", dialog.isShowing());

        // The first tap starts recording; 2 s of looper time pass before the second tap stops it.
        dialog.findViewById(R.id.ly_audio_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.ly_audio_play).performClick();
        // 600 ms let the stop finish before the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        dialog.findViewById(R.id.tv_audio_commit).performClick();

        ShadowWebView web = web(activity);
        waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().contains("appIatCallback("));
        // The stored address is the base URL, then /oss, then the key, then .wav.
        String url = api.baseUrl() + "/oss/record/7/q3.wav";
        assertEquals("javascript:appIatCallback('" + url + "')", web.getLastEvaluatedJavascript());
        // One-element array that fetch fills with the HTTP status.
        int[] status = new int[1];
        // A WAV file starts with RIFF, so the stored body is an actual recording.
        assertTrue(fetch(url, status).startsWith("RIFF"));
        assertEquals(200, status[0]);
        // A key that was never recorded gives 404, so the upload went only to the requested key.
        fetch(api.baseUrl() + "/oss/record/7/q4.wav", status);
        assertEquals(404, status[0]);
    }
}
