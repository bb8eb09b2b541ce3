/*
 * Reads a QR code either live from the camera view or from a gallery image picked after the
 * storage permission is granted, and routes the decoded text. Both paths end in
 * onScannerCompletion. An invite link opens the bind screen, unless its code equals memberCode.
 * Text containing "login" is parsed as JSON and its code is checked with the server before the
 * login confirmation screen opens. Other http links open in a viewer. The camera preview restarts
 * after each handled scan.
 */
package com.cybevio.zhuandian.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.OnResultListener;
import com.cybevio.zhuandian.dialog.RxPermissionsCunChuUtil;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.main.BindInviteActivity;
import com.cybevio.zhuandian.ui.main.ScanLoginActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ZxingScanActivity extends BaseActivity implements OnScannerCompletionListener {
    ScannerView mScannerView;

    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvAlbum;

    private ISubjectService subjectService;
    /**
     * The current member's code, read from the launching intent's PARAM_DATA extra;
     * computerScanResult compares a scanned invite code against it.
     */
    private String memberCode;

    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil;


    @Override
    public void loadView() {
        setContentView(R.layout.activity_zxing_scan);
        subjectService = SubjectServiceImpl.getInstance();
        rxPermissions = new RxPermissions(this);
        rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil(this, rxPermissions);
        memberCode = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mScannerView = (ScannerView) findViewById(R.id.scanner_view);
        tvAlbum = (TextView) findViewById(R.id.tv_album);

        init();

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for storage permission first; the picker only opens when the callback
                // reports the permission as granted.
                rxPermissionsCunChuUtil.start(new OnResultListener() {
                    @Override
                    public void success(boolean isGranted) {
                        if (isGranted) {
                            MyApplication.getInstance().setIsOtherApp(true);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // Request code 2 is the value onActivityResult checks to recognise the
                            // picker's reply.
                            startActivityForResult(intent, 2);
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化显示
     */
    private void init() {
        mScannerView.setOnScannerCompletionListener(this);
        mScannerView.setMediaResId(R.raw.beep);
        mScannerView.setDrawText(" ", true);
        mScannerView.setDrawTextColor(Color.RED);
        mScannerView.isScanFullScreen(false);
        mScannerView.isHideLaserFrame(false);
    }

    @Override
    protected void onResume() {
        // The scanner view follows the activity lifecycle, so the camera runs only while the
        // screen is in the foreground.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Uri imgUri = intent.getData();
            if (imgUri != null) {
                // Turns the picked content Uri into a file path through the MediaStore DATA
                // column. The path stays null if the cursor has no rows or lacks that column, and
                // a null or empty path skips decoding without any message.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imgUri, proj, null, null, null);
                if (cursor != null) {
                    int index = cursor.getColumnIndex(proj[0]);
                    String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                    if (!TextUtils.isEmpty(path)) {
                        QRDecode.decodeQR(path, this);
                    }
                    // Closed whether or not a path was found.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // A failed or empty decode shows a "not recognised" toast and restarts the preview after
        // 1000 ms; nothing else runs.
        if (rawResult == null || TextUtils.isEmpty(rawResult.getText())) {
            ToastUtil.showShortToast("未能识别");
            mScannerView.restartPreviewAfterDelay(1000);
            return;
        }
        AppLog.e("扫描结果：" + rawResult.getText());
        String rawString = rawResult.getText();
        // Checks run in order, so an invite link that also starts with http takes the first
        // branch, for example ".../invite?code=ABC". A link whose text ends with "undefined" skips
        // the invite branch and can reach the http branch. Text that matches no branch only
        // restarts the preview.
        if (rawResult.getText().contains("/invite?code=") && !rawResult.getText().endsWith("undefined")) {
            computerScanResult(rawString);
        } else if (rawString.contains("login")) { //登录授权
            try {
                // A JSON parse error is only printed, and the scanner closes either way. The
                // server check in toLogin answers asynchronously, after finish has been requested.
                JSONObject jsonObject = new JSONObject(rawString);
                String code = jsonObject.getString("code");
                toLogin(code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish();
        } else if (rawResult.getText().startsWith("http")) {
            Uri uri = Uri.parse(rawResult.getText());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        mScannerView.restartPreviewAfterDelay(1000);
    }


    /**
     * Sends the scanned key to usersQrcodeScan. On success it passes that same key to
     * ScanLoginActivity as PARAM_DATA; on failure it shows the server's code and message.
     */
    private void toLogin(final String key) {
        subjectService.usersQrcodeScan(key, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String json) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, key);
                gotoIntent(ScanLoginActivity.class, bundle);
            }

            @Override
            public void fail(String tag, int code, String msg) {
                ToastUtil.showMsg(ZxingScanActivity.this, code, msg, true);
            }
        });
    }

    /**
     * 电脑版二维码处理
     */
    private void computerScanResult(String scanCode) {
        // Each '=' becomes ',' before splitting, so tempCode[1] is the text between the first '='
        // and the next '=' or ','. ".../invite?code=ABC" gives "ABC", and "code=ABC&x=1" gives
        // "ABC&x".
        String _scanCode = scanCode.replace("=", ",");
        String[] tempCode = _scanCode.split(",");
        // Scanning your own code shows a toast and leaves the scanner open for another try.
        if (memberCode.equals(tempCode[1])) {
            ToastUtil.showShortToast("同一账号不能绑定");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ConstantUtil.PARAM_DATA, tempCode[1]);
        gotoIntent(BindInviteActivity.class, bundle);
        finish();
    }
}
