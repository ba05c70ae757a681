/*
 * A single-method callback that receives an error code and a message, so it can be written as a
 * lambda.
 */
package app.camera;

@FunctionalInterface
public interface ErrorCallback {
    void onError(String code, String message);
}
