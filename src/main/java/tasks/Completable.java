package tasks;

/**
 * Lets callbacks be registered for the moment an operation is done.
 */
public abstract class Completable {
    /**
     * Registers a callback for when the operation is done.
     *
     * @param callback the callback to run
     * @return a Completable
     */
    public abstract Completable whenDone(Runnable callback);

    /**
     * Checks if the operation is done.
     *
     * @return "true" if the operation is done; "false" otherwise.
     */
    public abstract boolean isDone();

}
