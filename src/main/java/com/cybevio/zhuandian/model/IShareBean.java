/*
 * Holds every input a share may need in one object. The type field chooses which of the other
 * fields matter, and the rest are left null. Callers fill it with setters and pass it on. Nothing
 * here checks that the fields match the type, so a type that needs an image can arrive with
 * neither image field set.
 */
package com.cybevio.zhuandian.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * What to share, built by the caller and handed to UmengUtil.share. Unlike the other I*Bean
 * classes it is not a server response.
 *
 * <p>Types used by callers: 0 web page (title, content, target url), 2 prize exchange
 * (title, image url, target url), 3 image (image url or bitmap), 5 local picture file,
 * 6 app share link (title, image url, content, target url).
 */
public class IShareBean {
    /**
     * A primitive int, so an unset type reads as 0, the web page share.
     */
    private int type;
    private String title;
    /**
     * Image URL; for a link share it is the thumbnail.
     */
    private String shareImage;
    /**
     * Bitmap in memory, an alternative to the URL for an image share; holding it keeps the bitmap
     * reachable for as long as this object is.
     */
    private Bitmap shareImageBitmap;
    /**
     * File on the device, used by the local picture share.
     */
    private File localPicture;
    private String shareContent;
    private String targetUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public Bitmap getShareImageBitmap() {
        return shareImageBitmap;
    }

    public void setShareImageBitmap(Bitmap shareImageBitmap) {
        this.shareImageBitmap = shareImageBitmap;
    }

    public File getLocalPicture() {
        return localPicture;
    }

    public void setLocalPicture(File localPicture) {
        this.localPicture = localPicture;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
