/*
 * Fixed-type counterpart of BaseResponse for an Integer payload, so Gson can parse it from the
 * class alone.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the id of the splash ad exposure record; the click report
 * is sent with it.
 */
public class IAdScreenIncBean extends ResultBean {
    /**
     * An Integer, so a body without data leaves it null.
     */
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
