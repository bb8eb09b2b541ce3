/*
 * Holds one process-wide executor, created eagerly with the class, that runs each task passed to
 * addTask on a fixed pool of worker threads.
 */
package com.cybevio.zhuandian.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private static final ThreadPoolManager MANAGER = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return MANAGER;
    }

    /** 线程池对象 */
    private ExecutorService service = null;

    private ThreadPoolManager() {
        // The pool size is the processor count seen at startup, e.g. on 8 cores a ninth concurrent
        // task waits in the queue until a thread frees up.
        service = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * 使用线程池添加任务
     *
     * @param runnable 可运行的对象
     */
    public void addTask(Runnable runnable) {
        service.execute(runnable);
    }

}
