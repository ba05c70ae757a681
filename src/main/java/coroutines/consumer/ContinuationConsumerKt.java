/*
 * Provides a static helper, available from API level 24, that wraps a continuation so callers can
 * hand it a plain Consumer.
 */
package coroutines.consumer;

import androidx.annotation.RequiresApi;

import java.util.function.Consumer;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

@RequiresApi(24)
public final class ContinuationConsumerKt {
    /**
     * Wraps this continuation in a {@link Consumer}.
     */
    @RequiresApi(24)
    @NotNull
    public static final <T> Consumer<T> asConsumer(@NotNull Continuation<? super T> continuation) {
        // Each call builds a new once-only wrapper.
        return new ContinuationConsumer<>(continuation);
    }
}
