// Stand-in for the zxing scanner library's com.mylhyl.zxing.scanner.ScannerView. The camera
// preview is a device that is not here, so this view draws only the scan frame (a dimmed
// surround, corner marks, the laser line and the hint text) and keeps the scanner's settings and
// its scanning/paused state. Pictures are decoded with QRDecode instead.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF00FF00;
    private static final int LASER_COLOR = 0xFF00FF00;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    private OnScannerCompletionListener scannerCompletionListener;
    private int mediaResId;
    private String drawText = "将二维码放入框内，即可自动扫描";
    private boolean drawTextGravityBottom = true;
    private int drawTextColor = Color.WHITE;
    private boolean scanFullScreen;
    private boolean hideLaserFrame;
    private boolean scanning;

    private final Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            scanning = true;
            invalidate();
        }
    };

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        // Only stored. This stub never calls the listener, because it never scans; the library
        // reports each camera scan here. In this stub, pictures reach a listener only through
        // QRDecode.
        this.scannerCompletionListener = listener;
    }

    public OnScannerCompletionListener getOnScannerCompletionListener() {
        return scannerCompletionListener;
    }

    /**
     * Sound played when a scan succeeds (a raw resource id).
     */
    public void setMediaResId(int resId) {
        // Only stored. Nothing in this stub plays the sound, since no scan ever completes here;
        // the library plays it after a successful camera scan.
        this.mediaResId = resId;
    }

    /**
     * Hint drawn below the frame (above it when bottom is false).
     */
    public void setDrawText(String text, boolean bottom) {
        this.drawText = text;
        this.drawTextGravityBottom = bottom;
        invalidate();
    }

    public void setDrawTextColor(int color) {
        this.drawTextColor = color;
        invalidate();
    }

    /**
     * Whether the whole view is the scan area rather than the centred frame.
     */
    public void isScanFullScreen(boolean scanFullScreen) {
        this.scanFullScreen = scanFullScreen;
        invalidate();
    }

    public void isHideLaserFrame(boolean hideLaserFrame) {
        this.hideLaserFrame = hideLaserFrame;
        invalidate();
    }

    public void onResume() {
        scanning = true;
        invalidate();
    }

    public void onPause() {
        scanning = false;
        removeCallbacks(restartTask);
        invalidate();
    }

    /**
     * Goes back to scanning after delayMs, as after a result has been handled.
     */
    public void restartPreviewAfterDelay(long delayMs) {
        scanning = false;
        removeCallbacks(restartTask);
        postDelayed(restartTask, delayMs);
    }

    public boolean isScanning() {
        return scanning;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(restartTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (scanFullScreen) {
            frame.set(0, 0, width, height);
        } else {
            int side = Math.min(width, height) * 5 / 8;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            frame.set(left, top, left + side, top + side);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MASK_COLOR);
            canvas.drawRect(0, 0, width, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
            canvas.drawRect(0, frame.bottom, width, height, paint);
        }

        if (!hideLaserFrame) {
            int corner = Math.round(16 * density);
            int thick = Math.max(1, Math.round(3 * density));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(FRAME_COLOR);
            canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
            canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
            canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

            if (scanning) {
                paint.setColor(LASER_COLOR);
                int laserY = frame.centerY();
                canvas.drawRect(frame.left + corner, laserY - thick / 2f, frame.right - corner,
                        laserY + thick / 2f, paint);
            }
        }

        if (drawText != null && !drawText.trim().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(drawTextColor);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float gap = 24 * density;
            float y = drawTextGravityBottom ? frame.bottom + gap : frame.top - gap / 2;
            canvas.drawText(drawText, width / 2f, y, paint);
        }
    }
}
