/*
 * onStartCrop uses copy to write the source picture byte for byte to destinationUri, then reads
 * only the copy's size and builds an Intent with the extras the crop activity's result carries.
 * Success or failure is posted to the main thread and handed to the fragment's onActivityResult
 * with the caller's requestCode. PictureSelector's normal result handling therefore runs
 * unchanged.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step without a crop screen (its uCrop module is not available): the
 * chosen picture is copied whole to the destination PictureSelector asks for and handed back as
 * the crop result, the way the crop activity would return it.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(final Fragment fragment, Uri srcUri, Uri destinationUri,
                            ArrayList<String> dataSource, final int requestCode) {
        final Intent data = new Intent();
        int resultCode;
        try {
            // requireContext throws IllegalStateException when the fragment is not attached; that
            // is a RuntimeException, so it lands in the catch below as a crop error.
            copy(fragment.requireContext().getContentResolver(), srcUri, destinationUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is read, so no pixels are loaded. decodeFile fills outWidth and
            // outHeight, which stay -1 when the file cannot be decoded.
            options.inJustDecodeBounds = true;
            // The size is read through a file path, so this relies on destinationUri having a
            // path.
            BitmapFactory.decodeFile(destinationUri.getPath(), options);
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, options.outWidth);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, options.outHeight);
            // The check keeps a failed decode from giving a ratio from -1 values or a division by
            // zero; 1080 x 1920 gives 0.5625.
            if (options.outWidth > 0 && options.outHeight > 0) {
                data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) options.outWidth / options.outHeight);
            }
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            data.putExtra(Crop.EXTRA_ERROR, e);
            resultCode = Crop.RESULT_CROP_ERROR;
        }
        // Delivered after this call returns, as a finished crop screen's result would be.
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The fragment can be detached before the posted runnable runs, and then the
                // result is dropped.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, code, data);
                }
            }
        });
    }

    /**
     * Creates the destination's folder first, because opening an output stream in a missing folder
     * fails. A null stream from the resolver becomes an IOException, and try-with-resources closes
     * both streams even when the copy throws.
     */
    private static void copy(ContentResolver resolver, Uri from, Uri to) throws IOException {
        if (to.getPath() != null) {
            File parent = new File(to.getPath()).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        }
        try (InputStream in = resolver.openInputStream(from);
             OutputStream out = resolver.openOutputStream(to)) {
            if (in == null || out == null) {
                throw new IOException("Cannot copy " + from + " to " + to);
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the input, and only the n bytes read are written, so
            // the last partial chunk is copied exactly.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
