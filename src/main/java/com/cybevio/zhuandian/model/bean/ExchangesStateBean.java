/*
 * Reports whether a prize has been collected, as a single flag read through isSuccess.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 领奖状态
 *
 * success is a primitive boolean, so a missing value reads as not collected yet.
 */
public class ExchangesStateBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
