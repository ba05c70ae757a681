/*
 * Adapts a Kotlin continuation into a value consumer that resumes it at most once, using the
 * inherited atomic flag to record whether a value arrived.
 */
package coroutines.consumer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ContinuationConsumer<T> extends AtomicBoolean implements ResumeConsumer<T> {
    @NotNull
    public final Continuation<T> continuation;

    public ContinuationConsumer(@NotNull Continuation<? super T> continuation) {
        super(false);
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public void accept(T t) {
        // Only the first accepted value resumes the continuation.
        if (compareAndSet(false, true)) {
            // compareAndSet makes the check and set one atomic step, so racing threads cannot both
            // resume.
            continuation.resumeWith(t);
        }
    }

    @NotNull
    @Override
    public String toString() {
        return "ContinuationConsumer(resultAccepted = " + get() + ")";
    }
}
