/*
 * Hands PictureSelector's image requests to Glide, each sized for where the picture appears: full
 * size, capped, album cover or grid cell. Every method first asks ActivityCompatHelper whether the
 * context can still take a request and returns silently when it cannot, so no Glide call is made
 * for it. The constructor is private and the only instance sits in a nested holder class, so every
 * createGlideEngine call returns the same object. pauseRequests and resumeRequests stop and
 * restart Glide's loading for the given context.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loader, backed by Glide. One shared instance: createGlideEngine().
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    /**
     * The JVM initialises this class, and so makes the instance, on the first createGlideEngine
     * call, and makes it only once even when several threads call at the same time, with no lock
     * in this code.
     */
    private static final class InstanceHolder {
        static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Full picture, e.g. in the preview.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Picture scaled down to at most maxWidth x maxHeight.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode at the given size instead of the view's measured size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * Small rounded cover of an album in the album list.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes a single frame, so an animated cover shows still. The picture is first
        // sized to 180 x 180 pixels, then CenterCrop fills that square and RoundedCorners rounds
        // it with an 8 pixel radius. The rounding comes after the crop so the corners sit on the
        // visible square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * Square thumbnail in the picture grid.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Each grid cell decodes at 200 x 200 and is cropped to fill it, and the picker's
        // placeholder shows until the load finishes.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses the requests Glide tracks for this context; resumeRequests below starts them
        // again.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
