/*
 * Drives the scanner screen end to end under Robolectric. Each test signs in, opens the scanner
 * from the home page's scan icon, and feeds it a picture by answering the album pick with a
 * content URI that a local provider serves. The provider and pick share the static picturePath, so
 * pick must write the PNG and set the path before the scanner reads the picked row. Invite-code
 * pictures lead to the bind screen and login-code pictures to the confirm screen. The stub
 * server's state is then checked to show the binding or confirmation happened once and a repeat is
 * refused.
 */
package com.cybevio.zhuandian.ui.main;

import static com.cybevio.zhuandian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.ui.common.ZxingScanActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

/**
 * A QR code picked from the album in the scanner binds an inviter or confirms a
 * log-in on the web.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * Authority under which setUp registers PickedPictures; pick builds the returned content URI
     * from it, so the two must agree.
     */
    private static final String AUTHORITY = "com.cybevio.zhuandian.test.pictures";
    private ApiServer api;
    /**
     * Static because Robolectric creates the provider instance itself; pick sets it before each
     * album result, and query hands it back as the only row.
     */
    private static String picturePath;

    /** The picture chosen in the gallery: one row with its file path. */
    public static class PickedPictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the DATA column is offered, whatever projection is asked for, so the scanner
            // must resolve the picture from its file path in that column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picturePath});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG, which matches the file that pick writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: nothing is inserted, and delete and update below report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        api = ApiServer.shared();
        // The server instance is shared across tests, so its state is reset before each one; the
        // extra member added below goes on top of the fresh seed.
        api.reset();
        MainTestSupport.clearState();
        // Both permissions are granted before any screen opens, so no permission prompt is pending
        // when the scanner starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is there (Android 11+ asks for all-files access, here granted).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Registers the provider so the content URI delivered as the album result resolves to it.
        Robolectric.setupContentProvider(PickedPictures.class, AUTHORITY);
        // Another member, whose invite code the user scans.
        api.state.getAsJsonArray("users").add(new JsonParser().parse(
                "{id:2, account:{memberCode:'ZD0002', nickName:'老会员', avatar:''}}"));
    }

    /** The scanner as the home page's scan icon opens it. */
    private ZxingScanActivity openScanner() {
        // The signed-in user's member code travels to the scanner as PARAM_DATA; it is the seed
        // user's code, which the invite test expects to be refused.
        MainActivity main = MainTestSupport.openHome(api);
        main.findViewById(R.id.title_back).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("ZD0001", intent.getStringExtra(ConstantUtil.PARAM_DATA));
        // Robolectric does not start the scanner on its own, so it is built from the captured
        // intent.
        return Robolectric.buildActivity(ZxingScanActivity.class, intent).setup().get();
    }

    /** The next app screen the activity opens (the gallery it opened is no app screen). */
    private static Intent nextScreen(Activity activity) {
        // Single-slot array so the lambda can keep the intent it has found across polls.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as the album pick, are skipped; once a screen
            // intent is seen, it is kept even if later polls find nothing.
            found[0] = next != null && next.getComponent() != null ? next : found[0];
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks a picture of a QR code holding text from the album. */
    private static void pick(ZxingScanActivity scanner, String text) throws Exception {
        // Encodes the text into a 300 by 300 matrix and copies it pixel by pixel into a bitmap,
        // black for set cells and white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Each call writes a new temp file, so a second pick in the same test does not reuse the
        // first picture's file.
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the album tap so that the provider's query returns this picture.
        picturePath = file.getPath();
        scanner.findViewById(R.id.tv_album).performClick();
        // The album tap must start a pick-for-result; its intent is reused to deliver the result.
        Intent pickIntent = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // The path segment of the URI is arbitrary because query ignores the URI and always
        // returns picturePath.
        shadowOf(scanner).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + AUTHORITY + "/1")));
    }

    @Test
    public void scannedInviteCodeBindsTheInviterOnce() throws Exception {
        ZxingScanActivity scanner = openScanner();
        // A code equal to the user's own member code is refused with the same-account toast.
        pick(scanner, "https://h5.example/invite?code=ZD0001");
        assertEquals("同一账号不能绑定", ShadowToast.getTextOfLatestToast());

        // Another member's code leads to the bind screen.
        pick(scanner, "https://h5.example/invite?code=ZD0002");
        Intent intent = nextScreen(scanner);
        assertEquals(BindInviteActivity.class.getName(), intent.getComponent().getClassName());
        BindInviteActivity bind = Robolectric.buildActivity(BindInviteActivity.class, intent).setup().get();
        // The inviter's nickname comes back from the server asynchronously, so the test waits for
        // it before confirming.
        waitFor(() -> ((TextView) bind.findViewById(R.id.tv_name)).getText().toString().contains("老会员"));
        MainTestSupport.tap(bind.findViewById(R.id.btn_sure));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's home data for user 1 must now name the new inviter.
        assertEquals("ZD0002", MainTestSupport.home(api, 1).get("inviter").getAsString());

        // An inviter is bound once.
        BindInviteActivity again = Robolectric.buildActivity(BindInviteActivity.class, intent).setup().get();
        // A second bind screen built from the same intent is refused by the server, and the screen
        // stays open.
        MainTestSupport.tap(again.findViewById(R.id.btn_sure));
        waitFor(() -> "已绑定过邀请人".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void scannedLoginCodeIsConfirmedOnceOnThePhone() throws Exception {
        ZxingScanActivity scanner = openScanner();
        // A JSON payload of type login hands its code to the confirm screen as PARAM_DATA, and the
        // scanner finishes itself right after the pick.
        pick(scanner, "{\"type\":\"login\",\"code\":\"pc-login-1\"}");
        assertTrue(scanner.isFinishing());
        Intent intent = nextScreen(scanner);
        assertEquals(ScanLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pc-login-1", intent.getStringExtra(ConstantUtil.PARAM_DATA));
        ScanLoginActivity confirm = Robolectric.buildActivity(ScanLoginActivity.class, intent).setup().get();
        MainTestSupport.tap(confirm.findViewById(R.id.btn_sure));
        waitFor(confirm::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The stub keeps login codes under main.qrLogins; the first entry must now be confirmed.
        JsonObject login = api.state.getAsJsonObject("main").getAsJsonArray("qrLogins").get(0).getAsJsonObject();
        assertEquals("confirmed", login.get("state").getAsString());

        // The same code scanned again is refused.
        ZxingScanActivity second = Robolectric.buildActivity(ZxingScanActivity.class, scanner.getIntent()).setup().get();
        // A new scanner built from the same intent scans the same code again, and the server
        // refuses the already used code with the expired toast.
        pick(second, "{\"type\":\"login\",\"code\":\"pc-login-1\"}");
        waitFor(() -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast()));
    }
}
