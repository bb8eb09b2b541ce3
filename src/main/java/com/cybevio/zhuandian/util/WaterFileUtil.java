/*
 * Produces either a text-watermarked copy or a plain orientation-corrected copy of a photo file,
 * and saves it to a new path. getPaiPaiWater chooses between addTextWatermark and
 * AbFileCache.rotaingImageView, asks AbFileCache.getPaiPaiPhotoPath for the target path, and
 * writes the result at the given JPEG-style quality. addTextWatermark copies the source onto a new
 * bitmap, sizes its font from the image's shorter side, and draws two text blocks near the bottom
 * edge.
 */
package com.cybevio.zhuandian.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.cybevio.zhuandian.help.AppLog;

import java.io.File;

public class WaterFileUtil {



	public static String getPaiPaiWater(Context context, String filePath, String strFile, String s, String str, Integer watermarkState, int quality) {
		// A null strFile becomes an empty string, so addTextWatermark's null check on the ad text
		// does not reject it. A null s still makes the watermark step return null.
		if (strFile == null) {
			strFile = "";
		}
		Bitmap bitmap = null;
		String newPhotoPath = null;
		try {
			// Comparing the Integer with 1 unboxes it, so a null watermarkState throws
			// NullPointerException. That exception is caught below, and the method ends by
			// returning null.
			if (watermarkState == 1) {
				// The fixed arguments are red text, 30 px margins, left-aligned wrapped layout,
				// and recycling of the decoded source.
				bitmap = WaterFileUtil.addTextWatermark(context, filePath, strFile, s, Color.RED, 30, 30, true, true);
			}else {
				bitmap = AbFileCache.rotaingImageView(filePath);
			}
			newPhotoPath = AbFileCache.getPaiPaiPhotoPath(context, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the try block failed, bitmap or newPhotoPath can be null here, and no path is returned.
		if (bitmap == null || newPhotoPath == null) {
			return null;
		}
		AppLog.e("图片分辨率："+bitmap.getWidth()+"*"+bitmap.getHeight());
		// The quality value goes through unchanged, and the return value is whatever
		// addBitmapToSdCard returns for the target file.
		return AbFileCache.addBitmapToSdCard(bitmap, new File(newPhotoPath), quality);
	}

	public static boolean isEmptyBitmap(Bitmap bitmap) {
		// A bitmap counts as empty when it is null or has a zero width or height.
		return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
	}


	/**
	 * 给图片添加文字水印
	 * 
	 * @param fileName
	 *            源文件路径
	 * @param marginX
	 *            水印x位置边距
	 * @param marginY
	 *            水印y位置边距
	 * @param ignoreEmpty
	 *            为true时水印靠左绘制并自动换行，否则靠右绘制
	 * @param recycleSource
	 *            是否回收加载源文件
	 * @return 返回加水印后的图片
	 */
	public static Bitmap addTextWatermark(Context mContext, String fileName, String textAd, final String watermarkText, int color,float marginX,
										  float marginY, boolean ignoreEmpty, boolean recycleSource) {

		// Missing inputs return null before any file is decoded.
		if (TextUtils.isEmpty(fileName) || textAd == null || watermarkText == null) {
			return null;
		}
		Bitmap source = AbFileCache.rotaingImageView(fileName);
		if (source == null) {
			return null;
		}
		// The new bitmap has the same size as the source and is mutable, so a Canvas can draw on
		// it.
		Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (newBitmap == null) {
			return null;
		}

		// The base size is 14 per 1024 px of the shorter side, rounded down to whole steps. For
		// example, 3000x4000 gives 3000/1024 = 2.93, which rounds to 3, so the size is 42. A
		// 1080x1920 image gives 14. Any image whose shorter side is under 512 px rounds to 0, and
		// the 12 fallback is used.
		int textSp = (Math.round((newBitmap.getWidth() > newBitmap.getHeight() ? newBitmap.getHeight() : newBitmap.getWidth()) * 1.0f / 1024.0f) * 14);
		if (textSp == 0) {
			textSp = 12;
		}

		// The computed size is treated as dp and converted to pixels, so the same photo gets
		// larger text on a denser screen.
		textSp = DisplayUtil.dip2px(mContext, textSp);
		AppLog.e("图片字体大小:"+textSp+";"+"分辨率："+newBitmap.getWidth()+"*"+newBitmap.getHeight());

		Canvas canvas = new Canvas(newBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setTextSize(textSp);
		Rect bounds = new Rect();
		// These bounds place the watermark line. In y = H - bounds.height() - bounds.top -
		// marginY, height() is bottom minus top, so the expression reduces to H - bottom -
		// marginY. The text's lowest pixel therefore sits marginY above the image bottom. For
		// example, with H = 4000, bottom = 10 and marginY = 30, the baseline lands at 3960.
		paint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);

		Paint paintAd = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintAd.setColor(color);
		paintAd.setTextSize(textSp);
		Rect boundsAd = new Rect();
		paintAd.getTextBounds(textAd, 0, textAd.length(), boundsAd);

		// The source is drawn first so that both text blocks overlay the photo.
		canvas.drawBitmap(source, 0, 0, paint);
		if (ignoreEmpty) {
			canvas.drawText(watermarkText, marginX, source.getHeight() - bounds.height() - bounds.top - marginY, paint);

			TextPaint textPaint = new TextPaint();
			textPaint.setColor(color);
			textPaint.setTextSize(textSp);
			textPaint.setAntiAlias(true);
			// The ad text wraps to the canvas width minus 30 dp and is left-aligned.
			StaticLayout layout = new StaticLayout(textAd, textPaint, canvas.getWidth() - DisplayUtil.dip2px(mContext, 30), Layout.Alignment
					.ALIGN_NORMAL, 1.0F, 0.0F, true);
			canvas.save();
			// The origin moves up from the watermark line by dip2px of the ad text's height plus
			// 15 dp. The wrapped block is then drawn downward from that point.
			canvas.translate(marginX, source.getHeight() - bounds.height() - bounds.top - marginY-DisplayUtil.dip2px(mContext,boundsAd.height())-DisplayUtil.dip2px

					(mContext,15));
			AppLog.e("图片boundsAd.height()："+boundsAd.height()) ;
			layout.draw(canvas);
		} else {
			// This x value puts the right edge of the watermark text marginX from the right
			// border.
			canvas.drawText(watermarkText, source.getWidth() - marginX - bounds.width() - bounds.left, source.getHeight() - bounds.height() - bounds
					.top - marginY, paint);
			// The ad text reuses the watermark's x, so both lines start at the same horizontal
			// position. It is lifted by its own top offset plus 15 dp.
			canvas.drawText(textAd, source.getWidth() - marginX - bounds.width() - bounds.left, source.getHeight() - bounds.height() - bounds
					.top - marginY - boundsAd.top- DisplayUtil.dip2px(mContext,15), paintAd);
		}
		// The pixels are already copied into newBitmap, so the decoded source can be freed.
		if (recycleSource) {
			if (!source.isRecycled()) {
				source.recycle();
			}
		}
		return newBitmap;
	}

}
