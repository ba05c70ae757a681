/*
 * Lists the states an action check can report: waiting, passed, mutex or timed out.
 */
package app.liveness2;

public enum ActionStatus {
    ActionWait,
    ActionPass,
    ActionMutex,
    ActionTimeout,
}
