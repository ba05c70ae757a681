package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import taskimpl.ExecutorFactory;

/**
 * Provides shared executors.
 */
public final class TaskExecutors {


    /**
     * The static getters always read this instance. Instances built through the public constructor
     * create their own separate executors.
     */
    public static final TaskExecutors instance = new TaskExecutors();

    public final ExecutorService blockingExecutor;
    public final Executor directExecutor;
    public final Executor lightweightExecutor;

    public TaskExecutors(){
        blockingExecutor = ExecutorFactory.newBlockingExecutor();
        directExecutor = new DirectExecutor();
        lightweightExecutor = ExecutorFactory.newLightweightExecutor();
    }

    /**
     * Provides the blocking executor service
     * @return ExecutorService instance
     */
    public static ExecutorService getBlockingExecutor()
    {
        return instance.blockingExecutor;
    }

    /**
     * Provides an executor that runs directly in the current thread
     * @return Executor instance
     */
    public static Executor getDirectExecutor()
    {
        return instance.directExecutor;
    }

    /**
     * Provides the lightweight executor
     * @return Executor instance
     */
    public static Executor getLightweightExecutor()
    {
        return instance.lightweightExecutor;
    }

    /**
     * Runs work synchronously on the caller's thread, and any exception from the runnable
     * propagates straight to the caller.
     */
    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            r.run();
        }
    }
}
