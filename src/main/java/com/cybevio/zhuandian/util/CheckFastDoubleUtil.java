/*
 * A lazily created shared instance holds three separate timestamps, one for each click-guard
 * method. A call reports a fast repeat when the last accepted call of the same method was within
 * its window; otherwise it records the current time and returns false.
 */
package com.cybevio.zhuandian.util;

// 防二次点击
public class CheckFastDoubleUtil {
    private long lastClickTime;
    private long lastClickTime2;
    private long lastClickTime3;
    public static CheckFastDoubleUtil INSTANCE;

    public static CheckFastDoubleUtil getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new CheckFastDoubleUtil();
        }
        return INSTANCE;
    }

    /**
     * Zeroing all three timestamps makes the next call of every guard count as accepted.
     */
    public void init() {
        lastClickTime = 0;
        lastClickTime2 = 0;
        lastClickTime3 = 0;
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: an accepted click at 1000 ms and another at 1300 ms give 300 < 500, so it is a
        // repeat. The stored time stays 1000, so the window runs from the last accepted click. A
        // zero or negative gap counts as not fast.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public boolean isFastDoubleClick(long mis) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        // The window is supplied by the caller and shares nothing with the fixed 500 ms guard or
        // with isFastDoubleClick2.
        if (0 < timeD && timeD < mis) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }

    public boolean isFastDoubleClick2(long mis) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime3;
        if (0 < timeD && timeD < mis) {
            return true;
        }
        lastClickTime3 = time;
        return false;
    }

}
