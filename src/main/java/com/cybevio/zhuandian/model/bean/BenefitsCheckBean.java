/*
 * Carries the answer to whether a benefit card may be used: a flag, plus the text to show when it
 * may not.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 权益卡使用检查
 *
 * allow is a primitive boolean, so a missing value reads as not allowed.
 */
public class BenefitsCheckBean {
    private boolean allow;
    /**
     * Shown to the user when the card cannot be used.
     */
    private String message;

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    /**
     * May be null even when allow is false, because the field has no initial value.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
