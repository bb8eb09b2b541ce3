/*
 * Wraps the optional message returned after a verification code is sent; it is null until set.
 */
package com.cybevio.zhuandian.model.bean;

/**
 * 作用: 短信发送结果
 *
 * message, when not empty, is shown in a dialog after the code is sent.
 */
public class SendResultBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
