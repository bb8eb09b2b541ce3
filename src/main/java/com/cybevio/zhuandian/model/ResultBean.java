/*
 * Holds the two fields every reply carries; each I*Bean response class extends it, so one check of
 * getCode() works for all of them.
 */
package com.cybevio.zhuandian.model;

/**
 * Common part of every server response: the status code and the message. Subclasses add their own
 * data field.
 */
public class ResultBean {
    /**
     * A primitive int, so a body without a code reads as 0 and never equals 200.
     */
    private int code;
    /**
     * Message text from the server; null when the body has none.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
