/*
 * Integer rather than int, so a response without data leaves it null instead of 0.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the device id the server gave this install.
 */
public class IDevicesBean extends ResultBean {
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
