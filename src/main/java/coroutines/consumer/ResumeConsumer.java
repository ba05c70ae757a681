package coroutines.consumer;

import java.util.function.Consumer;

/**
 * A Consumer that resumes a continuation with the value it accepts.
 */
public interface ResumeConsumer<T> extends Consumer<T> {
}
