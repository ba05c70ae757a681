/*
 * Receives an HTTP outcome: either the response body text or the failure exception.
 */
package app.http;

public  interface Callback {
    void onError(Exception e);
    void onSuccess(String json);
}
