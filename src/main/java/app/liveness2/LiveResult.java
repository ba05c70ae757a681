/*
 * Lists liveness outcomes: waiting, failed, live and not live.
 */
package app.liveness2;

public enum LiveResult {
    Wait,
    Fail,
    Live,
    NotLive
}
