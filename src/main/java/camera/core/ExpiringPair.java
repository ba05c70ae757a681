/*
 * Holds two independent expiry timers, each started at construction from its own duration in
 * milliseconds. Both read the clock at nearly the same moment, so with durations 100 and 500 the
 * start timer expires first, after about 100 ms.
 */
package camera.core;

import androidx.annotation.NonNull;

public class ExpiringPair {
    public final long startMillis;
    public final long endMillis;
    public ExpiringTimestamp start;
    public ExpiringTimestamp end;

    public ExpiringPair(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;

        this.start = ExpiringTimestamp.create(startMillis);
        this.end = ExpiringTimestamp.create(endMillis);
    }

    @NonNull
    public ExpiringTimestamp getStart() {
        return start;
    }

    @NonNull
    public ExpiringTimestamp getEnd() {
        return end;
    }

    // Restarts both timestamps with their original durations.
    public void reset() {
        // The new timers read the clock again, so any earlier expiry is cleared while the same
        // durations are kept.
        this.start = ExpiringTimestamp.create(startMillis);
        this.end = ExpiringTimestamp.create(endMillis);
    }
}
