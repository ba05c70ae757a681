/*
 * Lists liveness actions: idle, still, nod, shake, blink and open mouth.
 */
package app.liveness2;

/**
 * 动作枚举
 */
public enum LiveAction {
    Idle,
    Still,
    Nod,
    Shake,
    Blink,
    OpenMouth,
}
