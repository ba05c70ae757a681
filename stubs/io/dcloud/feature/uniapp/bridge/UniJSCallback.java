// Stand-in: the uni-app runtime's UniJSCallback, the JS function handed to a module method.
package io.dcloud.feature.uniapp.bridge;

/**
 * Lacks the uni-app interface's invokeAndKeepAlive.
 */
public interface UniJSCallback {
    /** Calls the JS function once with the data. */
    void invoke(Object data);
}
