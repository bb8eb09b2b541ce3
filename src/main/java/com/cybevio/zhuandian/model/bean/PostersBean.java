/*
 * Holds one launch screen entry, which is either the app's own poster or a platform ad slot; which
 * fields matter depends on modules. modules and platform are boxed and may be null, while duration
 * is a primitive and reads as 0 when missing. The fixed serialVersionUID keeps the stored form
 * readable when fields change.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

/**
 * 作用: 开屏海报/广告
 *
 * modules 1 is a poster the app shows itself (image or video file), 2 an ad of a platform (1 CSJ, 2
 * GDT) at position. Serializable because the poster is passed to SplashAdActivity in an Intent.
 */
public class PostersBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so a body without it reads as null, which shows nothing.
     */
    private Integer modules;
    /**
     * Ad platform number, meaningful with modules 2; unboxing it while it is null throws.
     */
    private Integer platform;
    private String position;
    /**
     * Ad identifier kept as text; nothing here checks it.
     */
    private String advertisementId;
    /**
     * "video" for a video file, anything else is an image.
     */
    private String format;
    /**
     * Location of the image or video file, read together with format.
     */
    private String file;
    /**
     * Seconds to show; 0 or less falls back to 5.
     */
    private int duration;
    /**
     * Page opened when the poster is tapped.
     */
    private String url;

    public Integer getModules() {
        return modules;
    }

    public void setModules(Integer modules) {
        this.modules = modules;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Returns the raw stored value; the fallback for 0 or less is not applied here.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
