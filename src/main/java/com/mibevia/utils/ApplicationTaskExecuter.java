/*
 * Shared pool of four threads with a queue of up to 1000 tasks that runs submitted work in the
 * background and discards any Exception a task throws.
 */
package com.mibevia.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ApplicationTaskExecuter {
    private final static ApplicationTaskExecuter instance = new ApplicationTaskExecuter();
    private final ThreadPoolExecutor threadPoolExecutor;
    /**
     * When all four threads are busy and this queue is full, execute throws
     * RejectedExecutionException under the pool's default handler.
     */
    private BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1000);

    public ApplicationTaskExecuter() {
        threadPoolExecutor = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, workQueue);
    }

    public static void execute(final Runnable runable) {
        instance.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are caught so one failing task does not surface in the pool;
                    // Errors are not caught.
                    runable.run();
                } catch (Exception e) {

                }
            }
        });
    }
}
