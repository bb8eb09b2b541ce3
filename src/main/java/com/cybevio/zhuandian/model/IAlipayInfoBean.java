/*
 * Carries one String payload on top of the fields of ResultBean; the string is not parsed further
 * here.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the signed Alipay auth info string that is passed to
 * AuthTask.authV2.
 */
public class IAlipayInfoBean extends ResultBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
