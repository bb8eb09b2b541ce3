/*
 * Drives a signed-in WebviewActivity's file features against the shared ApiServer. It covers
 * saving a picture through the JSBOOK bridge, saving one from a long-press sheet, downloads
 * through the WebView's DownloadListener, and the file chooser through the WebChromeClient.
 * openPage must run first in each test, because it sets the page and view fields that the helpers
 * read. Results are read through Robolectric shadows: toasts, the latest dialog, media-scan
 * broadcasts, started activities and files in storage. settle pumps the main looper and
 * FileDownloader's service until each asynchronous step shows.
 */
package com.cybevio.zhuandian.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.TestSupport;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** A page's files: savePic, a long-pressed picture, the download listener, the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class PageFilesTest extends WebTestBase {
    /**
     * Robolectric's application for the running test, used for the intent, the broadcast lookups
     * and the storage paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openPage and null until then, so every test calls openPage before any helper that
     * reads it.
     */
    private WebviewActivity page;
    /**
     * The platform WebView inside the X5 view; the shadow state and the long-press listener are
     * read from this one, not from the X5 wrapper.
     */
    private WebView view;

    /** An H5 page, after the user accepted the agreement (FileDownloader set up) and signed in. */
    private void openPage() {
        // Two sign-in steps run: TestSupport.signIn with the server and user 1, then signedIn,
        // which stores the token, H5_URL, ldc key and account in the app.
        TestSupport.signIn(api, 1);
        signedIn();
        // Mounts external storage and grants the access that the save and download paths write
        // under.
        storageAndPhotos();
        Intent intent = new Intent(app, WebviewActivity.class);
        intent.putExtra(ConstantUtil.PARAM_URL, api.baseUrl() + "/invite");
        // setup() runs create, start and resume, so the web view and its listeners exist when the
        // test reads them.
        page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // findViewById returns the X5 view; getView gives the system WebView it falls back to, the
        // same lookup web() in WebTestBase makes.
        view = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
    }

    /** The first bytes of the picture that the latest media-scan broadcast names. */
    private byte[] scanned() throws Exception {
        // Keeps only media-scan broadcasts and reduces to the last one, so after two saves the
        // later file is read; get() throws when none was sent, which fails the test.
        String path = shadowOf(app).getBroadcastIntents().stream().filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()))
                .reduce((first, last) -> last).get().getData().getPath();
        // Saved pictures are named .jpg whatever bytes they hold; the path is the assert message,
        // so a failure shows it.
        assertTrue(path, path.endsWith(".jpg"));
        // Only the first four bytes are compared with the expected leading bytes of the server's
        // picture.
        return Arrays.copyOf(Files.readAllBytes(new File(path).toPath()), 4);
    }

    /**
     * Waits until either save toast has shown, then reports which one; the success toast wins if
     * both were shown, so callers reset toasts between saves.
     */
    private String saveToast() {
        settle(() -> ShadowToast.showedToast("保存成功") || ShadowToast.showedToast("保存失败"));
        return ShadowToast.showedToast("保存成功") ? "保存成功" : "保存失败";
    }

    /** A long press as View hands it to the listener (Robolectric's WebView passes performLongClick to no engine). */
    private boolean longPress() throws Exception {
        // Reads View's private listener holder by reflection and calls the registered long-click
        // listener directly; if no listener was ever set the holder is null and getClass throws.
        java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(view);
        java.lang.reflect.Field longClick = listeners.getClass().getDeclaredField("mOnLongClickListener");
        longClick.setAccessible(true);
        // Returns the listener's own answer: true when it took the press, false when it declined
        // it.
        return ((View.OnLongClickListener) longClick.get(listeners)).onLongClick(view);
    }

    @Test
    public void savedAndLongPressedPicturesComeFromTheServerAndAFailedSaveSaysSo() throws Exception {
        openPage();
        // The leading bytes the server's picture must start with; scanned() reads the same four
        // bytes from the saved file.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // The code is appended per call: the ZD0001 picture saves, while NOBODY makes the save
        // fail.
        String qr = api.baseUrl() + "/v1/qrcode/invite?code=";
        // savePic takes the page's JSON, with the picture URL under data.imgUrl.
        page.new JSBOOK().savePic("{\"data\":{\"imgUrl\":\"" + qr + "ZD0001\"}}");
        assertEquals("保存成功", saveToast());
        assertArrayEquals(png, scanned());
        // Cleared so that saveToast sees only the second save's toast; otherwise the earlier
        // success toast would still be found.
        ShadowToast.reset();
        page.new JSBOOK().savePic("{\"data\":{\"imgUrl\":\"" + qr + "NOBODY\"}}");
        assertEquals("保存失败", saveToast());

        ShadowWebView web = web(page);
        // An anchor hit result, so the long press lands on a link and the listener must decline
        // it.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, api.baseUrl() + "/rules"));
        assertFalse("a link is no picture", longPress());
        // An image hit on the QR URL; the listener now takes the press and shows the save sheet.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, qr + "ZD0001"));
        assertTrue(longPress());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_picture_save).performClick();
        // Pumps FileDownloader's service through settle until the download-success toast is the
        // latest one.
        settle(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
        assertArrayEquals(png, scanned());
    }

    @Test
    public void linkedFilesKeepTheirKindOnlyAPackageOpensTheInstallerAndAFailureOffersARetry() throws Exception {
        openPage();
        DownloadListener links = web(page).getDownloadListener();
        File folder = new File(app.getExternalCacheDir(), "file");
        links.onDownloadStart(api.baseUrl() + "/download/rules.pdf?v=2", "ua", "", "application/pdf", 20);
        // First waits for the progress dialog to show, then for it to close; waiting only for
        // "closed" could pass before the download had begun.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        settle(() -> !dialog.isShowing());
        File[] saved = folder.listFiles();
        // Exactly one file is expected, so the folder must hold nothing from before; despite the
        // ?v=2 query, the name must end in .pdf.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().endsWith(".pdf"));
        assertEquals("%PDF-1.4 活动规则", Files.readString(saved[0].toPath()));
        // A PDF starts nothing for result; only the package download below opens the installer.
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        links.onDownloadStart(api.baseUrl() + "/download/helper.apk", "ua", "", "application/vnd.android.package-archive", 17);
        settle(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult install = shadowOf(page).getNextStartedActivityForResult();
        // Request code 3 and a FileProvider content URI are what the installer is started with.
        assertEquals(3, install.requestCode);
        assertEquals("com.cybevio.zhuandian.fileprovider", install.intent.getData().getAuthority());
        // The URI's last segment is the file name in the same cache folder, so the test reads the
        // downloaded bytes through it.
        assertEquals("PK helper package", Files.readString(new File(folder, install.intent.getData().getLastPathSegment()).toPath()));

        // A path the server has no file for, with contentLength 0; this makes the download fail.
        links.onDownloadStart(api.baseUrl() + "/download/gone.zip", "ua", "", "application/zip", 0);
        settle(() -> "网络连接中断，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        // The download dialog stays the latest dialog, and on failure its retry view is visible.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_redown).getVisibility());
    }

    @Test
    public void fileChooserHandsThePickedPhotoToThePageAndNothingWhenCancelled() throws Exception {
        openPage();
        WebChromeClient chrome = web(page).getWebChromeClient();
        // A one-slot holder the callback writes into. It starts non-null, so a null after the
        // cancel proves the callback ran with null.
        Uri[][] given = {{Uri.EMPTY}};
        // Params that a page's image file input would pass: open mode, images only, no capture.
        WebChromeClient.FileChooserParams images = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        // No page script runs here: the chooser opens as a page's file input opens it.
        TestSupport.pickerGuardOff();
        // Returns true to tell the WebView that the activity keeps the callback and will answer it
        // later.
        assertTrue(chrome.onShowFileChooser(view, uris -> given[0] = uris, images));
        // Runs the main looper's pending tasks, so the gallery activity has been started before
        // pickPhoto reads it.
        shadowOf(Looper.getMainLooper()).idle();
        pickPhoto(page, "receipt.jpg", "receipt");
        // One URI for the one photo, served by the app's FileProvider rather than pointing at the
        // camera file.
        assertEquals(1, given[0].length);
        assertEquals("com.cybevio.zhuandian.fileprovider", given[0][0].getAuthority());
        // Reading through the content resolver returns the picked file's bytes, so the URI
        // resolves to that photo.
        assertEquals("receipt", new String(app.getContentResolver().openInputStream(given[0][0]).readAllBytes(), StandardCharsets.UTF_8));

        TestSupport.pickerGuardOff();
        // A second opening: the gallery starts and is then cancelled instead of answered.
        chrome.onShowFileChooser(view, uris -> given[0] = uris, images);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getNextStartedActivity() != null);
        // Calls the selector config's cancel callback, as the gallery does when the user backs
        // out.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        // The cancel hands the page null, which replaces the earlier URI array.
        assertNull(given[0]);
    }
}
