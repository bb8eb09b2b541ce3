/*
 * All state lives in this object and is only touched by the main-thread handler's ticks and by the
 * callers. start and resume set endTime and call tick directly. tick reports the seconds left and
 * reposts tickRunnable on the shared handler. pause, stop and destroy remove that pending post.
 * Each delay is worked out from endTime, not added to the last tick, so a late message only
 * shortens the next wait. The fields are plain and unguarded, so calls belong on the main thread
 * with the ticks.
 */
package com.cybevio.zhuandian.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Whole-second countdown on the main thread that keeps to the clock: each tick is scheduled from
 * the end time, so late ticks do not add up, and a pause keeps the time left until resume.
 * The listener gets onTick with the seconds left (the full count at the start, then each second
 * down to 1) and onFinish once the time is up.
 */
public class PreciseCountDownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownListener listener;
    /** SystemClock.elapsedRealtime() at which the countdown ends, while running. */
    private long endTime;
    /** Milliseconds left when paused. */
    private long remainingMillis;
    /**
     * Seconds last passed to onTick, or -1 after start so the first tick always reports. It also
     * keeps an early message, or a resume within the same second, from reporting the same value
     * twice.
     */
    private int lastTickSeconds;
    private boolean running;
    private boolean paused;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    /**
     * Starts counting down from seconds, replacing any countdown already running.
     */
    public void start(int seconds, OnCountDownListener listener) {
        handler.removeCallbacks(tickRunnable);
        this.listener = listener;
        running = true;
        paused = false;
        // A negative count is treated as 0, so the first tick finishes at once with no onTick. The
        // long multiply keeps large counts from overflowing int.
        endTime = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000L;
        lastTickSeconds = -1;
        // The first tick runs inside start, before it returns.
        tick();
    }

    public void pause() {
        if (!running || paused) {
            return;
        }
        handler.removeCallbacks(tickRunnable);
        // Clamped so a pause that lands after the end time keeps 0 ms, and resume then finishes at
        // once.
        remainingMillis = Math.max(0, endTime - SystemClock.elapsedRealtime());
        paused = true;
    }

    public void resume() {
        if (!running || !paused) {
            return;
        }
        paused = false;
        // The clock restarts from the paused remainder, so time spent paused does not count.
        endTime = SystemClock.elapsedRealtime() + remainingMillis;
        tick();
    }

    /**
     * Stops without calling onFinish.
     */
    public void stop() {
        handler.removeCallbacks(tickRunnable);
        running = false;
        paused = false;
    }

    /**
     * Stops and drops the listener; the timer can still be started again.
     */
    public void destroy() {
        stop();
        listener = null;
    }

    /**
     * True from start until finish or stop, also while paused.
     */
    public boolean isRunning() {
        return running;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Seconds left, rounded up; 0 when not running.
     */
    public int getRemainingSeconds() {
        if (!running) {
            return 0;
        }
        long left = paused ? remainingMillis : endTime - SystemClock.elapsedRealtime();
        return toSeconds(left);
    }

    private void tick() {
        if (!running || paused) {
            return;
        }
        long left = endTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            // running is cleared before onFinish, so the listener may call start again from inside
            // the callback.
            running = false;
            OnCountDownListener l = listener;
            if (l != null) {
                l.onFinish();
            }
            return;
        }
        int seconds = toSeconds(left);
        if (seconds != lastTickSeconds) {
            lastTickSeconds = seconds;
            if (listener != null) {
                listener.onTick(seconds);
            }
            // The listener may have stopped or paused the timer.
            if (!running || paused) {
                return;
            }
        }
        // The next tick falls when the shown second runs out.
        long delay = left - (seconds - 1) * 1000L;
        handler.postDelayed(tickRunnable, Math.max(1, delay));
    }

    private static int toSeconds(long millis) {
        // Rounds up: 1 ms and 1000 ms are both 1 s, and 1001 ms is 2 s, so onTick never reports 0
        // while time remains.
        return millis <= 0 ? 0 : (int) ((millis + 999) / 1000);
    }

    public interface OnCountDownListener {
        void onTick(int remainingSeconds);

        void onFinish();
    }
}
