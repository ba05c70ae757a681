/*
 * Holds callbacks under a lock until the done flag is set; whenDone queues each callback or runs
 * it at once, depending on that flag.
 */
package taskimpl;

import java.util.ArrayList;
import java.util.List;

import tasks.Completable;

/**
 * The callbacks that PendingCallbacks runs once it is done.
 */
public class CallbackList extends Completable {
    public volatile boolean done;
    public final Object lock = new Object();
    public final List<Runnable> runnables = new ArrayList<>();

    /**
     * Keeps the callback until the list is done; once it is done the callback runs at once.
     */
    @Override
    public Completable whenDone(Runnable callback) {
        synchronized (lock) {
            if (!done) {
                runnables.add(callback);
                return this;
            }
        }
        // Runs outside the lock, so a callback can call back into this list without holding it.
        callback.run();
        return this;
    }

    @Override
    public boolean isDone() {
        return done;
    }
}
