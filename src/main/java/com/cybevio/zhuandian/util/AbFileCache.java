/*
 * Builds paths for photos and screenshots on external storage, measures and clears the app's
 * external cache folder, and loads, rotates, scales and saves bitmaps as JPEG files. Paths come
 * from getValidDir, which first checks that external storage is mounted, then picks either the
 * public Pictures folder or a subfolder of the external cache and creates it when missing. The
 * cache size lives in the static cacheSize field: initFileCache zeroes it and listDirectory adds
 * each file's length while walking the cache tree, so getCacheSize recounts before formatting. A
 * static map of files by key is guarded by the shared lock on removal, and removeAllFileFromCache
 * empties both the disk cache and that map.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.DateUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class AbFileCache {
	/**
	 * Maps a key to a File; getFileFromCache reads it and removeAllFileFromCache clears it.
	 */
	private static final HashMap<String, File> fileCache = new HashMap<String, File>();
	/**
	 * Public so other code can hold the same lock; removeFileFromCache takes it so the lookup and
	 * the removal act as one step.
	 */
	public final static ReentrantLock lock = new ReentrantLock();
	/**
	 * Removing an absent key does nothing, and the outer catch only logs, so callers never see an
	 * exception from here.
	 */
	public static void removeFileFromCache(String image) {
		try {
		try {
			AbFileCache.lock.lock();
			if (AbFileCache.getFileFromCache(image) != null) {
				
					AbFileCache.fileCache.remove(image);
				
			}
		} finally {
			// Unlocking in finally releases the lock even when the lookup or removal throws.
			AbFileCache.lock.unlock();
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the files under the external cache first, then forgets every mapped entry; the map
	 * is cleared even when storage is not mounted and nothing on disk was removed.
	 */
	public static void removeAllFileFromCache() {
		removeAllFileCache();
		AbFileCache.fileCache.clear();
	}
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_CREATE_IMAGE = 2;
	public static final int DOWNLOAD_FILE = 3;
	/**
	* 应用根文件夹
	*/
	public static String downPathRootDir = File.separator + "zhuandian" + File.separator;

	/**
	* SD卡缓存的最大空间，默认为 10M
	*/
	public static int maxCacheSize = 10 * 1024 * 1024;

	/**
	 * 用来统计目录大小（递归）
	 */
	public static int cacheSize = 0;

	static {
		// Runs once when the class is loaded, so cacheSize holds a first count before any caller
		// asks; failures are caught inside initFileCache.
		initFileCache();
	}

	/**
	 * MEDIA_TYPE_IMAGE places the file in the public Pictures folder and MEDIA_TYPE_CREATE_IMAGE
	 * in the image subfolder of the external cache; any other type leaves the path null.
	 */
	public static String getOutputMediaFilePath(Context context, int type) {
		String imagePath = null;
		switch (type) {
			case MEDIA_TYPE_IMAGE:
				imagePath = getValidDir(context, MEDIA_TYPE_IMAGE) + File.separator + getImageName() + ".jpg";
				break;
			case MEDIA_TYPE_CREATE_IMAGE:
				imagePath = getValidDir(context, MEDIA_TYPE_CREATE_IMAGE) + File.separator + getImageName() + ".jpg";
				break;
		}

		AppLog.e("文件生成路径：" + imagePath);

		return imagePath;
	}
	/**
	 * Joins DateUtil's file name and ConfigUtil's random part with an underscore, giving names of
	 * the form date_random; callers add the extension.
	 */
	public static String getImageName() {
		String filePrex = DateUtil.getFileName();
		String fileEnd = "_" + ConfigUtil.getRandomfour();
		String name = filePrex + fileEnd;
		AppLog.e("图片：" + name);
		return name;
	}
	/**
	 * Returns null when storage is not mounted or the folder cannot be created. The result comes
	 * from File.getPath, which drops the trailing separator that getDir adds, so callers can
	 * append File.separator and a name.
	 */
	public static String getValidDir(Context context, int type) {
		if (!SDCardIsOK(context)) {
			return null;
		}
		String tmpPath = null;
		switch (type) {
			case MEDIA_TYPE_IMAGE:
				tmpPath = getDir(context);
				break;
			case MEDIA_TYPE_CREATE_IMAGE:
				tmpPath = getCacheDir(context, "image");
				break;
			case DOWNLOAD_FILE:
				tmpPath = getCacheDir(context, "file");
				break;
		}
		File tmpFile = new File(tmpPath);
		if (!tmpFile.exists()) {
			if (!tmpFile.mkdirs()) {
				Log.w("", "failed to create directory");
				return null;
			}
		}
		Log.w("getValidDir", tmpFile.getPath());
		return tmpFile.getPath();
	}

	/**
	 * Checks only that external storage is mounted; a failing check can build and show a dialog,
	 * so an activity caller must be on the main thread.
	 */
	public static boolean SDCardIsOK(Context context) {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Only an activity can show a dialog; callers that pass the application context get
			// the false result alone.
			if (context instanceof Activity) {
				new AlertDialog.Builder(context)
						.setMessage("外部存储不可用！，请检查手机运行状态")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.create().show();
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns an empty string, not null, when the folder still does not exist after mkdirs.
	 */
	public static String getCacheDir(Context context, String type) {
		String strDir = "";
			File dir = new File(context.getExternalCacheDir(),type);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (dir.exists()) {
				strDir = dir.getPath();
			}
		return strDir;
	}
	/**
	 * Points at the shared Pictures folder of external storage rather than app-private space, and
	 * keeps a trailing separator.
	 */
	public static String getDir(Context context) {
		String strDir="";
		strDir = Environment.getExternalStorageDirectory()+ File.separator + Environment.DIRECTORY_PICTURES+File.separator;
		File file = new File(strDir);
		if (!file.exists()){
			file.mkdirs();
		}
		return strDir;

	}


	/**
	 * Resets cacheSize before counting so repeated calls do not add onto the previous total.
	 * Returns false without counting when storage is not mounted, and any exception from the walk
	 * is caught and also yields false.
	 */
	public static boolean initFileCache() {
		try {
			if(cacheSize!=0)cacheSize=0;
			if (!isCanUseSD()) {
				return false;
			}
			File dir = AppCtxUtils.getContext().getExternalCacheDir();
			listDirectory(dir);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}
	private static void tongji(File file) {
		File[] array = file.listFiles();
		if (array!=null){
			AppLog.e("统计文件路径0："+file.getPath());
			for (int i = 0; i < array.length; i++) {
				AppLog.e("统计文件路径1："+array[i].getPath());
				File[] files = array[i].listFiles();
				for (int j = 0; j < files.length; j++) {
					AppLog.e("统计文件路径2："+files[j].getPath());
					cacheSize += files[j].length();
					File[] files1 = files[j].listFiles();
					if (files1!=null&&files1.length>0){
						for (int k = 0; k < files1.length; k++) {
							AppLog.e("统计文件路径3："+files1[k].getPath());
							cacheSize += files1[k].length();
						}}else {
						cacheSize += files[j].length();
					}
				}                                         }
		}
	}
	/**
	 * Recursively adds the length of every plain file to cacheSize; folders add nothing
	 * themselves. Throws IllegalArgumentException when dir is missing or not a directory, which
	 * initFileCache catches. Example: a.jpg of 1000 bytes plus image/b.jpg of 2000 bytes adds
	 * 3000.
	 */
	public static  void listDirectory(File dir) {
		//判断文件是否存在
		if (!dir.exists()) {
			throw new IllegalArgumentException("目录" + dir + "不存在");
		}
		//判断是否是文件目录
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException(dir + "不是目录");
		}
		//列出文件夹下所有的文件和文件夹名字
		File[] files = dir.listFiles();
		if (files!=null&&files.length>0)
			//遍历
			for (File file : files) {
				//判断如果是文件夹递归调用
				if (file.isDirectory()) {
					listDirectory(file);
				} else {
					AppLog.e("统计文件路径子："+file.getPath());
					System.out.println(file);
					cacheSize += file.length();
				}
			}
	}
	/**
	 * Any exception while reading the state counts as not usable.
	 */
	public static boolean isCanUseSD() {
		try {
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	public static File getFileFromCache(String url) {
		return AbFileCache.fileCache.get(url);
	}

	/**
	 * Deletes files only and keeps the folder tree, so later getValidDir calls find their folders
	 * present. Returns false when storage is not mounted or the walk throws.
	 */
	public static boolean removeAllFileCache() {
		try {
			
			if (!isCanUseSD()) {
				return false;
			}
			listDirectoryDelete(AppCtxUtils.getContext().getExternalCacheDir());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Orders files oldest first by last-modified time; equal times compare as equal.
	 */
	public static class FileLastModifSort implements Comparator<File> {
		@Override
		public int compare(File first, File second) {
			if (first.lastModified() > second.lastModified()) {
				return 1;
			} else if (first.lastModified() == second.lastModified()) {
				return 0;
			} else {
				return -1;
			}
		}

	}
	/**
	 * Same walk as listDirectory, but each plain file is deleted instead of counted; directories
	 * are recursed into and kept.
	 */
	public static  void listDirectoryDelete(File dir) {
		//判断文件是否存在
		if (!dir.exists()) {
			throw new IllegalArgumentException("目录" + dir + "不存在");
		}
		//判断是否是文件目录
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException(dir + "不是目录");
		}
		//列出文件夹下所有的文件和文件夹名字
		File[] files = dir.listFiles();
		if (files!=null&&files.length>0)
			//遍历
			for (File file : files) {
				//判断如果是文件夹递归调用
				if (file.isDirectory()) {
					listDirectoryDelete(file);
				} else {
					AppLog.e("统计文件路径子删除："+file.getPath());
					file.delete();
				}
			}
	}
	/**
	 * Maps the EXIF orientation to the clockwise turn needed to show the image upright: 90 for
	 * rotate-90 and transpose, 180 for rotate-180 and vertical flip, 270 for rotate-270 and
	 * transverse. A missing tag, any other value or a read error gives 0.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
				case ExifInterface.ORIENTATION_TRANSPOSE:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
				case ExifInterface.ORIENTATION_TRANSVERSE:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	/**
	 * Decodes the file at full size and builds a corrected copy through a matrix chosen from the
	 * EXIF orientation. Returns null when the file cannot be decoded or an ordinary exception
	 * occurs; if the EXIF read fails or memory runs out, the decoded bitmap is returned unchanged.
	 */
	public static Bitmap rotaingImageView(String path) {
		Bitmap resizedBitmap = null  ;
		Matrix matrix = new Matrix();
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap==null)
			return null;
		try {
			// 先判断下图片有没有旋转
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Mirrored orientations follow the turn with postScale(-1, 1), a left-right mirror;
			// the flip-horizontal case uses setScale because it needs only the mirror.
			switch (orientation) {
				case ExifInterface.ORIENTATION_TRANSPOSE:
					matrix.postRotate(90);
					matrix.postScale(-1, 1);
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					matrix.postRotate(90);
					break;
				case ExifInterface.ORIENTATION_TRANSVERSE:
					matrix.postRotate(-90);
					matrix.postScale(-1, 1);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					matrix.postRotate(-90);
					break;
				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					matrix.postRotate(180);
					matrix.postScale(-1, 1);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					matrix.postRotate(180);
					break;
				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					matrix.setScale(-1, 1);
					break;
			}
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			return null;
		}
		// Falls back to the decoded bitmap when no copy was built, for example after an
		// OutOfMemoryError.
		if (resizedBitmap == null) {
			resizedBitmap = bitmap;
		}
		// createBitmap can hand back its source, so the source is recycled only when it differs
		// from the result; recycling it otherwise would free the returned bitmap.
		if (bitmap != resizedBitmap) {
			bitmap.recycle();
		}
		return resizedBitmap;
	}

	/**
	 * Takes ownership of the input: it is recycled whenever the result is a different bitmap or
	 * scaling fails, so callers must not use it afterwards unless it was returned. Example:
	 * 400x300 with scale 0.5 gives 200x150. An Exception returns null; an Error such as
	 * OutOfMemoryError is rethrown after recycling.
	 */
	public static Bitmap scaleImg(Bitmap bitmap, float scale) {
		Bitmap bm = null;
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			Matrix matrix = new Matrix();

			matrix.postScale(scale, scale);

			bm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

		} catch (Exception e) {
			e.printStackTrace();
			if (bitmap != null) {
				bitmap.recycle();
			}
			return null;
		} catch (Error e) {
			if (bitmap != null) {
				bitmap.recycle();
			}
			throw e;
		}

		if (bm != bitmap) {
			bitmap.recycle();
		}
		return bm;

	}

	/**
	 * 设置图片最大的占用空间,默认10M.
	 * @param maxCacheSize
	 */
	public static void setMaxCacheSize(int maxCacheSize) {
		AbFileCache.maxCacheSize = maxCacheSize;
	}

	
	
	/**
	 * 获取缓存空间大小.
	 * @return String
	 */
	public static String getCacheSize() {
		// Recounts first so the figure matches the cache as it is now.
		initFileCache();
		// cacheSize is an int, so a total above about 2 GB can wrap to a negative value; that is
		// shown as zero instead.
		if(cacheSize<0){
			cacheSize = 0;
		}
		return getSizeDesc(cacheSize);
	}

	/**
	 * Picks the unit by powers of 1024: under 1024 in B, under 1 MiB in K, under 1 GiB in M,
	 * otherwise G, always with two decimals. Example: 1536 gives 1536 / 1024 = 1.5, printed 1.50K;
	 * 5242880 gives 5.00M.
	 */
	public static String getSizeDesc(long size) {
		// Zero is handled apart because the #.00 pattern would print it as .00.
		if(size==0){
			return "0B";
		}
		DecimalFormat decimalFormat = new DecimalFormat("#.00");
		if (size < 1024) {
			return decimalFormat.format(size) + "B";
		}if (size < 1048576) {
			return decimalFormat.format((double) size / 1024) + "K";
		}else if(size < 1073741824){
			return decimalFormat.format((double) size / 1048576) + "M";
		}else{
			return decimalFormat.format((double) size / 1073741824) + "G";
		}
	}


	/**
	 * 得到截屏并保存 context 调用方法的Activity
	 */
	public static String GetandSaveCurrentImage(Context context) {
		if (!SDCardIsOK(context)) {
			return null;
		}

		// The context must be an Activity; any other context fails this cast with
		// ClassCastException.
		Activity context1 = (Activity) context;
		Bitmap bitmap;
		// 获得屏幕的宽和高
		Display display = context1.getWindowManager().getDefaultDisplay();
		int screenWith = display.getWidth();
		int screenHeigh = display.getHeight();

		bitmap = Bitmap.createBitmap(screenWith, screenHeigh,
				Bitmap.Config.ARGB_8888);
		View view = context1.getWindow().getDecorView();
		Rect frame = new Rect();
		context1.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		view.setDrawingCacheEnabled(true);

		// frame.top is the height above the visible window area; the capture starts there and
		// keeps screenHeigh minus that many rows, e.g. 1920 - 72 = 1848 rows.
		int btm = frame.top;

		bitmap = Bitmap
				.createBitmap(view.getDrawingCache(), 0, btm, screenWith, screenHeigh-btm);
		// The cache is released only after the cropped copy is made, since that copy is built from
		// it.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(false);
		// Screenshots go to the image folder of the external cache, named like other created
		// images.
		String dir  = getValidDir(context, MEDIA_TYPE_CREATE_IMAGE);
		String imagePath;
		try {
			File path = new File(dir);
			imagePath = dir + File.separator + getImageName() + ".jpg";

			File takeImg = new File(imagePath);
			if (!path.exists()) {
				path.mkdirs();
			}
			if (!takeImg.exists()) {
				takeImg.createNewFile();
			}
			// Quality 100 keeps the most detail; any failure while creating or writing the file
			// returns null instead of a path.
			FileOutputStream fos = new FileOutputStream(takeImg);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			return takeImg.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Combines the created-image cache folder with a name from getPaiPaiPhotoName.
	 */
	public static String getPaiPaiPhotoPath(Context context,String url) {
		String path = "";
		String dir = getFilePathCache();
		String img = getPaiPaiPhotoName(url);
		path = dir + "/" + img;
		return path;
	}
	/**
	 * Appends the current time in milliseconds so repeated saves of one url differ from one
	 * millisecond to the next, e.g. url a gives a_millis.jpg; an empty or null url gives just
	 * millis.jpg.
	 */
	public static String getPaiPaiPhotoName(String url) {
		if (TextUtils.isEmpty(url))
			return System.currentTimeMillis() + ".jpg";

		return url + "_" +System.currentTimeMillis() + ".jpg";
	}

	public static String getFilePathCache() {
		return getValidDir(AppCtxUtils.getContext(),MEDIA_TYPE_CREATE_IMAGE);
	}
	/**
	 * Writes bm as JPEG at the given quality, 0 to 100, creating the file if needed. Returns the
	 * absolute path, or null when bm is null or writing throws IOException.
	 */
	public static String addBitmapToSdCard(Bitmap bm, File file,int quality) {
		String imagePath = null;
		if (bm == null) {
			return imagePath;
		}
		try {
			file.createNewFile();
			BufferedOutputStream stream = new BufferedOutputStream(
					new FileOutputStream(file));
			bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			stream.flush();
			stream.close();
			imagePath = file.getAbsolutePath();
		} catch (IOException e) {
		}

		return imagePath;
	}

}
