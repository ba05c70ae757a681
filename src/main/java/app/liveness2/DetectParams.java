/*
 * Holds the liveness action to perform, with a timeout and interval that default to 8000 and 1000
 * ms when built without arguments.
 */
package app.liveness2;

/**
 * 活体参数
 */
public class DetectParams {
    public LiveAction action;
    public int timeoutMs = 8000;
    public int intervalMs = 1000;

    public DetectParams() {

    }

    public DetectParams(LiveAction action, int timeoutMs, int intervalMs) {
        this.action = action;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
    }
}
