// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage: a picture to share, from a
// Bitmap, a URL, a drawable resource or a local file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Stores the context and the one source its constructor was given, and loads, scales or compresses
 * nothing; isEmpty is true only when there is no source: a null Bitmap, a null or empty URL,
 * resource id 0, or a null File.
 */
public class UMImage {

    private final Context context;
    private Bitmap bitmap;
    private String url;
    private int resId;
    private File file;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * Whether the image has a source at all.
     */
    public boolean isEmpty() {
        return bitmap == null && (url == null || url.isEmpty()) && resId == 0 && file == null;
    }
}
