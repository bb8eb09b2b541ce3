/*
 * Opens a file once DownloadManager reports that its download has finished. It reads the
 * download's MIME type and content Uri and fires a VIEW intent for them, with a type fallback when
 * none is known. Nothing is started when no Uri is available.
 */
package com.cybevio.zhuandian.receiver;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cybevio.zhuandian.help.AppLog;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断广播是否是下载完成
        if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // -1 is returned when the intent has no download id.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // 获取下载管理器
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // 使用downloadId获取下载文件的MIME类型
            String type = downloadManager.getMimeTypeForDownloadedFile(downloadApkId);
            AppLog.e("getMimeTypeForDownloadedFile:{}" + type);
            if (TextUtils.isEmpty(type)) {
                // An empty or null type becomes the wildcard, so the VIEW intent still carries a
                // type that any handler can match.
                type = "*/*";
            }

            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadApkId);
            // A null Uri skips the intent, so no activity is started.
            if (apkUri != null) {
                Intent installApkIntent = new Intent(Intent.ACTION_VIEW);

                // Read and write grants let the receiving app open the content Uri without holding
                // storage permission itself.
                installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installApkIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                installApkIntent.setDataAndType(apkUri, type);

                ((Activity) context).startActivityForResult(installApkIntent, 3);

            }
        }
    }
}
