/*
 * Owns a CallbackList, exposed as a Completable, and fires its registered runnables once through
 * runCallbacks.
 */
package tasks;

import taskimpl.CallbackList;

public class PendingCallbacks {
    public CallbackList callbacks = new CallbackList();

    /**
     * Marks the callback list as done and runs every registered callback.
     */
    public void runCallbacks() {
        CallbackList list = callbacks;
        if (!list.done) {
            synchronized (list.lock) {
                // Rechecked under the lock so only one caller runs the runnables; the unlocked
                // check above skips locking afterward.
                if (list.done) return;
                list.done = true;
                for (Runnable runnable : list.runnables) {
                    runnable.run();
                }
            }
        }
    }

    public Completable getCompletable() {
        return callbacks;
    }
}
