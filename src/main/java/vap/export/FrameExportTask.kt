/*
 * Runs frame exports on an executor thread, reading positional arguments from a Flutter method
 * call and reporting through the base task's finish. One path writes into a byte array and
 * finishes with the bytes. The other writes to a file and finishes with its path. Both look up the
 * export format from a type code and swap width and height when auto-rotation finds a 90 or 270
 * degree rotation. Both finish with null for an unknown format or any exception during export. The
 * two methods expect different argument orders.
 */
package vap.export

import android.content.Context
import app.resources.AppConfig
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import image.ImageUtils
import formats.ExportFormats
import log.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class FrameExportTask internal constructor(private val methodCall: MethodCall, result: MethodChannel.Result) : ExportTask(result) {

    fun runExportToBytes(context: Context) {
        executor().execute {
            // Argument order here: input path, width, height, start µs, end µs, reverse flag,
            // format type, auto-rotate, JPG quality, PNG compression.
            val options = methodCall.arguments as List<Any>
            val inputPath = options[0] as String
            val destWidth = options[1] as Int
            val destHeight = options[2] as Int
            val startTimeUs = options[3] as Int
            val endTimeUs = options[4] as Int
            val isReverse = options[5] as Boolean
            val formatType = options[6] as Int
            val autoRotate = options[7] as Boolean
            val jpgQuality = options[8] as Int
            val pngCompression = options[9] as Int

            val format = ExportFormats.forType(formatType)
            if (null == format) {
                Logger.w("No support format.")
                finish(null)
                return@execute
            }

            // The rotation is read from the input file only when autoRotate is set; otherwise it
            // is 0 and no swap happens.
            val rotation = if (autoRotate) ImageUtils.rotationOf(File(inputPath)) else 0
            val correctDestWidth: Int
            val correctDestHeight: Int
            // A request for 1080 wide by 1920 high with rotation 90 is exported at width 1920 and
            // height 1080.
            if ((rotation == 90) || (rotation == 270)) {
                correctDestWidth = destHeight
                correctDestHeight = destWidth
            } else {
                correctDestWidth = destWidth
                correctDestHeight = destHeight
            }

            val output = ByteArrayOutputStream()
            try {
                format.export(context, inputPath, output, correctDestWidth, 
                        correctDestHeight, startTimeUs, endTimeUs, 
                        isReverse, jpgQuality, pngCompression)
                // The bytes are copied out before the finally block closes the stream.
                finish(output.toByteArray())
            } catch (e: Exception) {
                if (AppConfig.isDebug()) {
                    e.printStackTrace()
                }
                finish(null)
            } finally {
                output.close()
            }
        }
    }

    fun runExportToFile(context: Context) {
        executor().execute {
            // The order differs from runExportToBytes: output path at 4, end µs at 5, auto-rotate
            // at 6, format type at 7, reverse at 8, quality at 9, compression at 10.
            val options = methodCall.arguments as List<Any>
            val inputPath = options[0] as String
            val destWidth = options[1] as Int
            val destHeight = options[2] as Int
            val startTimeUs = options[3] as Int
            val outputPath = options[4] as String
            val endTimeUs = options[5] as Int
            val autoRotate = options[6] as Boolean
            // Here the rotation is read before the format check, so the input file is inspected
            // even when the format type is unknown.
            val rotation = if (autoRotate) ImageUtils.rotationOf(File(inputPath)) else 0
            val formatType = options[7] as Int
            val isReverse = options[8] as Boolean
            val jpgQuality = options[9] as Int
            val pngCompression = options[10] as Int

            val correctDestWidth: Int
            val correctDestHeight: Int
            if ((rotation == 90) || (rotation == 270)) {
                correctDestWidth = destHeight
                correctDestHeight = destWidth
            } else {
                correctDestWidth = destWidth
                correctDestHeight = destHeight
            }

            val format = ExportFormats.forType(formatType)
            if (null == format) {
                Logger.w("No support format.")
                finish(null)
                return@execute
            }

            var out: OutputStream? = null
            try {
                // Creates or truncates the target file. A failure to open it lands in the catch
                // block and finishes with null.
                out = FileOutputStream(File(outputPath))
                format.export(context, inputPath, out, correctDestWidth, 
                        correctDestHeight, startTimeUs, endTimeUs, 
                        isReverse, jpgQuality, pngCompression)
                // Finishes with the output path string rather than the data.
                finish(outputPath)
            } catch (e: Exception) {
                if (AppConfig.isDebug()) {
                    e.printStackTrace()
                }
                finish(null)
            } finally {
                // Null-safe because the FileOutputStream constructor may throw before out is
                // assigned.
                out?.close()
            }
        }
    }
}
