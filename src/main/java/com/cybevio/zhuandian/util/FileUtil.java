/*
 * Gives the directory downloaded files are stored in, preferring app-specific external storage and
 * creating the directory on demand.
 */
package com.cybevio.zhuandian.util;

import android.content.Context;
import android.os.Environment;

import com.cybevio.zhuandian.help.AppCtxUtils;

import java.io.File;

/**
 * Where the web screens keep files they download.
 */
public class FileUtil {

    /**
     * Returns the app's download directory, creating it when missing: the app-specific external
     * Download folder, or the internal files folder when external storage is not available.
     */
    public static String getPath() {
        Context context = AppCtxUtils.getContext();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can still return null while storage is mounted, so the null
            // check below covers that case too.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
