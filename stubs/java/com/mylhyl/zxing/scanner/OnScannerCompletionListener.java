// Stand-in for the zxing scanner library's com.mylhyl.zxing.scanner.OnScannerCompletionListener:
// told the outcome of a scan or of a picture decode. rawResult is null when nothing was found.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {

    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
