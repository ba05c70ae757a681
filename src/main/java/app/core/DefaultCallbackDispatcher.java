/*
 * Moves every task onto the main thread's message queue.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.config.CallbackDispatcher;

/**
 * Runs every posted task on the main thread, in the order posted.
 */
public final class DefaultCallbackDispatcher extends CallbackDispatcher
{
    @Override
    public void post(final Task runnable)
    {
        // Each call makes a new Handler, but all of them feed the one main looper queue.
        new Handler(Looper.getMainLooper()).post(runnable::run);
    }
}
