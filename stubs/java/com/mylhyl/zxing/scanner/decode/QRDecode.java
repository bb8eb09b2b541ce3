// Stand-in for the zxing scanner library's com.mylhyl.zxing.scanner.decode.QRDecode: decodes a
// barcode in a picture file with zxing core and reports the result through
// OnScannerCompletionListener, on the calling thread.
package com.mylhyl.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import java.util.EnumMap;
import java.util.Map;

public final class QRDecode {

    /**
     * Pictures are scaled down by powers of two until neither side exceeds this, which keeps the
     * decode fast and still leaves a code in a photo readable.
     */
    private static final int MAX_SIDE = 1024;

    private QRDecode() {
    }

    /**
     * Decodes the picture at picturePath. The listener gets the Result, its ParsedResult and the
     * decoded picture; when the file is unreadable or holds no code, the Result and ParsedResult
     * are null.
     */
    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        Bitmap bitmap = loadBitmap(picturePath);
        if (bitmap == null) {
            listener.onScannerCompletion(null, null, null);
            return;
        }
        Result result = decode(bitmap);
        if (result == null) {
            listener.onScannerCompletion(null, null, bitmap);
            return;
        }
        listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
    }

    private static Bitmap loadBitmap(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        // The bytes are read here and decoded from memory: decodeFile's stream handling needs
        // java.io internals that a JVM host does not open.
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new java.io.File(picturePath).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            reader.reset();
        }
        // A second try with the global binarizer reads some low-contrast pictures the hybrid one
        // misses.
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
