/*
 * Shares one cached thread pool across callers, reusing idle threads and creating more on demand.
 */
package app.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static ExecutorService executor = Executors.newCachedThreadPool();
}
