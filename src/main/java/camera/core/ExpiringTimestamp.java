/*
 * Records the elapsed-realtime clock at creation and reports expiry by comparing the time passed
 * since then with a fixed duration; this clock keeps counting in deep sleep and ignores wall-clock
 * changes.
 */
package camera.core;

import androidx.annotation.NonNull;

import android.os.SystemClock;

public class ExpiringTimestamp {
    public final long durationMillis;
    public final long createdAt;

    public ExpiringTimestamp(long durationMillis) {
        this.durationMillis = durationMillis;
        this.createdAt = SystemClock.elapsedRealtime();
    }

    @NonNull
    public static ExpiringTimestamp create(long durationMillis) {
        return new ExpiringTimestamp(durationMillis);
    }

    // True once more than the duration has passed since creation.
    public boolean isExpired() {
        // Strictly greater, so with a duration of 0 it is expired only once at least 1 ms has
        // passed.
        return (SystemClock.elapsedRealtime() - this.createdAt) > durationMillis;
    }
}
