/*
 * Typed response with a nullable Integer payload; unboxing data straight into an int would throw
 * NullPointerException when the server sends no freight.
 */
package com.cybevio.zhuandian.model;

/**
 * Response wrapper whose data field holds the freight of an exchange in gold.
 */
public class IExchangesFreightBean extends ResultBean {
    /**
     * An Integer, so it stays null when the server sends no freight; callers check before using it.
     */
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
