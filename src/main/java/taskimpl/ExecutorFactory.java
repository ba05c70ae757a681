/*
 * Builds two kinds of thread pools that share one naming, daemon-making thread factory: an
 * unbounded cached pool for blocking work and a fixed pool for short work.
 */
package taskimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates the shared executors of TaskExecutors. Their threads are daemons, so they never keep the
 * process alive.
 */
public final class ExecutorFactory {

    /**
     * A thread for every waiting job; idle threads end after a minute.
     */
    public static ExecutorService newBlockingExecutor() {
        return Executors.newCachedThreadPool(threads("TaskBlocking"));
    }

    /**
     * A small pool, one thread per core (at least two), for short jobs.
     */
    public static Executor newLightweightExecutor() {
        // For example, 8 cores give 8 threads, and a single core still gives 2.
        int count = Math.max(2, Runtime.getRuntime().availableProcessors());
        return Executors.newFixedThreadPool(count, threads("TaskLightweight"));
    }

    private static ThreadFactory threads(final String name) {
        // Each factory gets its own counter, so threads are numbered per pool, for example
        // TaskBlocking-1, TaskBlocking-2.
        final AtomicInteger number = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + number.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
