package com.cybevio.zhuandian.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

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
import java.util.List;

/** Job 3's files: savePic, a long-pressed picture, the download listener, the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class PageFilesTest extends WebTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** An H5 page, after the user accepted the agreement (FileDownloader set up) and signed in. */
    private WebviewActivity page() {
        TestSupport.signIn(api, 1);
        signedIn();
        storageAndPhotos();
        Intent intent = new Intent(app, WebviewActivity.class);
        intent.putExtra(ConstantUtil.PARAM_URL, api.baseUrl() + "/invite");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /** The file of the latest media-scan broadcast. */
    private byte[] scanned() throws Exception {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.get(i).getAction())) {
                String path = sent.get(i).getData().getPath();
                assertTrue(path, path.endsWith(".jpg"));
                return Files.readAllBytes(new File(path).toPath());
            }
        }
        throw new AssertionError("nothing scanned");
    }

    private String saveToast() {
        settle(() -> ShadowToast.showedToast("保存成功") || ShadowToast.showedToast("保存失败"));
        return ShadowToast.showedToast("保存成功") ? "保存成功" : "保存失败";
    }

    /**
     * A long press as View delivers it to the long-click listener (under Robolectric the system
     * WebView hands performLongClick() to its absent engine).
     */
    private static boolean longPress(View view) throws Exception {
        java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(view);
        java.lang.reflect.Field longClick = listeners.getClass().getDeclaredField("mOnLongClickListener");
        longClick.setAccessible(true);
        return ((View.OnLongClickListener) longClick.get(listeners)).onLongClick(view);
    }

    private static void assertPng(byte[] file) {
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(file, 4));
    }

    @Test
    public void savedAndLongPressedPicturesComeFromTheServerAndAFailedSaveSaysSo() throws Exception {
        WebviewActivity page = page();
        WebviewActivity.JSBOOK js = page.new JSBOOK();
        String qr = api.baseUrl() + "/v1/qrcode/invite?code=";
        js.savePic("{\"data\":{\"imgUrl\":\"" + qr + "ZD0001\"}}");
        assertEquals("保存成功", saveToast());
        assertPng(scanned());
        ShadowToast.reset();
        js.savePic("{\"data\":{\"imgUrl\":\"" + qr + "NOBODY\"}}");
        assertEquals("保存失败", saveToast());

        // A long press on a picture of the page offers to save it; a long press elsewhere does not.
        ShadowToast.reset();
        ShadowWebView web = web(page);
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, api.baseUrl() + "/rules"));
        assertFalse(longPress(view));
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, qr + "ZD0001"));
        assertTrue(longPress(view));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_picture_save).performClick();
        settle(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
        assertPng(scanned());
    }

    @Test
    public void linkedFilesKeepTheirKindOnlyAPackageOpensTheInstallerAndAFailureOffersARetry() throws Exception {
        WebviewActivity page = page();
        android.webkit.DownloadListener links = web(page).getDownloadListener();
        links.onDownloadStart(api.baseUrl() + "/download/rules.pdf?v=2", "ua", "", "application/pdf", 20);
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("rules.pdf?v=2文件下载中", ((TextView) dialog.findViewById(R.id.tv_down_file)).getText().toString());
        settle(() -> !dialog.isShowing());
        File[] saved = new File(app.getExternalCacheDir(), "file").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().endsWith(".pdf"));
        assertEquals("%PDF-1.4 活动规则", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        links.onDownloadStart(api.baseUrl() + "/download/helper.apk", "ua", "", "application/vnd.android.package-archive", 17);
        settle(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult install = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(3, install.requestCode);
        assertEquals("application/vnd.android.package-archive", install.intent.getType());
        assertEquals("com.cybevio.zhuandian.fileprovider", install.intent.getData().getAuthority());
        assertEquals("PK helper package", new String(Files.readAllBytes(new File(new File(app.getExternalCacheDir(), "file"),
                install.intent.getData().getLastPathSegment()).toPath()), StandardCharsets.UTF_8));

        links.onDownloadStart(api.baseUrl() + "/download/gone.zip", "ua", "", "application/zip", 0);
        settle(() -> "网络连接中断，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_redown).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.ly_down_file_ing).getVisibility());
    }

    @Test
    public void fileChooserHandsThePickedPhotoToThePageAndNothingWhenCancelled() throws Exception {
        WebviewActivity page = page();
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        WebChromeClient chrome = web(page).getWebChromeClient();
        Uri[][] given = new Uri[1][];
        boolean[] answered = new boolean[1];
        ValueCallback<Uri[]> input = uris -> {
            given[0] = uris;
            answered[0] = true;
        };
        WebChromeClient.FileChooserParams images = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
        // Robolectric has no page to run the chooser's script: the chooser is opened as a file input does.
        setPickerGuardOff();
        assertTrue(chrome.onShowFileChooser(view, input, images));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickPhoto(page, "receipt.jpg", "receipt");
        assertEquals(1, given[0].length);
        assertEquals("com.cybevio.zhuandian.fileprovider", given[0][0].getAuthority());
        assertEquals("receipt", new String(app.getContentResolver().openInputStream(given[0][0]).readAllBytes(), StandardCharsets.UTF_8));

        answered[0] = false;
        setPickerGuardOff();
        chrome.onShowFileChooser(view, input, images);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getNextStartedActivity() != null);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        assertTrue(answered[0]);
        assertNull(given[0]);
    }
}
