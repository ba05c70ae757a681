/*
 * Gives export subclasses one shared worker pool and one way to reply.
 */
package vap.export

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executor

/**
 * An export that runs on Android's background pool and answers its call once, on the main thread.
 */
abstract class ExportTask(private val result: MethodChannel.Result) {

    @Suppress("DEPRECATION")
    fun executor(): Executor = AsyncTask.THREAD_POOL_EXECUTOR

    fun finish(value: Any?) {
        // Channel replies must go out on the platform thread, so the answer is posted there from
        // whichever worker finishes.
        Handler(Looper.getMainLooper()).post { result.success(value) }
    }
}
