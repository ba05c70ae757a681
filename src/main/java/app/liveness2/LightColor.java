/*
 * Lists the light colours None, White, Red, Green and Blue.
 */
package app.liveness2;

public enum LightColor {
    None,
    White,
    Red,
    Green,
    Blue
}
