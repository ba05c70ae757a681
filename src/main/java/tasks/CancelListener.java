package tasks;

/**
 * Task's base addOnCanceledListener overloads throw UnsupportedOperationException instead of
 * taking this listener.
 */
public interface CancelListener {
    /**
     * Called back when the task is canceled.
     */
    void onCanceled();
}
