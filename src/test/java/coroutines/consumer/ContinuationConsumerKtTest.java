/*
 * Checks that the Consumer returned by ContinuationConsumerKt.asConsumer forwards only the first
 * accepted value to the wrapped Kotlin continuation.
 */
package coroutines.consumer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

/** asConsumer resumes the continuation once, with the first value. */
public class ContinuationConsumerKtTest {

    @Test
    public void resumesOnceWithTheFirstValue() {
        List<Object> resumed = new ArrayList<>();
        // The continuation records every resumeWith call, so a second resume would appear as a
        // second entry. An empty context is enough because nothing here suspends or dispatches.
        Continuation<String> continuation = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        Consumer<String> consumer = ContinuationConsumerKt.asConsumer(continuation);
        consumer.accept("first");
        consumer.accept("second");
        // The second accept is dropped instead of resuming the continuation a second time.
        assertEquals(Arrays.asList("first"), resumed);
    }
}
