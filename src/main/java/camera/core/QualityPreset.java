/*
 * Quality levels in declaration order from low to max; ordinal and compareTo follow that order.
 */
package camera.core;

public enum QualityPreset {
    low,
    medium,
    high,
    veryHigh,
    ultraHigh,
    max,
}
