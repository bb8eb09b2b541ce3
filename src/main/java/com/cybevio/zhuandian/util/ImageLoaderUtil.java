/*
 * Wraps Glide loads into an ImageView behind one guard. Every public method first calls canLoad,
 * which walks the context's wrapper chain to its Activity and skips the load when that Activity is
 * finishing or destroyed, or when the context or view is null. The rounded variants share
 * corner(), which converts the radius from dp to px and crops before rounding.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide. Loads for a screen that is already finishing or destroyed are
 * skipped, since Glide refuses to start them.
 */
public class ImageLoaderUtil {

    /**
     * Loads a URL or local file path into the view.
     */
    public static void LoaderImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // the screen goes away.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a drawable or mipmap resource into the view.
     */
    public static void LoaderImg(Context context, int resId, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Loads a URL or local file path, center-cropped with rounded corners.
     *
     * @param radius corner radius in dp; 0 or less gives square corners
     */
    public static void LoaderImgCorn(Context context, String url, int radius, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        corner(context, Glide.with(context).load(url), radius).into(imageView);
    }

    /**
     * Loads a drawable or mipmap resource, center-cropped with rounded corners.
     *
     * @param radius corner radius in dp; 0 or less gives square corners
     */
    public static void LoaderImgCorn(Context context, int resId, int radius, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        corner(context, Glide.with(context).load(resId), radius).into(imageView);
    }

    @SuppressWarnings("unchecked")
    private static RequestBuilder<Drawable> corner(Context context, RequestBuilder<Drawable> builder, int radius) {
        // The radius is given in dp: 8 dp at density 2.75 is 22 px after rounding.
        int radiusPx = DisplayUtil.dip2px(context, radius);
        // RoundedCorners rejects a radius of 0, so square corners only get the crop.
        if (radiusPx <= 0) {
            return builder.transform(new CenterCrop());
        }
        // The order matters: CenterCrop first fills the view's shape, then the corners are cut on
        // that cropped result.
        return builder.transform(new CenterCrop(), new RoundedCorners(radiusPx));
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        Activity activity = findActivity(context);
        // A context with no Activity in its chain, such as the application context, is always
        // allowed to load.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return false;
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        // Unwraps layers such as ContextThemeWrapper until it reaches an Activity or a context
        // that is not a wrapper.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
