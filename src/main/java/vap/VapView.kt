/*
 * Hosts a VAP animation view inside a Flutter platform view and relays its playback events to Dart
 * over a method channel for this view. Creation params can set the loop count and a video path.
 * Playback is posted to the main looper, then started after a 100 ms delay if the file exists. The
 * view is its own animation listener, so start, completion, destroy and failure callbacks are
 * posted back as channel calls and skipped once disposed. The isPlaying and isDisposed flags are
 * checked by the delayed start, so a stop or dispose that comes first cancels it.
 */
package vap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.io.File

/**
 * VAP视频播放器平台视图
 */
class VapPlatformView(
    private val context: Context,
    private val viewId: Int,
    private val creationParams: Map<String?, Any?>?,
    messenger: BinaryMessenger
) : PlatformView, IAnimListener {

    private val animView = AnimView(context)
    private val container = FrameLayout(context)
    /**
     * The channel name includes viewId, so each view instance talks to its own Dart channel; view
     * 3 uses "vap_player_plugin_3".
     */
    private val channel = MethodChannel(messenger, "vap_player_plugin_$viewId")
    private val mainHandler = Handler(Looper.getMainLooper())
    
    private var currentFile: File? = null
    private var scaleType = ScaleType.CENTER_CROP
    private var loopCount = 1
    private var isPlaying = false
    private var isDisposed = false
    private val TAG = "VapView"

    init {
        container.addView(animView)
        animView.setScaleType(scaleType)
        animView.setAnimListener(this)

        // 处理创建参数
        creationParams?.let { params ->
            params["loop"]?.let {
                // A "loop" value that is not an Int makes this cast throw during construction.
                loopCount = it as Int
            }
            params["videoPath"]?.let { path ->
                mainHandler.post {
                    // Posted rather than called directly, so playback begins only after init has
                    // attached the view and the listener.
                    playVideo(path as String)
                }
            }
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(path: String) {
        if (isDisposed) return
        
        try {
            Log.d(TAG, "Playing video: $path")
            val file = File(path)
            // A path that does not exist is ignored without calling reportError.
            if (file.exists()) {
                // stopVideo clears every pending handler callback, so an earlier delayed start is
                // dropped before this one is queued.
                stopVideo()
                currentFile = file
                isPlaying = true
                
                // 延迟启动播放
                mainHandler.postDelayed({
                    // Checked again because stopVideo or dispose may run during the 100 ms delay.
                    if (!isDisposed && isPlaying) {
                        animView.supportMask(true, true)
                        animView.setLoop(loopCount)
                        animView.startPlay(file)
                    }
                }, 100)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error playing video", e)
            reportError("Error playing video: ${e.message}")
        }
    }

    /**
     * 报告错误
     */
    private fun reportError(message: String) {
        if (!isDisposed) {
            mainHandler.post {
                // Type -1 marks errors raised by this class; player failures pass their own
                // errorType through onFailed instead.
                channel.invokeMethod("onVideoError", mapOf(
                    "type" to -1,
                    "message" to message
                ))
            }
        }
    }

    /**
     * 停止视频
     */
    private fun stopVideo() {
        try {
            isPlaying = false
            animView.stopPlay()
            currentFile = null
            // The null token removes everything posted to mainHandler, including delayed starts
            // and channel calls not yet delivered.
            mainHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            Log.e(TAG, "Error stopping video", e)
        }
    }

    /**
     * 释放资源
     */
    override fun dispose() {
        try {
            // Set before stopVideo, so any listener callback triggered by stopPlay sees the view
            // as disposed and posts nothing.
            isDisposed = true
            stopVideo()
        } catch (e: Exception) {
            Log.e(TAG, "Error disposing view", e)
        }
    }

    /**
     * 获取视图
     */
    override fun getView(): View = container

    /**
     * 错误回调
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        if (isDisposed) return
        
        Log.e(TAG, "Video failed: type=$errorType, msg=$errorMsg")
        mainHandler.post {
            channel.invokeMethod("onVideoError", mapOf(
                "type" to errorType,
                "message" to (errorMsg ?: "Unknown error")
            ))
        }
    }

    /**
     * 视频完成回调
     */
    override fun onVideoComplete() {
        Log.d(TAG, "Video completed")
        if (!isDisposed) {
            mainHandler.post {
                channel.invokeMethod("onVideoComplete", null)
            }
        }
    }

    /**
     * 视频配置准备完成回调
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        Log.d(TAG, "Video config ready")
        // Returns false after disposal, so the player is told not to continue with this config.
        return !isDisposed
    }

    /**
     * 视频销毁回调
     */
    override fun onVideoDestroy() {
        Log.d(TAG, "Video destroyed")
        if (!isDisposed) {
            mainHandler.post {
                channel.invokeMethod("onVideoDestroy", null)
            }
        }
    }

    /**
     * 视频开始回调
     */
    override fun onVideoStart() {
        Log.d(TAG, "Video started")
        if (!isDisposed) {
            mainHandler.post {
                channel.invokeMethod("onVideoStart", null)
            }
        }
    }

    /**
     * 视频渲染回调
     */
    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }
}
