/*
 * Holds five Integer values, named success, screen, quota_full, short_time and extra, with one
 * getter and setter each. Because they are boxed, any of them can be null, so code that unboxes
 * them into int must check for null first or it throws NullPointerException.
 */
package com.cybevio.zhuandian.model.bean;

import java.io.Serializable;

public class NewTaskRewardBean implements Serializable {

    private Integer success;
    private Integer screen;
    private Integer quota_full;
    private Integer short_time;
    private Integer extra;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public Integer getScreen() {
        return screen;
    }

    public void setScreen(Integer screen) {
        this.screen = screen;
    }

    public Integer getQuota_full() {
        return quota_full;
    }

    public void setQuota_full(Integer quota_full) {
        this.quota_full = quota_full;
    }

    public Integer getShort_time() {
        return short_time;
    }

    public void setShort_time(Integer short_time) {
        this.short_time = short_time;
    }

    public Integer getExtra() {
        return extra;
    }

    public void setExtra(Integer extra) {
        this.extra = extra;
    }
}
