/*
 * Carries one int result code through the event bus and holds no other state; toString only
 * formats that code for logging.
 */
package com.cybevio.zhuandian.event;

/**
 * EventBus message carrying the result code WeChat returned for a request opened from the app
 * (e.g. the merchant-transfer page of an exchange): 0 is success, anything else a failure or
 * cancel.
 */
public class WXEvent {
    private int result;

    public WXEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "WXEvent{result=" + result + "}";
    }
}
