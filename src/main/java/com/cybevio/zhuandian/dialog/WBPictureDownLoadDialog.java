/*
 * Lets a user save an image from an X5 web view. Long-pressing an image opens a bottom sheet; its
 * save button asks for storage permission, downloads the picture to a media path and then asks the
 * media scanner to index the file. The long-press handler stores the image URL in pictureUrl,
 * which downFile reads later, so a save always uses the last image pressed. The class wraps a
 * Dialog instead of extending one and hooks itself onto the web view in its constructor.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebView;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.view.X5Webview;

import java.io.File;

public class WBPictureDownLoadDialog {
    private Button btn_picture_save,btn_picture_cancel;
    private X5Webview webView;
    private Dialog savePictureDialog;
    private String pictureUrl;
    private Context context;
    private RxPermissions rxPermissions;
    private RxPermissionsCunChuUtil rxPermissionsCunChuUtil;

    /**
     * context is cast to Activity and FragmentActivity, so it must be both.
     */
    public WBPictureDownLoadDialog(Context context,X5Webview webView) {
        this.context = context;
        this.webView = webView;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_picture_save, null);
        savePictureDialog = BottomDialog.getBottomDialog((Activity) context, view);

        btn_picture_save = view.findViewById(R.id.btn_picture_save);
        btn_picture_cancel = view.findViewById(R.id.btn_picture_cancel);
        btn_picture_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the permission request starts; a refusal simply skips
                // the download.
                savePictureDialog.dismiss();
                rxPermissions = new RxPermissions((FragmentActivity) context);
                rxPermissionsCunChuUtil = new RxPermissionsCunChuUtil((FragmentActivity) context, rxPermissions);
                rxPermissionsCunChuUtil.start(new OnResultListener() {
                    @Override
                    public void success(boolean isSuccess) {
                        if(isSuccess){
                            downFile();
                        }
                    }
                });

            }
        });

        btn_picture_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePictureDialog.dismiss();
            }
        });



        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only for image hits, so this handler consumes only long presses on
                // images and leaves all others unhandled.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (null == hitTestResult) {
                    return false;
                }
                int type = hitTestResult.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    savePictureDialog.show();
                    // For image hit types the extra holds the image URL, which downFile downloads
                    // later.
                    pictureUrl = hitTestResult.getExtra();
                    return true;
                }
                return false;
            }
        });



    }

    private void downFile() {
        // Target path from AbFileCache.getOutputMediaFilePath with type 1.
        final String localPath = AbFileCache.getOutputMediaFilePath(context, 1);
        FileDownloader.getImpl().create(pictureUrl)
                .setPath(localPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The scan broadcast lets gallery apps find the new file.
                        Uri localUri = Uri.fromFile(new File(localPath));
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        context.sendBroadcast(localIntent);
                        Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
        // Runs right after the download is queued rather than when it finishes; the sheet was
        // already dismissed in the click handler.
        savePictureDialog.dismiss();
    }
}
